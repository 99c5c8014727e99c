/*
 * Declares callbacks for two String messages, a list of IntentionalCollegeBean.DataBean entries,
 * and two argument-free signals, bindFail and bindSuccess.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.IntentionalCollegeBean;

import java.util.List;

public interface IntentionalCollegeView extends BaseView {

    void getNoData(String msg);

    void onSucess(String msg);

    void onOkSuces(List<IntentionalCollegeBean.DataBean> list);

    void bindFail();

    void bindSuccess();
}
