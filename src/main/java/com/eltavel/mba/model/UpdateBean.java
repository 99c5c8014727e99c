/*
 * Models the start-up reply: the newest version and how to get it, the texts and icon used for
 * sharing, an invite text, and a nested splash advert. Only the return code and the data object
 * sit at the top level; there is no message field.
 */
package com.eltavel.mba.model;

/** Reply of updata: the newest app version, share texts and the splash advert. */
public class UpdateBean {
    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String maxNewVersion;
        /** "2" forces the update. */
        private String isForce;
        /**
         * newVersionDownloadUrl and noticeContent go with maxNewVersion, which is also kept as
         * text.
         */
        private String newVersionDownloadUrl;
        private String noticeContent;
        /**
         * The four share fields travel together: content, icon, link and title.
         */
        private String shareContent;
        private String shareIcon;
        private String shareUrl;
        private String shareTitle;
        private String inviteInfo;
        private AdvertShowDateBean advertShowDate;

        public String getMaxNewVersion() {
            return maxNewVersion;
        }

        public String getIsForce() {
            return isForce;
        }

        public String getNewVersionDownloadUrl() {
            return newVersionDownloadUrl;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getInviteInfo() {
            return inviteInfo;
        }

        public AdvertShowDateBean getAdvertShowDate() {
            return advertShowDate;
        }

        /**
         * The splash advert: an image, its text, a jump target and showType, all as text. This
         * class does not interpret showType.
         */
        public static class AdvertShowDateBean {
            private String advImg;
            private String advInfo;
            private String advJump;
            private String showType;

            public String getAdvImg() {
                return advImg;
            }

            public String getAdvInfo() {
                return advInfo;
            }

            public String getAdvJump() {
                return advJump;
            }

            public String getShowType() {
                return showType;
            }
        }
    }
}
