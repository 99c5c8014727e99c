/*
 * Drives the redemption-code screen: the user types or scans a code, the code is looked up and
 * confirmed in a dialog, then redeemed, and the redemption history is shown in a list.
 * CouponPresenter is built with this activity as its CouponView, and results arrive through the
 * CouponView callbacks. setCouponListData fills the list, setCodeInfoBean opens the confirm
 * dialog, changSuccess reports a redemption, and onReturnMsg either reloads the list or shows a
 * message. The input watcher keeps codeKey current, and it is the code sent both for the lookup
 * and for the final redemption.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CouponDetailBean;
import com.eltavel.mba.model.VoucherDetailBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.CouponListAdapter;
import com.eltavel.mba.ui.dialog.BaseDialogFragment;
import com.eltavel.mba.ui.dialog.CouponDetailDialogFragment;
import com.eltavel.mba.ui.dialog.ReceiveCouponDialogFragment;
import com.eltavel.mba.ui.dialog.SelectDialogFragment;
import com.eltavel.mba.ui.presenter.CouponPresenter;
import com.eltavel.mba.ui.view.CouponView;
import com.eltavel.mba.util.DisplayUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的兑换码
 */
public class MyCouponActivity extends BaseActivity implements CouponView {

    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.editCoupon)
    EditText editCoupon;
    @BindView(R.id.tvExchange)
    TextView tvExchange;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CouponPresenter couponPresenter;
    /**
     * Backing list for the adapter. Item clicks index into it by position, so it must hold the
     * same items the adapter shows.
     */
    private List<CouponDetailBean.DataBean.LogListBean>  mList= new ArrayList<>();
    private CouponListAdapter adapter;
    private RelativeLayout emptyView;
    /**
     * Rules page address, filled in by setCouponListData. Until then, the rules button opens the
     * web view with an empty url.
     */
    private String logRuleUrl = "";
    private boolean isExchange= false;
    /**
     * Trimmed text of the input box, rewritten on every edit; null until the first edit or scan
     * result.
     */
    private String codeKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("我的兑换码");
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopRight.setText("兑换规则");

        // Inflated with no parent and attached in initData as the adapter's empty view, so
        // initView must run before initData.
        emptyView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ui_empty_view, null);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无兑换记录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        int space = DisplayUtils.dip2px(context, 20);
        recyclerView.addItemDecoration(new SpaceItemVerticalDecoration(space));

        //监听输入框
        editCoupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming keeps the exchange button disabled for input of only spaces; for
                // example, "  AB12 " becomes "AB12" and enables the button. Because setText also
                // fires this watcher, a scanned code updates codeKey the same way.
                codeKey= editCoupon.getText().toString().trim();
                if (!TextUtils.isEmpty(codeKey)){
                    tvExchange.setEnabled(true);
                }else {
                    tvExchange.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void initData() {
        couponPresenter = new CouponPresenter(this);
        // setCouponListData writes into the adapter, which is created just below.
        couponPresenter.getCouponList();
        // Starts with no data; the list is supplied later through setNewData.
        adapter = new CouponListAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // A bind type of "2" opens the course list, and any other value, null included, opens
            // the voucher list. changSuccess uses the same split.
            if ("2".equals(mList.get(position).getBindType())){
                startActivity(new Intent(context,MyCourseListActivity.class));
            }else {
                startActivity(new Intent(context,MyVoucherActivity.class));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result, such as a cancelled scan, leaves the input
        // unchanged.
        if (resultCode == -1){
            String result = data.getStringExtra("result");
            // Putting the scanned text into the box triggers the watcher, which sets codeKey and
            // enables or disables the exchange button.
            editCoupon.setText(result);
            tvExchange.setBackgroundResource(R.drawable.bg_course_sign_new_18);
            isExchange= true;


        }
    }
    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.ivScan,R.id.tvExchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                startActivity(new Intent(context,WebViewActivity.class).putExtra("url",logRuleUrl));
                break;
            case R.id.ivScan:
                // The camera permission is requested only after the user presses the right button
                // of this explanation dialog; the left button does nothing.
                SelectDialogFragment.newInstance("当您使用扫一扫功能时，需要使用您的相机权限以便进行实时拍摄扫码操作！", "取消", "确定", new BaseDialogFragment.OnSelectDialogClickListener() {
                    @Override
                    public void OnRightClicked(BaseDialogFragment fragment) {
                        RxPermissions permissions = new RxPermissions(MyCouponActivity.this);
                        // The scanner opens only when the permission is granted, and its result
                        // comes back through onActivityResult.
                        permissions.request("android.permission.CAMERA").subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(MyCouponActivity.this, CaptureActivity.class);
                                startActivityForResult(intent, 1);
                            } else {
                                Toast.makeText(MyCouponActivity.this, "需要开启读写权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void OnLeftClicked(BaseDialogFragment fragment) {

                    }
                }).setCanCancel(false).show(MyCouponActivity.this);
                break;
            case R.id.tvExchange:
                //检查兑换码
                couponPresenter.getCodeInfo(codeKey);
                break;
        }
    }


    @Override
    public void changSuccess(String bindType) {
        // tip and btnText depend only on bindType: "2" gives the learning wording, and any other
        // value gives the viewing wording.
        String tip = "";
        String btnText="";
        if ("2".equals(bindType)){
            tip="快去学习吧~";
            btnText="立即学习";
        }else {
            tip= "快去看看吧~";
            btnText="立即查看";
        }
        CouponDetailDialogFragment.newInstance("恭喜您，兑换成功",
                tip,
                "取消",
                btnText,
                new BaseDialogFragment.OnSelectDialogClickListener() {
                    @Override
                    public void OnRightClicked(BaseDialogFragment fragment) {

                        // Same routing as a list item click: "2" opens the course list, and
                        // anything else opens the voucher list.
                        if ("2".equals(bindType)){
                            startActivity(new Intent(context,MyCourseListActivity.class));
                        }else {
                            startActivity(new Intent(context,MyVoucherActivity.class));
                        }
                    }

                    @Override
                    public void OnLeftClicked(BaseDialogFragment fragment) {

                    }
                })
                .setCanCancel(false).show(MyCouponActivity.this);

    }
    @Override
    public void setCouponListData(CouponDetailBean.DataBean data) {
        // Clearing before addAll means each reload, such as the one triggered by onReturnMsg("0"),
        // replaces the history instead of appending to it.
        mList.clear();
        logRuleUrl= data.getLogRuleUrl();
        mList.addAll(data.getLogList());
        // The adapter gets mList itself, the same list that the item click handler indexes.
        adapter.setNewData(mList);
    }

    @Override
    public void setCodeInfoBean(String name) {
            ReceiveCouponDialogFragment.newInstance("立即兑换《"+name+"》", "马上领取，开启成功上岸之路~", "取消", "立即兑换", new BaseDialogFragment.OnSelectDialogClickListener() {
                @Override
                public void OnRightClicked(BaseDialogFragment fragment) {
                    // Redeems the current codeKey, which is the value used for the lookup unless
                    // the input changed in between.
                    couponPresenter.changCode(codeKey);
                }

                @Override
                public void OnLeftClicked(BaseDialogFragment fragment) {

                }
            }).setCanCancel(false).show(MyCouponActivity.this);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnMsg(String msg) {
        // A message of "0" is treated as success and reloads the history; any other text is shown
        // as a toast.
        if ("0".equals(msg)){
            couponPresenter.getCouponList();
        }else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Collects the presenter's subscriptions in the inherited disposables container.
        disposables.add(disposable);
    }
    @Override
    public void hideProgress() {
    }
    @Override
    public void showProgress() {

    }
    @Override
    public void setVoucherListBean(VoucherDetailBean.DataBean data) {

    }
}
