/*
 * Confirmation screen shown after a course sign-up or a submission. It reads the course id, title
 * and type flags from the intent, labels the screen from the type flag, and asks ResultPresenter
 * for the contact details of that course. When onSignSuccess receives the details, it fills the
 * page and keeps the values that the add button later uses: either open a WeChat mini program, or
 * copy the customer WeChat id and launch WeChat. Both header buttons leave the screen, and the
 * destination depends on isCourseBag, liveType and courseType. The other ResultView callbacks do
 * nothing.
 */
package com.eltavel.mba.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.ChatDetailBean;
import com.eltavel.mba.model.ResultCourseBean;
import com.eltavel.mba.model.TopicPracticeEngliishResultBean;
import com.eltavel.mba.model.TopicPracticeResultBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.ResultPresenter;
import com.eltavel.mba.ui.view.ResultView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SignSuccessActivity extends BaseActivity implements ResultView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    /**
     * When true, both header buttons go to the user's course list instead of a single course page.
     */
    private boolean isCourseBag = false;
    private String courseId;
    private String courseTitle;
    /**
     * true labels the screen as a confirmed submission with a close button; false labels it as a
     * completed sign-up with an enter-course button.
     */
    private boolean type = false;
    private String courseType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_success;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        isCourseBag = getIntent().getBooleanExtra("isCourseBag", false);
        courseId = getIntent().getStringExtra("courseId");
        courseTitle = getIntent().getStringExtra("courseTitle");
        //直播课程为 1
        liveType = getIntent().getIntExtra("liveType", 0);
        courseType = getIntent().getStringExtra("courseType");
        // Missing extras take their defaults: false for the booleans, 0 for liveType and null for
        // the strings.
        type = getIntent().getBooleanExtra("type", false);
    }

    @Override
    public void initView() {
        mainTopRight.setVisibility(View.VISIBLE);
        if (type) {
            tv_type.setText("提交成功");
            mainTopRight.setText("关闭");
        } else {
            mainTopRight.setText("进入课程");
            tv_type.setText("报名成功");
        }
    }

    @Override
    public void initData() {

        // The request uses courseId from the intent, and its result comes back through
        // onSignSuccess.
        new ResultPresenter(this).getSignSuccessData(courseId);
    }

    @Override
    public void onSignSuccess(ChatDetailBean.DataBean data) {
        // The steps run in order, so an exception partway leaves the earlier fields and views set
        // and the later ones unchanged; the exception is only logged.
        try {
            tv_success.setText("商品信息:" + courseTitle);
            // Until this runs, appId, userName and userPath are empty strings and customerWechat
            // and jumpType are null. Example: with jumpType null, "1".equals(null) is false, so a
            // tap on tv_chat_add takes the copy branch.
            customerWechat = data.getCustomerWechat();
            appId = data.getAppId();
            userName = data.getUserName();
            userPath = data.getUserPath();
            jumpType = data.getJumpType();
            tvChatTime.setText(data.getCustomerTime());
            tvInfo.setText(data.getCustomerInfo());
            tvBottom.setText(data.getCustomerBottom());
            ImageLoader.getInstance().displayImage(data.getCustomerIcon(), iv_wechat);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void onSuccess(List<ResultCourseBean.DataBean.CourseListBean> data) {

    }

    @Override
    public void onQuestionRecord(TopicPracticeResultBean.DataBean data) {

    }

    @Override
    public void onEnglishQuestionRecord(TopicPracticeEngliishResultBean.DataBean data) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {

    }

    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.tv_chat_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
            case R.id.main_top_right:
                // Destinations are checked in this order: course bag, then liveType 1 (live course
                // detail), then courseType "6" (service course sale), then "4" (MainActivity with
                // currentTab 2), and otherwise the course detail. For example, liveType 0 with
                // courseType "4" opens tab 2. Every path finishes this screen.
                if (isCourseBag) {
                    startActivity(new Intent(context, MyCourseListActivity.class));
                    finish();
                } else {
                    if (liveType == 1){
                        startActivity(new Intent(context, CourseLiveDeatilActivity.class).putExtra("courseLiveId", courseId));
                    } else if ("6".equals(courseType)) {
                        Intent skipServiceCourse = new Intent(context, ServiceCourseSaleActivity.class);
                        skipServiceCourse.putExtra("courseId", courseId);
                        context.startActivity(skipServiceCourse);
                    }else if("4".equals(courseType)){
                        Intent intent =new Intent(context,MainActivity.class);
                        intent.putExtra("currentTab",2);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(context, CourseDetailNewActivity.class).putExtra("courseId", courseId));
                    }
                    finish();
                }
                break;
            case R.id.tv_chat_add:
                if ("1".equals(jumpType)) {//1 小程序，其他复制助教微信号并打开微信
                    joinWechat(appId, userName, userPath);
                } else {
                    copyOpenWeChat();
                }
                break;

        }
    }
    /**
     * Declared here but filled by onSignSuccess; the tv_chat_add handler reads them.
     */
    private String appId="";
    private String userName="";
    private String userPath="";
    private String customerWechat;
    private String jumpType;
    /**
     * Read from the intent; only the value 1 changes the navigation.
     */
    private int liveType = 0;

    public void joinWechat(String appId, String userName, String path) {
        // The API is created with the appId from the server response; req.userName selects the
        // mini program, and the release type opens its published build.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // A null or empty path leaves req.path unset, so the mini program opens its default page.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        api.sendReq(req);

    }
    private void copyOpenWeChat() {
        try {
            // 复制
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The id is copied before WeChat is launched, so it stays on the clipboard even when
            // the launch fails and the toast is shown.
            cm.setPrimaryClip(ClipData.newPlainText(null, customerWechat));
            //启动微信包名
            String wxPackageName = "com.tencent.mm";
            //微信对应的基础Activity
            String wxActivityName = "com.tencent.mm.ui.LauncherUI";
            // The explicit component targets the WeChat launcher activity directly;
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName(wxPackageName, wxActivityName);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            startActivity(intent);
        }
        //没有找到微信
        catch (ActivityNotFoundException e) {
            // Shown only when the WeChat launcher activity cannot be resolved.
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }


    }
}
