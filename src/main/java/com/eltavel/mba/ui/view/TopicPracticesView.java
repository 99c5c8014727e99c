/*
 * Declares callbacks for a String message, a failure signal, one QuestionRecordBean.DataBean
 * record, and an argument-free onDeleSuccess.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.QuestionRecordBean;

public interface TopicPracticesView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    void onQuestionRecordData(QuestionRecordBean.DataBean mDataBean);

    void onDeleSuccess();
}
