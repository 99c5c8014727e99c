/*
 * Binds each question-type row with its name, accuracy and done/total count. It sets a progress
 * bar to the completed share as a whole percentage.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.eltavel.mba.R;
import com.eltavel.mba.model.LevelTypeListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<LevelTypeListBean, BaseViewHolder> {

    public QuestionAdapter(@Nullable List<LevelTypeListBean> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelTypeListBean item) {

        // The count text joins the two raw strings, so it shows even when the bar stays at zero.
        helper
                .setText(R.id.tv_question_name, item.getTypeName())
                .setText(R.id.tv_cur_rate, "正确率: " + item.getRightPer())
                .setText(R.id.tv_all_finish, item.getQuestionNum() + "/" + item.getAllQuestionNum());


        ProgressBar pb_progress = (ProgressBar) helper.getView(R.id.pb_progress);
        // Empty values and a total of "0" show no progress. A non-numeric value throws
        // NumberFormatException.
        if (TextUtils.isEmpty(item.getQuestionNum()) || TextUtils.isEmpty(item.getAllQuestionNum())
                || "0".equals(item.getAllQuestionNum())) {
            pb_progress.setProgress(0);
        } else {
            // The code multiplies before dividing, so integer division still yields a percentage.
            // For example, 3 done of 12 gives 300 / 12 = 25, and 1 of 3 gives 100 / 3 = 33 after
            // truncation.
            pb_progress.setProgress(Integer.parseInt(item.getQuestionNum()) * 100 / Integer.parseInt(item.getAllQuestionNum()));
        }
    }

}
