/*
 * Declares the callbacks a learning screen implements: a String message, a failure signal, four
 * lists (plan specifications and three exam lists), and four single records for plan state, plan
 * data, invitation details and plan detail.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.ForecastExamBean;
import com.eltavel.mba.model.InviteTeamDetailBean;
import com.eltavel.mba.model.OldExamBean;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.StudyPlanData;
import com.eltavel.mba.model.StudyPlanDetail;
import com.eltavel.mba.model.StudyPlanState;
import com.eltavel.mba.model.TrainExamBean;

import java.util.List;

public interface LearnView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    void onPlanSpecificationData(List<PlanSpecificationBean.DataBean> mData);

    void onOldExam(List<OldExamBean.DataBean> mList);

    void onForecastExam(List<ForecastExamBean.DataBean> mList);

    void onTrainExam(List<TrainExamBean.DataBean> mList);

    /**
     * onReturnCourseStatus and onReturnInviteData receive whole StudyPlanState and
     * InviteTeamDetailBean objects, while every other data callback here receives a nested
     * DataBean or a list of them.
     */
    void onReturnCourseStatus(StudyPlanState mStudyPlanState);

    void planData(StudyPlanData.DataBean mPalnDateDataBean);

    void onReturnInviteData(InviteTeamDetailBean mInviteTeamDetailBeanm);

    void studyPlanDetail(StudyPlanDetail.DataBean mDataBean);
}
