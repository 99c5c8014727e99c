/*
 * Runs the payment screen for a group-plan purchase: it shows the cover, title and price from the
 * launching Intent, lets the user pick WeChat or Alipay, and asks PayPresenter for an order when
 * the pay button is tapped. The presenter answers through the PayView callbacks. paySuccess keeps
 * the order number and sends the reply either into a WeChat SDK request or into an Alipay PayTask
 * run on a worker thread. Both paths lead to a dialog asking whether payment went through, and
 * either button there asks the presenter to check the order. The status that comes back in
 * callBackSuccess decides whether the screen finishes with RESULT_OK.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseOrderBean;
import com.eltavel.mba.model.OrderListBean;
import com.eltavel.mba.model.PayCallBackBean;
import com.eltavel.mba.model.PayCouponDataBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.PayPresenter;
import com.eltavel.mba.ui.view.PayView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.view.XsDialog;
import com.demo.PayResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

public class ComfirnPlanInviteOrderActivtiy extends BaseActivity implements PayView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_allmoney)
    TextView tvAllmoney;
    @BindView(R.id.tv_boot)
    TextView tvBoot;
    @BindView(R.id.iv_book_cover)
    ImageView ivBookCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R.id.tv_course_money)
    TextView tvCourseMoney;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Tracks the row the user has currently selected; it can change after an order has been
     * requested, so the channel actually sent is kept separately in orderPayType.
     */
    private String payType = "2";//1:微信，2:支付宝,默认支付宝支付
    // Channel of the order request in flight, read by paySuccess.
    private String orderPayType = "2";

    private String courseCover;
    private String courseTitle;
    private String coursePrice;
    private String groupId;
    private int groupType = 0;
    /**
     * Set by wxPay just before handing off to WeChat, and read by onResume when the user comes
     * back.
     */
    private boolean isHavePay = false;
    private boolean isCancel = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comfirm_order;
    }

    private PayPresenter payPresenter;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        courseCover = getIntent().getStringExtra("courseCover");
        courseTitle = getIntent().getStringExtra("courseTitle");
        // Missing string extras stay null, and a missing groupType stays 0; a null coursePrice
        // would show as "￥null" in the three price labels below.
        coursePrice = getIntent().getStringExtra("coursePrice");
        groupId = getIntent().getStringExtra("groupId");
        groupType = getIntent().getIntExtra("groupType", 0);
    }

    @Override
    public void initView() {
        mainTopTitle.setText("支付");
        // An empty or absent cover URL falls back to the launcher icon instead of asking
        // ImageLoader to load it.
        if (TextUtils.isEmpty(courseCover)) {
            ivBookCover.setImageResource(R.mipmap.ic_launcher);
        } else {
            ImageLoader.getInstance().displayImage(courseCover, ivBookCover, imageOptions);

        }
        tvTitle.setText(courseTitle);
        // This screen has no time or lesson count to show, so those rows are hidden, and the same
        // price string fills all three money labels.
        tvTime.setVisibility(View.GONE);
        tvCourseNum.setVisibility(View.GONE);
        tvCourseMoney.setText("￥" + coursePrice);
        tvMoney.setText("￥" + coursePrice);
        tvAllmoney.setText("￥" + coursePrice);
    }


    @Override
    public void initData() {
        // The presenter is built with this activity as its PayView, so the pay button and both
        // dialog buttons depend on initData having run.
        payPresenter = new PayPresenter(this);

    }

    @OnClick({R.id.main_top_left, R.id.ll_wx, R.id.ll_zfb, R.id.tv_boot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.ll_wx:
                // Picking a row only records the channel and swaps the two check icons; no request
                // is sent until the pay button is tapped.
                payType = "1";
                ivWx.setImageResource(R.drawable.ic_djj_zhifu_xuanze);
                ivZfb.setImageResource(R.drawable.ic_djj_zhifu_weixuanze);
                break;
            case R.id.ll_zfb:
                payType = "2";
                ivWx.setImageResource(R.drawable.ic_djj_zhifu_weixuanze);
                ivZfb.setImageResource(R.drawable.ic_djj_zhifu_xuanze);
                break;
            case R.id.tv_boot:
                // The server reply arrives in paySuccess, and the channel saved here when this
                // request is sent chooses between the WeChat and Alipay paths.
                orderPayType = payType;
                payPresenter.payPlanInvite(orderPayType, groupType, groupId);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHavePay) {
            // The flag is cleared before the dialog is shown, so later resumes do not show it
            // again.
            isHavePay = false;
            showQuerenDialog();
        }
    }

    @Override
    public void payFail() {

    }

    @Override
    public void orederList(List<OrderListBean.DataBean> orederList) {

    }

    @Override
    public void paySuccess(CourseOrderBean.DataBean bean) {
        // orderSn is saved for both channels because the confirmation dialog passes it to
        // payCallBack. For channel "1" the whole reply is kept in orderBean for genPayReq;
        // otherwise only payUrl is kept, as the order string given to payV2.
        orderSn = bean.getOrderSn();
        if (orderPayType.equals("1")) {
            orderBean = bean;
            wxPay();
        } else {
            theKey = bean.getPayUrl();
            zhifubaoPay();
        }
    }

    @Override
    public void payCouponData(PayCouponDataBean.DataBean couponData) {

    }

    @Override
    public void callBackSuccess(PayCallBackBean.DataBean bean) {
        // Statuses "2" and "6" both close the screen with RESULT_OK, and "6" also returns the
        // group id under the extra "shareUrl". Status "0" keeps the screen open with a toast, and
        // any other status does nothing. getOrderStatus must not return null here, since equals is
        // called on it.
        if (bean.getOrderStatus().equals("2")) {
            setResult(RESULT_OK);
            finish();
        } else if (bean.getOrderStatus().equals("0")) {
            Toast.makeText(context, "支付异常，请重新支付", Toast.LENGTH_SHORT).show();
        } else if("6".equals(bean.getOrderStatus())) {
            setResult(RESULT_OK,new Intent().putExtra("shareUrl",bean.getGroupId()));
            finish();
        }
    }

    @Override
    public void returnMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // Each call replaces dialogProgressHelper, so hideProgress closes whichever dialog was
        // shown last.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposables) {
        // disposables is not declared in this class, so this stores the presenter's subscriptions
        // in the field inherited from BaseActivity.
        this.disposables = disposables;
    }

    /**
     * These are message codes for mHandler; the pay thread posts its result under SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private String theKey = null;
    private String orderSn = null;
    /**
     * =================================================支付宝================================================================================
     */

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The Handler is built while the activity is being constructed on the main thread, so
            // this runs there and can show toasts and dialogs.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the Map returned by payV2 in zhifubaoPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    Log.e("successpay", payResult + ">>>>>>");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showQuerenDialog();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultInfo, "8000")) {
                            // This branch, unlike the others, opens no confirmation dialog, so
                            // payCallBack is not called for this order from here.
                            Toast.makeText(context, "支付结果确认中",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            showQuerenDialog();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(context, "检查结果为：" + msg.obj,
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */

    private void zhifubaoPay() {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ComfirnPlanInviteOrderActivtiy.this);
                //获取支付的结果信息
                Map<String, String> result = alipay.payV2(theKey, true);
                // The result goes back through mHandler because the UI may only be touched on the
                // main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;//支付宝返回的结果
                mHandler.sendMessage(msg);
            }
        };

        // 支付调用会阻塞，放到子线程执行
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * =================================================微信================================================================================
     */

    private PayReq req = new PayReq();
    /**
     * The API is created with a null app id; wxPay registers the id from the server reply before
     * each send.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(AppApplication.getInstance(), null);
    private CourseOrderBean.DataBean orderBean;

    /**
     * 微信支付
     */
    private void wxPay() {
        // Setting the flag before sendReq makes the onResume that follows the return from WeChat
        // open the confirmation dialog.
        isHavePay = true;
        msgApi.registerApp(orderBean.getAppid());
        // genPayReq must run before sendReq so that req holds this order's fields; req is reused
        // across orders, and each call overwrites all seven fields.
        genPayReq();
        msgApi.sendReq(req);
    }

    /**
     * 填充微信支付请求参数
     */
    private void genPayReq() {

        // Every field, including the signature, is copied exactly as the server returned it, so
        // nothing is signed on the device.
        req.appId = orderBean.getAppid();
        req.partnerId = orderBean.getPartnerid();
        req.prepayId = orderBean.getPrepayid();
        req.packageValue = orderBean.getPackages();
        req.nonceStr = orderBean.getNoncestr();
        req.timeStamp = orderBean.getTimestamp();
        req.sign = orderBean.getSign();

    }

    /**
     * Both buttons call payCallBack with the saved orderSn, so whatever the user answers, the
     * server's order status decides the outcome in callBackSuccess. The cancel button also sets
     * isCancel. orderSn must already have been set by paySuccess.
     */
    private void showQuerenDialog() {
        final XsDialog noticeDialog = new XsDialog(context, "您是否支付成功？", "", true, true, true);
        noticeDialog.setBtnOklistener(new XsDialog.BtnOKListener() {

            @Override
            public void clickOk() {

                payPresenter.payCallBack(orderSn);
                if (noticeDialog != null) {
                    noticeDialog.dismiss();
                }
            }
        });

        noticeDialog.setBtnCancelListener(new XsDialog.BtnCancelListener() {

            @Override
            public void clickCancel() {
                isCancel = true;
                payPresenter.payCallBack(orderSn);
                if (noticeDialog != null) {
                    noticeDialog.dismiss();
                }
            }
        });

        noticeDialog.show();
    }
}
