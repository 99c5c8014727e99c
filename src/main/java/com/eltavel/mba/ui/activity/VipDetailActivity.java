/*
 * Shows the VIP membership page with a full-screen status bar and a detail image. Tapping open
 * sends a logged-out user to login and a logged-in one to the payment screen, and this page closes
 * once payment returns RESULT_OK. The chat button opens VipChatActivity with course ID "0".
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.util.ImageUtil;
import com.eltavel.mba.util.StatusBarUtils;

public class VipDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_vip_detail)
    ImageView ivVipDetail;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_open_vip)
    ImageView ivOpenVip;
    @BindView(R.id.iv_vip_chat)
    ImageView ivVipChat;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The image is decoded from a mipmap through ImageUtil rather than set as a resource.
        ivVipDetail.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.user_vip));

    }

    @Override
    public int getLayoutId() {
        // The status bar is switched to full screen here, as a side effect of supplying the layout
        // ID.
        StatusBarUtils.with(this).fullScreen();
        return R.layout.activity_vip_detail;
    }

    @OnClick({R.id.iv_back, R.id.iv_open_vip,R.id.iv_vip_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_open_vip:
                // An empty or null user string counts as logged out.
                if (TextUtils.isEmpty(AppApplication.user)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Request code 0x69 is matched in onActivityResult below.
                    startActivityForResult(new Intent(context, MyMemberCenterPayActivity.class), 0x69);
                }
                break;
            case R.id.iv_vip_chat:
                // VipChatActivity uses this course ID to fetch its contact details.
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId","0"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled payment, leaves this page open.
        if (0x69 == requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }
}
