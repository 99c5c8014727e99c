/*
 * Home screen that swaps two child fragments, a course list and a study-tool page, inside
 * R.id.frameLayout, and offers a contact dialog. A tab click goes through onViewClicked to a show
 * method, which reuses or creates the child and hands it to addOrShowFragment; that method hides
 * the fragment held in currentFragmnet and shows or adds the new one, and setTabViewShow then
 * restyles the two tab labels. initData asks CoursePresenter for home data. Of the CourseView
 * callbacks only homeInfoTop acts: it fills the title and stores the contact strings that the
 * dialog, copyText and callPhone read later.
 */
package com.eltavel.mba.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailBean;
import com.eltavel.mba.model.CourseLiveDetailBean;
import com.eltavel.mba.model.GiftSDataBean;
import com.eltavel.mba.model.HomeCourseListBean;
import com.eltavel.mba.model.HomeInfoTopBean;
import com.eltavel.mba.model.MoreCourseListBean;
import com.eltavel.mba.model.MyCourseBean;
import com.eltavel.mba.model.MyCourseLearnRateBean;
import com.eltavel.mba.model.MyCourseTypeBean;
import com.eltavel.mba.model.StudyToolsBean;
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

//首页
public class MainFragment extends BaseFragment implements CourseView {
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.main_img_right)
    ImageView main_img_right;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.view_course)
    View view_course;
    @BindView(R.id.view_study_tool)
    View view_study_tool;
    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.tv_study_tool)
    TextView tv_study_tool;


    /**
     * Only assigned in getLayoutId, so the dialog, copyText and callPhone depend on that method
     * having run first.
     */
    private Context context;
    private StudyToolFragment studyToolFragment;
    private CourseFragmentNew courseFragment;
    /**
     * Child fragment shown last; null until the first addOrShowFragment call, and hidden on the
     * next switch.
     */
    private Fragment currentFragmnet;
    private RxPermissions rxPermissions;//开启权限
    /**
     * These four contact strings start empty and are overwritten only by homeInfoTop, so a dialog
     * opened before that callback shows and copies empty text.
     */
    private String webo = "";
    private String phone = "";
    private String wechat = "";
    private String mbaqq = "";
    /**
     * Kept so a second tap does not stack dialogs, and so onDestroyView can dismiss it.
     */
    private Dialog contactDialog;

    /**
     * The title argument is ignored; each call returns a fresh instance with no arguments set.
     */
    public static Fragment newInstance(@NonNull String title) {
        return new MainFragment();
    }

    @Override
    public int getLayoutId() {
        // The host activity is captured here as the Context used later by the dialog, the
        // clipboard and the call intent.
        context = getActivity();
        return R.layout.fragment_main;
    }

    @Override
    public void initViews() {
        // The spacer view's height is set to the status bar height from getStatusBarHeight().
        ViewGroup.LayoutParams layoutParams = textview.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        textview.setLayoutParams(layoutParams);
        main_img_right.setImageResource(R.mipmap.icon_talk_home);

        // Built with the host activity; used only by the call button in the contact dialog.
        rxPermissions = new RxPermissions(getActivity());

        // Only the child fragment is switched here; setTabViewShow is not called, so the tab
        // styling starts as the layout defines it.
        showCourseFragment();
    }

    @Override
    public void initData() {
        // The presenter is not kept; results come back through the CourseView callbacks below.
        CoursePresenter presenter = new CoursePresenter(this);
        presenter.getMainFragData(AppApplication.user);
    }

    @OnClick({R.id.main_img_right, R.id.rl_course, R.id.rl_study_tool})
    public void onViewClicked(View view) {
        // Each tab case switches the child first, then restyles the tabs. Tapping the tab already
        // shown passes the current fragment again, which addOrShowFragment hides and shows in the
        // same transaction, leaving it visible.
        switch (view.getId()) {
            case R.id.main_img_right:
                showAddWeinxinDialog();
                break;
            case R.id.rl_course:
                showCourseFragment();
                setTabViewShow(0);
                break;
            case R.id.rl_study_tool:
                showStudyToolFragment();
                setTabViewShow(1);
                break;
        }
    }

    /**
     * 0 selects the course tab and any other value selects study tools. The selected tab gets a
     * visible indicator and 18sp bold #333333 text; the other gets an invisible indicator and 14sp
     * normal #A0A0A0 text.
     */
    private void setTabViewShow(int num) {
        if (num == 0) {
            view_course.setVisibility(View.VISIBLE);
            view_study_tool.setVisibility(View.INVISIBLE);
            tv_course.setTextSize(18);
            tv_study_tool.setTextSize(14);
            tv_course.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_study_tool.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_course.setTextColor(Color.parseColor("#333333"));
            tv_study_tool.setTextColor(Color.parseColor("#A0A0A0"));
        } else {
            view_course.setVisibility(View.INVISIBLE);
            view_study_tool.setVisibility(View.VISIBLE);
            tv_course.setTextSize(14);
            tv_study_tool.setTextSize(18);
            tv_course.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_study_tool.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_course.setTextColor(Color.parseColor("#A0A0A0"));
            tv_study_tool.setTextColor(Color.parseColor("#333333"));
        }
    }

    //显示课程列表
    private void showCourseFragment() {
        // The tag lookup comes first so that a child the FragmentManager restored after recreation
        // is reused rather than added a second time under the same tag.
        if (courseFragment == null) {
            courseFragment = (CourseFragmentNew) getChildFragmentManager().findFragmentByTag(CourseFragmentNew.class.getName());
        }
        if (courseFragment == null) {
            courseFragment = new CourseFragmentNew();
        }
        // Each switch opens its own transaction, which addOrShowFragment commits.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        addOrShowFragment(ft, courseFragment);
    }

    //显示复习页面
    private void showStudyToolFragment() {
        if (studyToolFragment == null) {
            studyToolFragment = (StudyToolFragment) getChildFragmentManager().findFragmentByTag(StudyToolFragment.class.getName());
        }
        if (studyToolFragment == null) {
            studyToolFragment = new StudyToolFragment();
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        addOrShowFragment(ft, studyToolFragment);
    }

    //切换显示的fragment
    private void addOrShowFragment(FragmentTransaction ft, Fragment fragment) {
        LogUtil.e("dddddddd", currentFragmnet + "//" + fragment);
        // On the first call nothing is shown yet, so there is nothing to hide.
        if (currentFragmnet == null) {
            if (fragment.isAdded()) {
                // commitAllowingStateLoss lets the switch go through even after the state is
                // saved, accepting that the change may be lost on restore.
                ft.show(fragment).commitAllowingStateLoss();
            } else {
                // The class name is the tag, which matches the findFragmentByTag lookups in the
                // two show methods.
                ft.add(R.id.frameLayout, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
            }
            currentFragmnet = fragment;
        } else {
            if (fragment.isAdded()) {
                ft.hide(currentFragmnet).show(fragment).commitAllowingStateLoss();
            } else {
                ft.hide(currentFragmnet).add(R.id.frameLayout, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
            }
            currentFragmnet = fragment;
        }
    }

    /**
     * This callback and the other empty CourseView callbacks below are ignored by this screen.
     */
    @Override
    public void signSuccess() {

    }

    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> list) {

    }

    @Override
    public void fail() {

    }

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean mData) {

    }

    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean bean) {

    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean bean) {

    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void returnDisposable(CompositeDisposable para) {

    }

    @Override
    public void myCouseList(MyCourseBean bean) {

    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> mData) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean bean) {

    }

    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean bean) {

    }

    @Override
    public void homeGiftsData(GiftSDataBean.DataBean bean) {

    }

    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean bean) {
        // The prefix, the day count from getEndStudyDay, the suffix and the colour #089FEE are
        // passed to StringUtils.setDiverseColorTxt, and the styled result becomes the title.
        SpannableStringBuilder style = StringUtils.setDiverseColorTxt("距考研还有", bean.getEndStudyDay(), "天", Color.parseColor("#089FEE"));
        // The null check matters because the view binding's unbind clears mainTopTitle, and the
        // callback can arrive after that.
        if (mainTopTitle != null) {
            mainTopTitle.setText(style);
        }
        // Stored for the contact dialog, copyText and callPhone.
        webo = bean.getSina();
        phone = bean.getCustomerPhone();
        wechat = bean.getWechat();
        mbaqq = bean.getQq();
    }

    public void showAddWeinxinDialog() {
        // A tap while the dialog is showing is ignored. Otherwise a new Dialog is built each time,
        // so it always reads the current contact fields.
        if (contactDialog != null && contactDialog.isShowing()) {
            return;
        }
        contactDialog = new Dialog(context, R.style.dlg_priority);
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);
        contactDialog.setContentView(content);
        contactDialog.setCancelable(true);
        TextView tv_call = content.findViewById(R.id.tv_call);
        TextView tv_copy_weibo = content.findViewById(R.id.tv_copy_weibo);
        TextView tv_copy_wechat = content.findViewById(R.id.tv_copy_wechat);
        TextView tv_copy_qq = content.findViewById(R.id.tv_copy_qq);
        TextView tv_phone = content.findViewById(R.id.tv_phone);
        TextView tv_webo = content.findViewById(R.id.tv_webo);
        TextView tv_wechat = content.findViewById(R.id.tv_wechat);
        TextView tv_qq = content.findViewById(R.id.tv_qq);
        // The labels are filled once when the dialog is built; a homeInfoTop arriving while it is
        // open does not update them.
        tv_phone.setText("客服电话:" + phone);
        tv_qq.setText("Q           Q:" + mbaqq);
        tv_wechat.setText("微        信:" + wechat);
        tv_webo.setText("公  众  号:" + webo);
        // One listener serves all four buttons, and every branch dismisses the dialog before
        // acting.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_call:
                        if (contactDialog != null) contactDialog.dismiss();
                        // Both permissions are requested together, and RxPermissions emits a
                        // single Boolean that is true only if all of them are granted; otherwise a
                        // toast asks for the call permission.
                        rxPermissions.request(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE).
                                subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            callPhone();
                                        } else
                                            Toast.makeText(getActivity(), "需要开启打电话权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case R.id.tv_copy_weibo:
                        if (contactDialog != null) contactDialog.dismiss();
                        copyText(webo);
                        break;
                    case R.id.tv_copy_wechat:
                        if (contactDialog != null) contactDialog.dismiss();
                        copyText(wechat);
                        break;
                    case R.id.tv_copy_qq:
                        if (contactDialog != null) contactDialog.dismiss();
                        copyText(mbaqq);
                        break;
                }
            }
        };
        tv_call.setOnClickListener(onClickListener);
        tv_copy_weibo.setOnClickListener(onClickListener);
        tv_copy_wechat.setOnClickListener(onClickListener);
        tv_copy_qq.setOnClickListener(onClickListener);
        // The dialog was created just above, so this check always passes.
        if (!contactDialog.isShowing()) contactDialog.show();
    }

    //复制文字
    private void copyText(String text) {
        ClipboardManager cut = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label. The text may be empty if homeInfoTop has not run yet.
        ClipData cData = ClipData.newPlainText(null, text);
        cut.setPrimaryClip(cData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    //拨打电话
    private void callPhone() {
        try {
            // ACTION_CALL places the call directly instead of opening the dialer. Any exception,
            // such as a refused permission or a missing handler, is caught and logged so the
            // fragment keeps running. An empty phone field gives the URI "tel:".
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ddddddd", e + "//");
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view goes away so it does not outlive the window it
        // was shown on.
        if (contactDialog != null && contactDialog.isShowing()) {
            contactDialog.dismiss();
        }
        super.onDestroyView();
    }

}
