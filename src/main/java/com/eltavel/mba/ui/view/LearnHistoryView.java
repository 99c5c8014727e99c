/*
 * Declares callbacks for a String message, an argument-free failure signal, and two history lists.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.LearnWriteHistoryBean;
import com.eltavel.mba.model.QuestionCollectListBean;

import java.util.List;

public interface LearnHistoryView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    void onLearnWriteHis(List<LearnWriteHistoryBean.DataBean> data);

    /**
     * Takes QuestionCollectListBean elements directly, whereas onLearnWriteHis takes nested
     * LearnWriteHistoryBean.DataBean elements.
     */
    void onLearnEnglishHis(List<QuestionCollectListBean> data);
}
