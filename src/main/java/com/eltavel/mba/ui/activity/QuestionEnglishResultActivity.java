/*
 * Shows the report for a finished English reading practice. getIntentDate reads the submitted
 * answers, the question set, an optional result bean, a time string and two flags. initView sets
 * up a five-column grid of per-question marks and a footer holding a banner and a horizontal list.
 * initData fills the grid by comparing each submitted answer with the correct answers parsed from
 * JSON, and it relies on the fields from getIntentDate and the views from initView. Leaving by the
 * back button, the back key or the retry link sets result code -1, the value of
 * Activity.RESULT_OK.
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
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.OptionListBeanX;
import com.eltavel.mba.model.ResultCourseBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.model.TopicPracticeEngliishResultBean;
import com.eltavel.mba.model.TopicPracticeResultBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.QuestionResultAdapter;
import com.eltavel.mba.ui.adapter.ResultItemNewAdapter;
import com.eltavel.mba.ui.view.ResultView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class QuestionEnglishResultActivity extends BaseActivity implements ResultView {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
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
    @BindView(R.id.tv_current_count)
    TextView tvCurrentCount;
    @BindView(R.id.tv_see_question)
    TextView tvSeeQuestion;
    /**
     * A value of 1 shows the retry link and its divider; any other value, including the default 0,
     * hides both.
     */
    private int isShowAgain;


    private List<OptionListBeanX> questionList;
    private LearnWriteBean.DataBean questionData;
    /**
     * Status codes for each question, in question order, which the grid adapter draws.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Correct answers parsed from the question's JSON answer string, indexed like questionList.
     */
    private List<String> answerList = new ArrayList<>();
    /**
     * Maps an option's sort code to the submitted answer; an empty string means the question was
     * left unanswered.
     */
    private HashMap<String, String> answerHashMap;
    private int correctAmount = 0;
    private SaveQuestiomResultBean.DataBean resultBean;
    private String time;
    private String questionTypeId;
    /**
     * Inflated in initView and attached below the grid as the adapter footer in initData.
     */
    private LinearLayout footView;
    private ImageView iv_banner;
    private RecyclerView recyclerView;
    @BindView(R.id.line)
    View line;
    /**
     * Passed back unchanged to the practice screen when the user retries.
     */
    private int testQuestionType = 0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        answerHashMap  = new HashMap<>();
        // Whatever this extra holds replaces the map created on the line above. initData
        // dereferences 'answer' and 'questionData', so callers must supply both.
        answerHashMap = (HashMap<String, String>) getIntent().getSerializableExtra("answer");
        questionData = getIntent().getParcelableExtra("questionData");
        resultBean = getIntent().getParcelableExtra("resultBean");
        time = getIntent().getStringExtra("time");
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        testQuestionType = getIntent().getIntExtra("testQuestionType", 0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_result;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("刷题报告");
        // Five status cells per row.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        recyview.setLayoutManager(manager);
        recyview.addItemDecoration(new SpaceItemVerticalDecoration(40));
        // Inflated with no parent; the footer gets its real parent only when the adapter adds it
        // in initData.
        footView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.foot_question_course, null);
        recyclerView =footView.findViewById(R.id.recyclerView);
        iv_banner =footView.findViewById(R.id.iv_banner);
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", "4"));
            }
        });
        LinearLayoutManager manager1=new LinearLayoutManager(context);
        // The point list scrolls sideways inside the footer.
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager( manager1);
        if (1 == isShowAgain) {
            line.setVisibility(View.VISIBLE);
            tvSeeQuestion.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            tvSeeQuestion.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        list.clear();
        // When time is empty, the view keeps the text set in the layout.
        if (!TextUtils.isEmpty(time)) {
            tvBeatPercent.setText(time);
        }
        // The banner is shown only when a result bean with a non-empty image URL arrived;
        // otherwise it is hidden.
        if (resultBean != null && !TextUtils.isEmpty(resultBean.getBannerImage())) {
            iv_banner.setVisibility(View.VISIBLE);
            Glide.with((Context) context).load(resultBean.getBannerImage()).into(iv_banner);
        }else{
            iv_banner.setVisibility(View.GONE);
        }
        if(resultBean!=null&&resultBean.getPointList()!=null&&resultBean.getPointList().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new ResultItemNewAdapter(resultBean.getPointList()));
        }else {
            recyclerView.setVisibility(View.GONE);
        }

        questionList = questionData.getOptionList();
        String questionAnswer = questionData.getQuestion().getQuestionAnswer();
        // The question count label is left untouched when the option list is null or empty.
        if (null != questionList && questionList.size() > 0) {
            tvQuestionAcount.setText(questionList.size() + "");
        }

        try {
            // Any failure in this block is caught below. Causes include a malformed answer string,
            // a sort code with no map entry (s is null) and fewer correct answers than questions.
            // The grid then shows only the codes collected so far, and the percent label stays
            // unset.
            JSONArray jsonArray = new JSONArray(questionAnswer);
            Log.e("dddddddd11",jsonArray.length()+"//");
            for (int i = 0; i < jsonArray.length(); i++) {
                answerList.add(jsonArray.getString(i));
            }

            // "1" = correct, "2" = unanswered, "3" = wrong
            for (int i = 0; i < questionList.size(); i++) {
                // Pairs by position: the i-th option's sort code finds the submitted answer, which
                // is compared with the i-th correct answer. For example, submitted A, "", C, B
                // against correct A, B, C, D gives 1, 2, 1, 3, with correctAmount 2.
                String s = answerHashMap.get(questionList.get(i).getOptionSortCode());
                if (s.equals(answerList.get(i))) {
                    list.add("1");
                    correctAmount++;
                } else if("".equals(s)){
                    list.add("2");
                }else {
                    list.add("3");
                }
            }
                tvCurrentCount.setText(correctAmount + "");
                // Integer division truncates: 2 of 4 gives 50%, and 2 of 3 gives 200 / 3 = 66%. An
                // empty list throws ArithmeticException after the count label has already been
                // set.
                tvCurrentPrecent.setText(correctAmount * 100 / questionList.size() + "%");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("dddddddd",e+"");
        }
        // The adapter is built even when parsing failed, so the screen still shows a grid and the
        // footer.
        QuestionResultAdapter adapter = new QuestionResultAdapter(list);
        recyview.setAdapter(adapter);
        adapter.addFooterView(footView);
    }


    /**
     * The ResultView callbacks do nothing here; everything shown comes from the intent extras.
     */
    @Override
    public void onSuccess(List<ResultCourseBean.DataBean.CourseListBean> courseList) {

    }

    @Override
    public void onSignSuccess(ChatDetailBean.DataBean dataBean) {

    }

    @Override
    public void onQuestionRecord(TopicPracticeResultBean.DataBean dataBean) {

    }

    @Override
    public void onEnglishQuestionRecord(TopicPracticeEngliishResultBean.DataBean dataBean) {

    }

    @Override
    public void onFaild() {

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

    @OnClick({R.id.main_top_left, R.id.tv_see_answer, R.id.tv_see_question,R.id.tv_see_allanswer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // The result is set before finish so the calling screen receives it.
                setResult(-1);
                finish();
                break;
            case R.id.tv_see_answer:
                // This case and the see-all-answer case open the same explanation screen with the
                // whole question set.
                startActivity(new Intent(context, LearnEnglishReadResolveActivtiy.class).putExtra("questionData",questionData));
                break;
                case R.id.tv_see_allanswer:
                startActivity(new Intent(context, LearnEnglishReadResolveActivtiy.class).putExtra("questionData",questionData));
                break;
            case R.id.tv_see_question:
                setResult(-1);
                // Starts a new practice with the same question type and test type, then closes
                // this report.
                startActivity(new Intent(context, LearnEnglishReadActivtiy.class).putExtra("questionTypeId", questionTypeId).putExtra("testQuestionType",testQuestionType));

                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key behaves like the top-left button and consumes the event; other keys go
            // to the base class.
            case KeyEvent.KEYCODE_BACK:
                setResult(-1);
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the given disposables to the container inherited from the base activity.
        disposables.add(disposable);
    }
}
