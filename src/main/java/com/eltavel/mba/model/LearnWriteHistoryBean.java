/*
 * The outer class has no fields of its own. Its nested DataBean is a Parcelable that holds one
 * writing question as four strings: the id, the title, the user's answer and the analysis.
 * writeToParcel and the Parcel constructor move these strings in one fixed order, and CREATOR lets
 * Android rebuild the bean from a Parcel.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writing history. Only the nested DataBean is used.
 */
public class LearnWriteHistoryBean {

    /**
     * One writing question from the history with the user's answer and the analysis. Handed to its
     * page in a Bundle.
     */
    public static class DataBean implements Parcelable {

        private String questionId;
        private String questionTitle;
        private String answer;
        private String questionAnalysis;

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

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public void setQuestionAnalysis(String questionAnalysis) {
            this.questionAnalysis = questionAnalysis;
        }

        /**
         * Reads the strings in the exact order writeToParcel wrote them: id, title, answer,
         * analysis. Adding or reordering a field in one method but not the other shifts every
         * later value into the wrong field.
         */
        protected DataBean(Parcel in) {
            questionId = in.readString();
            questionTitle = in.readString();
            answer = in.readString();
            questionAnalysis = in.readString();
        }

        /**
         * Android needs a static field with this name to recreate DataBean objects and arrays when
         * the Bundle is unpacked.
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

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written, so no special content flags
            // apply.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionId);
            dest.writeString(questionTitle);
            dest.writeString(answer);
            dest.writeString(questionAnalysis);
        }
    }
}
