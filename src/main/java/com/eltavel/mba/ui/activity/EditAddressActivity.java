/*
 * Collects a recipient's name, phone number, area and street address after a course sign-up and
 * sends them to EditorAddressPresenter. getIntentDate reads the course and order extras, initView
 * registers with EventBus, and initData creates the presenter, which reports the area list back
 * through initAreaDataList. Tapping the area field opens ChoiceAreaActivity, and its result comes
 * back as an AreaEventBusBean in onDataSynEvent. saveAddress validates the form and hands the
 * joined address and orderSign to the presenter. The success callback then opens
 * SignSuccessActivity with the course extras and closes this screen.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.AreaEventBusBean;
import com.eltavel.mba.model.ProvinceBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.EditorAddressPresenter;
import com.eltavel.mba.ui.view.EditorAddressView;
import com.eltavel.mba.util.FormatCheckUtils;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑收货地址界面
 */

public class EditAddressActivity extends BaseActivity implements EditorAddressView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.tv_user_name)
    EditText tvUserName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_province)
    EditText tvProvince;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private boolean isCourseBag = false;
    private EditorAddressPresenter editorAddressPresenter;
    private String courseId;
    private String courseType;
    private int liveType;
    private String orderSign;
    private ArrayList<ProvinceBean> areaJsonList = new ArrayList<>();
    /**
     * The three indexes of the last confirmed area choice, all -1 until a choice is confirmed.
     */
    private int[] selIndex = new int[]{-1, -1, -1};
    /**
     * Indexes from a choice that came back without confirmation. selectProvince reopens the
     * chooser at these when the first entry is not -1, and a confirmed choice resets them to all
     * -1.
     */
    private int[] cashSelIndex = new int[]{-1, -1, -1};
    /**
     * Name of the confirmed area, which is also written into tvProvince.
     */
    private String selAreaStr = "";
    private String courseTitle = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // isCourseBag, liveType and courseType decide where leaving this screen goes. courseId is
        // passed on to that screen.
        isCourseBag = getIntent().getBooleanExtra("isCourseBag", false);
        courseId = getIntent().getStringExtra("courseId");
        courseTitle = getIntent().getStringExtra("courseTitle");
        orderSign = getIntent().getStringExtra("orderSign");
        courseType = getIntent().getStringExtra("courseType");
        liveType = getIntent().getIntExtra("liveType", 0);
        LogUtil.e("dddddddd", courseId + "//" + isCourseBag + "//" + orderSign);
    }

    @Override
    public void initView() {
        // This registration lets onDataSynEvent receive the chooser's result; onDestroy removes
        // it.
        EventBus.getDefault().register(this);
        mainTopRight.setText("进入课程");
        mainTopRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Both presenter calls report back through this activity as its EditorAddressView. The
        // area list arrives in initAreaDataList.
        editorAddressPresenter = new EditorAddressPresenter(context, this);
        editorAddressPresenter.initAreaDataList();
        editorAddressPresenter.getSignSuccessData(courseId);

    }

    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.tv_province, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
            case R.id.main_top_right:
                // The back button and the top-right "进入课程" leave the same way. A course bag goes
                // to the course list, liveType 1 to the live course page, courseType "6" to the
                // service sale page, and anything else to the course detail page. Each path then
                // finishes this screen.
                if (isCourseBag) {
                    startActivity(new Intent(context, MyCourseListActivity.class));
                    finish();
                } else {
                    if (liveType == 1) {
                        startActivity(new Intent(context, CourseLiveDeatilActivity.class).putExtra("courseLiveId", courseId));
                        finish();
                    } else if ("6".equals(courseType)) {
                        Intent intent = new Intent(context, ServiceCourseSaleActivity.class);
                        intent.putExtra("courseId", courseId);
                        context.startActivity(intent);
                        finish();
                    } else {
                        startActivity(new Intent(context, CourseDetailNewActivity.class).putExtra("courseId", courseId));
                        finish();
                    }
                }
                break;
            case R.id.tv_province:
                selectProvince();
                break;
            case R.id.tv_save:
                saveAddress();
                break;
        }
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void iniAddressData() {

    }

    @Override
    public void initAreaDataList(List<ProvinceBean> areaJsonList) {
        // Appends to the list that selectProvince passes to the chooser.
        this.areaJsonList.addAll(areaJsonList);
    }

    @Override
    public void selectProvince() {
        // If the chooser last came back unconfirmed with indexes such as {2, 5, 1}, it reopens
        // there. Otherwise it opens at the last confirmed choice, or at {-1, -1, -1} when nothing
        // has been chosen yet.
        if (cashSelIndex[0] != -1) {
            ChoiceAreaActivity.startChoiceAreaActivity(context, areaJsonList, cashSelIndex);
        } else {
            ChoiceAreaActivity.startChoiceAreaActivity(context, areaJsonList, selIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AreaEventBusBean areaEventBusBean) {
        LogUtil.e("dddddd", areaEventBusBean + "//");
        // only area selection events are handled here
        if (areaEventBusBean.getType() == 123321) {
            if (areaEventBusBean.isSelOk()) {
                // A confirmed choice becomes the new starting point for the chooser, and the
                // pending unconfirmed indexes are dropped.
                selIndex = areaEventBusBean.getSelIndex();
                cashSelIndex = new int[]{-1, -1, -1};
                selAreaStr = areaEventBusBean.getAreaName();
                tvProvince.setText(selAreaStr);
            } else {
                // An unconfirmed choice only sets where the chooser reopens; the area field's text
                // is left unchanged.
                cashSelIndex = areaEventBusBean.getSelIndex();
            }
        }

    }

    @Override
    public void saveAddress() {
        String name = tvUserName.getText().toString().trim();
        String mobile = tvPhone.getText().toString().trim();
        String province = tvProvince.getText().toString();
        String address = tvAddress.getText().toString().trim();
        // The area text is split on single spaces, and its first three parts are later joined to
        // the street address. For example, "A B C" with address "Room 1" gives "ABCRoom 1".
        String[] province1 = province.split(" ");

        // The checks run in order, and only the first one that fails shows a toast. The phone
        // number must pass FormatCheckUtils.isStuNumber and also be exactly 11 characters long.
        if ("".equals(name)) {
            Toast.makeText(context, "请输入收件人姓名", Toast.LENGTH_SHORT).show();
        } else if (!FormatCheckUtils.isStuNumber(mobile)) {
            Toast.makeText(context, "请输入收件人手机号", Toast.LENGTH_SHORT).show();
        } else if (mobile.length() != 11) {
            Toast.makeText(context, "请输入有效手机号", Toast.LENGTH_SHORT).show();
        } else if (province1.length < 3) {
            Toast.makeText(context, "请选择地区", Toast.LENGTH_SHORT).show();
        } else if ("".equals(address)) {
            Toast.makeText(context, "请输入详细地址", Toast.LENGTH_SHORT).show();
        } else {
            // Save is disabled before the request so that a second tap cannot send the address
            // again while the request is pending.
            tvSave.setEnabled(false);
            String addressResult = province1[0] + province1[1] + province1[2] + address;
            editorAddressPresenter.saveAddress(name, mobile, addressResult, orderSign);
        }


    }

    @Override
    public void successSaveAddress() {
        // Forwards the course extras read in getIntentDate, together with type true, to the
        // success screen before this screen closes.
        startActivity(new Intent(context, SignSuccessActivity.class).putExtra("courseTitle", courseTitle)
                .putExtra("type", true)
                .putExtra("courseId", courseId)
                .putExtra("courseType", courseType)
                .putExtra("liveType", liveType)
                .putExtra("isCourseBag", isCourseBag));
        finish();
    }

    @Override
    public void failSaveAddress() {


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the EventBus subscription made in initView.
        EventBus.getDefault().unregister(this);
    }
}
