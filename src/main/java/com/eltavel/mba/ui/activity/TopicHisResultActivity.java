/*
 * Shows the report for one earlier practice record. getIntentDate reads the record id and the
 * isShowAgain flag, initView builds the grid and the footer, and initData asks a ResultPresenter
 * for the record. The presenter answers through onEnglishQuestionRecord, which does most of the
 * work. It turns the stored answer result into one grid cell per entry and counts the "1" entries
 * as correct. It then walks every question's option groups to mark the option matching each stored
 * answer id, and fills the counts, percentage, time and banner. The see-answer buttons pass the
 * marked question list on. The two close actions finish with result 0 or -1. getIntentDate must
 * run before initView, and initView before the callback, because the callback draws into footView
 * and iv_banner.
 */
package com.eltavel.mba.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.model.ResultCourseBean;
import com.eltavel.mba.model.TopicPracticeEngliishResultBean;
import com.eltavel.mba.model.TopicPracticeResultBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.TopicQuestionResultAdapter;
import com.eltavel.mba.ui.presenter.ResultPresenter;
import com.eltavel.mba.ui.view.ResultView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class TopicHisResultActivity extends BaseActivity implements ResultView {
    @BindView(R.id.line1)
    View line1;
    /**
     * One string per answer-result entry, in order; the grid adapter shows these, and only the
     * exact value "1" is counted as correct.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Null until onEnglishQuestionRecord runs; that callback also marks the chosen options inside
     * it before it is sent to LearnEnglishHisResolveActivity.
     */
    private ArrayList<QuestionCollectListBean> questionList;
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
    private String answerString = "";
    private RecyclerView recyclerView;
    private ImageView iv_banner;
    private LinearLayout footView;
    /**
     * Starts at 0 and is only ever increased, inside the answer-result loop of
     * onEnglishQuestionRecord.
     */
    private int correctAmount = 0;
    /**
     * Defaults to 0 when the intent has no such extra; only 1 shows the see-question button.
     */
    private int isShowAgain = 0;


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        recordId = getIntent().getStringExtra("recordId");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
    }

    @Override
    public void initView() {
        mainTopTitle.setText("刷题报告");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyview.setLayoutManager(gridLayoutManager);
        recyview.addItemDecoration(new SpaceItemVerticalDecoration(40));

        // Only the button's visibility depends on the flag; the divider line1 is made visible in
        // both branches.
        if (isShowAgain == 1) {
            tvSeeQuestion.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        } else {
            tvSeeQuestion.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);

        }
        // The footer is inflated without a parent and holds the banner and a vertical list; it is
        // attached below the grid only when the record arrives.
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
    }

    @Override
    public void initData() {
        // Clears earlier entries so that a repeated load does not add a second set of cells to the
        // grid.
        list.clear();
        // The presenter gets this activity as its ResultView, so the record comes back through
        // onEnglishQuestionRecord and not as a return value.
        ResultPresenter qbPresenter = new ResultPresenter(this);
        qbPresenter.getEnglishQuestionRecordInfo(recordId);
    }

    @Override
    public void onSuccess(List<ResultCourseBean.DataBean.CourseListBean> list) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onQuestionRecord(TopicPracticeResultBean.DataBean bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_result;
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the presenter's disposables to the container held by BaseActivity.
        disposables.add(disposable);
    }

    /**
     * main_top_left finishes with result 0 and tv_see_question with -1. Both answer buttons open
     * the same screen with the full questionList, which is null if tapped before the record
     * arrives.
     */
    @OnClick({R.id.main_top_left, R.id.tv_see_answer, R.id.tv_see_allanswer, R.id.tv_see_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                setResult(0);
                finish();
                break;
            case R.id.tv_see_allanswer:
            case R.id.tv_see_answer:
                startActivity(new Intent(context, LearnEnglishHisResolveActivity.class)
                        .putParcelableArrayListExtra("questionList", questionList));
                break;
            case R.id.tv_see_question:
                setResult(-1);
                finish();
                break;
        }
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
    public void onEnglishQuestionRecord(TopicPracticeEngliishResultBean.DataBean bean) {
        // The cast needs getQuestionList to return an ArrayList, because the list is later passed
        // as a parcelable array list extra.
        questionList = (ArrayList<QuestionCollectListBean>) bean.getQuestionList();
        answerString = bean.getAnswerResult();
            String answerId = bean.getAnswerIds();
            LogUtil.e("ddddddddd",answerString);
            // Strips brackets and quotes, then splits on commas. For example, ["1","0","1"]
            // becomes 1,0,1, giving three cells of which two are correct. This split has no limit,
            // so trailing empty entries are dropped.
            String answerStringNew = answerString.replace("[", "").replace("]", "").replace("\"","") ;
            String[] strs_new = answerStringNew.split(",");
            list.clear();

        String answerIds = answerId.replace("[", "").replace("]", "").replace("\"","") ;
        // The -1 limit keeps empty entries, so ["A","","C"] gives A, an empty id and C. An empty
        // id leaves no option with a non-empty number marked in its group.
        String[] IDs = answerIds.split(",", -1);

        for (int i = 0; i < strs_new.length; i++) {
            LogUtil.e("ddddddd1111",strs_new[i]+"///");
            list.add(strs_new[i]);
            if ("1".equals(strs_new[i])) {
                correctAmount ++;
                LogUtil.e("ddddddd1111",correctAmount+"///");
            }
        }

        // idIndex is not reset per question, so ids are used one per option group across all
        // questions. For example, questions with 2 and 3 groups take ids 0–1 and 2–4.
        int idIndex = 0;
        for (int i = 0; i < questionList.size(); i++) {
            QuestionCollectListBean questionList1 =  questionList.get(i);
            LogUtil.e("ddddddd11",questionList1.getQuestionAnswer());
            // Option groups of all questions, in order, are matched against the next entry of
            // IDs. Inside a group, exactly
            // the options whose number equals that id are marked chosen and all others are
            // cleared, overwriting any choice already in the bean.
            for (int j = 0; j < questionList1.getOptionList().size(); j++) {
                // Once the ids run out, answer becomes "", so later groups have every option with
                // a non-empty number cleared.
                String answer = idIndex < IDs.length ? IDs[idIndex] : "";
                idIndex++;
                OptionListBeanCollect optionListBean =  questionList1.getOptionList().get(j);
                LogUtil.e("ddddddd2222",answerId+"//");

                for (int k = 0; k < optionListBean.getOptionList().size(); k++) {
                    OptionListBeanCollect.OptionListBean optionListBean1 = optionListBean.getOptionList().get(k);
                    LogUtil.e("ddddddd33333",optionListBean1.getOptionNum()+"//"+answer);

                    // getOptionNum must not be null, because equals is called on it.
                    if (optionListBean1.getOptionNum().equals(answer)) {
                        optionListBean1.setChoosed(true);
                    } else {
                        optionListBean1.setChoosed(false);
                    }
                }
            }
        }

        LogUtil.e("ddddddddd",list.size()+"//"+correctAmount);

        // The banner is shown and loaded only when its URL is non-empty; otherwise it is hidden.
        if (!TextUtils.isEmpty(bean.getBannerImage())) {
            iv_banner.setVisibility(View.VISIBLE);
            Glide.with((Context) context).load(bean.getBannerImage()).into(iv_banner);
        } else {
            iv_banner.setVisibility(View.GONE);
        }

        // The adapter is set before the footer is added, and the footer is the view built in
        // initView.
        TopicQuestionResultAdapter questionResultAdapter = new TopicQuestionResultAdapter(list);
        recyview.setAdapter(questionResultAdapter);
        questionResultAdapter.addFooterView(footView);

            tvCurrentCount.setText(correctAmount + "");
            // The percentage uses integer division and truncates. For example, 2 correct out of 3
            // gives 200 / 3 = 66%.
            tvCurrentPrecent.setText(correctAmount * 100 / list.size() + "%");
            // tvBeatPercent shows the answer time here, not a percentage.
            tvBeatPercent.setText(bean.getAnswerTime() + "");
            tvQuestionAcount.setText(list.size() + "");
    }
}
