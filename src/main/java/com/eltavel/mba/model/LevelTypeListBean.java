/*
 * Models a question-type node holding counts, a correctness rate, a name, ids and a sort code, all
 * as strings, plus a list of ThreeLevelListBean children. The children carry the same ten strings
 * but no further list. Both levels implement Parcelable: the parent writes its ten strings and
 * then the child list with writeTypedList, and each child writes its ten strings. The protected
 * constructors read these back in the same sequence through the CREATOR objects. Numeric-looking
 * values such as trueNum, questionNum or rightPer are never parsed here, so any formatting or
 * arithmetic is the caller's job.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LevelTypeListBean implements Parcelable {

    /**
     * The ten string fields below appear in the parcel in exactly this declaration order, followed
     * by threeLevelList.
     */
    private String parentTypeId;
    private String trueNum;
    private String questionStyle;
    private String answerQuestionNum;
    private String rightPer;
    private String typeName;
    private String questionNum;
    private String allQuestionNum;
    private String questionTypeId;
    private String sortCode;
    /**
     * Child nodes. The tree stops here because ThreeLevelListBean holds no list of its own.
     */
    private List<ThreeLevelListBean> threeLevelList;

    /**
     * Each readString takes the next string from the parcel, so the sequence must match
     * writeToParcel line for line. Swapping two reads would, for example, put the rightPer string
     * into answerQuestionNum without any error.
     */
    protected LevelTypeListBean(Parcel in) {
        parentTypeId = in.readString();
        trueNum = in.readString();
        questionStyle = in.readString();
        answerQuestionNum = in.readString();
        rightPer = in.readString();
        typeName = in.readString();
        questionNum = in.readString();
        allQuestionNum = in.readString();
        questionTypeId = in.readString();
        sortCode = in.readString();
        // Read last because it is written last. It uses ThreeLevelListBean.CREATOR to rebuild each
        // child and yields null when the list was written as null.
        threeLevelList = in.createTypedArrayList(ThreeLevelListBean.CREATOR);
    }

    /**
     * Used by the Android framework to rebuild a parent node from a Parcel. newArray allocates an
     * array of null slots.
     */
    public static final Creator<LevelTypeListBean> CREATOR = new Creator<LevelTypeListBean>() {
        @Override
        public LevelTypeListBean createFromParcel(Parcel in) {
            return new LevelTypeListBean(in);
        }

        @Override
        public LevelTypeListBean[] newArray(int size) {
            return new LevelTypeListBean[size];
        }
    };

    public String getParentTypeId() {
        return parentTypeId;
    }

    public void setParentTypeId(String parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public String getTrueNum() {
        return trueNum;
    }

    public void setTrueNum(String trueNum) {
        this.trueNum = trueNum;
    }

    public String getQuestionStyle() {
        return questionStyle;
    }

    public void setQuestionStyle(String questionStyle) {
        this.questionStyle = questionStyle;
    }

    public String getAnswerQuestionNum() {
        return answerQuestionNum;
    }

    public void setAnswerQuestionNum(String answerQuestionNum) {
        this.answerQuestionNum = answerQuestionNum;
    }

    public String getRightPer() {
        return rightPer;
    }

    public void setRightPer(String rightPer) {
        this.rightPer = rightPer;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getAllQuestionNum() {
        return allQuestionNum;
    }

    public void setAllQuestionNum(String allQuestionNum) {
        this.allQuestionNum = allQuestionNum;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    /**
     * Returns the stored list itself, so the caller edits this bean's children directly.
     */
    public List<ThreeLevelListBean> getThreeLevelList() {
        return threeLevelList;
    }

    public void setThreeLevelList(List<ThreeLevelListBean> threeLevelList) {
        this.threeLevelList = threeLevelList;
    }

    /**
     * Returns 0, since the parent and its children write only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parentTypeId);
        dest.writeString(trueNum);
        dest.writeString(questionStyle);
        dest.writeString(answerQuestionNum);
        dest.writeString(rightPer);
        dest.writeString(typeName);
        dest.writeString(questionNum);
        dest.writeString(allQuestionNum);
        dest.writeString(questionTypeId);
        dest.writeString(sortCode);
        // writeTypedList records the list size, or -1 for null, then writes each child through its
        // writeToParcel. createTypedArrayList in the constructor reverses this.
        dest.writeTypedList(threeLevelList);
    }

    /**
     * Leaf node with the same ten string fields as its parent. Its parentTypeId is a plain string
     * and holds no reference back to a parent object.
     */
    public static class ThreeLevelListBean implements Parcelable {

        private String parentTypeId;
        private String trueNum;
        private String questionStyle;
        private String answerQuestionNum;
        private String rightPer;
        private String typeName;
        private String questionNum;
        private String allQuestionNum;
        private String questionTypeId;
        private String sortCode;

        /**
         * Reads the ten strings in declaration order, mirroring writeToParcel below. Keep both
         * lists of calls identical if fields are added or moved.
         */
        protected ThreeLevelListBean(Parcel in) {
            parentTypeId = in.readString();
            trueNum = in.readString();
            questionStyle = in.readString();
            answerQuestionNum = in.readString();
            rightPer = in.readString();
            typeName = in.readString();
            questionNum = in.readString();
            allQuestionNum = in.readString();
            questionTypeId = in.readString();
            sortCode = in.readString();
        }

        /**
         * The parent's constructor passes this to createTypedArrayList to build each child.
         */
        public static final Creator<ThreeLevelListBean> CREATOR = new Creator<ThreeLevelListBean>() {
            @Override
            public ThreeLevelListBean createFromParcel(Parcel in) {
                return new ThreeLevelListBean(in);
            }

            @Override
            public ThreeLevelListBean[] newArray(int size) {
                return new ThreeLevelListBean[size];
            }
        };

        public String getParentTypeId() {
            return parentTypeId;
        }

        public void setParentTypeId(String parentTypeId) {
            this.parentTypeId = parentTypeId;
        }

        public String getTrueNum() {
            return trueNum;
        }

        public void setTrueNum(String trueNum) {
            this.trueNum = trueNum;
        }

        public String getQuestionStyle() {
            return questionStyle;
        }

        public void setQuestionStyle(String questionStyle) {
            this.questionStyle = questionStyle;
        }

        public String getAnswerQuestionNum() {
            return answerQuestionNum;
        }

        public void setAnswerQuestionNum(String answerQuestionNum) {
            this.answerQuestionNum = answerQuestionNum;
        }

        public String getRightPer() {
            return rightPer;
        }

        public void setRightPer(String rightPer) {
            this.rightPer = rightPer;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public String getAllQuestionNum() {
            return allQuestionNum;
        }

        public void setAllQuestionNum(String allQuestionNum) {
            this.allQuestionNum = allQuestionNum;
        }

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public void setQuestionTypeId(String questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        public String getSortCode() {
            return sortCode;
        }

        public void setSortCode(String sortCode) {
            this.sortCode = sortCode;
        }

        /**
         * Returns 0 because only strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(parentTypeId);
            dest.writeString(trueNum);
            dest.writeString(questionStyle);
            dest.writeString(answerQuestionNum);
            dest.writeString(rightPer);
            dest.writeString(typeName);
            dest.writeString(questionNum);
            dest.writeString(allQuestionNum);
            dest.writeString(questionTypeId);
            dest.writeString(sortCode);
        }
    }
}
