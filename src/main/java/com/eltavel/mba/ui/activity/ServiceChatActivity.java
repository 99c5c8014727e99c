/*
 * Shows an assistant's contact account, photo and hours for the course whose id arrives in the
 * Intent. initData asks a ChatPresenter for the details, and setData fills the views and stores
 * the account string. Tapping tv_chat_wechat copies that string to the clipboard and opens a
 * confirm dialog whose OK button launches an external app. The progress, failure and message
 * callbacks do nothing here.
 */
package com.eltavel.mba.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.ChatDetailBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.ChatPresenter;
import com.eltavel.mba.ui.view.ChatView;
import com.eltavel.mba.view.XsDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;

public class ServiceChatActivity extends BaseActivity implements ChatView {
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
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    private String courseId;
    /**
     * Starts empty, so a copy tap before setData runs puts an empty string on the clipboard.
     */
    private String wechat="";
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Null if the Intent has no "courseId" extra, and passed unchanged to the presenter.
        courseId = this.getIntent().getStringExtra("courseId");
    }
    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_vip_chat;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("助教微信");
    }

    @Override
    public void initData() {
        // The presenter is not stored; it reports back only through this activity's ChatView
        // callbacks.
        new ChatPresenter(this).getChatDetail(courseId);
    }

    @OnClick({R.id.main_top_left, R.id.tv_chat_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_chat_wechat:
                // The account copied here is the one stored by setData, not the text shown in
                // tvChatWechat.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, wechat));
                // The dialog appears after the copy has already happened, so cancelling still
                // leaves the text on the clipboard.
                showQuerenDialog();
                break;
        }
    }
    private void showQuerenDialog() {
        final XsDialog dialog = new XsDialog(context,
                "温馨提示", "复制成功，是否打开微信？", true, true, true);
        dialog.setBtnOklistener(new XsDialog.BtnOKListener() {
            @Override
            public void clickOk() {
                getWechatApi();
            }
        });
        dialog.setBtnCancelListener(new XsDialog.BtnCancelListener() {
            @Override
            public void clickCancel() {

            }
        });

        dialog.show();
    }

    /**
     * 调用微信
     */
    private void getWechatApi() {
        try {
            // Targets the launcher activity of the package named in the ComponentName, with
            // NEW_TASK so it opens in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能",
                    Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void setData(ChatDetailBean.DataBean dataBean) {
        // Keeps the account for the clipboard; the same value is also shown in tvChatChat.
        wechat=dataBean.getCustomerWechat();
        tvChatChat.setText(dataBean.getCustomerWechat());
        tvChatTime.setText(dataBean.getCustomerTime());
        ImageLoader.getInstance().displayImage(dataBean.getCustomerIcon(), ivChat);
    }
}
