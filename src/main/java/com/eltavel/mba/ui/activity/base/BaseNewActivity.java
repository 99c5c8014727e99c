package com.eltavel.mba.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.StatusBarUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the full-screen start screens (splash, guide). Unlike BaseActivity the layout is drawn
 * under a transparent status bar, and there are no ButterKnife bindings or intent extras: onCreate
 * sets the layout from getLayoutId, then calls initView and initData.
 */
public abstract class BaseNewActivity extends AppCompatActivity implements BaseView {

    protected Context context;
    /**
     * 网络请求的订阅，onDestroy时统一取消
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    private DialogProgressHelper dialogProgressHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        StatusBarUtils.with(this).fullScreen();
        setContentView(getLayoutId());
        initView();
        initData();
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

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
    }
}
