/*
 * Shows an about screen with a fixed title and version label, plus rows that each open
 * GgxProtoActivity on a bundled local page. BaseActivity supplies the layout id and lifecycle
 * hooks. The @BindView fields receive the views, and @OnClick sends every listed tap to
 * onViewClicked, which picks the action by view id.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;

public class AboutMbaActivity extends BaseActivity {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_mba;
    }

    @Override
    public void initData() {
        // The version text is a literal, so it changes only when this line is edited.
        tv_version.setText("当前版本 1.5.4");
    }

    @Override
    public void initView() {
        mainTopTitle.setText("关于我们");
    }

    @OnClick({R.id.main_top_left, R.id.rl_privacy_policies, R.id.rl_wrong_question, R.id.rl_service_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.rl_privacy_policies://隐私条款
                Intent intent = new Intent(context, GgxProtoActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("url", "file:///android_asset/privacy.html");
                startActivity(intent);
                break;
            case R.id.rl_service_agreement://服务条款
                Intent intent1 = new Intent(context, GgxProtoActivity.class);
                intent1.putExtra("type", "2");
                intent1.putExtra("url", "file:///android_asset/service_protocol.html");
                startActivity(intent1);
                break;
            case R.id.rl_wrong_question:
                Intent intent2 = new Intent(context, GgxProtoActivity.class);
                intent2.putExtra("type", "3");
                intent2.putExtra("url", "file:///android_asset/question_protocol.html");
                startActivity(intent2);
                break;
        }
    }
}
