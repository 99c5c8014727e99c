/*
 * Shows the user's orders in a vertical list. It reuses PayPresenter and the PayView interface, of
 * which only orederList does anything here. initData requests the orders; the reply either fills
 * the adapter or shows the empty view.
 */
package com.eltavel.mba.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseOrderBean;
import com.eltavel.mba.model.OrderListBean;
import com.eltavel.mba.model.PayCallBackBean;
import com.eltavel.mba.model.PayCouponDataBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.OrderListAdapter;
import com.eltavel.mba.ui.presenter.PayPresenter;
import com.eltavel.mba.ui.view.PayView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class MyOrderListActivity extends BaseActivity implements PayView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private OrderListAdapter orderListAdapter;
    private PayPresenter payPresenter;

    @Override
    public void initView() {
        mainTopTitle.setText("我的订单");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // The presenter replies through orederList below.
        payPresenter = new PayPresenter(this);
        payPresenter.getOrderList();
        // Starts with no data until the order list arrives.
        orderListAdapter = new OrderListAdapter(null);
        recyview.setAdapter(orderListAdapter);

    }

    @Override
	public int getLayoutId() {
		return R.layout.activity_my_order;
	}

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        // The back button is the only bound click.
        finish();
    }

    @Override
    public void paySuccess(CourseOrderBean.DataBean order) {

    }

    @Override
    public void payFail() {

    }

    @Override
    public void payCouponData(PayCouponDataBean.DataBean data) {

    }

    @Override
    public void orederList(List<OrderListBean.DataBean> data) {
        //显示页面与隐藏页面
        if (data != null && data.size() > 0) {
            ll_empty.setVisibility(View.GONE);
            orderListAdapter.setNewData(data);

        } else {
            ll_empty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void returnDisposable(CompositeDisposable c) {
        // Adds the presenter's subscriptions to the disposables container held by BaseActivity.
        disposables.add(c);
    }

    @Override
    public void callBackSuccess(PayCallBackBean.DataBean data) {

    }
}
