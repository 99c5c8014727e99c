/*
 * Lists the appointments the presenter returns for type "2" and opens the teacher evaluation
 * screen when a child view inside a row is clicked. initViews sets a vertical layout manager.
 * initData sends the request, attaches an adapter built over mList and registers the click
 * listener. returnData later refills mList in place and notifies the adapter, so a click position
 * indexes the same row the adapter shows. Progress callbacks show and close a dialog, and
 * presenter disposables are added to the base class's disposables.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MyAppointTeacherBean;
import com.eltavel.mba.ui.activity.EvaluatesTeacherActivity;
import com.eltavel.mba.ui.adapter.AppointmentWillAdapter;
import com.eltavel.mba.ui.presenter.AppointmentPresenter;
import com.eltavel.mba.ui.view.AppointmentView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AppointmentWillFragment extends BaseFragment implements AppointmentView {
    @BindView(R.id.appointment_recycleview)
    RecyclerView appoinRecyview;
    private AppointmentWillAdapter appointmentWillAdapter;
    private DialogProgressHelper dialogProgressHelper;

    /**
     * Backing list for the adapter and the lookup source for clicks; mutate it in place rather
     * than reassigning it, or positions stop matching what is on screen.
     */
    private List<MyAppointTeacherBean.DataBean> mList =new ArrayList<>();

    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        appoinRecyview.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        new AppointmentPresenter(this)
                .getAppointmentByType("2");
        appointmentWillAdapter = new AppointmentWillAdapter(mList);
        appoinRecyview.setAdapter(appointmentWillAdapter);
        // Fires for a click on a child view inside a row; position is that row's index into mList.
        appointmentWillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("dddddddd",position+"//");
                String appointmentId = mList.get(position).getAppointmentId();
                String teacherName = mList.get(position).getTeacherName();
                String teacherHeadPic = mList.get(position).getTeacherHeadPic();
                String appointmentDate = mList.get(position).getAppointmentDate();
                String teacherDesc = mList.get(position).getTeacherDesc();
                String teacherSchoolName = mList.get(position).getTeacherSchoolName();
                // The extra keys do not all match the getter names: teacherHeadPic is sent as
                // "teacherAvar", teacherSchoolName as "schoolName" and appointmentDate as
                // "createDate". EvaluatesTeacherActivity must read these exact keys.
                startActivity(new Intent(getActivity(), EvaluatesTeacherActivity.class)
                        .putExtra("appointmentId", appointmentId)
                        .putExtra("teacherAvar", teacherHeadPic)
                        .putExtra("teacherName", teacherName)
                        .putExtra("teacherDesc", teacherDesc)
                        .putExtra("schoolName", teacherSchoolName)
                        .putExtra("createDate", appointmentDate));
            }
        });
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
        appointmentWillAdapter.notifyDataSetChanged();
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
