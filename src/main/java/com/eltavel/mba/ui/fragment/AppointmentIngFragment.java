/*
 * Shows the appointments the presenter returns for type "1" in a vertical list. initViews gives
 * the RecyclerView its layout manager, then initData starts the presenter request and attaches an
 * adapter built over mList. Results arrive through returnData, which refills that same list in
 * place and tells the adapter to redraw, so the adapter is never replaced. Progress callbacks open
 * and close a dialog held in dialogProgressHelper, and disposables handed over by the presenter
 * are added to the base class's disposables.
 */
package com.eltavel.mba.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MyAppointTeacherBean;
import com.eltavel.mba.ui.adapter.AppointmentIngAdapter;
import com.eltavel.mba.ui.presenter.AppointmentPresenter;
import com.eltavel.mba.ui.view.AppointmentView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AppointmentIngFragment extends BaseFragment implements AppointmentView {


    @BindView(R.id.appointment_recycleview)
    RecyclerView appoinRecyview;
    /**
     * Backing list shared with the adapter; it is only mutated and never reassigned, so the
     * adapter always reads the current rows.
     */
    private List<MyAppointTeacherBean.DataBean> mList =new ArrayList<>();
    private AppointmentIngAdapter appointmentIngAdapter;
    private DialogProgressHelper dialogProgressHelper;

    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        appoinRecyview.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        new AppointmentPresenter(this)
                .getAppointmentByType("1");
        appointmentIngAdapter = new AppointmentIngAdapter(mList);
        appoinRecyview.setAdapter(appointmentIngAdapter);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void returnData(List<MyAppointTeacherBean.DataBean> list) {
        // Clearing and then adding replaces every row; the incoming list must be non-null because
        // it goes straight to addAll.
        mList.clear();
        mList.addAll(list);
        appointmentIngAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnMessage(String msg) {

    }

    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
    }

    @Override
    public void hideProgress() {
        // Closes whichever helper the most recent showProgress stored.
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable d) {
        disposables.add(d);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment;
    }

}
