/*
 * Presenter for the personal page. It fetches the current user's data and hands it to a MineView,
 * showing progress while the request runs on the IO scheduler and reporting on the main thread.
 * The subscription is added to a CompositeDisposable that is then passed to the view.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.MineView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MinePresenter implements BasePresenter{
    private MineView mineView;
    private CompositeDisposable disposables = new CompositeDisposable();

    public MinePresenter(MineView mineView) {
        this.mineView = mineView;
    }

    /**
     * 获取我的数据
     */
    public void getMineData(){
        mineView.showProgress();
        // Goes through getInstance1() and reads the reply as a LoginResBean, the same type the
        // login requests use.
        RetrofitClient.getInstance1().getApiService().getMineData(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LoginResBean>() {
                    @Override
                    public void onSuccess(LoginResBean t) {
                        // Logs the return code and data before the code is checked.
                        LogUtil.e("eeeeeee",t.getReturnCode()+"//"+t.getData());
                        // Return code "0" passes the bean's data to onMineData; any other code
                        // shows the server's message.
                        if(t.getReturnCode().equals("0")){
                            mineView.onMineData(t.getData());
                        }else {
                            mineView.onReturnMsg(t.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mineView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        mineView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        mineView.returnDisposable(disposables);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Empty like the other lifecycle hooks, so this presenter never disposes its composite itself.
     */
    @Override
    public void destory() {

    }
}
