/*
 * Shows a feedback screen titled with a fixed string and closes when the top-left back button is
 * tapped. Views are bound by annotation, and both the back button and the submit text route clicks
 * to onViewClicked, which checks the view id.
 */
package com.eltavel.mba.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;

public class SuggestionMbaActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.main_top_left)

    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion_mba;
    }

    @Override
    public void initView() {

        // The title is a literal string and is set on every initView call.
        mainTopTitle.setText("意见反馈");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.main_top_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.main_top_left){
            finish();
        }
    }
}
