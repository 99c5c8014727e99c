/*
 * Carries one record of twenty strings, a boolean flag and a list of nested OptionListBean
 * entries, and moves it between Android components as a Parcel. writeToParcel emits the strings in
 * declaration order, then the flag as one byte, then the list through writeTypedList.
 * writeTypedList in turn calls each entry's own writeToParcel. The protected constructor reads
 * them back in exactly that sequence and uses OptionListBean.CREATOR to rebuild the list. A Parcel
 * has no field names, so a field added, removed or reordered on one side must change identically
 * on the other.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OptionListBeanCollect implements Parcelable {

        private String optionSortCode;
        private String sourceTitle;
        private String index;
        private String chapterTwo;
        private String typeTitle;
        private String videoTitle;
        private String videoPri;
        private String pointRate;
        private String chapterOne;
        private String pointTitle;
        private String pointError;
        private String total;
        private String haveVideo;
        private String videoSubTitle;
        private String videoImage;
        private String courseId;
        private String questionId;
        private String questionOptionId;
        private String optionTitle;
        private String optionNum;
        /**
         * Selection flag for the record. It travels through the Parcel as a single byte, 1 for
         * true and 0 for false.
         */
        private boolean isChoose;
        /**
         * Declared as List, but after unparcelling it holds the ArrayList built by
         * createTypedArrayList, or null if a null list was written.
         */
        private List<OptionListBean> optionList;

        /**
         * Reads the twenty strings, then the flag byte, then the list, in the same order
         * writeToParcel writes them. Reading one field out of place shifts every later value. For
         * example, swapping the index and sourceTitle reads would store each value in the other's
         * field, and the list read would still line up only because the count of reads is
         * unchanged.
         */
        protected OptionListBeanCollect(Parcel in) {
            optionSortCode = in.readString();
            sourceTitle = in.readString();
            index = in.readString();
            chapterTwo = in.readString();
            typeTitle = in.readString();
            videoTitle = in.readString();
            videoPri = in.readString();
            pointRate = in.readString();
            chapterOne = in.readString();
            pointTitle = in.readString();
            pointError = in.readString();
            total = in.readString();
            haveVideo = in.readString();
            videoSubTitle = in.readString();
            videoImage = in.readString();
            courseId = in.readString();
            questionId = in.readString();
            questionOptionId = in.readString();
            optionTitle = in.readString();
            optionNum = in.readString();
            // Any nonzero byte counts as true. writeToParcel writes 1 or 0, so true round-trips as
            // 1 and back to true.
            isChoose = in.readByte() != 0;
            // createTypedArrayList first reads the count written by writeTypedList, then calls
            // OptionListBean.CREATOR once per element. A count of -1, which is written for a null
            // list, yields null, and a count of 0 yields an empty list.
            optionList = in.createTypedArrayList(OptionListBean.CREATOR);
        }

        /**
         * Android finds this field by the name CREATOR to unmarshal the record. createFromParcel
         * forwards the Parcel to the protected constructor, which consumes it in write order.
         */
        public static final Creator<OptionListBeanCollect> CREATOR = new Creator<OptionListBeanCollect>() {
            @Override
            public OptionListBeanCollect createFromParcel(Parcel in) {
                return new OptionListBeanCollect(in);
            }

            @Override
            public OptionListBeanCollect[] newArray(int size) {
                return new OptionListBeanCollect[size];
            }
        };

        public String getOptionSortCode() {
            return optionSortCode;
        }

        public void setOptionSortCode(String optionSortCode) {
            this.optionSortCode = optionSortCode;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListBean> optionList) {
            this.optionList = optionList;
        }

        public String getSourceTitle() {
            return sourceTitle;
        }

        public void setSourceTitle(String sourceTitle) {
            this.sourceTitle = sourceTitle;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getChapterTwo() {
            return chapterTwo;
        }

        public void setChapterTwo(String chapterTwo) {
            this.chapterTwo = chapterTwo;
        }

        public String getTypeTitle() {
            return typeTitle;
        }

        public void setTypeTitle(String typeTitle) {
            this.typeTitle = typeTitle;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getVideoPri() {
            return videoPri;
        }

        public void setVideoPri(String videoPri) {
            this.videoPri = videoPri;
        }

        public String getPointRate() {
            return pointRate;
        }

        public void setPointRate(String pointRate) {
            this.pointRate = pointRate;
        }

        public String getChapterOne() {
            return chapterOne;
        }

        public void setChapterOne(String chapterOne) {
            this.chapterOne = chapterOne;
        }

        public String getPointTitle() {
            return pointTitle;
        }

        public void setPointTitle(String pointTitle) {
            this.pointTitle = pointTitle;
        }

        public String getPointError() {
            return pointError;
        }

        public void setPointError(String pointError) {
            this.pointError = pointError;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getHaveVideo() {
            return haveVideo;
        }

        public void setHaveVideo(String haveVideo) {
            this.haveVideo = haveVideo;
        }

        public String getVideoSubTitle() {
            return videoSubTitle;
        }

        public void setVideoSubTitle(String videoSubTitle) {
            this.videoSubTitle = videoSubTitle;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getQuestionOptionId() {
            return questionOptionId;
        }

        public void setQuestionOptionId(String questionOptionId) {
            this.questionOptionId = questionOptionId;
        }

        public String getOptionTitle() {
            return optionTitle;
        }

        public void setOptionTitle(String optionTitle) {
            this.optionTitle = optionTitle;
        }

        public String getOptionNum() {
            return optionNum;
        }

        public void setOptionNum(String optionNum) {
            this.optionNum = optionNum;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        /**
         * Returns 0 because neither this record nor its nested entries hold a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The statement order here is the wire layout the constructor depends on: twenty strings,
         * one byte, then the list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(optionSortCode);
            dest.writeString(sourceTitle);
            dest.writeString(index);
            dest.writeString(chapterTwo);
            dest.writeString(typeTitle);
            dest.writeString(videoTitle);
            dest.writeString(videoPri);
            dest.writeString(pointRate);
            dest.writeString(chapterOne);
            dest.writeString(pointTitle);
            dest.writeString(pointError);
            dest.writeString(total);
            dest.writeString(haveVideo);
            dest.writeString(videoSubTitle);
            dest.writeString(videoImage);
            dest.writeString(courseId);
            dest.writeString(questionId);
            dest.writeString(questionOptionId);
            dest.writeString(optionTitle);
            dest.writeString(optionNum);
            // Encodes the flag as 1 or 0, which the constructor turns back into a boolean with a
            // nonzero test.
            dest.writeByte((byte) (isChoose ? 1 : 0));
            // writeTypedList writes the list size, then each element's writeToParcel output, or -1
            // for a null list. With two options, that is the int 2 followed by two runs of five
            // strings and one byte each.
            dest.writeTypedList(optionList);
        }


        /**
         * Option entry of five strings and a selection flag. It is parcelled independently of the
         * outer record, even though the outer record repeats several of the same fields. It is a
         * separate type from OptionListBeanX.OptionListBean despite the identical layout, so a
         * list of one cannot be assigned where the other is declared.
         */
        public static class OptionListBean implements Parcelable {

            private String questionId;
            private String questionOptionId;
            private String optionTitle;
            private String optionSortCode;
            private String optionNum;
            private boolean isChoosed;

            /**
             * Reads questionId, questionOptionId, optionTitle, optionSortCode and optionNum, then
             * the flag byte, mirroring writeToParcel below.
             */
            protected OptionListBean(Parcel in) {
                questionId = in.readString();
                questionOptionId = in.readString();
                optionTitle = in.readString();
                optionSortCode = in.readString();
                optionNum = in.readString();
                // A nonzero byte means chosen. The writer emits 1 for true and 0 for false.
                isChoosed = in.readByte() != 0;
            }

            /**
             * Used by the outer constructor's createTypedArrayList call to rebuild each list
             * element in turn.
             */
            public static final Creator<OptionListBean> CREATOR = new Creator<OptionListBean>() {
                @Override
                public OptionListBean createFromParcel(Parcel in) {
                    return new OptionListBean(in);
                }

                @Override
                public OptionListBean[] newArray(int size) {
                    return new OptionListBean[size];
                }
            };

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public String getQuestionOptionId() {
                return questionOptionId;
            }

            public void setQuestionOptionId(String questionOptionId) {
                this.questionOptionId = questionOptionId;
            }

            public String getOptionTitle() {
                return optionTitle;
            }

            public void setOptionTitle(String optionTitle) {
                this.optionTitle = optionTitle;
            }

            public String getOptionSortCode() {
                return optionSortCode;
            }

            public void setOptionSortCode(String optionSortCode) {
                this.optionSortCode = optionSortCode;
            }

            public String getOptionNum() {
                return optionNum;
            }

            public void setOptionNum(String optionNum) {
                this.optionNum = optionNum;
            }

            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }

            /**
             * Returns 0 because the entry holds only strings and a boolean, with no file
             * descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the five strings and then the flag byte in the order the constructor reads
             * them. The outer writeTypedList calls this once per list element.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(questionId);
                dest.writeString(questionOptionId);
                dest.writeString(optionTitle);
                dest.writeString(optionSortCode);
                dest.writeString(optionNum);
                dest.writeByte((byte) (isChoosed ? 1 : 0));
            }

        }
}
