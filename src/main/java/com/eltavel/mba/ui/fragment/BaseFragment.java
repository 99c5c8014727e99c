package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.ui.activity.LoginActivity;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's fragments. The layout from getLayoutId is inflated and bound, then initViews
 * and initData run. A later onCreateView after only onDestroyView (a FragmentPagerAdapter's
 * detached page) hands back the same view. onDestroy disposes the presenters' disposables
 * collected in {@link #disposables} and unbinds; the instance then starts afresh, as a
 * FragmentStatePagerAdapter adds the same instance again.
 */
public abstract class BaseFragment extends LazyLoadFragment implements BaseView {

    /**
     * 网络请求的订阅，onDestroy时统一取消
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    private View rootView;
    private Unbinder unbinder;
    private DialogProgressHelper dialogProgressHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
            initData();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    /**
     * 未登录时调用，打开登录界面
     */
    public void checkLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * 状态栏高度(px)，取不到时为0
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 一键登录的回调，默认不处理
     */
    protected void getPhoneAutoData(String user) {
    }

    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        disposables = new CompositeDisposable();
        rootView = null;
        unbinder = null;
    }
}
