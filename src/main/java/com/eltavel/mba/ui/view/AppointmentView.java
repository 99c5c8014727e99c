/*
 * Declares the callbacks an implementing view must provide: a list of
 * MyAppointTeacherBean.DataBean items, a String message, and two argument-free signals, onSuccess
 * and onFail.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.MyAppointTeacherBean;

import java.util.List;

public interface AppointmentView extends BaseView {
    void returnData(List<MyAppointTeacherBean.DataBean> list);

    void returnMessage(String message);

    void onSuccess();

    void onFail();
}
