/*
 * Declares callbacks for a String message, a failure signal, and two question lists. Their
 * elements are QuestionCollectListBean and QuestionListBean, not nested DataBean types.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.model.QuestionListBean;

import java.util.List;

public interface PlanTestView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    void onPlanQuestionList(List<QuestionCollectListBean> mList);

    void onQuestionList(List<QuestionListBean> mList);
}
