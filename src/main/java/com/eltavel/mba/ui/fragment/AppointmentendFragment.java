/*
 * Shows the appointments returned for type "3" in a vertical list. Unlike the other two
 * appointment fragments, initData attaches the adapter over mList before it starts the presenter
 * request. returnData refills mList in place and notifies the adapter only when rows came back.
 * Progress callbacks open and close a dialog, and presenter disposables are added to the base
 * class's disposables.
 */
package com.eltavel.mba.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MyAppointTeacherBean;
import com.eltavel.mba.ui.adapter.AppointmentEndAdapter;
import com.eltavel.mba.ui.presenter.AppointmentPresenter;
import com.eltavel.mba.ui.view.AppointmentView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AppointmentendFragment extends BaseFragment implements AppointmentView {


    @BindView(R.id.appointment_recycleview)
    RecyclerView appoinRecyview;
    private List<MyAppointTeacherBean.DataBean> mList =new ArrayList<>();
    AppointmentEndAdapter appointmentEndAdapter;
    private DialogProgressHelper dialogProgressHelper;

    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        appoinRecyview.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        // The adapter is created first, so it already exists when the presenter's results reach
        // returnData.
        appointmentEndAdapter = new AppointmentEndAdapter(mList);
        appoinRecyview.setAdapter(appointmentEndAdapter);
        new AppointmentPresenter(this)
                .getAppointmentByType("3");

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void returnData(List<MyAppointTeacherBean.DataBean> list) {
        // A null or empty result still clears mList, but notifyDataSetChanged runs only when new
        // rows were added.
        mList.clear();
        if(list!=null&&list.size()>0){
            mList.addAll(list);
            appointmentEndAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void returnMessage(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment;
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
    public void returnDisposable(CompositeDisposable d) {
        disposables.add(d);
    }
}
