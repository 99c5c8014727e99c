/*
 * Lists practice records with title, date and info text. In edit mode each row also shows a check
 * icon that reflects that record's own isCheck flag.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicPracticeAdapter extends BaseQuickAdapter<QuestionRecordBean.DataBean.ContentBean, BaseViewHolder> {
    private boolean isShowCheckbox = false;

    public TopicPracticeAdapter(@Nullable List<QuestionRecordBean.DataBean.ContentBean> data) {
        super(R.layout.item_topic_practice, data);
    }

    /**
     * Toggles edit mode for all rows at once, then rebinds every row so each check icon appears or
     * hides.
     */
    public void changCheckboxSH() {
        isShowCheckbox = !isShowCheckbox;
        this.notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionRecordBean.DataBean.ContentBean item) {
        helper.setImageResource(R.id.ivCheck, item.isCheck() ? R.mipmap.icon_yixiazai_bianji_xuanzhong :
                R.mipmap.icon_yixiazai_bianji_weixuan);
        helper.setVisible(R.id.ivCheck, isShowCheckbox);
        // Registers rlCheck as a child view, so its taps reach the adapter's item-child-click
        // listener rather than the row click listener.
        helper.addOnClickListener(R.id.rlCheck);

        helper.setText(R.id.tvName, item.getShowTitle())
                .setText(R.id.tvTime, item.getShowDate())
                .setText(R.id.tvCount, item.getShowInfo())
        ;

    }
}
