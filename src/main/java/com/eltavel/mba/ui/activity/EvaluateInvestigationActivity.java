/*
 * Shows a dialog-sized screen where the user rates four subjects on a three-level scale, picks one
 * plan from a grid, and sends both through LearnPresenter. onCreate binds the views, wires the
 * rating listeners and the submit click, then asks the presenter for the plan list. The presenter
 * answers through the LearnView callbacks, and onPlanSpecificationData fills both mList and the
 * grid adapter. Item clicks read planId from mList by position, so the two must hold the same
 * items in the same order. Submitting is refused until a plan is chosen, and onReturnMsg closes
 * the screen with RESULT_OK only when the reply is "0".
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltavel.mba.R;
import com.eltavel.mba.model.ForecastExamBean;
import com.eltavel.mba.model.InviteTeamDetailBean;
import com.eltavel.mba.model.OldExamBean;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.StudyPlanData;
import com.eltavel.mba.model.StudyPlanDetail;
import com.eltavel.mba.model.StudyPlanState;
import com.eltavel.mba.model.TrainExamBean;
import com.eltavel.mba.ui.adapter.PlanSpecificationAdapter;
import com.eltavel.mba.ui.presenter.LearnPresenter;
import com.eltavel.mba.ui.view.LearnView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and as the LearnView that LearnPresenter reports to, so every
 * presenter callback lands on this instance.
 */
public class EvaluateInvestigationActivity extends Activity implements View.OnClickListener, LearnView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.math_rb_type_bad)
    RadioButton mathRbTypeBad;
    @BindView(R.id.math_rb_type_general)
    RadioButton mathRbTypeGeneral;
    @BindView(R.id.math_rb_type_fine)
    RadioButton mathRbTypeFine;
    @BindView(R.id.math_radiogroup_setclass)
    RadioGroup mathRadiogroupSetclass;
    @BindView(R.id.english_rb_type_bad)
    RadioButton englishRbTypeBad;
    @BindView(R.id.english_rb_type_general)
    RadioButton englishRbTypeGeneral;
    @BindView(R.id.english_rb_type_fine)
    RadioButton englishRbTypeFine;
    @BindView(R.id.english_radiogroup_setclass)
    RadioGroup englishRadiogroupSetclass;
    @BindView(R.id.logic_rb_type_bad)
    RadioButton logicRbTypeBad;
    @BindView(R.id.logic_rb_type_general)
    RadioButton logicRbTypeGeneral;
    @BindView(R.id.logic_rb_type_fine)
    RadioButton logicRbTypeFine;
    @BindView(R.id.logic_radiogroup_setclass)
    RadioGroup logicRadiogroupSetclass;
    @BindView(R.id.write_rb_type_bad)
    RadioButton writeRbTypeBad;
    @BindView(R.id.write_rb_type_general)
    RadioButton writeRbTypeGeneral;
    @BindView(R.id.write_rb_type_fine)
    RadioButton writeRbTypeFine;
    @BindView(R.id.write_radiogroup_setclass)
    RadioGroup writeRadiogroupSetclass;
    @BindView(R.id.score_rb_less)
    RadioButton scoreRbLess;
    @BindView(R.id.score_rb_more)
    RadioButton scoreRbMore;
    @BindView(R.id.score_radiogroup_setclass)
    RadioGroup scoreRadiogroupSetclass;

    @BindView(R.id.tv_submit_evaluate)
    TextView tvSubmitEvaluate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DialogProgressHelper dialogProgressHelper;
    private LearnPresenter learnPresenter;
    private PlanSpecificationAdapter planSpecificationAdapter;
    /**
     * Holds the plans in the order the grid shows them; click positions index into it, so it must
     * receive the same items as the adapter.
     */
    private List<PlanSpecificationBean.DataBean> mList = new ArrayList<>();
    /**
     * Stays null until a grid item is clicked; onClick treats null or empty as no plan chosen.
     */
    private String planId;
    /**
     * Ratings use 1 for the bad button, 2 for general and 3 for fine. They start at 3, and the
     * listeners change them only when a check changes, so a group the user never touches submits
     * 3.
     */
    private int mathType=3;
    private int englishType =3;
    private int logicType=3;
    private int writeType =3;
    private int scoreType=2;
    private int timeType=60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the window finishes the screen without calling setResult, so the caller
        // sees the default cancelled result.
        this.setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_evaluate_investigation);
        // Binding must come before initView and initClicker, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        // Shrinks the window to its content after the layout is set, so the screen appears as a
        // floating panel rather than filling the display.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
        initClicker();
        initData();
    }

    private void initView() {
        // The back button is hidden, so the screen is left by touching outside it or through a
        // submit reply.
        mainTopLeft.setVisibility(View.GONE);
        mainTopTitle.setText("个人背景评估");
        // Plans are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
    }

    private void initData() {
        learnPresenter = new LearnPresenter(this);
        // The plan list arrives later through onPlanSpecificationData, which hands it to the
        // adapter created below.
        learnPresenter.getPlanSpecification();
        // Starts with no data; setNewData supplies the items once they load.
        planSpecificationAdapter = new PlanSpecificationAdapter(null);
        recyclerView.setAdapter(planSpecificationAdapter);
        planSpecificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList, so clicking the second cell takes
                // mList.get(1).getPlanId(); setCurrentItem then marks that cell as the selection.
                planId=mList.get(position).getPlanId();
                planSpecificationAdapter.setCurrentItem(position);
            }
        });
    }

    private void initClicker() {
        tvSubmitEvaluate.setOnClickListener(this);
        mathRadiogroupSetclass.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Matches the checked id against this group's three buttons; an id that matches
                // none, such as -1 after the check is cleared, leaves mathType unchanged.
                if (checkedId == mathRbTypeBad.getId()) {
                    mathType=1;
                } else if (checkedId == mathRbTypeGeneral.getId()) {
                    mathType=2;
                } else if (checkedId == mathRbTypeFine.getId()) {
                    mathType=3;
                }
            }
        });
        // The English, logic and writing groups follow the same 1/2/3 mapping as math, each
        // writing its own field.
        englishRadiogroupSetclass.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == englishRbTypeBad.getId()) {
                    englishType=1;
                } else if (checkedId == englishRbTypeGeneral.getId()) {
                    englishType=2;
                } else if (checkedId == englishRbTypeFine.getId()) {
                    englishType=3;
                }
            }
        });
        logicRadiogroupSetclass.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == logicRbTypeBad.getId()) {
                    logicType=1;
                } else if (checkedId == logicRbTypeGeneral.getId()) {
                    logicType=2;
                } else if (checkedId == logicRbTypeFine.getId()) {
                    logicType=3;
                }
            }
        });
        writeRadiogroupSetclass.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == writeRbTypeBad.getId()) {
                    writeType=1;
                } else if (checkedId == writeRbTypeGeneral.getId()) {
                    writeType=2;
                } else if (checkedId == writeRbTypeFine.getId()) {
                    writeType=3;
                }
            }
        });
        // Records 1 for the less button and 2 for the more button.
        scoreRadiogroupSetclass.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == scoreRbLess.getId()) {
                    scoreType=1;
                } else if (checkedId == scoreRbMore.getId()) {
                    scoreType=2;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_evaluate:
                // A plan must be selected first; if the list never loaded, planId stays null and
                // every submit ends at this toast.
                if (TextUtils.isEmpty(planId)) {
                    Toast.makeText(this, "请选择突击时间", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends the four ratings with the chosen plan id; the reply comes back through
                    // onReturnMsg.
                    learnPresenter.putStudyEvaluate(mathType, englishType, logicType, writeType, planId);
                }
                break;
            // Any other view routed to this listener cancels and closes the screen.
            default:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onReturnMsg(String msg) {
        // A reply of "0" counts as success and returns RESULT_OK to the caller.
        if ("0".equals(msg)) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // On any other reply the screen closes without setting a result, and the reply text is
            // shown as a toast.
            finish();
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onForecastExam(List<ForecastExamBean.DataBean> data) {

    }

    @Override
    public void onTrainExam(List<TrainExamBean.DataBean> data) {

    }

    @Override
    public void onOldExam(List<OldExamBean.DataBean> data) {

    }

    @Override
    public void onReturnInviteData(InviteTeamDetailBean inviteTeamDetailBean) {

    }

    @Override
    public void onPlanSpecificationData(List<PlanSpecificationBean.DataBean> data) {
        // Null or empty lists are ignored, which leaves the grid empty and planId unset.
        if (data != null && data.size() > 0) {
            mList.addAll(data);
            planSpecificationAdapter.setNewData(data);
        }

    }

    @Override
    public void planData(StudyPlanData.DataBean dataBean) {

    }

    @Override
    public void studyPlanDetail(StudyPlanDetail.DataBean dataBean) {

    }

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {

    }

    @Override
    public void showProgress() {
        // Keeps the helper so that hideProgress closes the same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(this, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnCourseStatus(StudyPlanState studyPlanState) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
