/*
 * Member center screen that shows the stored avatar and nickname, and picks its status text and
 * action button from AppApplication.userType. The same userType decides where the action button
 * leads: type "4" opens StudyPlanInviteActivity, and any other type opens StudyPlanActivity for a
 * result. A successful result switches the text to the same state shown for type "4".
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
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.StatusBarUtils;
import com.eltavel.mba.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyMemberCenterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_author)
    CircleImageView ivAuthor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_open_type)
    TextView tvOpenType;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @Override
    public void initView() {
        // userType.equals here throws NullPointerException when userType is null, whereas the "4"
        // check below is null-safe. Type "2" hides the button because a plan already exists.
        if (AppApplication.userType.equals("2")) {
            tvOpenType.setText("已成功制定学习计划");
            tvShuoming.setText("你的学习计划已经制定成功，如需帮助请联系客服，祝早日上岸！");
            tvPay.setVisibility(View.GONE);
        } else if ("4".equals(AppApplication.userType)) {
            tvOpenType.setText("你尚未制定学习计划");
            tvShuoming.setText("你的学习计划正在拼团中，如需帮助可以联系客服，祝早日上岸！");
            tvPay.setText("寻找志同道合朋友");
        } else {
            tvOpenType.setText("你尚未制定学习计划");
            tvShuoming.setText("快来制定学习计划，养成备考好习惯");
            tvPay.setText("去开通");
        }
    }

    @Override
    public void initData() {
        String headPic = SharedPreferencesUtils.getProperty(context, "headPic");
        // A null or empty headPic falls back to the bundled default icon instead of loading an
        // image.
        if (TextUtils.isEmpty(headPic)) {
            ivAuthor.setImageResource(R.mipmap.app_user_icon);
        } else {
            ImageLoader.getInstance().displayImage(headPic, ivAuthor);
        }

        String nickName = SharedPreferencesUtils.getProperty(context, "nickName");
        tvName.setText(nickName);
    }

    @Override
    public int getLayoutId() {
        // Switches the status bar to full screen as a side effect each time the layout id is
        // requested.
        StatusBarUtils.with(this).fullScreen();
        return R.layout.activity_member_center;
    }

    @OnClick({R.id.iv_back, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                if ("4".equals(AppApplication.userType)) {
                    startActivity(new Intent(context, StudyPlanInviteActivity.class));
                } else {
                    // Request code 1 is the one matched in onActivityResult.
                    startActivityForResult(new Intent(context, StudyPlanActivity.class), 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the text changes here; AppApplication.userType is not updated, so a later tap on
        // tvPay still branches on the old value.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            tvOpenType.setText("你尚未制定学习计划");
            tvShuoming.setText("你的学习计划正在拼团中，如需帮助可以联系客服，祝早日上岸！");
            tvPay.setText("寻找志同道合朋友");
        }
    }
}
