/*
 * Declares callbacks for a String message, three detail records (signboard course, marks and
 * course info), and three argument-free signals: onFaild, markInfoNext and signSuccess.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.model.MarksInfoBean;
import com.eltavel.mba.model.SignboardCourseBean;

public interface SignboardCourseView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    void onSignboardCourseData(SignboardCourseBean.DataBean mDataBean);

    void markInfoDetail(MarksInfoBean.DataBean mDataBean);

    void markInfoNext();

    void courseInfoDetail(CourseDetailInfoBean.DataBean mDataBean);

    void signSuccess();
}
