/*
 * Models the reply to an answer upload. Its data part is Parcelable, so it can go to another
 * screen inside an Intent. Writing goes through writeToParcel and reading through the protected
 * Parcel constructors, and each pair must handle the same fields in the same order. The nested
 * point list is flattened with the same kind of pair, and the question list is handled by its own
 * CREATOR.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the answer uploads (putSelcetAnswerToService, putEnglishAnswer, putEnglishFillAnswer,
 * saveEnglishAnswer).
 */
public class SaveQuestiomResultBean {
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    /** Passed to the result screens as the "resultBean" extra. */
    public static class DataBean implements Parcelable {
        private String bannerImage;
        private List<PointListBean> pointList;
        /** The answered questions in the order sent; only chapterVid is read from them. */
        private List<QuestionListBean> questionList;

        /**
         * Reads in exactly the order writeToParcel writes. If one line moved, bannerImage's bytes
         * would reach a list reader and the result would break or come back garbled. A list
         * written as null comes back as null.
         */
        protected DataBean(Parcel in) {
            bannerImage = in.readString();
            pointList = in.createTypedArrayList(PointListBean.CREATOR);
            questionList = in.createTypedArrayList(QuestionListBean.CREATOR);
        }

        /**
         * Lets Parcel rebuild a DataBean, and arrays of them, when the extra is read back on the
         * receiving screen.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeString(bannerImage);
            // writeTypedList calls each element's own writeToParcel. QuestionListBean therefore
            // has to be Parcelable too, as the CREATOR used when reading shows.
            dest.writeTypedList(pointList);
            dest.writeTypedList(questionList);
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public List<PointListBean> getPointList() {
            return pointList;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public static class PointListBean implements Parcelable {
            private String pointName;
            private String pointInto;

            /**
             * Reads the two strings in the same order that writeToParcel below writes them.
             */
            protected PointListBean(Parcel in) {
                pointName = in.readString();
                pointInto = in.readString();
            }

            public static final Creator<PointListBean> CREATOR = new Creator<PointListBean>() {
                @Override
                public PointListBean createFromParcel(Parcel in) {
                    return new PointListBean(in);
                }

                @Override
                public PointListBean[] newArray(int size) {
                    return new PointListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the Parcel constructor reads.
                dest.writeString(pointName);
                dest.writeString(pointInto);
            }

            public String getPointName() {
                return pointName;
            }

            public String getPointInto() {
                return pointInto;
            }
        }
    }
}
