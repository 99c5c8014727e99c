/*
 * Models the cloze reply: a return code and message, then data holding the passage and its blank
 * options. data and its nested question are Parcelable, so one passage can move between screens.
 * Parcelling writes the question first and the option list after, and the constructors read them
 * back in that order. Only isCollect has a setter, so a screen can flip the collect state on its
 * copy without touching the other fields.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Reply of getFillBackList: one English cloze passage with its blanks. */
public class QuestionFillBankBean {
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

    /** Passed between the cloze screens as the "questionData" extra. */
    public static class DataBean implements Parcelable {
        /**
         * Inside DataBean the name QuestionBean means the nested class below, not the package's
         * top-level QuestionBean, because a member type hides a same-named type of the package.
         */
        private QuestionBean question;
        private List<OptionListBeanX> optionList;

        protected DataBean(Parcel in) {
            // readParcelable needs a class loader that can find the nested QuestionBean.
            // writeParcelable stores the class name before the contents, so a null question comes
            // back as null.
            question = in.readParcelable(QuestionBean.class.getClassLoader());
            // OptionListBeanX must be Parcelable with a CREATOR for this typed list to be rebuilt.
            optionList = in.createTypedArrayList(OptionListBeanX.CREATOR);
        }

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
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeParcelable(question, flags);
            dest.writeTypedList(optionList);
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public List<OptionListBeanX> getOptionList() {
            return optionList;
        }

        public static class QuestionBean implements Parcelable {
            private String questionId;
            private String questionTitle;
            /** JSON arrays of strings, one entry per blank. */
            private String questionAnswer;
            private String questionAnalysis;
            /** "1" collected, "0" not. */
            private String isCollect;

            /**
             * Reads the five strings in the exact order writeToParcel writes them. A new field
             * must be added at the same position in both methods, or every later field is read
             * into the wrong slot.
             */
            protected QuestionBean(Parcel in) {
                questionId = in.readString();
                questionTitle = in.readString();
                questionAnswer = in.readString();
                questionAnalysis = in.readString();
                isCollect = in.readString();
            }

            public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
                @Override
                public QuestionBean createFromParcel(Parcel in) {
                    return new QuestionBean(in);
                }

                @Override
                public QuestionBean[] newArray(int size) {
                    return new QuestionBean[size];
                }
            };

            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the Parcel constructor reads.
                dest.writeString(questionId);
                dest.writeString(questionTitle);
                dest.writeString(questionAnswer);
                dest.writeString(questionAnalysis);
                dest.writeString(isCollect);
            }

            public String getQuestionId() {
                return questionId;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public String getQuestionAnswer() {
                return questionAnswer;
            }

            public String getQuestionAnalysis() {
                return questionAnalysis;
            }

            public String getIsCollect() {
                return isCollect;
            }

            /**
             * Changes only this object. Once a passage has been parcelled to another screen, that
             * screen holds a separate copy that keeps the old value.
             */
            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }
        }
    }
}
