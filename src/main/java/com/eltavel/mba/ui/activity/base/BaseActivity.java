package com.eltavel.mba.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.ui.activity.LoginActivity;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens. onCreate sets the layout from getLayoutId, binds the views with
 * ButterKnife, then calls getIntentDate, initView and initData in that order. The presenters'
 * disposables collected in {@link #disposables} are disposed in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected Context context;
    /**
     * 网络请求的订阅，onDestroy时统一取消
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * ImageLoader的显示配置，由子类创建
     */
    protected DisplayImageOptions imageOptions;

    private Unbinder unbinder;
    private DialogProgressHelper dialogProgressHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // 0 means the subclass sets its own layout after super.onCreate (NextActivity).
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);
        getIntentDate();
        initView();
        initData();
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 读取Intent传入的数据，在initView之前调用
     */
    protected void getIntentDate() {
    }

    public abstract void initView();

    public abstract void initData();

    /**
     * 未登录时调用，打开登录界面
     */
    public void checkLogin() {
        startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Called by the detail screens after "loginSuccess". Nothing in the sources says what it should
     * show, so it does nothing here.
     */
    public void isShowVip() {
    }

    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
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
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
