/*
 * Declares callbacks that receive whole TeacherTypeBean, TeacherListBean and TeacherDetailBean
 * objects, plus two argument-free signals; none of them takes a String message.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.TeacherDetailBean;
import com.eltavel.mba.model.TeacherListBean;
import com.eltavel.mba.model.TeacherTypeBean;

public interface TeacherFragmentView extends BaseView {
    void onTeacherType(TeacherTypeBean result);

    void onFaild();

    void onSuccess();

    void onTeacherList(TeacherListBean result);

    void getTeacherDetail( TeacherDetailBean result);
}
