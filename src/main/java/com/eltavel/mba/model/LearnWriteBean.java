/*
 * Models a response whose data payload holds one question and a list of OptionListBeanX options,
 * all parcelable as a nested tree. Parceling runs top-down: LearnWriteBean writes its two strings
 * and then DataBean via writeParcelable. DataBean writes QuestionBean the same way, followed by a
 * typed option list, and QuestionBean writes eleven strings and a string list. Reading reverses
 * this through each class's CREATOR and protected constructor, which must consume values in
 * exactly the written order. QuestionDetailBean follows the same pattern for a num and question
 * pair.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LearnWriteBean implements Parcelable {

    private String returnCode;
    private String returnMsg;
    private DataBean data;

    protected LearnWriteBean(Parcel in) {
        returnCode = in.readString();
        returnMsg = in.readString();
        // readParcelable needs a class loader that can find DataBean. It reads the class name that
        // writeParcelable stored, calls that class's CREATOR, and returns null when null was
        // written.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Lets the Android framework rebuild instances from a Parcel. newArray only allocates an array
     * of null slots.
     */
    public static final Creator<LearnWriteBean> CREATOR = new Creator<LearnWriteBean>() {
        @Override
        public LearnWriteBean createFromParcel(Parcel in) {
            return new LearnWriteBean(in);
        }

        @Override
        public LearnWriteBean[] newArray(int size) {
            return new LearnWriteBean[size];
        }
    };

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns 0, declaring no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnCode);
        dest.writeString(returnMsg);
        // Writes the class name and then DataBean's own fields, passing flags down unchanged.
        dest.writeParcelable(data, flags);
    }

    /**
     * Payload held under data: one QuestionBean and its answer options.
     */
    public static class DataBean implements Parcelable {

        private QuestionBean question;
        private List<OptionListBeanX> optionList;


        /**
         * Reads the question first and the option list second, the same order
         * DataBean.writeToParcel uses. OptionListBeanX.CREATOR must match what writeTypedList
         * wrote for each option.
         */
        protected DataBean(Parcel in) {
            question = in.readParcelable(QuestionBean.class.getClassLoader());
            optionList = in.createTypedArrayList(OptionListBeanX.CREATOR);
        }

        /**
         * LearnWriteBean's constructor finds this through readParcelable after reading the stored
         * class name.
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

        public QuestionBean getQuestion() {
            return question;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        /**
         * Returns the list held by the bean, not a copy.
         */
        public List<OptionListBeanX> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListBeanX> optionList) {
            this.optionList = optionList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the question first and the options second; the constructor above reads in
            // this order.
            dest.writeParcelable(question, flags);
            dest.writeTypedList(optionList);
        }

        /**
         * One question with eleven string fields plus questionDetail, a list of plain strings.
         * Flags such as isCollect and questionStatus, the answer and the time are all kept as text
         * as received.
         */
        public static class QuestionBean implements Parcelable {

            private String questionTypeId;
            private String questionId;
            private String questionTitle;
            private String isCollect;
            private String questionImg;
            private String answerTime;
            private String subjectType;
            private String questionAnswer;
            private String questionStatus;
            private String questionType;
            private String questionAnalysis;
            private List<String> questionDetail;

            /**
             * The field order here is the parcel format: eleven readString calls in declaration
             * order, then createStringArrayList for questionDetail. writeToParcel below must list
             * the same fields in the same sequence, or every later value lands in the wrong field.
             */
            protected QuestionBean(Parcel in) {
                questionTypeId = in.readString();
                questionId = in.readString();
                questionTitle = in.readString();
                isCollect = in.readString();
                questionImg = in.readString();
                answerTime = in.readString();
                subjectType = in.readString();
                questionAnswer = in.readString();
                questionStatus = in.readString();
                questionType = in.readString();
                questionAnalysis = in.readString();
                // Pairs with writeStringList: a null list written there is read back as null, and
                // an empty one as an empty list.
                questionDetail = in.createStringArrayList();
            }

            /**
             * Used by readParcelable in DataBean's constructor to rebuild the question.
             */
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

            public List<String> getQuestionDetail() {
                return questionDetail;
            }

            public void setQuestionDetail(List<String> questionDetail) {
                this.questionDetail = questionDetail;
            }

            /**
             * Returns 0, since only strings and lists of strings are written, never file
             * descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(questionTypeId);
                dest.writeString(questionId);
                dest.writeString(questionTitle);
                dest.writeString(isCollect);
                dest.writeString(questionImg);
                dest.writeString(answerTime);
                dest.writeString(subjectType);
                dest.writeString(questionAnswer);
                dest.writeString(questionStatus);
                dest.writeString(questionType);
                dest.writeString(questionAnalysis);
                // Written last, so it must also be read last.
                dest.writeStringList(questionDetail);
            }

            /**
             * A num and question pair of strings using the same Parcelable pattern: the
             * constructor reads num and then question, matching writeToParcel.
             */
            public static class QuestionDetailBean implements Parcelable {

                private String num;
                private String question;

                protected QuestionDetailBean(Parcel in) {
                    num = in.readString();
                    question = in.readString();
                }

                /**
                 * Rebuilds a QuestionDetailBean through the protected constructor. newArray
                 * returns an array of nulls of the requested size.
                 */
                public static final Creator<QuestionDetailBean> CREATOR = new Creator<QuestionDetailBean>() {
                    @Override
                    public QuestionDetailBean createFromParcel(Parcel in) {
                        return new QuestionDetailBean(in);
                    }

                    @Override
                    public QuestionDetailBean[] newArray(int size) {
                        return new QuestionDetailBean[size];
                    }
                };

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(num);
                    dest.writeString(question);
                }
            }
        }
    }
}
