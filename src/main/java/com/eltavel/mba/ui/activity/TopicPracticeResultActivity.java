/*
 * Shows the report for one practice record. The record id and isShowAgain flag come from the
 * intent, initView builds the grid and footer, and initData asks a ResultPresenter for the record.
 * The answer arrives in onQuestionRecord. It grades each question against the stored answer id at
 * the same position and builds status cells ("1" correct, "2" empty, "3" wrong) for the
 * five-column grid. It also collects the wrongly answered questions, marks the chosen option, and
 * fills counts, percentage, time, banner and the footer's point list. The two answer buttons open
 * LearnSelectResolveActivity with either all questions or only the wrong ones. initView must run
 * before the callback, which draws into the footer views.
 */
package com.eltavel.mba.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eltavel.mba.R;
import com.eltavel.mba.model.ChatDetailBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.ResultCourseBean;
import com.eltavel.mba.model.TopicPracticeEngliishResultBean;
import com.eltavel.mba.model.TopicPracticeResultBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.QuestionResultAdapter;
import com.eltavel.mba.ui.adapter.TopicResultItemNewAdapter;
import com.eltavel.mba.ui.presenter.ResultPresenter;
import com.eltavel.mba.ui.view.ResultView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class TopicPracticeResultActivity extends BaseActivity implements ResultView {
    @BindView(R.id.line1)
    View line;
    /**
     * One status string per question, filled by onQuestionRecord: "1" correct, "2" no answer, "3"
     * wrong answer.
     */
    private List<String> list = new ArrayList<>();
    private ArrayList<QuestionListBean> questionList;
    /**
     * Holds only the questions whose answer was non-empty and not equal to the correct answer;
     * unanswered ones are left out.
     */
    private ArrayList<QuestionListBean> errorQuestionList;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_current_count)
    TextView tvCurrentCount;
    @BindView(R.id.tv_question_acount)
    TextView tvQuestionAcount;
    @BindView(R.id.tv_current_precent)
    TextView tvCurrentPrecent;
    @BindView(R.id.tv_beat_percent)
    TextView tvBeatPercent;
    @BindView(R.id.tv_see_answer)
    TextView tvSeeAnswer;
    @BindView(R.id.tv_see_question)
    TextView tvSeeQuestion;
    private String recordId;
    private QuestionResultAdapter questionResultAdapter;
    private RecyclerView recyclerView;
    private ImageView iv_banner;
    private LinearLayout footView;
    /**
     * Starts at 0 and rises by one for each question whose answer id matches its correct answer.
     */
    private int correctAmount = 0;
    private int isShowAgain;
    /**
     * The answer ids as the server sent them, split in onQuestionRecord without removing brackets
     * or quotes.
     */
    private String answerJson;
    /**
     * The answer time from the record; it is shown in tvBeatPercent and sent on as the answerTime
     * extra.
     */
    private String time;
    /**
     * Stays 0 in this class; it is only passed on as the isWrite extra.
     */
    private int isWrite = 0;


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        recordId = getIntent().getStringExtra("recordId");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        LogUtil.e("ddddddd", isShowAgain + "//" + recordId);

    }

    @Override
    public void initView() {
        mainTopTitle.setText("刷题报告");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyview.setLayoutManager(gridLayoutManager);
        recyview.addItemDecoration(new SpaceItemVerticalDecoration(40));
        // The footer is inflated without a parent; it holds the banner and the point list, and is
        // attached to the grid's adapter in onQuestionRecord.
        footView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.foot_question_course, null);
        recyclerView = footView.findViewById(R.id.recyclerView);
        iv_banner = footView.findViewById(R.id.iv_banner);
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,VipChatActivity.class).putExtra("courseId","4"));
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // When the flag is not 1, the see-question button and the divider are both hidden.
        if (isShowAgain == 1) {
            tvSeeQuestion.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            tvSeeQuestion.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

        }
    }

    @Override
    public void initData() {
        list.clear();
        // The presenter reports back through this activity as its ResultView, so results land in
        // onQuestionRecord.
        ResultPresenter qbPresenter = new ResultPresenter(this);
        qbPresenter.getQuestionRecordInfo(recordId);
    }

    @Override
    public void onSuccess(List<ResultCourseBean.DataBean.CourseListBean> list) {

    }

    @Override
    public void onFaild() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_question_result;
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {

    }

    @Override
    public void onEnglishQuestionRecord(TopicPracticeEngliishResultBean.DataBean bean) {

    }

    /**
     * main_top_left finishes with result 0 and tv_see_question with -1. tv_see_allanswer sends
     * every question, while tv_see_answer sends only errorQuestionList. Both lists are null until
     * the record arrives.
     */
    @OnClick({R.id.main_top_left, R.id.tv_see_answer, R.id.tv_see_allanswer, R.id.tv_see_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                setResult(0);
                finish();
                break;
            case R.id.tv_see_allanswer:
                startActivity(new Intent(context, LearnSelectResolveActivity.class)
                        .putParcelableArrayListExtra("questionList", questionList)
                        .putExtra("isWrite",isWrite)
                        .putExtra("answerTime",time));
                break;
            case R.id.tv_see_answer:
                startActivity(new Intent(context, LearnSelectResolveActivity.class)
                        .putParcelableArrayListExtra("questionList", errorQuestionList)
                        .putExtra("isWrite",isWrite)
                        .putExtra("answerTime",time));
                break;
            case R.id.tv_see_question:
                setResult(-1);
                finish();
                break;
        }
    }

    // The back key closes the report with result -1, like the "see question" button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(-1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSignSuccess(ChatDetailBean.DataBean bean) {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onQuestionRecord(TopicPracticeResultBean.DataBean bean) {
        time = bean.getAnswerTime();
        // When the time is empty, tvBeatPercent keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(time)) {
            tvBeatPercent.setText(time);
        }
        // The banner is shown and loaded only when its URL is non-empty; otherwise it is hidden.
        if (!TextUtils.isEmpty(bean.getBannerImage())) {
            iv_banner.setVisibility(View.VISIBLE);
            Glide.with((Context) context).load(bean.getBannerImage()).into(iv_banner);
        } else {
            iv_banner.setVisibility(View.GONE);
        }
        // The footer list is shown only when the record has at least one point; otherwise it is
        // hidden.
        if (bean != null && bean.getPointList() != null && bean.getPointList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            TopicResultItemNewAdapter orAdapter = new TopicResultItemNewAdapter(bean.getPointList());
            recyclerView.setAdapter(orAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        answerJson = bean.getAnswerIds();
        // The ids are split on commas as they come, with brackets and quotes left in, and IDs[i]
        // is matched to question i. The -1 limit keeps trailing empty entries, so "A,," gives
        // three ids.
        String[] IDs = answerJson.split(",", -1);

        // The cast needs getQuestionList to return an ArrayList, because it is later put into an
        // intent as a parcelable array list.
        questionList = (ArrayList<QuestionListBean>) bean.getQuestionList();
        // The adapter is created over list while list is still empty; the loop fills it, and the
        // adapter is attached afterwards.
        questionResultAdapter = new QuestionResultAdapter(list);
        // Any exception stops the grading silently. Examples are fewer ids than questions or a
        // null answer. The counts, grid adapter and footer are then left unset.
        try {

            errorQuestionList = new ArrayList<>();
            for (int i = 0; i < questionList.size(); i++) {
                QuestionListBean questionList1 = questionList.get(i);
                // For example, ids A, an empty id and C against correct answers A, B and C give
                // cells 1, 2 and 1. That means 2 correct and 2 * 100 / 3 = 66%.
                String answer = IDs[i];
                LogUtil.e("ddddddd11", questionList1.getQuestionAnswer() + "//" + answer + "//" + answerJson);
                // Equality is checked before emptiness, so an empty id counts as correct when the
                // question's answer is also empty.
                if (questionList1.getQuestionAnswer().equals(answer)) {
                    list.add("1");
                    correctAmount++;
                } else {
                    if ("".equals(answer)) {
                        list.add("2");
                    } else {
                        errorQuestionList.add(questionList1);
                        list.add("3");
                    }
                }
                // In each question, only the option whose number equals the answer id is marked;
                // every other option is cleared.
                for (QuestionListBean.OptionListBean optionListBean1 : questionList1.getOptionList()) {
                    if (optionListBean1.getOptionNum().equals(answer)) {
                        optionListBean1.setChoose(true);
                    } else {
                        optionListBean1.setChoose(false);
                    }
                }
            }
            tvCurrentCount.setText(correctAmount + "");
            tvQuestionAcount.setText(questionList.size() + "");
            // Integer division truncates the percentage. With no questions it divides by zero, and
            // the catch skips setting the adapter.
            tvCurrentPrecent.setText(correctAmount * 100 / questionList.size() + "%");
            recyview.setAdapter(questionResultAdapter);
            questionResultAdapter.addFooterView(footView);

        } catch (Exception r) {
        }
    }

}
