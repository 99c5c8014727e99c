/*
 * Lets the user pick one intended school from a fixed list shown as wrapping tags, then submit it
 * for the current user. initView sets up the header and the flow layout. initData fills the list,
 * creates the presenter and wires item taps. A tap stores the chosen name in intentionalSchool,
 * and the submit click needs that name before it asks the presenter to bind it. The presenter
 * reports back through the IntentionalCollegeView callbacks: progress, messages, and bindSuccess
 * or bindFail, where success opens MainActivity and closes this screen.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.IntentionalCollegeBean;
import com.eltavel.mba.rcymanager.FlowLayoutManager;
import com.eltavel.mba.rcymanager.SpaceItemDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.IntentionalCollegeAdapter;
import com.eltavel.mba.ui.presenter.IntentionalCollegePresenter;
import com.eltavel.mba.ui.view.IntentionalCollegeView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向院校选择页面
 */

public class
IntentionalCollegesActivity extends BaseActivity implements IntentionalCollegeView {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.recy_collgeg)
    RecyclerView recyCollgeg;
    private IntentionalCollegeAdapter intentionalCollegeAdapter;
    private IntentionalCollegePresenter intentionalCollegePresenter;
    /**
     * Null until the first item tap; the submit branch checks this and refuses to submit when
     * nothing has been chosen.
     */
    private String intentionalSchool;
    /**
     * Backing list for the adapter; a tapped position indexes straight into it, so its order is
     * the on-screen order.
     */
    private List<String> mList=new ArrayList<>();
    private DialogProgressHelper dialogProgressHelper;
    private List<Integer> colorList=new ArrayList<>();
    private List<Integer> blackgroundList=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_intentional_colleges;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("意向院校");
        FlowLayoutManager manager = new FlowLayoutManager();
        // The 5dp spacing is converted to pixels for the current screen density before it is
        // applied between tags.
        recyCollgeg.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(context,5)));
        recyCollgeg.setLayoutManager(manager);
        // The right header slot is shown as a skip action; tapping it only closes the screen,
        // without binding anything.
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopRight.setText("跳过");





    }

    @Override
    public void initData() {
        // The presenter is created here, so submit and its callbacks depend on initData having
        // run.
        intentionalCollegePresenter = new IntentionalCollegePresenter(this);
        // A fixed list of 27 names ending with a catch-all entry; no network data is loaded for
        // this list.
        mList.add("清华大学");
        mList.add("北京大学光华学院");
        mList.add("中国人民大学");
        mList.add("北京航天航空大学");
        mList.add("清华大学五道口金融学院");
        mList.add("北京理工大学");
        mList.add("北京师范大学");
        mList.add("中国农业大学");
        mList.add("中国石油大学");
        mList.add("北京交通大学");
        mList.add("北京科技大学");
        mList.add("对外经济贸易大学");
        mList.add("首都经济贸易大学");
        mList.add("中国地质大学");
        mList.add("中央财经大学");
        mList.add("中国传媒大学");
        mList.add("上海交通大学安泰经管");
        mList.add("中欧国际商学院");
        mList.add("复旦大学");
        mList.add("同济大学");
        mList.add("上海财经大学");
        mList.add("上海对外经贸大学");
        mList.add("上海交大高金");
        mList.add("天津大学");
        mList.add("南开大学");
        mList.add("西安交通大学");
        mList.add("其他");

        intentionalCollegeAdapter = new IntentionalCollegeAdapter(mList);
        recyCollgeg.setAdapter(intentionalCollegeAdapter);
        intentionalCollegeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping another item overwrites the previous choice, so only one school is held
                // at a time; setCurPosition lets the adapter mark that one as selected.
                intentionalSchool=mList.get(position);
                tvSchool.setText(intentionalSchool);
                intentionalCollegeAdapter.setCurPosition(position);
            }
        });






    }

    @Override
    public void onOkSuces(List<IntentionalCollegeBean.DataBean> mList) {




    }

    @Override
    public void onSucess(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void getNoData(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both header buttons only finish the screen; tv_submit is the only button that contacts the
     * presenter.
     */
    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                finish();
                break;
            case R.id.tv_submit:
                if (intentionalSchool == null) {
                    Toast.makeText(context, "请选择意向院校", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Sends the stored user with the chosen name; the outcome arrives later through
                // bindSuccess or bindFail.
                intentionalCollegePresenter.bindSchool(AppApplication.user,intentionalSchool);
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        // Keeps the returned helper so that hideProgress closes the same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposables) {
        // Collects the presenter's subscriptions into the activity's own CompositeDisposable.
        this.disposables.add(disposables);
    }

    @Override
    public void bindSuccess() {
        // After a successful bind, the main screen is opened and this one is finished, so back
        // navigation does not return here.
        startActivity(new Intent(context,MainActivity.class));
        finish();
    }

    @Override
    public void bindFail() {
        Toast.makeText(context, "网络异常，请稍后", Toast.LENGTH_SHORT).show();
    }




}
