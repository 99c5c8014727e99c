/*
 * Carries one question record between Android components as a Parcelable, made of thirty string
 * fields, a list of detail strings and a list of options. The Parcel constructor, reached through
 * CREATOR, reads values in exactly the order writeToParcel writes them, so the two methods form
 * one fixed layout that has to be edited together. Options use the nested OptionListBean type,
 * which is written as a typed list and rebuilt through its own CREATOR, with its chosen flag
 * carried as a byte. Getters and setters hand field references over directly, with no copying or
 * checks.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Apart from CREATOR, the only way to build an instance is the Parcel constructor, so an object
 * starts out as whatever a writer sent. Setters can then overwrite any field, and a later
 * writeToParcel sends the current values.
 */
public class QuestionListBean implements Parcelable {

        /**
         * Every scalar field is a String, even those that look like flags or numbers; writeString
         * and readString carry null through unchanged, so any field may arrive as null.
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
         * Rebuilt by createStringArrayList as a new ArrayList, or as null if a null list was
         * written.
         */
        private List<String> questionDetail;
        /**
         * The elements are the nested OptionListBean below, so changing that class's parcel order
         * also changes how this class reads its tail.
         */
        private List<OptionListBean> optionList;

        /**
         * Parcel data is positional, so this sequence of reads has to mirror writeToParcel value
         * for value. A missing or extra read shifts every later string into the wrong field and
         * then misreads both lists.
         */
        protected QuestionListBean(Parcel in) {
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
            // The lists are read after all thirty strings because that is where writeToParcel puts
            // them.
            questionDetail = in.createStringArrayList();
            // Each element is rebuilt through OptionListBean.CREATOR, which reads five strings and
            // a byte per option.
            optionList = in.createTypedArrayList(OptionListBean.CREATOR);
        }

    /**
     * Android locates this public static field by its name when unparcelling this type, for
     * example from a Bundle or an Intent extra; without it, reading throws.
     */
    public static final Creator<QuestionListBean> CREATOR = new Creator<QuestionListBean>() {
        @Override
        public QuestionListBean createFromParcel(Parcel in) {
            return new QuestionListBean(in);
        }

        // Returns an array of the requested size with every entry null; Parcel fills it when
        // reading arrays of this type.
        @Override
        public QuestionListBean[] newArray(int size) {
            return new QuestionListBean[size];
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

        /**
         * This accessor sits third in the class, but chapterVid is the thirtieth string in both
         * parcel methods; the order of accessors has no effect on the layout.
         */
        public String getChapterVid() {
            return chapterVid;
        }

        public void setChapterVid(String chapterVid) {
            this.chapterVid = chapterVid;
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

        /**
         * Returns the stored list itself, so changes a caller makes to it are changes to this
         * bean.
         */
        public List<String> getQuestionDetail() {
            return questionDetail;
        }

        /**
         * Keeps the given reference without copying it; later edits to that list are seen here and
         * in the next writeToParcel.
         */
        public void setQuestionDetail(List<String> questionDetail) {
            this.questionDetail = questionDetail;
        }

        /**
         * Returns the live list, so toggling isChoose on an element through this reference changes
         * what the next writeToParcel sends.
         */
        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListBean> optionList) {
            this.optionList = optionList;
        }

        /**
         * Zero declares that no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This method fixes the layout that the Parcel constructor reads, and flags is ignored.
         * For example, writing questionTitle before questionId would make a round trip put the
         * title into questionId and the id into questionTitle, with no error raised.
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
            // A null list is written with a null marker, so the reader gets null rather than an
            // empty list.
            dest.writeStringList(questionDetail);
            // Writes the element count and then each option through its own writeToParcel; null
            // comes back as null on the read side.
            dest.writeTypedList(optionList);
        }

    /**
     * This type is nested here and is distinct from the OptionListBean nested in
     * QuestionCollectListBean, although both have the same fields and parcel order.
     */
    public static class OptionListBean implements Parcelable {

        private String questionId;
        private String questionOptionId;
        private String optionTitle;
        private String optionSortCode;
        private String optionNum;
        /**
         * This flag is the only non-string field and travels as one byte, which writeToParcel and
         * the constructor here encode and decode.
         */
        private boolean isChoose;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        /**
         * Reads the five strings and then the flag byte, matching writeToParcel below one for one.
         */
        protected OptionListBean(Parcel in) {
            questionId = in.readString();
            questionOptionId = in.readString();
            optionTitle = in.readString();
            optionSortCode = in.readString();
            optionNum = in.readString();
            // Any nonzero byte becomes true, although the writer only ever emits 1 or 0.
            isChoose = in.readByte() != 0;
        }

        /**
         * The outer constructor's createTypedArrayList call uses this to rebuild each option.
         */
        public static final Creator<OptionListBean> CREATOR = new Creator<OptionListBean>() {
            @Override
            public OptionListBean createFromParcel(Parcel in) {
                return new OptionListBean(in);
            }

            // Returns an array of the requested length whose entries are all null.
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
         * The flag byte has to stay after the five strings, because the constructor reads it last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionId);
            dest.writeString(questionOptionId);
            dest.writeString(optionTitle);
            dest.writeString(optionSortCode);
            dest.writeString(optionNum);
            // true becomes 1 and false becomes 0, and the constructor's != 0 test reverses this.
            dest.writeByte((byte) (isChoose ? 1 : 0));
        }
    }
}
