/*
 * Shows the score report after an English fill-in exercise. getIntentDate reads the user's
 * answers, the question data, the server result, the elapsed time and two flags from the launching
 * Intent. initView sets up a five-column grid and a footer that holds a banner and a related-items
 * list. initData then grades each blank into a status code and fills the grid, reading fields set
 * by both earlier methods, so it must run after them. Leaving through the top-left button, the
 * back key or the see-question button sets RESULT_OK before finishing.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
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
import com.eltavel.mba.model.OptionListBeanX;
import com.eltavel.mba.model.QuestionFillBankBean;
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

public class QuestionEnglishFillResultActivity extends BaseActivity implements ResultView {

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
    @BindView(R.id.line)
    View line;
    /**
     * Maps each option sort code to the answer the user typed; the grading treats an empty string
     * as a blank left unanswered.
     */
    private HashMap<String, String> answerHashMap;
    private QuestionFillBankBean.DataBean questionData;
    private SaveQuestiomResultBean.DataBean resultBean;
    private LinearLayout footView;
    private RecyclerView recyclerView;
    private ImageView iv_banner;
    private String time;
    /**
     * One status per option, in option order: "1" correct, "2" empty, "3" wrong;
     * QuestionResultAdapter draws the grid from it.
     */
    private List<String> list = new ArrayList<>();
/**
 * Counts "1" entries during grading and feeds both the correct-count text and the percentage.
 */
private int     correctAmount=0;
    private List<OptionListBeanX> questionList;
    private String questionTypeId;
    private int isShowAgain;//1 显示查看试题
    /**
     * Correct answers parsed from the question's JSON array; entry i is compared with the i-th
     * option's answer.
     */
    private List<String>answerList=new ArrayList<>();
    /**
     * Not used for display here, only passed on when the see-question button reopens the exercise.
     */
    private int testQuestionType=0;//测试还是练习

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        answerHashMap=new HashMap<>();
        // The extra is read as Serializable, so it must be cast back to the HashMap that the
        // sender put in.
        answerHashMap = (HashMap<String, String>) getIntent().getSerializableExtra("answer");
        questionData = getIntent().getParcelableExtra("questionData");
        resultBean = getIntent().getParcelableExtra("resultBean");
        time = getIntent().getStringExtra("time");
        questionTypeId=getIntent().getStringExtra("questionTypeId");
        isShowAgain = getIntent().getIntExtra("isShowAgain",0);
        testQuestionType=getIntent().getIntExtra("testQuestionType",0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_question_result;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("刷题报告");
        // Five result cells per row.
        GridLayoutManager manager=new GridLayoutManager(context,5);
        recyview.setLayoutManager(manager);
        recyview.addItemDecoration(new SpaceItemVerticalDecoration(40));
        // The footer is inflated without a parent and attached in initData through addFooterView,
        // so the banner and course list scroll below the grid.
        footView= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.foot_question_course,null);
        recyclerView = (RecyclerView) footView.findViewById(R.id.recyclerView);
        iv_banner = (ImageView) footView.findViewById(R.id.iv_banner);
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner tap opens VipChatActivity with the fixed courseId extra given here.
                startActivity(new Intent(context,
                        VipChatActivity.class).putExtra("courseId","4"));

            }
        });
        LinearLayoutManager manager1=new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager1);

        // Only the value 1 shows the see-question button and its divider; any other value,
        // including the default 0, hides both.
        if(1==isShowAgain){
            tvSeeQuestion.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);

        }else {
            tvSeeQuestion.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        list.clear();
        // The time is shown only when present; otherwise the view keeps its layout text.
        if (!TextUtils.isEmpty(time)) {
            tvBeatPercent.setText(time);
        }
        // The banner is shown only when a result exists and its image URL is non-empty; Glide
        // loads the URL into it.
        if(resultBean!=null&&!TextUtils.isEmpty(resultBean.getBannerImage())){
            iv_banner.setVisibility(View.VISIBLE);
            Glide.with((Context) context).load(resultBean.getBannerImage()).into(iv_banner);
        }else {
            iv_banner.setVisibility(View.GONE);
        }

        //相关视频
        if(resultBean!=null){
            if(resultBean.getPointList()!=null&&resultBean.getPointList().size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                ResultItemNewAdapter adapter = new ResultItemNewAdapter(resultBean.getPointList());
                recyclerView.setAdapter(adapter);
            }else {
                recyclerView.setVisibility(View.GONE);
            }
        }
        // The total is written only for a non-empty option list, but questionData itself is
        // dereferenced unconditionally.
        questionList = questionData.getOptionList();
        if (questionList != null &&questionList.size() > 0) {
            tvQuestionAcount.setText(""+questionList.size());
        }
        String questionAnswer=questionData.getQuestion().getQuestionAnswer();
        try {
            // Any parse or lookup failure jumps to the catch block, leaving list partly filled and
            // the count and percent texts unset, while the grid below is still built.
            JSONArray jsonArray=new JSONArray(questionAnswer);
            Log.e("dddddddd11",jsonArray.length()+"//");
            for(int i=0;i<jsonArray.length();i++){
                answerList.add(jsonArray.getString(i));

            }

            // Example: answers {"a":"A","b":"","c":"C"} for options a, b, c and correct
            // ["A","B","D"] give list ["1","2","3"] and correctAmount 1.
            for (int i = 0; i < questionList.size(); i++) {
                String answerC = answerHashMap.get(questionList.get(i).getOptionSortCode());
                // The equality test runs before the empty test, so an empty answer that matches an
                // empty correct entry counts as correct.
                if (answerC.equals(answerList.get(i))) {
                    list.add("1");
                    correctAmount++;
                } else if ("".equals(answerC)) {
                    list.add("2");
                } else {
                    list.add("3");
                }
            }
            tvCurrentCount.setText(""+correctAmount);
         // Integer division truncates the percentage: 2 correct of 3 gives 200/3 = 66%.
         tvCurrentPrecent.setText(correctAmount*100/questionList.size()+"%");

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("dddddddd", e + "");
        }
        Log.e("dddddddd", list.size() + "werr");
        // The adapter is built after the try block, so the grid appears even when grading stopped
        // early.
        QuestionResultAdapter adapter = new QuestionResultAdapter(list);
        recyview.setAdapter(adapter);
        adapter.addFooterView(footView);

    }


    /**
     * Handles the four clickable views bound in the view binding; tv_see_answer and
     * tv_see_allanswer open the same explanation screen.
     */
    @OnClick({R.id.main_top_left, R.id.tv_see_answer, R.id.tv_see_question,R.id.tv_see_allanswer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // RESULT_OK tells the caller the report was closed normally.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.tv_see_answer:
                //查看整卷解析
                startActivity(new Intent(context,LearnEnglishFillResolveActivtiy.class).putExtra("questionData",questionData));

                break;

            case R.id.tv_see_question://查看试题

                // The result is set before finishing, so the caller receives RESULT_OK while the
                // exercise screen opens fresh with the same type id and mode.
                setResult(Activity.RESULT_OK);

                startActivity(new Intent(context,LearnEnglishFillBankActivtiy.class).putExtra("questionTypeId",questionTypeId).putExtra("testQuestionType",testQuestionType));
                finish();
                break;
            case R.id.tv_see_allanswer:
                startActivity(new Intent(context,LearnEnglishFillResolveActivtiy.class).putExtra("questionData",questionData));

                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the top-left button: it reports RESULT_OK, finishes and
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Collects the subscription into the inherited disposables.
        disposables.add(disposable);
    }

    /**
     * These ResultView callbacks have empty bodies, so anything delivered to them is ignored.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onQuestionRecord(TopicPracticeResultBean.DataBean data) {

    }

    @Override
    public void onEnglishQuestionRecord(TopicPracticeEngliishResultBean.DataBean data) {

    }

    @Override
    public void onSuccess(List<ResultCourseBean.DataBean.CourseListBean> data) {

    }

    @Override
    public void onSignSuccess(ChatDetailBean.DataBean data) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnMsg(String msg) {

    }
}
