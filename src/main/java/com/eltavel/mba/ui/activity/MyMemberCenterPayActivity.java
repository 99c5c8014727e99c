/*
 * Lets the user choose WeChat or Alipay to pay for membership, asks PayPresenter for an order,
 * then passes that order to the chosen payment SDK. payType holds the current choice ("1" WeChat,
 * "2" Alipay). The pay button copies it into orderPayType before the request, so paySuccess
 * branches on the channel that was actually requested. Both channels end in showQuerenDialog:
 * Alipay through mHandler once payV2 returns, and WeChat through onResume after wxPay has set
 * isHavePay. callBackSuccess marks the user as member type "2" only when the returned order status
 * is "2", then closes with RESULT_OK.
 */
package com.eltavel.mba.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.StatusBarUtils;
import com.eltavel.mba.view.CircleImageView;
import com.eltavel.mba.view.XsDialog;
import com.demo.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

public class MyMemberCenterPayActivity extends BaseActivity implements PayView {
	
	// 支付宝支付
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message code that mHandler answers by showing msg.obj in a toast.
     */
    private static final int SDK_CHECK_FLAG = 2;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_author)
    CircleImageView ivAuthor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_course_money)
    TextView tvMoney;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.tv_allmoney)
    TextView tvAllmoney;
    @BindView(R.id.tv_boot)
    TextView tvBoot;
    /**
     * "1" selects WeChat and "2" selects Alipay; it starts on Alipay.
     */
    private String payType = "2";
    // Channel of the order request in flight, read by paySuccess.
    private String orderPayType = "2";

    // 支付宝付款钥匙
    private String theKey = null;
    // 订单号
    private String orderSn = null;
    /**
     * Set only by wxPay. onResume clears it before showing the dialog, so the prompt appears once
     * per WeChat launch.
     */
    private boolean isHavePay = false;
    private PayPresenter payPresenter;
    private DialogProgressHelper dialogProgressHelper;

    @Override
    public void initData() {
        // Every presenter result comes back to this activity through the PayView callbacks below.
        payPresenter = new PayPresenter(this);

    }

    @Override
    public void initView() {

    }

    @Override
	public int getLayoutId() {
		// Switches the status bar to full screen as a side effect of supplying the layout id.
		StatusBarUtils.with(this).fullScreen();
		return R.layout.activity_member_center_pay;
	}

    /**
     * 微信支付返回时询问支付结果
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset first, so later resumes, such as returning from the dialog, do not
        // prompt again.
        if (isHavePay) {
            isHavePay = false;
            showQuerenDialog();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_zfb, R.id.ll_wx, R.id.tv_boot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Tells the caller that no membership was bought.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.ll_wx:
                // Both icons are updated on each choice, so only the chosen channel shows the
                // selected image.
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
                // paySuccess reads the channel saved here when this request is sent.
                orderPayType = payType;
                // The presenter answers through paySuccess, or through payFail when the request
                // fails.
                payPresenter.centerPay(orderPayType);
                break;
        }
    }

    @Override
    public void paySuccess(CourseOrderBean.DataBean order) {
        // Saved before branching, because the confirm dialog of either channel sends this order
        // number to payCallBack.
        orderSn = order.getOrderSn();
        if (orderPayType.equals("1")) {
            // orderBean must be set before wxPay, because wxPay and genPayReq read their values
            // from it.
            orderBean = order;
            wxPay();
        } else {
            // For Alipay, the order's pay URL is the order string that zhifubaoPay passes to
            // payV2.
            theKey = order.getPayUrl();
            zhifubaoPay();
        }
    }

    @Override
    public void payFail() {

    }

    @Override
    public void payCouponData(PayCouponDataBean.DataBean data) {

    }

    @Override
    public void orederList(List<OrderListBean.DataBean> data) {

    }

    @Override
    public void callBackSuccess(PayCallBackBean.DataBean data) {

        // Only status "2" upgrades the user. Any other status leaves the screen open and does
        // nothing else.
        if (data.getOrderStatus().equals("2")) {
            AppApplication.userType = "2";
            // Persists the member type in shared preferences as well as in the in-memory
            // AppApplication field.
            SharedPreferencesUtils.setProperty(context, "memberType", "2");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showProgress() {
        // Keeps the helper so that hideProgress closes this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void returnDisposable(CompositeDisposable c) {
        // Adds the presenter's subscriptions to the disposables container held by BaseActivity.
        disposables.add(c);
    }

    // 支付宝支付
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created the handler, so the toasts and the dialog are shown
            // from there and not from the pay thread.
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    Log.e("successpay", payResult + ">>>>>>");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showQuerenDialog();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status "8000" only shows this toast and skips the dialog, so payCallBack
                        // is not called for it. "9000" and every other status open the dialog.
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showQuerenDialog();
                    }
                    break;
                case SDK_CHECK_FLAG: {
                    Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 支付宝支付流程
     */
    private void zhifubaoPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyMemberCenterPayActivity.this);
                // payV2 returns only when the Alipay flow ends. Its result map is posted to
                // mHandler because this worker thread must not touch the UI.
                Map<String, String> result = alipay.payV2(theKey, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payTread = new Thread(payRunnable);
        payTread.start();
    }

    /**
     * 微信支付流程
     */
    private PayReq req = new PayReq();
    /**
     * Created with the application context and no app id. wxPay registers the order's appid before
     * each request.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(AppApplication.getInstance(), null);
    private CourseOrderBean.DataBean orderBean;

    private void wxPay() {
        // Set before the request, so that returning from WeChat triggers the confirm dialog in
        // onResume.
        isHavePay = true;
        msgApi.registerApp(orderBean.getAppid());
        genPayReq();
        msgApi.sendReq(req);
    }

    /**
     * 封装参数
     */
    private void genPayReq() {

        // Copies the server-signed order fields into the single reused req, overwriting any values
        // from an earlier payment.
        req.appId = orderBean.getAppid();
        req.partnerId = orderBean.getPartnerid();
        req.prepayId = orderBean.getPrepayid();
        req.packageValue = orderBean.getPackages();
        req.nonceStr = orderBean.getNoncestr();
        req.timeStamp = orderBean.getTimestamp();
        req.sign = orderBean.getSign();
    }

    /*
     *
     * 弹出询问是否支付成功弹出框
     */
    private void showQuerenDialog() {
        XsDialog xsDialog = new XsDialog(context, "温馨提示", "您是否支付成功？", true, true, true);
        xsDialog.setBtnOklistener(new XsDialog.BtnOKListener() {
            @Override
            public void clickOk() {
                // OK and Cancel both call payCallBack, so the server's order status decides the
                // outcome, not the user's answer.
                payPresenter.payCallBack(orderSn);
            }
        });
        xsDialog.setBtnCancelListener(new XsDialog.BtnCancelListener() {
            @Override
            public void clickCancel() {
                payPresenter.payCallBack(orderSn);
            }
        });
        xsDialog.show();
    }
}
