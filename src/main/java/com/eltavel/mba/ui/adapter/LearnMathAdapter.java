/*
 * Renders each question as its own nested list: a vertical RecyclerView whose adapter holds the
 * answer options, with the question title added as a header and the answer shown in a footer. Each
 * bind builds a new inner adapter, header and footer, so a recycled row's inner list is replaced,
 * not added to. Tapping an option updates that inner adapter's selection and redraws only the
 * inner list.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.List;

public class LearnMathAdapter extends BaseQuickAdapter<QuestionListBean, BaseViewHolder> {
    /**
     * These fields are overwritten on every bind, so they hold the views of whichever row was
     * bound last.
     */
    private TextView tv_current_answer;
    private TextView tv_user_answer;
    private FlexibleRichTextView tv_offer_answer;
    private ImageView iv_answer;
    private FlexibleRichTextView tv_content;

    public LearnMathAdapter(@Nullable List<QuestionListBean> data) {
        super(R.layout.item_learn_math, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean item) {
        RecyclerView recy = helper.getView(R.id.recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        // Because the adapter is new on each bind, the header and footer below are added to it
        // only once. Reusing one adapter would stack another pair on every rebind.
        final QuestionChoiceAnswerAdapter adapter = new QuestionChoiceAnswerAdapter(item.getOptionList(), "A");
        recy.setAdapter(adapter);
        RelativeLayout headLayout = (RelativeLayout) View.inflate(mContext, R.layout.head_adapter_math_question, null);
        adapter.addHeaderView(headLayout);
        iv_answer = headLayout.findViewById(R.id.iv_answer);
        tv_content = headLayout.findViewById(R.id.tv_content);
        String content = item.getQuestionTitle();
        tv_content.setText(content);

        LinearLayout bottomLayout = (LinearLayout) View.inflate(mContext, R.layout.bottom_adapter_math_answer, null);
        adapter.addFooterView(bottomLayout);
        tv_current_answer = bottomLayout.findViewById(R.id.tv_current_answer);
        tv_user_answer = bottomLayout.findViewById(R.id.tv_user_answer);
        tv_offer_answer = bottomLayout.findViewById(R.id.tv_offer_answer);
        tv_current_answer.setText(item.getQuestionAnswer());
        tv_offer_answer.setText("A");
        // The answer icon in the header starts hidden on every bind.
        iv_answer.setVisibility(View.GONE);
        /**
         * item点击
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The click position counts options only, not the header. It is passed on plus
                // one, and the full redraw refreshes the look of each option.
                adapter.setSelectPosition(position + 1);
                adapter.notifyDataSetChanged();
            }
        });

    }
}
