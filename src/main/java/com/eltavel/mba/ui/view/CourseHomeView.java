/*
 * Declares callbacks for a String message, an argument-free failure signal, two single records
 * (HomeMyCourseBean.DataBean and MonthStudyBean.DataBean), and three lists of course and study
 * data.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.CourseHomeBean;
import com.eltavel.mba.model.CourseHomeDayStudyBean;
import com.eltavel.mba.model.HomeMyCourseBean;
import com.eltavel.mba.model.LiveTimeTableBean;
import com.eltavel.mba.model.MonthStudyBean;

import java.util.List;

public interface CourseHomeView extends BaseView {
    void returnMsg(String msg);

    void fail();

    void homeCoueseSuccess(HomeMyCourseBean.DataBean dataBean);

    void homeCoueseDayStudy(List<CourseHomeDayStudyBean.DataBean> list);

    void monthStudyList(MonthStudyBean.DataBean dataBean);

    void liveTimetable(List<LiveTimeTableBean.DataBean> list);

    /**
     * Unlike the other two list callbacks here, this one takes CourseHomeBean elements directly
     * rather than a nested DataBean type.
     */
    void homeTagCoueseSuccess(List<CourseHomeBean> list);
}
