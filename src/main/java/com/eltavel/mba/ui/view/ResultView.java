/*
 * Declares callbacks for a String message, a failure signal, a course list, two question-record
 * results, and a sign result.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.ChatDetailBean;
import com.eltavel.mba.model.ResultCourseBean;
import com.eltavel.mba.model.TopicPracticeEngliishResultBean;
import com.eltavel.mba.model.TopicPracticeResultBean;

import java.util.List;

public interface ResultView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    /**
     * The elements are CourseListBean, nested two levels inside ResultCourseBean.
     */
    void onSuccess(List<ResultCourseBean.DataBean.CourseListBean> mList);

    void onQuestionRecord(TopicPracticeResultBean.DataBean mDataBean);

    void onEnglishQuestionRecord(TopicPracticeEngliishResultBean.DataBean mDataBean);

    /**
     * Receives ChatDetailBean.DataBean, the same type that ChatView.setData takes.
     */
    void onSignSuccess(ChatDetailBean.DataBean mDataBean);
}
