/*
 * Takes the appointment details from the previous screen, lets the user pick a payment channel,
 * and asks PayPresenter to create the order. The presenter answers through the PayView callbacks.
 * paySuccess starts the chosen SDK payment, and callBackSuccess acts on the order state reported
 * after the user answers a confirmation dialog. Alipay reports back through a worker thread and
 * mHandler. For WeChat the user leaves and returns to the app, which isHavePay tracks. The result
 * set here tells AppointmentActivity whether to close.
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
import com.eltavel.mba.view.CircleImageView;
import com.eltavel.mba.view.XsDialog;
import com.demo.PayResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

public class AppointmentPayActivity extends BaseActivity implements PayView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.iv_user_pig)
    CircleImageView ivUserPig;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_technical)
    TextView tvTechnical;
    @BindView(R.id.tv_money_rate)
    TextView tvMoneyRate;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_course_money)
    TextView tvTrueMoney;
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
     * These are copied from the intent in getIntentDate, and the teacher values are passed on
     * again to the evaluation screen after payment.
     */
    private String teacherAvar;
    private String teacherName;
    private String teacherDesc;
    private String teacherPrice;
    private String schoolName;
    private String question;
    private String teacherId;
    private String introduction;

    /**
     * Set by the two channel rows; the default matches what tapping the ll_zfb row sets.
     */
    private String payType = "2";
    // Channel of the order request in flight, read by paySuccess.
    private String orderPayType = "2";
    /**
     * Set only when a WeChat request is sent, and consumed once by onResume to ask the user
     * whether payment went through.
     */
    private boolean isHavePay = false;
    private boolean isCancel = false;


    private PayPresenter payPresenter;
    private DialogProgressHelper dialogProgressHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_pay;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        teacherAvar = getIntent().getStringExtra("teacherAvar");
        teacherName = getIntent().getStringExtra("teacherName");
        teacherDesc = getIntent().getStringExtra("teacherDesc");
        teacherPrice = getIntent().getStringExtra("teacherPrice");
        schoolName = getIntent().getStringExtra("schoolName");
        question = getIntent().getStringExtra("question");
        teacherId = getIntent().getStringExtra("teacherId");
        introduction = getIntent().getStringExtra("introduction");
    }

    @Override
    public void initView() {
        mainTopTitle.setText("付款");
    }

    @Override
    public void initData() {
        ImageLoader.getInstance().displayImage(teacherAvar, ivUserPig);
        tvName.setText(teacherName);
        tvTechnical.setText(teacherDesc);
        // The unit price, the course amount and the total all show the same raw price string, so
        // nothing here changes the amount charged on screen.
        tvMoneyRate.setText("¥ " + teacherPrice + "/次");
        tvSchool.setText(schoolName);
        tvTrueMoney.setText("¥ " + teacherPrice);
        tvAllmoney.setText("实付：¥ " + teacherPrice);

        // Submitting and both dialog buttons call this presenter, so it must exist before the user
        // can act.
        payPresenter = new PayPresenter(this);
    }

    @OnClick({R.id.main_top_left, R.id.ll_zfb, R.id.ll_wx, R.id.tv_boot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // Result 0 keeps AppointmentActivity open when it receives this result.
                setResult(0);
                finish();
                break;
            case R.id.ll_zfb:
                payType = "2";
                // The two icons are swapped so that only the chosen row shows as selected.
                ivWx.setImageResource(R.drawable.ic_djj_zhifu_weixuanze);
                ivZfb.setImageResource(R.drawable.ic_djj_zhifu_xuanze);
                break;
            case R.id.ll_wx:
                payType = "1";
                ivWx.setImageResource(R.drawable.ic_djj_zhifu_xuanze);
                ivZfb.setImageResource(R.drawable.ic_djj_zhifu_weixuanze);
                break;
            case R.id.tv_boot:
                // The order comes back through paySuccess, which reads the channel saved here when
                // this request is sent.
                orderPayType = payType;
                payPresenter.appointTeacher(teacherId,question,introduction,orderPayType);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the dialog opens, so only the first resume after a WeChat
        // request shows it.
        if (isHavePay) {
            isHavePay = false;
            showQuerenDialog();
        }
    }


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * 支付宝支付
     */
    private void zhifubaoPay() {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts
        // the result map to mHandler instead of touching the views.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AppointmentPayActivity.this);
                // theKey must already hold the order string from paySuccess, because it is read
                // when the thread runs.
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

    /**
     * The Handler is created during field initialisation on the main thread, so handleMessage runs
     * there and can show toasts and dialogs.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    Log.e("successpay", payResult + ">>>>>>");
                    // Status 9000 and every status other than 8000 lead to the same confirmation
                    // dialog, while 8000 only shows a toast.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        showQuerenDialog();
                        //支付成功
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        //支付结果确认中
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        //支付失败
                        showQuerenDialog();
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


    /**
     * 微信支付
     */
    private PayReq req = new PayReq();
    /**
     * The API is built with the application context when the activity is created. The app id
     * arrives with each order, so registration happens in wxPay.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(AppApplication.getInstance(), null);
    private CourseOrderBean.DataBean orderBean;
    private void wxPay() {
        // Set before sending, so the next onResume after the user returns from WeChat shows the
        // confirmation dialog.
        isHavePay = true;
        msgApi.registerApp(orderBean.getAppid());
        // req is reused between attempts, and genPayReq overwrites each of the seven fields it
        // sets from the latest order before the request is sent.
        genPayReq();
        msgApi.sendReq(req);

    }

    private void genPayReq() {
        req.appId = orderBean.getAppid();
        req.partnerId = orderBean.getPartnerid();
        req.prepayId = orderBean.getPrepayid();
        req.packageValue = orderBean.getPackages();
        req.nonceStr = orderBean.getNoncestr();
        req.timeStamp = orderBean.getTimestamp();
        req.sign = orderBean.getSign();
    }

    /**
     * The Alipay order string and the order number sent with payCallBack both stay null until
     * paySuccess runs.
     */
    private String theKey = null;
    private String orderSn=null;

    private void showQuerenDialog() {
        // Both buttons report the same order number to payCallBack, so the order state returned to
        // callBackSuccess decides the outcome, not which button was pressed.
        XsDialog dialog = new XsDialog(context, "您是否支付成功？", "", true, true, true);
        dialog.setBtnOklistener(new XsDialog.BtnOKListener() {
            @Override
            public void clickOk() {
                payPresenter.payCallBack(orderSn);
            }
        });
        dialog.setBtnCancelListener(new XsDialog.BtnCancelListener() {
            @Override
            public void clickCancel() {
                isCancel = true;
                payPresenter.payCallBack(orderSn);
            }
        });

        dialog.show();
    }

    @Override
    public void returnMsg(String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void payFail() {

    }

    @Override
    public void payCouponData(PayCouponDataBean.DataBean dataBean) {

    }

    @Override
    public void paySuccess(CourseOrderBean.DataBean dataBean) {
        // The order number is saved before either SDK starts, because the confirmation dialog
        // later sends it to payCallBack.
        orderSn=dataBean.getOrderSn();
        //支付方式 （1：微信 2：支付宝）
        if (orderPayType.equals("1")) {//微信
            orderBean=dataBean;
            wxPay();
        } else {//支付宝
            // For Alipay, the payUrl field carries the order string that is handed to payV2.
            theKey = dataBean.getPayUrl();
            zhifubaoPay();
        }
    }

    @Override
    public void orederList(List<OrderListBean.DataBean> dataBeans) {

    }

    @Override
    public void callBackSuccess(PayCallBackBean.DataBean dataBean) {
        String createDate=dataBean.getCreateDate();
        // Only status "2" moves on; for any other status the screen stays as it is.
        if (dataBean.getOrderStatus().equals("2")){
            // RESULT_OK differs from 0, so AppointmentActivity finishes as well when it receives
            // this result.
            setResult(RESULT_OK);
            startActivity(new Intent(context,EvaluatesTeacherActivity.class)
                    .putExtra("teacherAvar",teacherAvar)
                    .putExtra("teacherName",teacherName)
                    .putExtra("appointmentId",dataBean.getItemObjectId())
                    .putExtra("teacherDesc",teacherDesc)
                    .putExtra("schoolName",schoolName)
                    .putExtra("createDate",createDate));
            finish();
        }
    }

    @Override
    public void showProgress() {
        // hideProgress closes the helper from the latest call, so show and hide are expected to
        // come in pairs.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {
        // The presenter's subscriptions are kept in the disposables field inherited from
        // BaseActivity.
        disposables = compositeDisposable;
    }
}
