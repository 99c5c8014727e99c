/*
 * Hosts the product home screen: a top bar with a status-bar spacer, a countdown title and a
 * search button, over a TabLayout tied to a NoTouchViewPager of course fragments. initData asks a
 * CoursePresenter for home data. homeCoueseSuccess stores the hot searches and contact values from
 * that data, then rebuilds the titles and frags lists, the adapter and the custom tab views
 * together. Every tab callback looks up titles by tab position, so titles must stay in the same
 * order as the pages. The search button and contact dialog read the stored fields, so before the
 * data arrives they see an empty list and empty strings.
 */
package com.eltavel.mba.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import com.eltavel.mba.ui.activity.SearchActivity;
import com.eltavel.mba.ui.adapter.FragmentTabAdapter;
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;
import com.eltavel.mba.util.StringUtils;
import com.eltavel.mba.util.Utils;
import com.eltavel.mba.view.NoTouchViewPager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainProductFragment extends BaseFragment implements CourseView {

    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.main_img_right)
    ImageView main_img_right;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tablayout)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    NoTouchViewPager mViewPager;

    /**
     * Tab titles, kept index-aligned with frags; the tab listeners and initTabs read them by tab
     * position.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> frags = new ArrayList<>();
    private FragmentTabAdapter adapter;
    /**
     * Position of the last selected tab, starting at 0; initTabs uses it to pick which tab gets
     * the selected style.
     */
    private int currentPosition = 0;
    /**
     * Hot-search entries from the last home data, handed to SearchActivity; empty until that data
     * arrives.
     */
    private ArrayList<HomeCourseListBean.DataBean.SearchHotBean> searchHot = new ArrayList<>();
    /**
     * Contact values from the home data, shown and copied by the contact dialog; phone also forms
     * the tel: URI in callPhone.
     */
    private String webo="";
    private String phone="";
    private String wechat="";
    private String mbaqq ="";
    /**
     * Assigned in getLayoutId, so it is null until the layout has been requested; the dialog,
     * clipboard and call code all need it.
     */
    private Context context;
    private RxPermissions rxPermissions;
    /**
     * Kept so showAddWeinxinDialog can avoid building a second dialog while one is showing, and so
     * the row clicks can dismiss it.
     */
    private Dialog contactDialog;

    public static Fragment newInstance(@NonNull String param) {
        return new MainProductFragment();
    }

    @Override
    public int getLayoutId() {
        // Captures the host activity as a side effect of the layout lookup.
        context = getActivity();
        return R.layout.fragment_main_product;
    }

    @Override
    public void initViews() {
        // Resizes the top spacer view to the status bar height so the bar content starts below it.
        ViewGroup.LayoutParams lp = textview.getLayoutParams();
        lp.height = getStatusBarHeight();
        textview.setLayoutParams(lp);

        main_img_right.setImageResource(R.mipmap.icon_search);
        // Created once here; the call row later uses it to request the phone permissions.
        rxPermissions = new RxPermissions(getActivity());

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles the selected tab's custom view and moves the pager to it; a tab that
                // has no custom view yet still switches the page.
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tv = tabView.findViewById(R.id.tab_text);
                    View indicator = tabView.findViewById(R.id.tab_indicator);
                    if (tv != null) {
                        initTableText(true, tv, 15, "#FF333333", titles.get(tab.getPosition()), indicator);
                    }
                }
                // Remembered so a later rebuild in initTabs styles this position as selected.
                currentPosition = tab.getPosition();
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns the tab being left to the lighter colour and hides its indicator.
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tv = tabView.findViewById(R.id.tab_text);
                    View indicator = tabView.findViewById(R.id.tab_indicator);
                    if (tv != null) {
                        initTableText(false, tv, 15, "#FF555555", titles.get(tab.getPosition()), indicator);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initData() {
        // Passes this fragment as the CourseView along with the current AppApplication.user; the
        // home data is handled when it comes back through homeCoueseSuccess.
        new CoursePresenter(this).getHomeCourse(AppApplication.user);
    }

    @OnClick(R.id.main_img_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_img_right:
                // The hot-search list goes to SearchActivity as a parcelable list; if no home data
                // has arrived yet, it is empty.
                startActivity(new Intent(getActivity(), SearchActivity.class).putParcelableArrayListExtra("hotSearchList", searchHot));
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void fail() {
    }

    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> data) {

    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean data) {

    }

    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean data) {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {

    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void myCouseList(MyCourseBean data) {

    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean data) {

    }

    @Override
    public void homeGiftsData(GiftSDataBean.DataBean data) {

    }

    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean data) {

    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> studyTools) {

    }

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean data) {

    }

    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean detail) {
        // Rebuilds the whole screen from the home data. If any step throws, the exception is
        // logged and the remaining steps are skipped, so a failure before the lists are cleared
        // leaves the earlier tabs in place.
        try {
            // The day count and the colour #089FEE go to StringUtils.setDiverseColorTxt together
            // with the text before and after the number.
            SpannableStringBuilder stringBuilder = StringUtils.setDiverseColorTxt("距考研还有", detail.getEndStudyDay(), "天", Color.parseColor("#089FEE"));
            // Null-checked because the callback can arrive after unbind has cleared the bound
            // views.
            if (mainTopTitle!=null){
                mainTopTitle.setText(stringBuilder);
            }
            // Cast to ArrayList because putParcelableArrayListExtra in the search click requires
            // that type.
            searchHot = (ArrayList<HomeCourseListBean.DataBean.SearchHotBean>) detail.getSearchHot();
            webo=detail.getSina();
            phone=detail.getCustomerPhone();
            wechat=detail.getWechat();
            mbaqq=detail.getQq();

            // Cleared before refilling so a repeated callback replaces the tabs instead of
            // appending to them.
            titles.clear();
            frags.clear();

            if (detail != null) {
                // With an empty type list nothing below runs: the lists stay cleared and no new
                // adapter is built.
                if (detail.getTypeList().size() > 0) {
                    for (HomeCourseListBean.DataBean.TypeListBean listBean : detail.getTypeList()) {
                        titles.add(listBean.tapTitle);
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", listBean.id);
                        // type "11" gets the full home data, other types only their own entry
                        if ("11".equals(listBean.id)){
                            CourseProductFragment productFragment = new CourseProductFragment();
                            bundle.putParcelable("detail", detail);
                            bundle.putString("typeId", "11");
                            productFragment.setArguments(bundle);
                            frags.add(productFragment);
                        }else {
                            CourseProductTwoFragment courseProductFragment = new CourseProductTwoFragment();
                            bundle.putParcelable("detail", listBean);
                            bundle.putString("typeId", listBean.id);
                            courseProductFragment.setArguments(bundle);
                            frags.add(courseProductFragment);
                        }
                    }
                    // Built only after every page exists, and given the same two lists, so page i
                    // and titles[i] match.
                    adapter = new FragmentTabAdapter(getChildFragmentManager(), frags, titles);

                    mViewPager.setAdapter(adapter);
                    // setupWithViewPager recreates the tabs from the adapter, so custom tab views
                    // can only be attached afterwards; that is why initTabs runs last.
                    tabs.setupWithViewPager(mViewPager);
                    Utils.reflex(tabs);
                    mViewPager.setCurrentItem(0);
                    initTabs();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ddddddddd", e + "///");
        }
    }

    /**
     * Gives each tab the tab_layout_text custom view and styles it. The loop count comes from
     * adapter, so it must run after the adapter is set. The tab at currentPosition gets dark text
     * and a visible indicator; the rest get lighter text.
     */
    private void initTabs() {
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_layout_text);
                // getCustomView is non-null here because it was set on the line above.
                TextView title = tab.getCustomView().findViewById(R.id.tab_text);
                View indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                if (i == currentPosition)
                    initTableText(true, title, 15, "#FF333333", titles.get(i), indicator);
                else
                    initTableText(false, title, 15, "#FF555555", titles.get(i), indicator);
            }
        }
    }

    /**
     * Sets one tab's selected flag, size, colour and title, and shows the indicator only when
     * selected. INVISIBLE keeps the indicator's space, so tab widths do not shift. textColor must
     * be a string Color.parseColor accepts, or it throws.
     */
    private void initTableText(boolean isSelect, TextView tv, float textSize, String textColor, String title, View indicator) {
        tv.setSelected(isSelect);
        tv.setTextSize(textSize);
        tv.setTextColor(Color.parseColor(textColor));
        tv.setText(title);
        if (isSelect) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows a contact dialog with the stored phone, QQ, WeChat and public-account values. It
     * returns at once if the previous dialog is still showing; otherwise it builds a new one from
     * the current values. It needs context, so it must not run before getLayoutId.
     */
    public void showAddWeinxinDialog() {
        if (contactDialog != null && contactDialog.isShowing()) {
            return;
        }
        contactDialog = new Dialog(context, R.style.dlg_priority);
        View contactView = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);
        contactDialog.setContentView(contactView);
        contactDialog.setCancelable(true);
        TextView tv_call = contactView.findViewById(R.id.tv_call);
        TextView tv_copy_weibo = contactView.findViewById(R.id.tv_copy_weibo);
        TextView tv_copy_wechat = contactView.findViewById(R.id.tv_copy_wechat);
        TextView tv_copy_qq = contactView.findViewById(R.id.tv_copy_qq);
        TextView tv_phone = contactView.findViewById(R.id.tv_phone);
        TextView tv_webo = contactView.findViewById(R.id.tv_webo);
        TextView tv_wechat = contactView.findViewById(R.id.tv_wechat);
        TextView tv_qq = contactView.findViewById(R.id.tv_qq);
        tv_phone.setText("客服电话:"+phone);
        tv_qq.setText("Q           Q:"+mbaqq);
        tv_wechat.setText("微        信:"+wechat);
        tv_webo.setText("公  众  号:"+webo);

        // One listener shared by the four action rows, dispatching on the clicked id; each row
        // dismisses the dialog before acting.
        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.tv_call:
                    if (contactDialog != null) {
                        contactDialog.dismiss();
                    }
                    // RxPermissions emits true only when both requested permissions are granted;
                    // otherwise a toast asks for the call permission and no call is made.
                    rxPermissions.request(Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean){
                                callPhone();
                            } else {
                                Toast.makeText(getActivity(),"需要开启打电话权限",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
                case R.id.tv_copy_weibo:
                    if (contactDialog != null) {
                        contactDialog.dismiss();
                    }
                    copyText(webo);
                    break;
                case R.id.tv_copy_wechat:
                    if (contactDialog != null) {
                        contactDialog.dismiss();
                    }
                    copyText(wechat);
                    break;
                case R.id.tv_copy_qq:
                    if (contactDialog != null) {
                        contactDialog.dismiss();
                    }
                    copyText(mbaqq);
                    break;
            }
        };
        tv_call.setOnClickListener(listener);
        tv_copy_weibo.setOnClickListener(listener);
        tv_copy_wechat.setOnClickListener(listener);
        tv_copy_qq.setOnClickListener(listener);
        if (!contactDialog.isShowing())
            contactDialog.show();
    }

    //复制到剪切板
    private void copyText(String text) {
        // Puts the text on the clipboard as plain text with no label, then confirms with a toast.
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, text);
        mClipboardManager.setPrimaryClip(mClipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void callPhone(){
        // Starts a direct call to the stored number with ACTION_CALL and a tel: URI. NEW_TASK is
        // added so the start does not depend on context being an activity. Any exception, such as
        // a missing handler or a refused permission, is logged and swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        }catch (Exception e){
            Log.e("ddddddd",e+"//");
            e.printStackTrace();
        }
    }
}
