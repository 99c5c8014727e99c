/*
 * Declares callbacks for a String message, a failure signal, one MessageDetailBean.DataBean
 * record, and a list of MessageListBean.DataBean entries.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.MessageDetailBean;
import com.eltavel.mba.model.MessageListBean;

import java.util.List;

public interface MessageView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    void setMessageDetailData(MessageDetailBean.DataBean mDataBean);

    void setMessageListData(List<MessageListBean.DataBean> mList);
}
