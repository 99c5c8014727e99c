/*
 * Carries one question record between Android components as a Parcelable, made of thirty string
 * fields, a list of detail strings and a list of options. writeToParcel writes the values in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two methods form one layout that has to change together. The option list is
 * written element by element and rebuilt through OptionListBeanCollect.CREATOR. A nested
 * OptionListBean type holds one option's strings and a chosen flag, parcelled the same way with
 * the flag sent as a byte.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor takes a Parcel, so instances come from CREATOR during unparcelling. After
 * that, setters may replace any field, and a later writeToParcel sends whatever the fields hold at
 * that moment.
 */
public class QuestionCollectListBean implements Parcelable {

        /**
         * All thirty scalar fields are strings, including ones that look like flags, counts or
         * times, so any check on them compares text. Each is sent with writeString and read with
         * readString, which carry null through as null.
         */
        private String questionTypeId;
        private String questionId;
        private String questionTitle;
        private String isCollect;
        private String questionImg;
        private String analysisImg;
        private String answerTime;
        private String subjectType;
        private String questionAnswer;
        private String questionStatus;
        private String questionType;
        private String sumTime;
        private String answer;
        private String questionTypeName;
        private String questionAnalysis;
        private String sourceTitle;
        private String typeTitle;
        private String pointTitle;
        private String pointRate;
        private String pointError;
        private String haveVideo;
        private String videoImage;
        private String videoTitle;
        private String videoSubTitle;
        private String videoPri;
        private String courseId;
        private String chapterOne;
        private String chapterTwo;
        private String parenttName;
        private String chapterVid;
        /**
         * Sent with writeStringList and read with createStringArrayList, so the rebuilt value is a
         * new ArrayList, or null if null was written.
         */
        private List<String> questionDetail;
        /**
         * The element type is OptionListBeanCollect, not the nested OptionListBean below. Each
         * element writes its own fields, and OptionListBeanCollect.CREATOR rebuilds it on the read
         * side.
         */
        private List<OptionListBeanCollect> optionList;

        /**
         * A Parcel stores bare values with no field names, so each read takes the next value in
         * sequence. Inserting or dropping a read without the matching write in writeToParcel
         * shifts every later value into the wrong field and misaligns the two list reads at the
         * end.
         */
        protected QuestionCollectListBean(Parcel in) {
            questionTypeId = in.readString();
            questionId = in.readString();
            questionTitle = in.readString();
            isCollect = in.readString();
            questionImg = in.readString();
            analysisImg = in.readString();
            answerTime = in.readString();
            subjectType = in.readString();
            questionAnswer = in.readString();
            questionStatus = in.readString();
            questionType = in.readString();
            sumTime = in.readString();
            answer = in.readString();
            questionTypeName = in.readString();
            questionAnalysis = in.readString();
            sourceTitle = in.readString();
            typeTitle = in.readString();
            pointTitle = in.readString();
            pointRate = in.readString();
            pointError = in.readString();
            haveVideo = in.readString();
            videoImage = in.readString();
            videoTitle = in.readString();
            videoSubTitle = in.readString();
            videoPri = in.readString();
            courseId = in.readString();
            chapterOne = in.readString();
            chapterTwo = in.readString();
            parenttName = in.readString();
            chapterVid = in.readString();
            // Both lists come last on the write side and on the read side; they have to stay after
            // all thirty string reads.
            questionDetail = in.createStringArrayList();
            // How far this read advances depends on the read order of OptionListBeanCollect's own
            // fields, so a layout change in that type also affects this class.
            optionList = in.createTypedArrayList(OptionListBeanCollect.CREATOR);
        }

    /**
     * Android finds this public static field by its name CREATOR when it unparcels the type, for
     * example from an Intent extra or a Bundle; without it, reading fails with an exception.
     */
    public static final Creator<QuestionCollectListBean> CREATOR = new Creator<QuestionCollectListBean>() {
        @Override
        public QuestionCollectListBean createFromParcel(Parcel in) {
            return new QuestionCollectListBean(in);
        }

        // Returns an array of the requested length with every slot null; Parcel uses it when
        // reading arrays of this type.
        @Override
        public QuestionCollectListBean[] newArray(int size) {
            return new QuestionCollectListBean[size];
        }
    };

    public String getQuestionTypeId() {
            return questionTypeId;
        }

        public void setQuestionTypeId(String questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getQuestionImg() {
            return questionImg;
        }

        public void setQuestionImg(String questionImg) {
            this.questionImg = questionImg;
        }

        public String getAnalysisImg() {
            return analysisImg;
        }

        public void setAnalysisImg(String analysisImg) {
            this.analysisImg = analysisImg;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public String getQuestionStatus() {
            return questionStatus;
        }

        public void setQuestionStatus(String questionStatus) {
            this.questionStatus = questionStatus;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public void setQuestionAnalysis(String questionAnalysis) {
            this.questionAnalysis = questionAnalysis;
        }

        public String getSumTime() {
            return sumTime;
        }

        public void setSumTime(String sumTime) {
            this.sumTime = sumTime;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getSourceTitle() {
            return sourceTitle;
        }

        public void setSourceTitle(String sourceTitle) {
            this.sourceTitle = sourceTitle;
        }

        public String getTypeTitle() {
            return typeTitle;
        }

        public void setTypeTitle(String typeTitle) {
            this.typeTitle = typeTitle;
        }

        public String getPointTitle() {
            return pointTitle;
        }

        public void setPointTitle(String pointTitle) {
            this.pointTitle = pointTitle;
        }

        public String getPointRate() {
            return pointRate;
        }

        public void setPointRate(String pointRate) {
            this.pointRate = pointRate;
        }

        public String getPointError() {
            return pointError;
        }

        public void setPointError(String pointError) {
            this.pointError = pointError;
        }

        public String getHaveVideo() {
            return haveVideo;
        }

        public void setHaveVideo(String haveVideo) {
            this.haveVideo = haveVideo;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getVideoSubTitle() {
            return videoSubTitle;
        }

        public void setVideoSubTitle(String videoSubTitle) {
            this.videoSubTitle = videoSubTitle;
        }

        public String getVideoPri() {
            return videoPri;
        }

        public void setVideoPri(String videoPri) {
            this.videoPri = videoPri;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getChapterOne() {
            return chapterOne;
        }

        public void setChapterOne(String chapterOne) {
            this.chapterOne = chapterOne;
        }

        public String getChapterTwo() {
            return chapterTwo;
        }

        public void setChapterTwo(String chapterTwo) {
            this.chapterTwo = chapterTwo;
        }

        public String getParenttName() {
            return parenttName;
        }

        public void setParenttName(String parenttName) {
            this.parenttName = parenttName;
        }

        public String getChapterVid() {
            return chapterVid;
        }

        public void setChapterVid(String chapterVid) {
            this.chapterVid = chapterVid;
        }

        /**
         * Returns the held list itself, so a caller that adds or removes items changes this bean.
         */
        public List<String> getQuestionDetail() {
            return questionDetail;
        }

        /**
         * Stores the caller's list without copying it; later edits to that list show up here and
         * in the next writeToParcel.
         */
        public void setQuestionDetail(List<String> questionDetail) {
            this.questionDetail = questionDetail;
        }

        public List<OptionListBeanCollect> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListBeanCollect> optionList) {
            this.optionList = optionList;
        }

        /**
         * Zero declares that the parcelled form contains no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order defines the layout that the Parcel constructor reads, and flags is not
         * consulted. For example, swapping the first two writes would make a round trip put
         * questionId into questionTypeId and questionTypeId into questionId, with no error raised.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(questionTypeId);
            dest.writeString(questionId);
            dest.writeString(questionTitle);
            dest.writeString(isCollect);
            dest.writeString(questionImg);
            dest.writeString(analysisImg);
            dest.writeString(answerTime);
            dest.writeString(subjectType);
            dest.writeString(questionAnswer);
            dest.writeString(questionStatus);
            dest.writeString(questionType);
            dest.writeString(sumTime);
            dest.writeString(answer);
            dest.writeString(questionTypeName);
            dest.writeString(questionAnalysis);
            dest.writeString(sourceTitle);
            dest.writeString(typeTitle);
            dest.writeString(pointTitle);
            dest.writeString(pointRate);
            dest.writeString(pointError);
            dest.writeString(haveVideo);
            dest.writeString(videoImage);
            dest.writeString(videoTitle);
            dest.writeString(videoSubTitle);
            dest.writeString(videoPri);
            dest.writeString(courseId);
            dest.writeString(chapterOne);
            dest.writeString(chapterTwo);
            dest.writeString(parenttName);
            dest.writeString(chapterVid);
            // A null list is marked as null, so createStringArrayList hands back null rather than
            // an empty list.
            dest.writeStringList(questionDetail);
            // Writes the list length and then each element through its own writeToParcel; a null
            // list is marked so the read side gets null back.
            dest.writeTypedList(optionList);
        }

    /**
     * Shares its name and layout with QuestionListBean.OptionListBean but is a separate type, so
     * an instance of one cannot be passed where the other is expected.
     */
    public static class OptionListBean implements Parcelable {

        private String questionId;
        private String questionOptionId;
        private String optionTitle;
        private String optionSortCode;
        private String optionNum;
        /**
         * This is the only non-string field; it travels as a single byte because the read and
         * write pair here use readByte and writeByte.
         */
        private boolean isChoose;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        /**
         * Reads the five strings and then the flag byte, in the same order as writeToParcel in
         * this nested class.
         */
        protected OptionListBean(Parcel in) {
            questionId = in.readString();
            questionOptionId = in.readString();
            optionTitle = in.readString();
            optionSortCode = in.readString();
            optionNum = in.readString();
            // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
            isChoose = in.readByte() != 0;
        }

        /**
         * This is required for the same reason as the outer CREATOR, and a typed list of this
         * class would be rebuilt through it.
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The five strings go first and the flag byte goes last; the constructor above depends on
         * this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionId);
            dest.writeString(questionOptionId);
            dest.writeString(optionTitle);
            dest.writeString(optionSortCode);
            dest.writeString(optionNum);
            // true is written as 1 and false as 0, which the != 0 test in the constructor turns
            // back into the same value.
            dest.writeByte((byte) (isChoose ? 1 : 0));
        }
    }
}
