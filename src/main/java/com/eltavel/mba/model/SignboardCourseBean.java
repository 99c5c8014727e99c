/*
 * Models a signboard page reply in three nested levels: the page with its cover and clip, its
 * groups each under a heading, and the item cards in each group. Every value arrives as text,
 * prices and counts included. The outer class exposes its code and message under getCode and
 * getMessage.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getSignboardCourseList: a signboard page with its course groups. */
public class SignboardCourseBean {
    /** "0" on success. Read through getCode/getMessage, like StudyWorkData. */
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getCode() {
        return returnCode;
    }

    public String getMessage() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * tapCover and video describe the page itself, and courseList holds the titled groups shown
     * below them.
     */
    public static class DataBean {
        private String tapCover;
        /** Video id of the signboard's clip. */
        private String video;
        private List<CourseListBean> courseList;

        public String getTapCover() {
            return tapCover;
        }

        public String getVideo() {
            return video;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        /**
         * One titled group: its courseInfo list holds the item cards shown under showTitle.
         */
        public static class CourseListBean {
            private String showTitle;
            private List<CourseInfoBean> courseInfo;

            public String getShowTitle() {
                return showTitle;
            }

            public List<CourseInfoBean> getCourseInfo() {
                return courseInfo;
            }

            /**
             * One item card. The screen it opens depends on the pair showType and bindId, and the
             * two flag fields decide whether the optional time and stock lines appear.
             */
            public static class CourseInfoBean {
                /**
                 * Id of the item to open; showType tells which screen ("1"/"7" course, "2" live,
                 * "3" package, ...).
                 */
                private String bindId;
                private String showType;
                private String showCover;
                private String showTitle;
                /** Price as text: "0" or "0.0" means free. */
                private String showPrice;
                /**
                 * showNum is a count kept as text, so it must be parsed before any arithmetic.
                 */
                private String showNum;
                private String courseOldPriShow;
                private String courseSubtitle;
                private String showTag;
                /** "1" shows the sale start time showBegin. */
                private String isShowTime;
                /**
                 * showBegin only matters when isShowTime is "1"; with any other flag value it can
                 * be left unread.
                 */
                private String showBegin;
                /** "1" shows the stock count stockCount. */
                private String isShowStock;
                /**
                 * stockCount only matters when isShowStock is "1", and like the other counts it
                 * arrives as text.
                 */
                private String stockCount;

                public String getBindId() {
                    return bindId;
                }

                public String getShowType() {
                    return showType;
                }

                public String getShowCover() {
                    return showCover;
                }

                public String getShowTitle() {
                    return showTitle;
                }

                public String getShowPrice() {
                    return showPrice;
                }

                public String getShowNum() {
                    return showNum;
                }

                public String getCourseOldPriShow() {
                    return courseOldPriShow;
                }

                public String getCourseSubtitle() {
                    return courseSubtitle;
                }

                public String getShowTag() {
                    return showTag;
                }

                public String getIsShowTime() {
                    return isShowTime;
                }

                public String getShowBegin() {
                    return showBegin;
                }

                public String getIsShowStock() {
                    return isShowStock;
                }

                public String getStockCount() {
                    return stockCount;
                }
            }
        }
    }
}
