/*
 * Shows customer-service contact details for a course and sends the user into WeChat to continue
 * the chat. getIntentDate reads the course ID, initData asks ChatPresenter for that course's
 * details, and setData fills the text views and stores the jump settings in fields. A tap on
 * tv_chat_add then reads those fields to open either a WeChat mini program or a WeChat
 * customer-service chat, and logs a statistics event either way.
 */
package com.eltavel.mba.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.eltavel.mba.R;
import com.eltavel.mba.model.ChatDetailBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.dialog.BaseDialogFragment;
import com.eltavel.mba.ui.dialog.SelectDialogFragment;
import com.eltavel.mba.ui.presenter.ChatPresenter;
import com.eltavel.mba.ui.view.ChatView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;

public class VipChatActivity extends BaseActivity implements ChatView{

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_chat_wechat)
    TextView tvChatWechat;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.tv_chat_chat)
    TextView tvChatChat;
    @BindView(R.id.tv_chat_add)
    TextView tv_chat_add;//跳转微信
    @BindView(R.id.tv_chat_phone)
    TextView tvChatPhone;
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    /**
     * These fields start empty and jumpType starts at "1", so a tap that comes before setData runs
     * takes the mini-program branch with empty IDs.
     */
    private String wechat = "";
    private String appId = "";
    private String userName = "";//小程序原始ID
    private String userPath = "";
    private String courseId = "";//获取客服信息课程ID
    private String jumpType = "1";//跳转类型，1小程序，其他为企业微信客服

    /**
     * corpId and corpUrl stay null until setData assigns them.
     */
    private String corpId; // 企业微信的 ID
    private String corpUrl; // 企业微信客服链接


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // courseId is null when the extra is absent; VipDetailActivity passes "0".
        courseId = getIntent().getStringExtra("courseId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_chat;
    }

    @Override
    public void initView() {

        mainTopTitle.setText("微信咨询");
    }

    @Override
    public void initData() {
        // A new presenter is built on each call with this activity as its ChatView; setData and
        // returnDisposable below are the callbacks that interface gives it.
        new ChatPresenter(this).getChatDetail(courseId);
    }


    @OnClick({R.id.main_top_left, R.id.tv_chat_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;

            case R.id.tv_chat_add://跳转微信
                // Comparing from the literal side keeps a null jumpType from throwing; null or any
                // value other than "1" takes the customer-service branch.
                if ("1".equals(jumpType))
                    joinWechat(appId, userName, userPath);
                else
                    joinWechatKeFu(corpId, corpUrl);
                // The event is logged after either branch, whether or not WeChat actually opened.
                StatService.onEvent(this, "wechatKF", "微信咨询跳转微信", 1, null);
                break;
        }
    }


    //    跳转到企业微信客服
    private void joinWechatKeFu(String corpId, String url) {
        // The API is created with the appId field that setData fills, not with a parameter, so the
        // mini-program app ID is reused here.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        int wxSdkVersion = api.getWXAppSupportAPI();
        // Below this SDK level the method returns without sending a request or telling the user.
        if (wxSdkVersion >= 0x2800073A) { // 判断微信版本是否支持打开客服功能
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            // 企业微信的corpId
            req.corpId = corpId;
            req.url = url;
            api.sendReq(req);
        }
    }

    /**
     * The left button sets result code 1 and closes this screen; the right button calls
     * getWechatApi.
     */
    private void showQuerenDialog() {
        SelectDialogFragment.newInstance("复制成功，是否打开微信？", "取消", "打开", new BaseDialogFragment.OnSelectDialogClickListener() {
            @Override
            public void OnLeftClicked(BaseDialogFragment dialog) {
                setResult(1);
                finish();
            }

            @Override
            public void OnRightClicked(BaseDialogFragment dialog) {
                getWechatApi();
            }
        }).setCanCancel(false)
                .show(VipChatActivity.this);
    }

    public void joinWechat(String appId, String userName, String path) {
        // Unlike joinWechatKeFu, no SDK level is checked before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
        if (!TextUtils.isEmpty(path)) req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        api.sendReq(req);
    }

    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // The intent names WeChat's launcher activity explicitly, so startActivity throws
            // ActivityNotFoundException when the app is not installed, and the catch turns that
            // into a toast.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setData(ChatDetailBean.DataBean dataBean) {
        // Any exception, including one from a null dataBean, is caught and printed; fields
        // assigned before the failing getter keep their new values and the rest keep their old
        // ones.
        try {
            // The WeChat ID is kept in a field as well as shown in tvChatChat.
            wechat = dataBean.getCustomerWechat();
            tvChatChat.setText(wechat);
            tvChatPhone.setText(dataBean.getCustomerPhone());
            tvChatTime.setText(dataBean.getCustomerTime());
            tvInfo.setText(dataBean.getCustomerInfo());
            tvBottom.setText(dataBean.getCustomerBottom());
            appId = dataBean.getAppId();
            userName = dataBean.getUserName();
            userPath = dataBean.getUserPath();
            jumpType = dataBean.getJumpType();
            corpId = dataBean.getCorpId();
            corpUrl = dataBean.getCorpUrl();
            // Universal Image Loader's singleton loads the icon URL into ivChat asynchronously.
            ImageLoader.getInstance().displayImage(dataBean.getCustomerIcon(), ivChat);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void returnDisposable(CompositeDisposable d) {
        // The presenter's subscriptions go into the base class's disposables so they can be
        // released with the activity.
        disposables.add(d);

    }

    /**
     * Progress, failure and message callbacks are accepted but do nothing here.
     */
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
    public void onReturnMsg(String msg) {

    }
}
