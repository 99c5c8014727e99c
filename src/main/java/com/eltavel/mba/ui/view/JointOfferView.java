/*
 * Declares callbacks for a String message, an argument-free failure signal, and two detail
 * records, CoursePackagePriBean.DataBean and CourseUnionBean.DataBean, each delivered through its
 * own method.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.CoursePackagePriBean;
import com.eltavel.mba.model.CourseUnionBean;

public interface JointOfferView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    void onCoursePackagePriData(CoursePackagePriBean.DataBean mDataBean);

    void onCourseUnionData(CourseUnionBean.DataBean mDataBean);
}
