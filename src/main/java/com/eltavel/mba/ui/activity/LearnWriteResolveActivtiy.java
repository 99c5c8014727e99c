/*
 * Shows one writing question with the user's answer and the question's analysis, all taken from
 * the intent, and lets the question text expand or collapse. getIntentDate reads a parcelable
 * question and the answer string. initData fills the three text views only when the question is
 * present. onViewClicked finishes the screen or toggles the question between unlimited lines and a
 * 15-line view ending in an ellipsis.
 */
package com.eltavel.mba.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;

public class LearnWriteResolveActivtiy extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.mtextview)
    TextView mtextview;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.tv_resolve_answer)
    TextView tvResolveAnswer;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * true means the next tap on tv_open expands the question text.
     */
    private boolean isOpen = true;
    private LearnWriteBean.DataBean questionData;
    private String myAnswer;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Null if the extra is missing, in which case initData leaves all three texts unset.
        questionData = getIntent().getParcelableExtra("questionData");
        myAnswer = getIntent().getStringExtra("myAnswer");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_write_resolve;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("作文");
    }

    @Override
    public void initData() {
        if (questionData != null) {
            mtextview.setText(questionData.getQuestion().getQuestionTitle());//题目
            // A null answer extra shows as empty text.
            tvMyAnswer.setText(myAnswer);
            tvResolveAnswer.setText(questionData.getQuestion().getQuestionAnalysis());
        }
    }

    @OnClick({R.id.main_top_left, R.id.tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_open:
                Log.e("ddddddddd", isOpen + "//");
                // Starting from true, the first tap sets false, shows "收起" and lets the text wrap
                // fully; the second tap shows "打开" and caps the text at 15 lines.
                if (isOpen) {
                    isOpen = false;
                    tvOpen.setText("收起");
                    mtextview.setEllipsize(null);
                    // isOpen is false at this point, so this turns single-line mode off.
                    mtextview.setSingleLine(isOpen);
                } else {
                    tvOpen.setText("打开");
                    isOpen = true;
                    // Collapsing limits the question to 15 lines and cuts the overflow with an
                    // ellipsis at the end.
                    mtextview.setLines(15);
                    mtextview.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;
        }
    }
}
