/*
 * Declares the callbacks a course screen implements: a String message, two argument-free signals
 * (fail and signSuccess), and ten data callbacks. Most of these take a nested DataBean record or a
 * list of them.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.CourseDetailBean;
import com.eltavel.mba.model.CourseLiveDetailBean;
import com.eltavel.mba.model.GiftSDataBean;
import com.eltavel.mba.model.HomeCourseListBean;
import com.eltavel.mba.model.HomeInfoTopBean;
import com.eltavel.mba.model.MoreCourseListBean;
import com.eltavel.mba.model.MyCourseBean;
import com.eltavel.mba.model.MyCourseLearnRateBean;
import com.eltavel.mba.model.MyCourseTypeBean;
import com.eltavel.mba.model.StudyToolsBean;

import java.util.List;

public interface CourseView extends BaseView {
    void returnMsg(String msg);

    void fail();

    void homeCoueseSuccess(HomeCourseListBean.DataBean dataBean);

    void homeGiftsData(GiftSDataBean.DataBean dataBean);

    void myCouseTypeList(MyCourseTypeBean.DataBean dataBean);

    /**
     * myCouseList and myLearnRate receive the whole MyCourseBean and MyCourseLearnRateBean objects
     * rather than a nested DataBean, so the implementation gets the outer bean.
     */
    void myCouseList(MyCourseBean dataBean);

    void myLearnRate(MyCourseLearnRateBean dataBean);

    void courseListSuccess(List<MoreCourseListBean.DataBean> list);

    /**
     * The list elements are StudyToolsBean.ToolListBean, not a DataBean type.
     */
    void studyToolList(List<StudyToolsBean.ToolListBean> list);

    void signSuccess();

    void courseDetail(CourseDetailBean.DataBean dataBean);

    void homeInfoTop(HomeInfoTopBean.DataBean dataBean);

    /**
     * liveDetail has the same name and parameter type as in CourseLiveView, so one class
     * implementing both interfaces satisfies both with a single method.
     */
    void liveDetail(CourseLiveDetailBean.DataBean dataBean);
}
