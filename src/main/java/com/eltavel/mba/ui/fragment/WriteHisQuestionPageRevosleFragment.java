/*
 * Shows one past written question for reading. A factory packs the history item into the fragment
 * arguments, and initData unpacks it into the question, the user's answer and the analysis text. A
 * toggle label expands or collapses the question text.
 */
package com.eltavel.mba.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.LearnWriteHistoryBean;

public class WriteHisQuestionPageRevosleFragment extends BaseFragment {
    @BindView(R.id.mtextview)
    TextView tvContent;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.tv_resolve_answer)
    TextView tvResolveAnswer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * True while the question text is collapsed, so the first tap expands it.
     */
    private boolean isOpen = true;
    private LearnWriteHistoryBean.DataBean learnWriteHistoryBean;

    public static WriteHisQuestionPageRevosleFragment getInstance(LearnWriteHistoryBean.DataBean item) {

        WriteHisQuestionPageRevosleFragment fragment = new WriteHisQuestionPageRevosleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // A missing "item" argument leaves all three text views as laid out and raises no error.
        learnWriteHistoryBean = getArguments().getParcelable("item");
        if (learnWriteHistoryBean != null) {
            tvContent.setText(learnWriteHistoryBean.getQuestionTitle());
            tvMyAnswer.setText(learnWriteHistoryBean.getAnswer());
            tvResolveAnswer.setText(learnWriteHistoryBean.getQuestionAnalysis());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_write_resolve;

    }

    @OnClick(R.id.tv_open)
    public void onViewClicked() {
        // Expanding removes the ellipsis and lifts the single-line limit. Collapsing caps the text
        // at 15 lines and ends it with an ellipsis, and the label swaps between the two captions.
        if (isOpen) {
            isOpen = false;
            tvOpen.setText("收起");
            tvContent.setEllipsize(null);
            tvContent.setSingleLine(isOpen);
        } else {
            isOpen = true;
            tvOpen.setText("打开");
            tvContent.setLines(15);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
