/*
 * Shows a single course or a course package for payment and lets the user pick a payment channel
 * and a coupon. It submits the order through PayPresenter, then launches the WeChat or Alipay SDK
 * with the order data the server returns. initView and initData branch on the orderType read by
 * getIntentDate: a package list for 5, a single course card otherwise. Coupons come back through
 * payCouponData. Tapping tv_boot freezes payType into orderPayType and sends pay or payPackage,
 * and paySuccess stores orderSn and starts the chosen SDK. Alipay results come back through
 * mHandler and WeChat ones through onResume; both ask payCallBack, whose answer callBackSuccess
 * turns into a result for the calling screen.
 */
package com.eltavel.mba.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseOrderBean;
import com.eltavel.mba.model.OrdenBean;
import com.eltavel.mba.model.OrderListBean;
import com.eltavel.mba.model.PayCallBackBean;
import com.eltavel.mba.model.PayCouponDataBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.PayOrderListAdapter;
import com.eltavel.mba.ui.dialog.SelVoucherDialogFragment;
import com.eltavel.mba.ui.presenter.PayPresenter;
import com.eltavel.mba.ui.view.PayView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.view.XsDialog;
import com.demo.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 *   确认订单界面
 * */
public class ComfirmOrderActivtiy extends BaseActivity implements PayView {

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
    @BindView(R.id.tv_voucher_money)
    TextView tvVoucherMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;

    private DialogProgressHelper dialogProgressHelper;

    private PayPresenter payPresenter;

    /**
     * Message code the Alipay worker thread uses when it posts its result map to mHandler.
     */
    private final static int SDK_PAY_FLAG = 1;
    private final static int SDK_CHECK_FLAG = 2;
    /**
     * "1" selects WeChat Pay and "2" selects Alipay. The value is sent to the server as is, and
     * paySuccess uses the value saved with the request to choose which SDK to launch.
     */
    private String payType = "2";//默认支付宝支付 1 微信支付  2 支付宝支付
    // Channel of the order request in flight, read by paySuccess.
    private String orderPayType = "2";

    private String chapterNum, courseCover, totalTime, courseTitle, coursePrice, courseId;

    private String courseTitles;
    private PayOrderListAdapter payOrderListAdapter;
    /**
     * Used only for display; pay requests carry couponId, not this amount.
     */
    private Double payPrice;//支付的优惠价格
    /**
     * Set by wxPay and consumed once by the next onResume.
     */
    private boolean isHavePay = false;//是否支付微信，用于回调标识
    private boolean isCancel = false;//是否取消支付
    /**
     * Holds the WeChat fields that genPayReq copies; paySuccess sets it only when the channel is
     * "1".
     */
    private CourseOrderBean.DataBean orderBean;//提交订单后返回数据的封装

    private String collageId;//拼团id
    private String packageId;//课程组合id

    @Override
    protected void getIntentDate() {
        super.getIntentDate();

        chapterNum = getIntent().getStringExtra("chapterNum");
        courseCover = getIntent().getStringExtra("courseCover");
        totalTime = getIntent().getStringExtra("totalTime");
        courseTitle = getIntent().getStringExtra("courseTitle");
        coursePrice = getIntent().getStringExtra("coursePrice");
        courseId = getIntent().getStringExtra("courseId");
        // A missing extra gives 0; the value 5 switches the whole screen to package mode.
        orderType = getIntent().getIntExtra("orderType", 0);
        collageId = getIntent().getStringExtra("collageId");
        packageId = getIntent().getStringExtra("packageId");
        // Replaces the initial empty list, and is null if the extra is absent; package mode reads
        // element 0 in initData, so orderType 5 needs a non-empty list.
        ordenBeans = getIntent().getParcelableArrayListExtra("ordenBeans");//组合内的课程列表
    }

    /**
     * Set by paySuccess; every payCallBack call sends it, so it is null until an order has been
     * created.
     */
    private String orderSn = null;
    private int orderType = 0;//订单类型
    /**
     * Alipay order string taken from getPayUrl and passed to payV2.
     */
    private String theKey = null;
    /**
     * Stays "0" until a coupon is picked, and is sent with every pay request.
     */
    private String couponId = "0";
    /**
     * -1 means no coupon is chosen; it is passed to the voucher dialog to mark the current choice.
     */
    private int currentPosition = -1;
    private ArrayList<PayCouponDataBean.DataBean.CouponListBean> canUseList, notUseList;
    private ArrayList<OrdenBean> ordenBeans = new ArrayList<>();
    private String selectCourseId;

    //获取状态码 码只是获取状态
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj is the map that PayTask.payV2 returns in zhifubaoPay.
                case SDK_PAY_FLAG: {
                    //接口参数：订单号
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商家以服务端回调为准，因为存在极小的可能性客户端支付成功，服务端未收到回调
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e("successpay", payResult + ">>>>>>");
                    if (TextUtils.equals(resultInfo, "9000")) {
                        //支付成功 则请求支付回调
                        payPresenter.payCallBack(orderSn);

                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        // 判断resultStatus 为“8000”则代表支付结果确认中
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        //其他结果同样请求支付回调，由服务端确认订单状态
                        payPresenter.payCallBack(orderSn);

                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * One request object is reused; genPayReq overwrites each field before every send.
     */
    private PayReq req = new PayReq();
    /**
     * Bound to the application context; the app id is registered later, from the order reply, in
     * wxPay.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(AppApplication.getInstance(),null);

    @Override
    public int getLayoutId() {
        return R.layout.activity_comfirm_order;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("支付");
        // In package mode the course list replaces the single-course header.
        if (5 == orderType) {
            recyclerView.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.GONE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setVisibility(View.GONE);
            rlTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        if (5 == orderType) {
            payOrderListAdapter = new PayOrderListAdapter(ordenBeans);
            recyclerView.setAdapter(payOrderListAdapter);
            selectCourseId = courseId;
            // Starts as the first course's title and is rebuilt from the whole list on submit.
            courseTitles = ordenBeans.get(0).getCourseTitle();
        } else {
            // Cover is drawn with corners rounded to a 20-pixel radius.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with((Context) context)
                    .load(courseCover)
                    .apply(options)
                    .into(ivBookCover);

            tvTitle.setText(courseTitle);
            tvTime.setText("总时长 " + totalTime);
            if (!TextUtils.isEmpty(chapterNum)) {
                tvCourseNum.setText("章节数 " + chapterNum);
                tvCourseNum.setVisibility(View.VISIBLE);
            } else {
                tvCourseNum.setVisibility(View.GONE);
            }
            tvMoney.setText("￥" + coursePrice);
        }
        // Both totals start at the full price; choosing a coupon overwrites them.
        tvCourseMoney.setText("￥" + coursePrice);
        tvAllmoney.setText("实付：￥" + coursePrice);

        payPresenter = new PayPresenter(this);

        //获取可用优惠券
        payPresenter.getOrdCoupoInfo(courseId, orderType);
    }

    @OnClick({R.id.ll_wx, R.id.ll_zfb, R.id.tv_boot, R.id.main_top_left, R.id.rlVoucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.ll_wx:
                // Choosing a channel only changes payType and the check icons; nothing is sent
                // until tv_boot is tapped.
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
                // Package mode joins all course ids and titles with commas in list order; for
                // example, ids "11" and "12" become "11,12".
                if (5 == orderType) {
                    for (int i = 0; i < ordenBeans.size(); i++) {
                        if (i == 0) {
                            selectCourseId = ordenBeans.get(i).getCourseId();
                            courseTitles = ordenBeans.get(i).getCourseTitle();
                        } else {
                            selectCourseId = selectCourseId + "," + ordenBeans.get(i).getCourseId();
                            courseTitles = courseTitles + "," + ordenBeans.get(i).getCourseTitle();
                        }
                    }
                    LogUtil.e("dddddddddddd", selectCourseId);
                    payPresenter.payPackage(selectCourseId, orderPayType, orderType + "", couponId, packageId);
                } else {
                    // A null or empty collageId both use the four-argument call; otherwise the
                    // group id is sent as well.
                    if (TextUtils.isEmpty(collageId)) {
                        payPresenter.pay(courseId, orderPayType, orderType + "", couponId);
                    } else {
                        payPresenter.pay(courseId, orderPayType, orderType + "", collageId, couponId);
                    }
                }
                break;
            case R.id.rlVoucher: //优惠券
                SelVoucherDialogFragment dlg = SelVoucherDialogFragment.newInstance(canUseList, notUseList, currentPosition);
                dlg.setOnSetPositionListener(position -> {
                    // Positions outside canUseList are ignored, so the previous coupon stays.
                    if (position >= 0 && position < canUseList.size()) {
                        try {
                            currentPosition = position;
                            // The discount is always taken from the full coursePrice, so switching
                            // coupons does not stack. For example, 99 minus 20 shows "￥79.0", and
                            // 99 minus 120 gives -21, which shows "￥0".
                            Double couponPrice = Double.parseDouble(canUseList.get(position).getCouponPrice());
                            payPrice = Double.parseDouble(coursePrice);
                            couponId = canUseList.get(position).getCouponId();
                            LogUtil.e("ddddddd", couponPrice + "///" + couponId);
                            tvVoucherMoney.setText("已减￥" + couponPrice + "元");
                            payPrice = payPrice - couponPrice;
                            if (payPrice > 0) {
                                tvCourseMoney.setText("￥" + payPrice);
                                tvAllmoney.setText("实付：￥" + payPrice);
                            } else {
                                tvCourseMoney.setText("￥0");
                                tvAllmoney.setText("实付：￥0");
                            }
                        } catch (Exception ce) {
                            LogUtil.e("ddddddd", ce + "///");
                            ce.printStackTrace();
                        }
                    }
                });
                dlg.show(getFragmentManager(), "selectVoucher");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag before querying, so later resumes do not query again.
        if (isHavePay) {
            isHavePay = false;
            payPresenter.payCallBack(orderSn);
        }
    }

    @Override
    public void paySuccess(CourseOrderBean.DataBean ordenBean) {
        // Saved before either SDK starts, because both result paths query the order by this
        // number.
        orderSn = ordenBean.getOrderSn();
        // Reads orderPayType, not payType, so changing the selection after submitting does not
        // change the SDK that is launched.
        if (orderPayType.equals("1")) {
            orderBean = ordenBean;
            wxPay();
        } else {
            theKey = ordenBean.getPayUrl();
            zhifubaoPay();
        }
    }

    @Override
    public void callBackSuccess(PayCallBackBean.DataBean data) {
        // Status "2" returns the order number and titles to the caller, and "6" opens the group
        // detail screen; any other status leaves this screen open with no message.
        if (data.getOrderStatus().equals("2"))
        {
            Intent intent = new Intent();
            intent.putExtra("orderSign", orderSn);//saveOrdAddress 以订单号 ordSn 找订单
            intent.putExtra("courseTitles", "" + courseTitles);
            setResult(RESULT_OK, intent);
            finish();
        } else if (data.getOrderStatus().equals("6"))//6拼团中
        {
            setResult(RESULT_OK);//拼团中返回结果到前一个页面，刷新使用
            startActivity(new Intent(context, CollageDetailActivity.class).putExtra("groupId", data.getGroupId()).putExtra("courseId", courseId));
            finish();
        }


    }

    @Override
    public void returnMsg(String msg) {
        // An empty message or "10017" closes the screen with RESULT_OK; any other text is shown as
        // a toast.
        if ("".equals(msg) || "10017".equals(msg)) {
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    // 我的订单列表 返回码
    @Override
    public void orederList(List<OrderListBean.DataBean> lists) {

    }

    @Override
    public void payCouponData(PayCouponDataBean.DataBean lists) {
        if (lists != null) {
            // The casts need the bean to return ArrayList instances; a null reply keeps the
            // earlier lists.
            canUseList = (ArrayList<PayCouponDataBean.DataBean.CouponListBean>) lists.getCanUseList();
            notUseList = (ArrayList<PayCouponDataBean.DataBean.CouponListBean>) lists.getNotUseList();
        }
    }

    @Override
    public void payFail() {
    }

    @Override
    public void showProgress() {
        // The returned helper is kept so that hideProgress closes this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposables) {
        // Stores the presenter's subscriptions in the inherited field.
        this.disposables = disposables;
    }

    /**
     * 支付宝 支付
     */
    private void zhifubaoPay() {
        // payV2 runs off the UI thread, and its result map is posted back to mHandler as
        // SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ComfirmOrderActivtiy.this);
                Map<String, String> result = alipay.payV2(theKey, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void wxPay() {
        // Set before WeChat is launched, so the next onResume asks the server for the order's
        // state.
        isHavePay = true;
        // The app id comes from the order reply, so registration happens at every payment.
        msgApi.registerApp(orderBean.getAppid());
        genPayReq(); // 生成下订单返回的订单数据
        msgApi.sendReq(req); // 调起微信
    }

    private void genPayReq() {

        req.appId = orderBean.getAppid();
        //微信APPID，微信开发者平台应用唯一标识
        req.partnerId = orderBean.getPartnerid();
        //微信商户号
        req.prepayId = orderBean.getPrepayid();
        //预支付订单号
        req.packageValue = orderBean.getPackages();
        req.nonceStr = orderBean.getNoncestr();
        //随机字符串
        req.timeStamp = orderBean.getTimestamp();
        //时间戳
        req.sign = orderBean.getSign();
        //签名
    }

    /**
     * 是否支付成功确认框
     */
    private void showQuerenDialog() {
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
}
