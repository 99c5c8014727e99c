/*
 * Fetches teacher data for a TeacherFragmentView: paged teacher lists, the teacher type list,
 * lists filtered by type, and one teacher's details. Each method sends its request through
 * RetrofitClient.getInstance() on the IO scheduler and handles the reply on the main thread. A
 * return code of "0" passes the whole bean to the view. Any other code shows the server message as
 * a short Toast on the application context, so those messages never reach the view. Failures
 * reported to onFailure call onFaild, and every Disposable is collected in one CompositeDisposable
 * that is handed to the view after each call.
 */
package com.eltavel.mba.ui.presenter;

import android.widget.Toast;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.TeacherDetailBean;
import com.eltavel.mba.model.TeacherListBean;
import com.eltavel.mba.model.TeacherTypeBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.TeacherFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TeacherFragmentPresenter implements BasePresenter {
    /**
     * Shared by all four request methods; each call adds one Disposable, and the whole set is
     * passed to the view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private TeacherFragmentView mTeacherFragmentView;


    public TeacherFragmentPresenter(TeacherFragmentView mTeacherFragmentView){
        this.mTeacherFragmentView = mTeacherFragmentView;
    }

    @Override
    public void initialize() {

    }
    /**
     * pageNum and pageSize are strings sent as given. No paging state is kept here, so the caller
     * tracks which page comes next.
     */
    public void getTeachers(String courseId, String pageNum, String pageSize){
        mTeacherFragmentView.showProgress();
        // Unlike getTeacherData, this request carries no AppApplication.user value.
        RetrofitClient.getInstance().getApiService().getTeacherList(courseId,pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<TeacherListBean>() {
                    @Override
                    public void onSuccess(TeacherListBean teacherListBean) {
                        // The comparison is made from the code's side, so a null return code would
                        // throw here.
                        if (teacherListBean.getReturnCode().equals("0")) {
                            // The whole bean is passed on, leaving the view to read the list and
                            // any other fields it needs.
                            mTeacherFragmentView.onTeacherList(teacherListBean);
                        }else {
                            // Server errors are shown directly as a Toast with the application
                            // context, so the view gets no message callback for them.
                            Toast.makeText(AppApplication.getInstance(),teacherListBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        mTeacherFragmentView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        mTeacherFragmentView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        mTeacherFragmentView.returnDisposable(disposables);
    }
    /**
     * Loads the type list without showing progress, which is why onFinish below is empty; results
     * go to onTeacherType.
     */
    public void getTeacherType(){
        RetrofitClient.getInstance().getApiService().getTeacherType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<TeacherTypeBean>() {
                    @Override
                    public void onSuccess(TeacherTypeBean bean) {
                        if (bean.getReturnCode().equals("0")) {
                            mTeacherFragmentView.onTeacherType(bean);
                        }else {
                            Toast.makeText(AppApplication.getInstance(),bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        mTeacherFragmentView.onFaild();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        mTeacherFragmentView.returnDisposable(disposables);
    }
    public void getTeacherListByType(String courseId, String type, String pageSize){
        mTeacherFragmentView.showProgress();
        // Same flow as getTeachers but filtered by type. The third argument is a page size, and no
        // page number is sent.
        RetrofitClient.getInstance().getApiService().getTeacherListByType(courseId,type, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<TeacherListBean>() {
                    @Override
                    public void onSuccess(TeacherListBean bean) {
                        if (bean.getReturnCode().equals("0")) {
                            // Results reach onTeacherList, the same target as getTeachers, so the
                            // callback alone does not distinguish a filtered list from an
                            // unfiltered one.
                            mTeacherFragmentView.onTeacherList(bean);
                        }else {
                            Toast.makeText(AppApplication.getInstance(),bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        mTeacherFragmentView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        mTeacherFragmentView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        mTeacherFragmentView.returnDisposable(disposables);
    }
    public void getTeacherData(String teacherId){
        mTeacherFragmentView.showProgress();
        // Sends AppApplication.user with the teacher id; on code "0" the bean is passed to the
        // view's getTeacherDetail method.
        RetrofitClient.getInstance().getApiService().getTeacherDetail(AppApplication.user,teacherId )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<TeacherDetailBean>() {
                    @Override
                    public void onSuccess(TeacherDetailBean bean) {
                        if (bean.getReturnCode().equals("0")) {
                            mTeacherFragmentView.getTeacherDetail(bean);
                        }else {
                            Toast.makeText(AppApplication.getInstance(),bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        mTeacherFragmentView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        mTeacherFragmentView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        mTeacherFragmentView.returnDisposable(disposables);
    }

    /**
     * The lifecycle hooks do nothing; the composite is reachable from outside only through
     * returnDisposable.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destory() {

    }
}
