/*
 * Shows three appointment tabs, each backed by its own fragment, in a pager linked to a tab strip,
 * and closes on the header back button.
 */
package com.eltavel.mba.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.FragmentTabAdapter;
import com.eltavel.mba.ui.fragment.AppointmentIngFragment;
import com.eltavel.mba.ui.fragment.AppointmentWillFragment;
import com.eltavel.mba.ui.fragment.AppointmentendFragment;
import com.eltavel.mba.util.Utils;
import com.eltavel.mba.view.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyAppointmentActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoTouchViewPager mViewPager;
    /**
     * Tab titles and fragments are paired by index, so both lists must keep the same order and
     * length.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_appointment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mainTopTitle.setText("我的预约");
        //配置标题
        mTitles.clear();
        mFragments.clear();
        mTitles.add("进行中");
        mTitles.add("待评价");
        mTitles.add("已结束");
        //配置fragment
        mFragments.add(new AppointmentIngFragment());
        mFragments.add(new AppointmentWillFragment());
        mFragments.add(new AppointmentendFragment());

        // FragmentTabAdapter takes the support fragment manager and both lists; the pager must
        // have it before setupWithViewPager, which creates one tab per adapter page.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // 配置适配器
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        Utils.reflex(tabLayout);
    }

    /**
     * Only the back button is bound, and it just closes the screen.
     */
    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }
}
