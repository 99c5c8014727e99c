/*
 * Declares callbacks for a String message, a failure signal, two plan-specification lists, a list
 * of PlanStudyDataBean entries, and one StudyCardData.DataBean record.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.PlanSpecificationCustomBean;
import com.eltavel.mba.model.PlanStudyDataBean;
import com.eltavel.mba.model.StudyCardData;

import java.util.ArrayList;
import java.util.List;

public interface StudyView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    /**
     * Both plan-specification callbacks require ArrayList rather than List, so a caller must pass
     * that concrete type, while onStudydata accepts any List.
     */
    void onPlanSpecificationData(ArrayList<PlanSpecificationBean.DataBean> mData);

    void onPlanSpecificationCustomBean(ArrayList<PlanSpecificationCustomBean.DataBean> mData);

    void onStudydata(List<PlanStudyDataBean> planStudyDataBeans);

    void onStudyCardData(StudyCardData.DataBean mDataBean);
}
