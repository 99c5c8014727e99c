/*
 * Runs a timed practice test for one history record: initData asks PlanTestPresenter for the
 * questions under historyId, and onPlanQuestionList builds an answer map and a pager of question
 * fragments. saveAnswe records each choice under the current question. Paging updates the current
 * question id, the collect icon and the running question number, all kept in fields these
 * callbacks share. Reaching the last question or tapping the top-right icon opens
 * PlanQuestionHisAnswerActivity with request code 110, carrying the answers, questions and elapsed
 * time; its result either closes this screen or reloads the questions. EventBus stays registered
 * from initView to onDestroy so that a PlanCompEventBus post can close the screen.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.model.PlanCompEventBus;
import com.eltavel.mba.model.PlanTestCount;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.PlanTestChoosePagerAdapter;
import com.eltavel.mba.ui.presenter.PlanTestPresenter;
import com.eltavel.mba.ui.view.PlanTestView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.TimeUtils;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开始答题
 */

public class PlanStatrtTestActivity extends BaseActivity implements PlanTestView {

    /**
     * Key for loading the questions, also passed on as questionTypeId; null if the launching
     * intent lacks it.
     */
    private String historyId;


    @BindView(R.id.iv_black)
    ImageView ivBlack;


    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;

    @BindView(R.id.chronometer)
    Chronometer chronometer;

    @BindView(R.id.main_top_right)
    ImageView mainTopRight;

    @BindView(R.id.main_top_right_collect)
    ImageView mainTopRightCollect;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.ll_title)
    LinearLayout ll_title;


    /**
     * Replaced rather than filled by onPlanQuestionList, so it holds whatever list the presenter
     * hands back.
     */
    private List<QuestionCollectListBean> questionList = new ArrayList<>();
    private String questionId;
    private String isCollect;

    private PlanTestPresenter questionPresenter;

    /**
     * Index of the page on screen; onReturnMsg uses it to update the matching question's collect
     * state.
     */
    private int currentPosition = 0;
    int totalNum = 0;
    /**
     * Running question number, 1-based and counted in answer slots rather than pages; see
     * setTileQuestionNum.
     */
    int currentNum = 1;

    /**
     * Keys are questionId@slot and values are the saved answer or empty; insertion order keeps the
     * slots in question order when the map is sent on as a string.
     */
    private LinkedHashMap<String, String> answerMap = new LinkedHashMap<>();//答案

    private int answerType=0;
    private int isShowAgain=0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        historyId = getIntent().getStringExtra("historyId");
        LogUtil.e("dddddddd",historyId+"//");
    }


    @Override
    public void initView() {
        mainTopRight.setVisibility( View.VISIBLE);
        // Registered here and unregistered in onDestroy, so both onDataSynEvent subscribers
        // receive posts only during that span.
        EventBus.getDefault().register(this);
        ll_title.setVisibility(View.GONE);
        mainTopRightCollect.setVisibility(View.GONE);
        tvQuestionNum.setVisibility(View.GONE);

        chronometer = (Chronometer) findViewById(R.id.chronometer);
        // Setting the base to now zeroes the display; stop in onStop does not move the base, so
        // time spent away from the screen still counts.
        chronometer.setBase(SystemClock.elapsedRealtime());//计时器清零

        // Right after the base is set the difference is 0, so the format becomes "00:%s".
        int hour= (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60);
        chronometer.setFormat("0" + String.valueOf(hour) + ":%s");
        chronometer.setOnChronometerTickListener(TimeUtils.HOURS_MINUTES_SECONDS);

        //画廊监听器
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPosition and questionId must follow the page so that later saves and
                // collect updates apply to the visible question.
                currentPosition=position;
                setTileQuestionNum(currentPosition);
                questionId=questionList.get(position).getQuestionId();
                setCollect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void initData() {
        questionList.clear();
        questionPresenter = new PlanTestPresenter(this);
        questionPresenter.getPlanQuestionList(  historyId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PlanCompEventBus eventBus) {
        // Any PlanCompEventBus post, delivered on the main thread, closes this screen.
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PlanTestCount eventBus) {
        LogUtil.e("ddddddddd",eventBus.getType()+eventBus.getPosition());

    }


    @Override
    protected void onStart() {
        super.onStart();
        // The chronometer display updates only while the activity is started, and because the base
        // is untouched it resumes showing the full elapsed time.
        chronometer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        chronometer.stop();
    }

    @OnClick({R.id.iv_black,  R.id.main_top_right, R.id.main_top_right_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.main_top_right:
                // Opens the answer sheet early with the same extras as selectNewFragment; the cast
                // needs questionList to be an ArrayList or it throws ClassCastException.
                startActivityForResult(new Intent(context, PlanQuestionHisAnswerActivity.class)
                        .putExtra("answer", answerMap.toString())
                        .putExtra("courseType", "4")
                        .putExtra("questionTypeId", historyId)
                        .putParcelableArrayListExtra("questionList", (ArrayList<? extends Parcelable>) questionList)
                        .putExtra("time", chronometer.getText().toString()), 110);
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the register in initView; without it the bus would keep a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置是否收藏
     */
    private void setCollect(int position) {
        // "1" shows the selected icon; any other value, null included, shows the normal one.
        isCollect = questionList.get(position).getIsCollect();//0: 未收藏，1:已收藏
        if ("1".equals(isCollect)) {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_select);
        } else {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_nomal);
        }

    }

    /**
     * 收藏成功
     */
    @Override
    public void onReturnMsg(String collect) {
        // Skips the reply when the list is empty or shorter than the current index.
        if (currentPosition >= questionList.size()) return;
        // "0" means the toggle succeeded, so the new state is the opposite of isCollect (for
        // example "0" becomes "1"); any other reply is shown as the toast text.
        if ("0".equals(collect)) {// 0=== 收藏成功
            if ("0".equals(isCollect)) {
                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                isCollect = "1";
                mainTopRightCollect.setImageResource(R.mipmap.icon_collect_select);
            } else {
                Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                isCollect = "0";
                mainTopRightCollect.setImageResource(R.mipmap.icon_collect_nomal);
            }
            // Writes the new state back to the question so setCollect shows it again when the page
            // is revisited.
            questionList.get(currentPosition).setIsCollect(isCollect);
        } else {
            Toast.makeText(context, collect, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlanQuestionList(List<QuestionCollectListBean> questionList) {
        if (questionList!=null) {
            // answerMap is not cleared here; on a reload, keys put again have their values reset
            // to empty and keep their first insertion order.
            this.questionList = questionList;
            LogUtil.e("dddddddddd",this.questionList.size()+"///");
            if (this.questionList != null && this.questionList.size() > 0) {
                questionId = this.questionList.get(0).getQuestionId();
                setCollect(0);
                for (QuestionCollectListBean questionBean : this.questionList) {
                    String questionType = questionBean.getQuestionType();
                    // Types "2" and "3" get one slot per option, keyed by its sort code; other
                    // types get a single slot "@1". For example, a type-2 question with 4 options
                    // plus a type-1 question gives 5 slots.
                    if ("2".equals(questionType) || "3".equals(questionType)) {
                        List<OptionListBeanCollect> questionAcountList = questionBean.getOptionList();
                        for (OptionListBeanCollect optionBean : questionAcountList) {
                            answerMap.put(questionBean.getQuestionId() + "@" + optionBean.getOptionSortCode(), "");
                        }
                    } else {
                        answerMap.put(questionBean.getQuestionId() + "@" + 1, "");
                    }

                }
                Log.e("eeeeeee",answerMap.size()+"//");
                // Counts slots rather than questions, so the example above gives 5.
                totalNum = answerMap.size();//题数

                PlanTestChoosePagerAdapter adapter = new PlanTestChoosePagerAdapter(getSupportFragmentManager(), this.questionList, totalNum);
                viewpager.setAdapter(adapter);
                // One page on each side is kept alive, so the neighbouring fragments are built
                // ahead of time.
                viewpager.setOffscreenPageLimit(1);//左右两边各加载多一个item
                viewpager.setCurrentItem(0);
            }
        }
    }

    /**
     * 跳到下一题，最后一题时进入答案页面
     */
    public void selectNewFragment(int currentPosition) {
        LogUtil.e("eeeeeeee","selectNewFragment"+currentPosition);
        //最后一题
        if (currentPosition == questionList.size() - 1) {
            startActivityForResult(new Intent(context, PlanQuestionHisAnswerActivity.class)
                    .putExtra("answer", answerMap.toString())
                    .putExtra("courseType", "4")
                    .putExtra("questionTypeId", historyId)
                    .putParcelableArrayListExtra("questionList", (ArrayList<? extends Parcelable>) questionList)
                    .putExtra("time", chronometer.getText().toString()), 110);
        } else {
            if (currentPosition < questionList.size()) {
                viewpager.setCurrentItem(currentPosition + 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the answer sheet ends the test; RESULT_CANCELED, which is 0, reloads the
        // questions, and the slots rebuilt for them are reset to empty.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            finish();
        }else if (requestCode == 110 && resultCode == 0) {
            questionPresenter.getPlanQuestionList(historyId);
        }
    }

    @Override
    public void showProgress() {
        // The helper is kept so hideProgress can close the same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> questionList) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_logic;
    }

    private DialogProgressHelper dialogProgressHelper;


    @Override
    public void returnDisposable(CompositeDisposable addSubscription) {
        // Collects presenter subscriptions in the activity's disposables.
        disposables.add(addSubscription);

    }

    public void saveAnswe(String position, String date) {
        //保存答案
        Log.e("eeeeeee",questionId+"//"+position+"//"+date);
            // Keyed by the question on screen, so questionId must already be set by
            // onPlanQuestionList or a page change; saving the same position again overwrites the
            // earlier answer.
            answerMap.put(questionId + "@" + position, date);

        // Each save advances currentNum by one.
        setTitleNum();
    }

    public void setTitleNum() {

            currentNum++;

    }

    /**
     * 根据页码计算当前题号
     */
    private void setTileQuestionNum(int currentPosition) {
            // Recomputed from scratch as 1 plus the option counts of all earlier questions; for
            // example, earlier questions with 4 and 3 options put page 2 at number 8.
            currentNum =1;
            for (int i = 0; i < currentPosition; i++) {
                currentNum+= questionList.get(i).getOptionList().size();
            }
    }


}
