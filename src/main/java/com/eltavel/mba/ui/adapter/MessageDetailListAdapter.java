/*
 * Shows messages with a type icon, an optional picture, a title, a date and body text in which
 * listed keywords are coloured. convert picks the icon from the message type and hides the picture
 * when its URL is empty. It hands the body to getChangColor only when there are keywords to
 * highlight.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltavel.mba.R;
import com.eltavel.mba.model.MessageDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageDetailListAdapter extends BaseQuickAdapter<MessageDetailBean.DataBean.ListBean, BaseViewHolder> {
    public MessageDetailListAdapter(@Nullable List<MessageDetailBean.DataBean.ListBean> data) {
        super(R.layout.item_message_detail, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MessageDetailBean.DataBean.ListBean item) {

        // msgType must be non-null, because switching on a null String throws. Values other than
        // "1" to "4" leave the icon view as it was.
        switch (item.getMsgType()) {
            case "1":
                helper.setImageResource(R.id.ivType, R.mipmap.icon_message_live);
                break;
            case "2":
                helper.setImageResource(R.id.ivType, R.mipmap.icon_message_course);
                break;
            case "3":
                helper.setImageResource(R.id.ivType, R.mipmap.icon_message_voucher);
                break;
            case "4":
                helper.setImageResource(R.id.ivType, R.mipmap.icon_message_xitong);
                break;
        }
        TextView textView = helper.getView(R.id.tvSubTitle);

        ImageView view = helper.getView(R.id.ivMsg);
        // GONE collapses the picture's space for rows without one. It is set back to VISIBLE for
        // rows that have one, because row views are reused.
        if(TextUtils.isEmpty(item.getMsgImg())){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getMsgImg()).into(view);
        }
        helper.setText(R.id.tvTitle, item.getMsgTitle())
                .setText(R.id.tvTime, item.getMsgDate());
        List<String> beanList = item.getNoticeStrList();
        if(beanList!=null && beanList.size()>0) {
            getChangColor(beanList, item.getMsgContent(), textView);
        }else{
            textView.setText(item.getMsgContent());

        }

    }
    /**
     * 字体改变实现
     */
    private void getChangColor(List<String> beanList, String content, TextView textView) {
        // The spans index into content, so keyword positions are taken from the same string that
        // is appended here.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(content);
        for(String str:beanList){
            // indexOf finds only the first occurrence, so a keyword that appears twice is coloured
            // once. For content "Your coupon is ready" and keyword "coupon", pos is 5 and the span
            // covers 5 to 11.
            int pos =  content.indexOf(str);
            // Keywords missing from the content (pos -1) and empty keywords are skipped.
            if(pos>=0 && str.length()>0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5287E6")), pos, pos + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);


    }

}
