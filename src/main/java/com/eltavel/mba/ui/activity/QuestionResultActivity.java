/*
 * Builds the report shown after a practice round from intent extras. These are the user's answers
 * as a JSON object keyed by question id, the questions with their correct answers, and an optional
 * result bean carrying a banner image and a point list. initData grades each question, fills a
 * five-column grid with one status code per question, and shows the correct count, total and
 * percentage. It then appends a footer holding the banner and point list. The buttons open
 * LearnSelectResolveActivity with the wrong or all questions, or close the screen with RESULT_OK
 * (back) or RESULT_CANCELED (practice again).
 */
package com.eltavel.mba.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.model.TopicPracticeEngliishResultBean;
import com.eltavel.mba.model.TopicPracticeResultBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.QuestionResultAdapter;
import com.eltavel.mba.ui.adapter.ResultItemNewAdapter;
import com.eltavel.mba.ui.view.ResultView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刷题后结果
 */
public class QuestionResultActivity extends BaseActivity implements ResultView {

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
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.tv_see_answer)
    TextView tvSeeAnswer;
    @BindView(R.id.tv_see_question)
    TextView tvSeeQuestion;
    @BindView(R.id.line1)
    View line;
    /**
     * One status code per graded question, in questionList order: "1" correct, "2" unanswered, "3"
     * wrong. It is the data behind questionResultAdapter.
     */
    private List<String> list = new ArrayList<>();
    private QuestionResultAdapter questionResultAdapter;
    /**
     * Parsed from answerJson in getIntentDate; stays null if that text is not valid JSON.
     */
    private JSONObject jsonObject;
    private String answerJson;
    private ArrayList<QuestionListBean> questionList;
    /**
     * Rebuilt on each initData run with the questions whose given answer was wrong, then passed on
     * by the see-answer button.
     */
    private ArrayList<QuestionListBean> errorQuestionList;
    private SaveQuestiomResultBean.DataBean resultBean;
    private int correctAmount = 0;
    /**
     * 1 only when courseType is "5", otherwise 0; forwarded to LearnSelectResolveActivity as the
     * isWrite extra.
     */
    private int isWrite = 0;
    private ImageView iv_banner;
    private RecyclerView recyclerView;
    private LinearLayout footView;
    private String courseType;
    private int isShowAgain;
    private String time;

    /**
     * Reads the extras the caller supplies. questionList is dereferenced here and in initData, so
     * it must be present.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        answerJson = getIntent().getStringExtra("answerJson");
        questionList = getIntent().getParcelableArrayListExtra("questionList");
        resultBean = getIntent().getParcelableExtra("resultBean");
        courseType = getIntent().getStringExtra("courseType");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        time = getIntent().getStringExtra("time");
        if ("5".equals(courseType)) {
            isWrite = 1;
        }
        // A JSONException here is only printed, leaving jsonObject null for initData.
        try {
            jsonObject = new JSONObject(answerJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ddddddd", questionList.size() + "//" + courseType + "//" + isWrite + "//" + answerJson);
        // These checks guard get(0), so the log line runs only when at least one point is present.
        if (resultBean != null && resultBean.getPointList() != null && resultBean.getPointList().size() > 0) {
            Log.e("ddddddd", resultBean.getBannerImage() + "//" + resultBean.getPointList().get(0).getPointInto() + "//" + isWrite);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_result;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("刷题报告");
        // Five cells per row: 12 questions fill rows of 5, 5 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        recyview.setLayoutManager(layoutManager);
        recyview.addItemDecoration(new SpaceItemVerticalDecoration(40));
        // Inflated with no parent; it is attached only when initData passes it to addFooterView.
        // The banner and point list are looked up inside this footer, not in the activity layout.
        footView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.foot_question_course, null);
        recyclerView = (RecyclerView) footView.findViewById(R.id.recyclerView);
        iv_banner = (ImageView) footView.findViewById(R.id.iv_banner);
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", "4"));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The time extra replaces tvBeatPercent's text only when it is non-empty; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(time)) {
            tvBeatPercent.setText(time);
        }
        // Only the value 1 reveals the practice-again button and its divider; the default 0 and
        // any other value hide both.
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
        // Clearing first keeps a repeated initData from appending a second set of codes after the
        // first.
        list.clear();

        if (resultBean != null && !TextUtils.isEmpty(resultBean.getBannerImage())) {
            iv_banner.setVisibility(View.VISIBLE);
            Glide.with((Context) context).load(resultBean.getBannerImage()).into(iv_banner);
        } else {
            iv_banner.setVisibility(View.GONE);
        }
        // The footer list is shown only when the bean has at least one point.
        if (resultBean != null && resultBean.getPointList() != null && resultBean.getPointList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ResultItemNewAdapter resultItemNewAdapter = new ResultItemNewAdapter(resultBean.getPointList());
            recyclerView.setAdapter(resultItemNewAdapter);

        } else {
            recyclerView.setVisibility(View.GONE);
        }


        questionResultAdapter = new QuestionResultAdapter(list);

        try {
            errorQuestionList = new ArrayList<>();
            for (QuestionListBean bean : questionList) {
                String questionId = bean.getQuestionId();
                // JSONObject.get throws JSONException when a question id has no entry. The catch
                // below then ends grading at that question and skips the count, percentage and
                // adapter steps.
                LogUtil.e("ddddddd11", bean.getQuestionAnswer() + "//" + jsonObject.get(questionId));
                // String.equals is true only for a String with the same text, so the given answer
                // must be stored as such a string. An empty given value counts as unanswered, and
                // anything else counts as wrong.
                if (bean.getQuestionAnswer().equals(jsonObject.get(questionId))) {
                    //正确
                    list.add("1");
                    correctAmount++;
                } else if ("".equals(jsonObject.get(questionId))) {
                    //未做
                    list.add("2");
                } else {
                    //错题
                    errorQuestionList.add(bean);
                    list.add("3");
                }
            }
            tvCurrentCount.setText(correctAmount + "");
            tvQuestionAcount.setText(list.size() + "");
            // Integer division truncates: 7 correct of 9 gives 700 / 9 = 77, shown as 77%.
            // questionList must be non-empty, since its size is the divisor.
            tvCurrentPrecent.setText((correctAmount * 100 / questionList.size() + "%"));
            recyview.setAdapter(questionResultAdapter);
            // Added after setAdapter, so the footer follows the last grid cell.
            questionResultAdapter.addFooterView(footView);

        } catch (JSONException e) {

        }
    }

    /**
     * tv_see_allanswer has no bound field; the ViewBinding attaches only its click listener.
     */
    @OnClick({R.id.main_top_left, R.id.tv_see_answer, R.id.tv_see_question, R.id.tv_see_allanswer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                setResult(-1);
                finish();
                break;
            case R.id.tv_see_answer:
                // Only wrongly answered questions are passed; unanswered ones, coded "2", are left
                // out.
                startActivity(new Intent(context, LearnSelectResolveActivity.class).putParcelableArrayListExtra("questionList", errorQuestionList).putExtra("isWrite", isWrite).putExtra("answerTime", time));
                break;
            //再练一次
            case R.id.tv_see_question:
                // RESULT_CANCELED (0) tells the caller the user chose to practise again, while
                // both back paths send RESULT_OK (-1).
                setResult(0);
                finish();
                break;
            case R.id.tv_see_allanswer:
                startActivity(new Intent(context, LearnSelectResolveActivity.class).putParcelableArrayListExtra("questionList", questionList).putExtra("isWrite", isWrite).putExtra("answerTime", time));
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void returnDisposable(CompositeDisposable d) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onSuccess(List<ResultCourseBean.DataBean.CourseListBean> dataBean) {

    }

    @Override
    public void onEnglishQuestionRecord(TopicPracticeEngliishResultBean.DataBean resultBean) {

    }


    @Override
    public void onQuestionRecord(TopicPracticeResultBean.DataBean resultBean) {

    }

    @Override
    public void onSignSuccess(ChatDetailBean.DataBean chatBean) {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    //    页面处理keydown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the top-left button: RESULT_OK, then finish. Returning true consumes
        // the key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(-1);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
