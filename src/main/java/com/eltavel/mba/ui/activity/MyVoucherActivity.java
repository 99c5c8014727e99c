/*
 * Shows the user's coupons on three tabs, one fragment per tab, and fills all of them from a
 * single request. initData builds the fragments and titles, wires them into the view pager and tab
 * strip, and then asks a CouponPresenter for the list. The presenter answers through the
 * CouponView callbacks, of which only setVoucherListBean and returnDisposable act. The three
 * fragment fields are shared between initData and setVoucherListBean, so the request must not
 * start before the fragments exist.
 */
package com.eltavel.mba.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CouponDetailBean;
import com.eltavel.mba.model.VoucherDetailBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.FragmentTabAdapter;
import com.eltavel.mba.ui.fragment.VoucherNotUseFragment;
import com.eltavel.mba.ui.fragment.VoucherUsedFragment;
import com.eltavel.mba.ui.fragment.VoucherUsingFragment;
import com.eltavel.mba.ui.presenter.CouponPresenter;
import com.eltavel.mba.ui.view.CouponView;
import com.eltavel.mba.view.NoTouchViewPager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherActivity extends BaseActivity implements CouponView {
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoTouchViewPager mViewPager;
    @BindView(R.id.main_view)
    View main_view;
    private VoucherUsingFragment voucherUsingFragment;
    private VoucherUsedFragment voucherUsedFragment;
    private VoucherNotUseFragment voucherNotUseFragment;
    /**
     * Tab titles, added in the same order as mFragments so that each title pairs with its page;
     * the adapter receives both lists.
     */
    private List<String> mTitles = new ArrayList<>();
    private FragmentTabAdapter mFragmentAdapter;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("我的优惠券");
        // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
        main_view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // Clearing first stops a repeated initData from doubling the tabs.
        mTitles.clear();
        mFragments.clear();
        mTitles.add("可使用");
        mTitles.add("已使用");
        mTitles.add("已过期");
        voucherUsingFragment = new VoucherUsingFragment();
        voucherUsedFragment = new VoucherUsedFragment();
        voucherNotUseFragment = new VoucherNotUseFragment();
        mFragments.add(voucherUsingFragment);
        mFragments.add(voucherUsedFragment);
        mFragments.add(voucherNotUseFragment);
        mFragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mFragmentAdapter);
        // With three pages, a limit of 3 keeps every page alive once it is created, so the pager
        // does not tear down a page when the user moves two tabs away.
        mViewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(mViewPager);
        CouponPresenter couponPresenter = new CouponPresenter(this);
        // The presenter is only a local variable; its answer arrives later through
        // setVoucherListBean, and its subscriptions arrive through returnDisposable.
        couponPresenter.getVoucherList();
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Collects the presenter's subscriptions in the disposables held by BaseActivity.
        disposables.add(disposable);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void changSuccess(String msg) {
    }

    @Override
    public void setCodeInfoBean(String data) {

    }

    @Override
    public void setCouponListData(CouponDetailBean.DataBean data) {

    }

    @Override
    public void setVoucherListBean(VoucherDetailBean.DataBean data) {
        // A null payload leaves all three tabs as they were. Otherwise the unused list goes to the
        // first tab, the used list to the second and the overdue list to the third.
        if (data != null) {
            voucherUsingFragment.setData(data.getUnUseCoupon());
            voucherUsedFragment.setData(data.getUseCoupon());
            voucherNotUseFragment.setData(data.getOverdueCoupon());
        }
    }
}
