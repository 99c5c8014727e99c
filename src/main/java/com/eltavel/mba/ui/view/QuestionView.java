/*
 * Declares the callbacks a question screen implements. It has a String message, a failure signal,
 * six list callbacks and five single-record callbacks. onReturnMsg and onFaild share their
 * signatures with several sibling interfaces, so one implementing class can serve several of them
 * with one method each.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.EnglishErrorDetailBean;
import com.eltavel.mba.model.ErrorDetailListBean;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;

import java.util.List;

public interface QuestionView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    /**
     * onSubjectSuccess and onQuestionList take LevelTypeListBean and QuestionListBean directly,
     * while the other list callbacks here take nested DataBean elements.
     */
    void onSubjectSuccess(List<LevelTypeListBean> controlList);

    void onSuccess(List<QuestionBean.DataBean> questionBean);

    /**
     * Has the same signature as PlanTestView.onQuestionList, so a class implementing both
     * interfaces needs only one such method.
     */
    void onQuestionList(List<QuestionListBean> mList);

    void onResultBean(SaveQuestiomResultBean.DataBean resultBean);

    void onPlanSuccess(PlanAnswerResultBean.DataBean resultBean);

    void onFillBank(QuestionFillBankBean.DataBean fillBankBean);

    void onLearnWrite(LearnWriteBean.DataBean fillBankBean);

    void questionAllPointBean(List<QuestionAllPointBean.DataBean> fillBankBean);

    void onErrorList(List<MyErrorQuestionBean.DataBean> dataBeanList);

    void onErrorDetailList(ErrorDetailListBean.DataBean fillBankBean);

    void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> mList);

}
