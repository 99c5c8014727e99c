/*
 * Builds the "我的" (mine) tab: it fills a header from login state and saved preferences, and routes
 * taps on menu rows to other screens. Each onResume calls setLogin. When AppApplication.user is
 * empty, setLogin draws the logged-out header. Otherwise it asks MinePresenter for data, which
 * comes back through onMineData to fill the VIP and invitation views and the invite URLs.
 * onViewClicked sends most rows through checkLogin when no user is set, and opens the screen
 * otherwise. logoutDialog clears the global user state and saved preferences, then calls setLogin
 * again so the header drops back to its logged-out form.
 */
package com.eltavel.mba.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.UserInfoBean;
import com.eltavel.mba.ui.activity.AboutMbaActivity;
import com.eltavel.mba.ui.activity.FeedbackActivity;
import com.eltavel.mba.ui.activity.ModifyUserDataActivity;
import com.eltavel.mba.ui.activity.MyAppointmentActivity;
import com.eltavel.mba.ui.activity.MyCollectQuestionActivity;
import com.eltavel.mba.ui.activity.MyCouponActivity;
import com.eltavel.mba.ui.activity.MyDownLoadActivity;
import com.eltavel.mba.ui.activity.MyErrorQuestionNewActivity;
import com.eltavel.mba.ui.activity.MyMemberCenterActivity;
import com.eltavel.mba.ui.activity.MyMessageActivity;
import com.eltavel.mba.ui.activity.MyOrderListActivity;
import com.eltavel.mba.ui.activity.MyVoucherActivity;
import com.eltavel.mba.ui.activity.VipChatActivity;
import com.eltavel.mba.ui.activity.WebViewActivity;
import com.eltavel.mba.ui.presenter.MinePresenter;
import com.eltavel.mba.ui.view.MineView;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.Utils;
import com.eltavel.mba.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 我的Fragment
 */
public class MineFragment extends BaseFragment implements MineView {
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.iv_mine_url)
    CircleImageView ivMineUrl;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.rl_member_center)
    RelativeLayout rlMemberCenter;
    @BindView(R.id.rl_appointment)
    RelativeLayout rlAppointment;
    @BindView(R.id.rl_wrong_question)
    RelativeLayout rlWrongQuestion;
    @BindView(R.id.rl_setup)
    RelativeLayout rlSetup;
    @BindView(R.id.tv_setting_name)
    TextView tvSettingName;
    @BindView(R.id.rlVip)
    RelativeLayout rlVip;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.ivVipType)
    ImageView ivVipType;
    @BindView(R.id.tvInviteInfo)
    TextView tvInviteInfo;
    @BindView(R.id.tvInviteTitle)
    TextView tvInviteTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Created lazily in onResume. It must exist before setLogin takes its logged-in branch,
     * because that branch calls getMineData on it.
     */
    private MinePresenter minePresenter;
    /**
     * invitationUrl and inviteUrl are filled by onMineData and set to null on logout; courseId is
     * read per user in setLogin. inviteInfo is read once in initViews.
     */
    private String invitationUrl, inviteUrl, inviteInfo, courseId;

    /**
     * Wraps taskId in the argument bundle under the key "taskId". Nothing in this class reads it
     * back.
     */
    public static Fragment newInstance(@NonNull String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Sets the spacer view's height to the status bar height, shows only the title and the
     * right-hand icon in the top bar, and shows the cached invite text.
     */
    @Override
    public void initViews() {
        //设置状态栏的高度
        ViewGroup.LayoutParams layoutParams = textview.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        textview.setLayoutParams(layoutParams);
        mainTopLeft.setVisibility(View.GONE);
        mainTopTitle.setText("我的");
        mainImgRight.setVisibility(View.VISIBLE);
        mainImgRight.setImageResource(R.mipmap.icon_push_gary);
        // Read only once here, so a new preference value shows up only when the views are built
        // again.
        inviteInfo = SharedPreferencesUtils.getProperty(getActivity(), "inviteInfo");
        tvInviteInfo.setText(inviteInfo);
    }

    @Override
    public void initData() {

    }

    /**
     * The presenter is built here rather than in initViews. setLogin then runs on every resume, so
     * the header follows any change to AppApplication.user made while another screen was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (minePresenter == null) {
            minePresenter = new MinePresenter(this);
        }
        setLogin();
    }

    /**
     * One handler for every clickable id bound in MineFragment_ViewBinding. An empty
     * AppApplication.user sends the user to checkLogin instead of the target screen. The only rows
     * without this check are rl_online_talk and rl_about.
     */
    @OnClick({R.id.main_img_right, R.id.iv_mine_url, R.id.tv_mine_name, R.id.rl_member_center, R.id.rl_appointment,
            R.id.rl_wrong_question, R.id.rl_setup, R.id.rl_online_talk, R.id.tv_mine_down, R.id.tv_mine_dingdan,
            R.id.tvInvate, R.id.rl_my_collect, R.id.rl_feedback, R.id.rl_about, R.id.tv_mine_report, R.id.rl_youhuiquan,
            R.id.rl_duihuanma, R.id.rl_yaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_img_right:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(getActivity(), MyMessageActivity.class));
                }
                break;
            case R.id.iv_mine_url:
            case R.id.tv_mine_name:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(getActivity(), ModifyUserDataActivity.class));
                }
                break;
            case R.id.rl_member_center:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(getActivity(), MyMemberCenterActivity.class));
                }
                break;
            case R.id.rl_appointment:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(getActivity(), MyAppointmentActivity.class));
                }
                break;
            case R.id.rl_wrong_question://我的错题
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(getActivity(), MyErrorQuestionNewActivity.class).putExtra("type", "1"));
                }
                break;
            case R.id.rl_setup:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    // The logout dialog is reached only while logged in; setLogin also hides
                    // rl_setup when no user is set.
                    logoutDialog();
                }

                break;
            case R.id.rl_online_talk://在线沟通
                // Opens chat without a login check and always passes courseId "0", not the
                // courseId field.
                startActivity(new Intent(getActivity(), VipChatActivity.class).putExtra("courseId","0"));
                break;
            case R.id.tv_mine_down://我的下载
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(getActivity(), MyDownLoadActivity.class));
                }
                break;
            case R.id.tv_mine_dingdan://我的订单
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(getActivity(), MyOrderListActivity.class));
                }
                break;
            case R.id.tvInvate://邀请好友有礼
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    // inviteUrl holds whatever onMineData last stored when isEnd was "1". It stays
                    // null before the data arrives and after logout.
                    startActivity(new Intent(getActivity(), WebViewActivity.class)
                            .putExtra("url", inviteUrl).putExtra("title", "邀请好友有礼"));
                }
                break;
            case R.id.tv_mine_report://学习报告
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    // Built fresh on every click, so the userId query parameter always matches the
                    // current AppApplication.user.
                    String url = "http://m.study-portal.example/mobMba/kc_bg.html?userId=" + AppApplication.user;
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", url).putExtra("title", "学习报告"));
                }
                break;
            case R.id.rl_my_collect://我的收藏
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(getActivity(), MyCollectQuestionActivity.class).putExtra("type", "1"));
                }
                break;
            case R.id.rl_feedback://问题反馈
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                }
                break;
            case R.id.rl_about:
                startActivity(new Intent(getActivity(), AboutMbaActivity.class));
                break;
            case R.id.rl_youhuiquan:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(getActivity(), MyVoucherActivity.class));
                }
                break;
            case R.id.rl_duihuanma:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivity(new Intent(getActivity(), MyCouponActivity.class));
                }
                break;
            case R.id.rl_yaoqing://邀请好友有礼
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {

                    // Falls back to a URL with the current user id as its userId parameter when
                    // the server has not yet supplied invitationUrl, or after logout cleared it.
                    // The value is cached in the field for later clicks.
                    if (TextUtils.isEmpty(invitationUrl)) {
                        invitationUrl = "https://m.study-portal.example/mobMba/invite.html?isApp=1&userId=" + AppApplication.user;
                    }
                    startActivity(new Intent(getActivity(), WebViewActivity.class)
                            .putExtra("url", invitationUrl));
                }
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows a full-width confirm dialog. "退出登录" logs out and "tv_quit" only closes the dialog. Any
     * exception while building or sizing the dialog is printed and swallowed, so no error reaches
     * the caller.
     */
    private void logoutDialog() {
        try {

            final Dialog dialog = new Dialog(getActivity(), R.style.dlg_priority);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logout, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            TextView tv_logout = view.findViewById(R.id.tv_logout);
            TextView tv_quit = view.findViewById(R.id.tv_quit);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                public void onClick(View v) {

                    switch (v.getId()) {
                        case R.id.tv_logout: //退出登录
                            if (dialog != null) {
                                dialog.dismiss();
                                // Clears the in-memory identity first, so the setLogin call after
                                // the switch takes the logged-out branch. Setting the invite URLs
                                // to null makes the next invite click rebuild its URL.
                                AppApplication.user = null;
                                AppApplication.userType = null;
                                invitationUrl = null;
                                inviteUrl = null;
                                // Saved with empty strings rather than removed, so later reads see
                                // them as empty through TextUtils.isEmpty.
                                SharedPreferencesUtils.setProperty(getActivity(), "memberID", "");
                                SharedPreferencesUtils.setProperty(getActivity(), "memberType", "");//会员类型
                                SharedPreferencesUtils.setProperty(getActivity(), "phone", "");
                                Utils.getQuestionData();
                            }
                            // Redraws the header with the default avatar and hides the setup and
                            // VIP views without touching the presenter.
                            setLogin();
                            break;
                        case R.id.tv_quit:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        default:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            tv_logout.setOnClickListener(onClickListener);
            tv_quit.setOnClickListener(onClickListener);
            dialog.show();

            // Window attributes are changed after show(), so the width is applied to the window
            // that is already showing.
            Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

            android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值

            // Sets the dialog's width to the display width in pixels; the height keeps its current
            // value.
            p.width = (int) (d.getWidth()); //宽度设置为全屏

            dialog.getWindow().setAttributes(p);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws the header for the current login state. When logged in, it only starts the data
     * request; the avatar, name and VIP views change later in onMineData.
     */
    private void setLogin() {
        if (TextUtils.isEmpty(AppApplication.user)) {
            ivMineUrl.setImageResource(R.mipmap.app_user_icon);
            tvMineName.setText("登录/注册");
            rlSetup.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            ivVipType.setVisibility(View.GONE);
            rlVip.setVisibility(View.GONE);
        } else {
            // Runs on every resume while logged in, so the data is fetched again each time the tab
            // comes back.
            minePresenter.getMineData();
            rlSetup.setVisibility(View.VISIBLE);
            // The preference key is the user id with "courseId" appended, so user "42" reads key
            // "42courseId".
            courseId = SharedPreferencesUtils.getProperty(getActivity(), AppApplication.user + "courseId");
        }
    }


    /**
     * The avatar and nickname come from the saved "headPic" and "nickName" preferences, not from
     * the bean. The bean supplies the invitation title and URL and the VIP expiry state.
     */
    @Override
    public void onMineData(UserInfoBean userInfoBean) {
        String headPic = SharedPreferencesUtils.getProperty(getActivity(), "headPic");
        if (TextUtils.isEmpty(headPic)) {
            ivMineUrl.setImageResource(R.mipmap.app_user_icon);
        } else {
            ImageLoader.getInstance().displayImage(headPic, ivMineUrl);
        }
        String nickName = SharedPreferencesUtils.getProperty(getActivity(), "nickName");
        tvMineName.setText(nickName);

        tvInviteTitle.setText(userInfoBean.getInvitationTitle());
        invitationUrl = userInfoBean.getInvitationUrl();

        // Only the string "1" shows the VIP views and stores inviteUrl; any other value, null
        // included, hides them. Example: isEnd "1" with endDate "X" puts "X" into the expiry
        // sentence.
        if ("1".equals(userInfoBean.getIsEnd())) {
            ivVip.setVisibility(View.VISIBLE);
            ivVipType.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.VISIBLE);
            tvTitle.setText("您的免费听课权限将于" + userInfoBean.getEndDate() + "到期");
            inviteUrl = userInfoBean.getInviteUrl();
        } else {
            ivVip.setVisibility(View.GONE);
            ivVipType.setVisibility(View.GONE);
            rlVip.setVisibility(View.GONE);
        }
    }



    /**
     * The four callbacks that follow are left empty, so the fragment shows no loading state and no
     * error or message text.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onReturnMsg(String returnMsg) {

    }

    @Override
    public void onFaild() {

    }

    /**
     * Adds the presenter's subscriptions to the disposables container that the base fragment
     * holds.
     */
    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }


}
