/*
 * Runs checkout for a single purchase: it shows the item passed in by the caller, lets the user
 * pick WeChat ("1") or Alipay ("2"), and asks PayPresenter to create the order. PayPresenter
 * answers through the PayView callbacks. paySuccess hands the order data to the WeChat SDK or to
 * an Alipay PayTask on a worker thread. Whenever a payment attempt returns, either through
 * mHandler for Alipay or through onResume after WeChat, a dialog asks the user whether payment
 * worked. Both of its answers make the presenter query the order by orderSn. callBackSuccess then
 * closes the screen with a result or shows a toast.
 */
package com.eltavel.mba.ui.activity;

import android.annotation.SuppressLint;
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

public class ComfirnPlanOrderActivtiy extends BaseActivity implements PayView {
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
    /**
     * Channel currently chosen on screen, "1" for WeChat and "2" for Alipay, starting as Alipay;
     * only taps on ll_wx and ll_zfb change it.
     */
    private String payType = "2";
    // Channel of the order request in flight, read by paySuccess.
    private String orderPayType = "2";
    private PayPresenter payPresenter;
    /**
     * Raised just before a WeChat request is sent, so that the next onResume (the return from
     * WeChat) shows the confirmation dialog once and lowers it again.
     */
    private boolean isHavePay = false;
    private boolean isCancel = false;
    private DialogProgressHelper dialogProgressHelper;
    //支付宝支付参数
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Alipay order string taken from getPayUrl in paySuccess and passed unchanged to
     * PayTask.payV2.
     */
    private String theKey = null;
    /**
     * Order number of the last created order, null until paySuccess runs; both dialog buttons send
     * it to payCallBack.
     */
    private String orderSn = null;
    /**
     * Read from the intent with a default of 0 and forwarded as is to payPlan.
     */
    private int groupType=0;
    //获取从上个界面接收参数
    private String courseCover;
    private String courseTitle;
    private String coursePrice;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        courseCover = getIntent().getStringExtra("courseCover");
        courseTitle = getIntent().getStringExtra("courseTitle");
        coursePrice = getIntent().getStringExtra("coursePrice");
        groupType=getIntent().getIntExtra("groupType",0);
    }

    @Override
    public void initView() {
        mainTopTitle.setText("支付");
        if(TextUtils.isEmpty(courseCover)){
            ivBookCover.setImageResource(R.mipmap.ic_launcher);
        }else{
            ImageLoader.getInstance().displayImage(courseCover,ivBookCover,imageOptions);
        }
        tvTitle.setText(courseTitle);
        tvTime.setVisibility(View.GONE);
        tvCourseNum.setVisibility(View.GONE);
        tvCourseMoney.setText("￥" + coursePrice);
        tvMoney.setText("￥" + coursePrice);
        tvAllmoney.setText("￥" + coursePrice);
    }

    @Override
    public void initData() {
        payPresenter = new PayPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comfirm_order;
    }

    @Override
    public void orederList(List<OrderListBean.DataBean> data) {

    }

    /**
     * Order data kept only for the WeChat path, where genPayReq copies its fields into req.
     */
    private CourseOrderBean.DataBean orderBean;

    @OnClick({R.id.main_top_left, R.id.tv_boot, R.id.ll_wx, R.id.ll_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // 微信支付
                payType = "1";
                ivWx.setImageResource(R.drawable.ic_djj_zhifu_xuanze);
                ivZfb.setImageResource(R.drawable.ic_djj_zhifu_weixuanze);
                break;
            case R.id.ll_zfb:
                // 支付宝
                payType = "2";
                ivWx.setImageResource(R.drawable.ic_djj_zhifu_weixuanze);
                ivZfb.setImageResource(R.drawable.ic_djj_zhifu_xuanze);
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_boot:
                // 支付接口
                orderPayType = payType;
                payPresenter.payPlan(orderPayType,groupType);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHavePay) {
            isHavePay = false;
            showQuerenDialog();
        }
    }

    @Override
    public void paySuccess(CourseOrderBean.DataBean data) {
        orderSn = data.getOrderSn();
        if (orderPayType.equals("1")) {
            this.orderBean = data;
            wxPay();
        } else {
            theKey = data.getPayUrl();
            zhifubaoPay();
        }
    }

    @Override
    public void payFail() {

    }

    @Override
    public void callBackSuccess(PayCallBackBean.DataBean data) {
        if (data.getOrderStatus().equals("2")) {
            setResult(RESULT_OK);
            finish();
        } else if (data.getOrderStatus().equals("0")) {
            Toast.makeText(context, "支付异常，请重新支付", Toast.LENGTH_SHORT).show();
        } else if ("6".equals(data.getOrderStatus())) {
            setResult(RESULT_OK, new Intent().putExtra("shareUrl", data.getGroupId()));
            finish();
        }
    }

    @Override
    public void returnMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void payCouponData(PayCouponDataBean.DataBean data) {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * 调起支付宝支付
     */
    private void zhifubaoPay() {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends its result
        // map back through mHandler instead of touching views here.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ComfirnPlanOrderActivtiy.this);
                Map<String, String> result = alipay.payV2(theKey, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();

                    Log.e("successpay", payResult + ">>>>>>");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showQuerenDialog();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值由用户确认是否支付成功
                            showQuerenDialog();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    private PayReq req = new PayReq();
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(AppApplication.getInstance(), null);

    /**
     * 发生微信支付的全部逻辑
     */
    private void wxPay() {
        // Set before sendReq because the WeChat app takes over the screen and control comes back
        // through onResume.
        isHavePay = true;
        // Registers the app id from the order response before sending the request built from the
        // same order.
        msgApi.registerApp(orderBean.getAppid());
        genPayReq();
        msgApi.sendReq(req);
    }

    /**
     * 生成微信支付请求参数
     */
    private void genPayReq() {
        // Overwrites every field of the single reused req with the server-signed values for the
        // current order.
        req.appId = orderBean.getAppid();
        req.partnerId = orderBean.getPartnerid();
        req.prepayId = orderBean.getPrepayid();
        req.packageValue = orderBean.getPackages();
        req.nonceStr = orderBean.getNoncestr();
        req.timeStamp = orderBean.getTimestamp();
        req.sign = orderBean.getSign();
    }

    /**
     * 是否支付成功提示
     */
    private void showQuerenDialog() {
        // Both buttons send the same status query, so the user's answer does not change the
        // result; callBackSuccess acts only on the status the server reports.
        final XsDialog noticeDialog = new XsDialog(context, "您是否支付成功？", "", true, true, true);
        noticeDialog.setBtnOklistener(new XsDialog.BtnOKListener() {
            @Override
            public void clickOk() {
                payPresenter.payCallBack(orderSn);
                if (noticeDialog != null) noticeDialog.dismiss();
            }
        });
        noticeDialog.setBtnCancelListener(new XsDialog.BtnCancelListener() {
            @Override
            public void clickCancel() {
                isCancel = true;
                payPresenter.payCallBack(orderSn);
                if (noticeDialog != null) noticeDialog.dismiss();
            }
        });
        noticeDialog.show();
    }

}
