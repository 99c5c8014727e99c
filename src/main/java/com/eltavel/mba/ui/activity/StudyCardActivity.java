/*
 * Shows one plan day's study check-in screen: a header with progress, a grid of days paged 35 at a
 * time, and an expandable list of that day's plan work. The start day comes from the "studyDay"
 * extra. initView builds the header and registers with EventBus, and initData creates the
 * presenter and adapters and requests the card. StudyPresenter answers through the StudyView
 * callbacks. onStudyCardData rebuilds paging from currentDay and mList, and the page arrows and
 * grid taps page or reload from that same state. The plan-change flow runs from
 * getPlanSpecificationFix through the dialogs to choicePlan and onReturnMsg.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.PlanSpecificationCustomBean;
import com.eltavel.mba.model.PlanStudyDataBean;
import com.eltavel.mba.model.StudyCardData;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.StudyCardAdapter;
import com.eltavel.mba.ui.adapter.StudyPlanAdapter;
import com.eltavel.mba.ui.dialog.BaseDialogFragment;
import com.eltavel.mba.ui.dialog.ChangePlanDialogFragment;
import com.eltavel.mba.ui.dialog.CreatePlanDialogFragment;
import com.eltavel.mba.ui.presenter.StudyPresenter;
import com.eltavel.mba.ui.view.StudyView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCardActivity extends BaseActivity implements StudyView, View.OnClickListener {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.expandable_list)
    ExpandableListView expandableList;
    private TextView tv_study_rate;
    private TextView tv_study_statu;
    private StudyPlanAdapter studyPlanAdapter;
    /**
     * Holds only the dialog from the latest showProgress, which is the one hideProgress closes.
     */
    private DialogProgressHelper dialogProgressHelper;
    private StudyPresenter studyPresenter;
    private LinearLayout headView;
    private TextView tvCurrentDay;
    private TextView tvCurrentPag;
    private ProgressBar pb_play;
    private RecyclerView recy;
    private ImageView next;
    private StudyCardAdapter studyCardAdapter;
    /**
     * This is a subList view into mList for the page on screen. Grid positions index into it, so
     * it has to be reassigned whenever the page or mList changes. mList is replaced, never
     * changed, so an older view stays valid.
     */
    private List<StudyCardData.DataBean.StudyInfoBean> studyInfoBeans;
    /**
     * Every day returned for the plan, replaced on each onStudyCardData; each page is a 35-item
     * slice of it.
     */
    private List<StudyCardData.DataBean.StudyInfoBean> mList = new ArrayList<>();
    private ImageView last;
    /**
     * The 1-based plan day shown in the header and used for each reload; it also picks the page
     * that opens after a load.
     */
    private int currentDay = 1;
    /**
     * The page count is a ceiling over 35 days, set in onStudyCardData; both arrows clamp
     * currentPage against it.
     */
    private int totalPage = 1;
    private int currentPage = 1;
    private boolean isClick = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_card;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Integer.parseInt throws NumberFormatException when the extra is missing or not numeric,
        // so callers must pass a number as a string.
        currentDay = Integer.parseInt(getIntent().getStringExtra("studyDay"));
    }

    @Override
    public void initView() {
        //EventBus注册
        EventBus.getDefault().register(this);
        mainTopTitle.setText("学习打卡");
        mainImgRight.setImageResource(R.mipmap.icon_change_plan);
        mainImgRight.setVisibility(View.VISIBLE);
        // Inflated without a parent because initData adds it as the list header; its child views
        // are looked up through it since they are not part of the activity layout.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_study_card, null);
        tv_study_rate = (TextView) headView.findViewById(R.id.tv_study_rate);
        tv_study_statu = (TextView) headView.findViewById(R.id.tv_study_statu);
        tvCurrentDay = (TextView) headView.findViewById(R.id.tv_current_day);
        tvCurrentPag = (TextView) headView.findViewById(R.id.tv_current_pag);
        pb_play = (ProgressBar) headView.findViewById(R.id.pb_play);
        recy = (RecyclerView) headView.findViewById(R.id.recy);
        next = (ImageView) headView.findViewById(R.id.next);
        next.setOnClickListener(this);
        last = (ImageView) headView.findViewById(R.id.last);
        last.setOnClickListener(this);
        // Seven columns, so a full 35-day page fills five rows.
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        recy.setLayoutManager(manager);
    }

    @OnClick({R.id.main_top_left, R.id.main_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_img_right:
                // Starts the plan-change flow; the plans come back in onPlanSpecificationData.
                studyPresenter.getPlanSpecificationFix();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with RESULT_OK is handled: the success is passed on to this activity's
        // caller and the screen closes.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void initData() {
        // The presenter must exist before getStudyCard, and tvCurrentDay and headView used here
        // come from initView.
        studyPresenter = new StudyPresenter(this);
        studyPresenter.getStudyCard(currentDay + "");
        tvCurrentDay.setText(currentDay + "");
        studyPlanAdapter = new StudyPlanAdapter(context, currentDay + "");
        expandableList.setAdapter(studyPlanAdapter);
        expandableList.addHeaderView(headView);

        // Starts with no data; onStudyCardData fills it with the page holding currentDay.
        studyCardAdapter = new StudyCardAdapter(null);
        recy.setAdapter(studyCardAdapter);
        studyCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isClick = true;
                // position counts within the shown page, so it indexes studyInfoBeans, not mList.
                // The tapped day's planDay becomes currentDay, the header and plan adapter follow
                // it, and the card is then reloaded.
                currentDay = Integer.parseInt(studyInfoBeans.get(position).getPlanDay());
                tvCurrentDay.setText(currentDay + "");
                studyPlanAdapter.setCurrentDay(currentDay + "");
                studyPresenter.getStudyCard(currentDay + "");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String msg) {
        LogUtil.e("dddddd", msg);
        //刷新数据
        if ("playVedio".equals(msg)) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            studyPresenter.getStudyCard(currentDay + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReturnMsg(String msg) {
        // A "0" reply counts as success: other subscribers receive "changSuccess" and the screen
        // closes; any other reply leaves it open.
        if ("0".equals(msg)) {
            EventBus.getDefault().post("changSuccess");
            finish();
        }
    }

    @Override
    public void onStudyCardData(StudyCardData.DataBean data) {

        tv_study_rate.setText("任务完成度  " + data.getLearnSchedule() + "%");
        // TextUtils.isEmpty covers both null and "", and either sets the bar to 0; a non-numeric
        // value makes parseInt throw.
        if (TextUtils.isEmpty(data.getLearnSchedule())) {
            pb_play.setProgress(0);
        } else {
            pb_play.setProgress(Integer.parseInt(data.getLearnSchedule()));
        }
        tv_study_statu.setText(data.getPlanCompeleteState());

        //打卡列表
        mList = new ArrayList<>(data.getStudyInfo());
        // Page holding currentDay at 35 days a page: day 35 gives 35/35 = page 1, and day 36 gives
        // 36/35 + 1 = page 2.
        if (currentDay % 35 == 0) {
            currentPage = currentDay / 35;
        } else {
            currentPage = currentDay / 35 + 1;
        }
        // The same ceiling for the page count: 40 days give 40/35 + 1 = 2 pages, 70 give 2, and an
        // empty list gives 0.
        if (mList.size() % 35 == 0) {
            totalPage = mList.size() / 35;
        } else {
            totalPage = mList.size() / 35 + 1;
        }

        LogUtil.e("dddddd", totalPage + "//");
        tvCurrentPag.setText(currentPage + "/" + totalPage);

        // A day past the end of the list returns here, so the grid, studyInfoBeans and the work
        // list keep their previous contents.
        if (currentDay > mList.size()) {
            return;
        }
        if (mList != null && mList.size() > 0) {
            // The last page can be short: with 40 days, page 2 is the slice 35 to 40.
            if (currentPage * 35 > mList.size()) {
                studyInfoBeans = mList.subList((currentPage - 1) * 35, mList.size());
            } else {
                studyInfoBeans = mList.subList((currentPage - 1) * 35, currentPage * 35);
            }
            studyCardAdapter.setNewData(studyInfoBeans);
        }

        //学习内容
        List list = data.getPlanWork();
        LogUtil.e("eeeeeee", (list != null ? list.size() : 0) + "//");
        // Every group index from 0 to list.size() - 1 is expanded so the day's work opens
        // expanded.
        if (list != null && list.size() > 0) {
            studyPlanAdapter.addMoreData(list);
            for (int i = 0; i < list.size(); i++) {
                expandableList.expandGroup(i);
            }
        }
    }

    @Override
    public void onPlanSpecificationData(final ArrayList<PlanSpecificationBean.DataBean> data) {


        ChangePlanDialogFragment changePlanDialogFragment = ChangePlanDialogFragment.newInstance(data, new ChangePlanDialogFragment.OnThreeDialogClickListener() {

            @Override
            public void OnLeftClicked(BaseDialogFragment fragment) {

            }

            @Override
            public void OnRightClicked(BaseDialogFragment fragment) {

            }

            @Override
            public void OnBtnClicked(String planId, String byCustom) {

                // Plan id "0" together with byCustom "0" means the custom option, which first
                // fetches the custom choices. Any other pick is applied directly, with the
                // remaining choicePlan arguments set to "0".
                if ("0".equals(byCustom) && "0".equals(planId)) {
                    studyPresenter.getPlanSpecificationCustom();
                } else {
                    studyPresenter.choicePlan(planId, "0", "0", "0", "0", "0");
                }
            }
        });
        changePlanDialogFragment.setCanCancel(true).show(this);
    }

    @Override
    public void onPlanSpecificationCustomBean(final ArrayList<PlanSpecificationCustomBean.DataBean> data) {
        // Null or empty data opens no dialog.
        if (data != null && data.size() > 0) {
            CreatePlanDialogFragment createPlanDialogFragment = CreatePlanDialogFragment.newInstance(data);
            createPlanDialogFragment.setOnSetPositionListener(new CreatePlanDialogFragment.OnSetPositionListener() {
                @Override
                public void OnSetPosition(String studyDay, String planType, String daily, String businessType) {
                    LogUtil.e("dddddddddd",studyDay);
                    // A custom plan goes through choicePlan with planId "0" and byCustom "1", and
                    // the values entered in the dialog fill the other arguments.
                    studyPresenter.choicePlan("0", "1", studyDay, planType, daily, businessType);
                }
            });
            // Back and outside taps cannot dismiss it, so it closes only through its own controls.
            createPlanDialogFragment.setCancelable(false);
            createPlanDialogFragment.show(getFragmentManager(), "CreatePlanDialogFragment");
        }
    }

    @Override
    public void onStudydata(List<PlanStudyDataBean> list) {

    }

    @Override
    public void onFaild() {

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
    public void returnDisposable(CompositeDisposable disposable) {
        // Collected into the inherited disposables container, alongside the activity's other
        // subscriptions.
        disposables.add(disposable);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.next:
                // Incremented first and pulled back when it passes totalPage, so on the last page
                // the page stays put and a toast is shown.
                currentPage++;
                if (currentPage > totalPage) {
                    currentPage = totalPage;
                    Toast.makeText(context, "当前已是最后一页", Toast.LENGTH_SHORT).show();
                    return;
                }
                tvCurrentPag.setText(currentPage + "/" + totalPage);

                List<StudyCardData.DataBean.StudyInfoBean> list = new ArrayList<>();
                // The same slice as in onStudyCardData; studyInfoBeans is set afterwards so grid
                // taps index the page now shown.
                if (currentPage * 35 > mList.size()) {
                    list = mList.subList((currentPage - 1) * 35, mList.size());
                } else {
                    list = mList.subList((currentPage - 1) * 35, currentPage * 35);
                }

                studyCardAdapter.setNewData(list);
                studyInfoBeans = list;
                break;
            case R.id.last:
                // A day beyond the loaded items can leave currentPage past the last page, so
                // this steps back to the last page at most. The lower bound is page 1.
                currentPage = Math.min(currentPage - 1, totalPage);
                if (currentPage <= 0) {
                    currentPage = 1;
                    Toast.makeText(context, "当前是第一页", Toast.LENGTH_SHORT).show();
                    return;
                }
                tvCurrentPag.setText(currentPage + "/" + totalPage);

                List<StudyCardData.DataBean.StudyInfoBean> list1 = new ArrayList<>();

                LogUtil.e("ddddddd",currentPage+"///");
                // Clamped to mList.size() like "next", because the page may be the last one.
                list1 = mList.subList((currentPage - 1) * 35, Math.min(currentPage * 35, mList.size()));

                studyCardAdapter.setNewData(list1);
                studyInfoBeans = list1;

                break;

        }

    }
}
