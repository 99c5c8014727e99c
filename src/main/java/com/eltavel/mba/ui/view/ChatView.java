/*
 * Declares callbacks for a String message, an argument-free failure signal, and one
 * ChatDetailBean.DataBean record.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.ChatDetailBean;

public interface ChatView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    void setData(ChatDetailBean.DataBean dataBean);
}
