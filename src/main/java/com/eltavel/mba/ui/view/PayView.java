/*
 * Declares payment callbacks for a String message, an argument-free payFail, and four data
 * callbacks covering an order, an order list, coupon data and a callback result.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.CourseOrderBean;
import com.eltavel.mba.model.OrderListBean;
import com.eltavel.mba.model.PayCallBackBean;
import com.eltavel.mba.model.PayCouponDataBean;

import java.util.List;

public interface PayView extends BaseView {
    void returnMsg(String msg);

    void payFail();

    void paySuccess(CourseOrderBean.DataBean dataBean);

    /**
     * Each data callback here takes a nested DataBean, and only orederList takes a list of them.
     */
    void orederList(List<OrderListBean.DataBean> list);

    void payCouponData(PayCouponDataBean.DataBean dataBean);

    void callBackSuccess(PayCallBackBean.DataBean dataBean);
}
