package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.ReceiveCoursePresenter;
import com.eltavel.mba.ui.view.ReceiveCourseView;

/**
 * 领取课程（首页广告跳转类型5）：页面地址由 ReceiveCoursePresenter 获取后在 WebView 中打开，
 * "开始学习" 打开我的课程。
 */
public class ReceiveCourseActivity extends BaseActivity implements ReceiveCourseView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_course;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("领取课程");
        // JavaScript and DOM storage are enabled, and the wide viewport with overview mode fits
        // the page width to the screen.
        WebSettings setting = web_view.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an outside browser.
        web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        new ReceiveCoursePresenter(this).getReceiveCourseDetail();
    }

    @OnClick({R.id.main_top_left, R.id.tv_start_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_start_study:
                // A null or empty user counts as logged out, so checkLogin() runs and this screen
                // stays open.
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(context, MyCourseListActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onReceiveUrl(String url) {
        // An empty url, or a WebView that is already null, is ignored.
        if (!TextUtils.isEmpty(url) && web_view != null) {
            web_view.loadUrl(url);
        }
    }

    @Override
    public void onReturnMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFaild() {
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy(); the null check skips this when the
        // field is not set.
        if (web_view != null) {
            web_view.destroy();
        }
        super.onDestroy();
    }
}
