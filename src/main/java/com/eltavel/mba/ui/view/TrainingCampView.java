/*
 * Declares callbacks for a String message, a failure signal, and one TrainingCampBean.DataBean
 * record.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.TrainingCampBean;

public interface TrainingCampView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    void onCourseStatus(TrainingCampBean.DataBean mDataBean);
}
