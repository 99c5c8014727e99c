/*
 * Binds each past-exam row with its name, average score, difficulty and number of takers. It
 * registers the printer view as a child click target, so taps on it reach the hosting list's
 * item-child click listener rather than the row click.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.OldExamBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OldExamListAdapter extends BaseQuickAdapter<OldExamBean.DataBean,BaseViewHolder> {
    public OldExamListAdapter(@Nullable List<OldExamBean.DataBean> data) {
        super(R.layout.item_old_exam, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OldExamBean.DataBean item) {
        helper.setText(R.id.tv_time,item.getHistoryName())
                .setText(R.id.id_num,"平均得分："+item.getScoreAvg())
                .setText(R.id.tv_type,item.getQuestionDiff())
                .setText(R.id.tv_num,item.getTestNum()+"人做过")
                .addOnClickListener(R.id.tv_printer)
        ;
    }
}
