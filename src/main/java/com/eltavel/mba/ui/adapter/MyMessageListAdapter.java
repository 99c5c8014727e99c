/*
 * Binds each message row: it picks the type icon from the message's string type code, then fills
 * the title, content and date text.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MessageListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyMessageListAdapter extends BaseQuickAdapter<MessageListBean.DataBean,BaseViewHolder> {

    public MyMessageListAdapter(@Nullable List<MessageListBean.DataBean> data) {
        super(R.layout.item_mymessage,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        String msgType = item.getMsgType();
        // A switch on a String compares with equals, so a null type throws NullPointerException.
        // Codes "1" to "4" each select one icon; any other code matches no case and leaves the
        // icon as it was.
        switch (msgType){
            case "1":
                helper.setImageResource(R.id.ivType,R.mipmap.icon_message_live);
                break;
            case "2":
                helper.setImageResource(R.id.ivType,R.mipmap.icon_message_course);
                break;
            case "3":
                helper.setImageResource(R.id.ivType,R.mipmap.icon_message_voucher);
                break;
            case "4":
                helper.setImageResource(R.id.ivType,R.mipmap.icon_message_xitong);
                break;
        }
        // The text fields are set for every row whatever its type, after the icon choice.
        helper.setText(R.id.tvTitle,item.getMsgTitle())
                .setText(R.id.tvSubTitle,item.getMsgContent())
                .setText(R.id.tvTime,item.getMsgDate());
    }
}
