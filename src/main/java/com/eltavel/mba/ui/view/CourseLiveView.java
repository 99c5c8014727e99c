/*
 * Declares callbacks for a String message, a list of CourseLiveListBean.DataBean entries, one
 * CourseLiveDetailBean.DataBean record, and two argument-free signals, fail and signSuccess.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.CourseLiveDetailBean;
import com.eltavel.mba.model.CourseLiveListBean;

import java.util.List;

public interface CourseLiveView extends BaseView {
    void returnMsg(String msg);

    void fail();

    void courseLiveList(List<CourseLiveListBean.DataBean> list);

    void liveDetail(CourseLiveDetailBean.DataBean dataBean);

    void signSuccess();
}
