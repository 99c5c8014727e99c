/*
 * Shows a course's placement-test page. It reads a course id from the launching Intent and asks a
 * SignboardCoursePresenter for the course detail. When the presenter calls back, it fills the
 * participant count, keeps the test contact fields, and loads the course description into the web
 * view as a URL while a spinner dialog is shown, which the chrome client dismisses when loading
 * reaches 100. Clicks open the chat or placement-test screens, and two EventBus events close the
 * activity, which stays registered on the bus from getIntentDate until onDestroy.
 */
package com.eltavel.mba.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.model.MarksInfoBean;
import com.eltavel.mba.model.PlanCompDialogEventBus;
import com.eltavel.mba.model.PlanCompEventBus;
import com.eltavel.mba.model.SignboardCourseBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.SignboardCoursePresenter;
import com.eltavel.mba.ui.view.SignboardCourseView;
import com.eltavel.mba.view.MyWebView;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingGampTestActivity extends BaseActivity implements SignboardCourseView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_pay_talk)
    TextView tv_pay_talk;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.web_view)
    MyWebView mWebView;

    /**
     * Filled only by courseInfoDetail; until then testWechat and testImg are null, and an
     * ll_sign_course click passes null extras.
     */
    private String signNum;
    private String coueseDesc;
    private String testWechat, testImg;
    /**
     * Created in courseInfoDetail, so it stays null if the detail never arrives; onDestroy checks
     * for this.
     */
    private ProgressDialog progressDialog;

    private SignboardCoursePresenter signboardCoursePresenter;
    private String courseId;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Registration here is paired with the unregister in onDestroy; while registered, the two
        // onDataSynEvent methods below receive their event types.
        EventBus.getDefault().register(this);
        // Null if the launcher gave no courseId extra; initData and the chat click pass it on
        // unchanged.
        courseId = getIntent().getStringExtra("courseId");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        mainTopTitle.setText("训练营");
        initWebView();
    }

    private void initWebView() {
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setWebChromeClient(new MyWebChromeClient());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PlanCompEventBus event) {
        String planDay = event.getPlanDay();
        String planId = event.getPlanId();
        this.finish();
        EventBus.getDefault().post(new PlanCompDialogEventBus(planId,planDay));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        if ("changSuccess".equals(event)){
            this.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Needs courseId from getIntentDate; results come back through the SignboardCourseView
        // callbacks below, of which only courseInfoDetail acts.
        signboardCoursePresenter = new SignboardCoursePresenter(this);
        signboardCoursePresenter.getCourseDetail(courseId);
    }

    @OnClick({R.id.main_top_left, R.id.tv_pay_talk, R.id.ll_sign_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // 0 equals RESULT_CANCELED, so a caller waiting for a result sees a cancel.
                setResult(0);
                finish();
                break;
            case R.id.tv_pay_talk:
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", courseId));
                break;
            case R.id.ll_sign_course:
                startActivity(new Intent(context, PlacementTestActivity.class).putExtra("testWechat", testWechat).putExtra("testImg", testImg));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the window goes away keeps it from
        // leaking; the null check covers destruction before any detail arrived.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void courseInfoDetail(CourseDetailInfoBean.DataBean courseInfoBean) {
        signNum = courseInfoBean.getCourseInfo().getTotalSignNum();
        coueseDesc = courseInfoBean.getCourseInfo().getCouresDesc();
        testWechat = courseInfoBean.getTestWechat();
        testImg = courseInfoBean.getTestImg();
        // signNum is placed between two fixed text fragments; for example, a total of 12 shows the
        // prefix, then 12, then the suffix.
        tv_num.setText("已有" + signNum + "人测试");

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("课程加载中");
        // The dialog is shown before loadUrl so the spinner covers the whole page load until
        // MyWebChromeClient hides it.
        progressDialog.show();
        // The description field is loaded as a URL, not rendered as HTML text.
        mWebView.loadUrl(coueseDesc);
    }

    @Override
    public void markInfoDetail(MarksInfoBean.DataBean dataBean) {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the presenter's subscriptions to the disposables container inherited from
        // BaseActivity.
        this.disposables.add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_traininggamp_test;
    }


    /**
     * This and the remaining callbacks have empty bodies; presenter results other than
     * courseInfoDetail change nothing on this screen.
     */
    @Override
    public void onSignboardCourseData(SignboardCourseBean.DataBean data) {

    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void markInfoNext() {

    }

    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public void onFaild() {}

    @Override
    public void onReturnMsg(String msg) {}


    /**
     * Inner class so it can reach progressDialog; in this class loadUrl is called only from
     * courseInfoDetail, right after the dialog is created.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100, and only the final value hides the spinner.
            if (newProgress == 100) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
