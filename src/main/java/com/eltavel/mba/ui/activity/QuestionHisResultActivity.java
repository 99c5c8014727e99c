/*
 * Shows the score report for a past set of questions. getIntentDate parses the same answer string
 * as the answer sheet into a flat answer list and cuts it into per-question slices. initData
 * compares each slice with the question's expected answers, a JSON array, to build one status code
 * per option for the grid, plus the correct count and percentage. initView prepares a footer with
 * a banner and a horizontal course list, which onSuccess fills after ResultPresenter answers
 * getResult("4"). Back returns OK and the see-question button returns CANCELED to
 * QuestionHisAnswerActivity, which passes either one on.
 */
package com.eltavel.mba.ui.activity;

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

import com.eltavel.mba.R;
import com.eltavel.mba.model.ChatDetailBean;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.model.ResultCourseBean;
import com.eltavel.mba.model.TopicPracticeEngliishResultBean;
import com.eltavel.mba.model.TopicPracticeResultBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.QuestionResultAdapter;
import com.eltavel.mba.ui.adapter.ResultItemAdapter;
import com.eltavel.mba.ui.presenter.ResultPresenter;
import com.eltavel.mba.ui.view.ResultView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class QuestionHisResultActivity extends BaseActivity implements ResultView {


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
    View line1;

    private LinearLayout footView;
    private ImageView iv_banner;
    private RecyclerView recyclerView;
    /**
     * Status per option in question order: "1" correct, "2" unanswered, "3" wrong; this list feeds
     * QuestionResultAdapter.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Per-question views of answerlist built by setData, indexed as
     * split1.get(question).get(option).
     */
    private List<List<String>> split1 = new ArrayList<>();
    private List<String> questionIdlist = new ArrayList<>();
    private List<String> answerlist = new ArrayList<>();
    private ArrayList<QuestionCollectListBean> questionList;
    private String answerString = "";//拿到答案的条件
    private String time;//答题用时
    /**
     * Counted during initData; the percentage divides it by the total number of options, not
     * questions.
     */
    private int correctAmount = 0;//正确个数
    private int isShowAgain = 0;

    @Override
    public void returnDisposable(CompositeDisposable disposables) {
        this.disposables.add(disposables);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_result;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        answerString = getIntent().getStringExtra("answer");
        // questionList is read before the null check, so initData still loops over it when no
        // answer string is given. In that case split1 is empty, and the lookup throws inside the
        // try, leaving that question without status cells.
        questionList = getIntent().getParcelableArrayListExtra("questionList");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        time = getIntent().getStringExtra("time");
        if (answerString == null) {
            return;
        }
        // Same parsing as the answer screen: entries split on comma-space, '=' separates key from
        // answer, and the key's text after '@' is the option id. An entry with nothing after '='
        // yields an empty answer, which initData scores as unanswered.
        String substring = answerString.replace("{", "").replace("}", "");
        String[] split = substring.split(", ");
        if (split != null && split.length >= 0) {
            questionIdlist.clear();
            for (int i = 0; i < split.length; i++) {
                String a = split[i];
                String[] split1 = a.split("=");
                String[] split2 = split1[0].split("@");
                if (split1.length == 2) {
                    questionIdlist.add(split2[1] + "");
                    answerlist.add(split1[1] + "");
                } else {
                    questionIdlist.add(split2[1] + "");
                    answerlist.add("");
                }
            }
            LogUtil.e("ddddddddddd", answerString);
            setData();
        }
    }

    @Override
    public void initView() {
        mainTopTitle.setText("刷题报告");
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        recyview.setLayoutManager(layoutManager);
        SpaceItemVerticalDecoration spaceItemVerticalDecoration1 = new SpaceItemVerticalDecoration(40);
        recyview.addItemDecoration(spaceItemVerticalDecoration1);
        // line1 stays visible in both branches; only the see-question button depends on
        // isShowAgain being 1.
        if (isShowAgain == 1) {
            //是否查看
            tvSeeQuestion.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        } else {
            tvSeeQuestion.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        }
        // The footer is inflated here with no parent and attached to the grid's adapter in
        // initData, so initView must run first.
        footView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.foot_question_course, null);
        recyclerView = footView.findViewById(R.id.recyclerView);
        iv_banner = footView.findViewById(R.id.iv_banner);
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner opens VipChatActivity with courseId "4", the same id passed to
                // getResult in initData.
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", 4 + ""));

            }
        });
        LinearLayoutManager l = new LinearLayoutManager(context);
        l.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(l);

    }

    /**
     * Cuts answerlist into consecutive slices, one per question, each as long as that question's
     * option list; option counts 4 and 1 give slices [0,4) and [4,5). The flat list must be at
     * least as long as the total of the option counts or subList throws.
     */
    private void setData() {
        int x = 0;
        for (int i = 0; i < questionList.size(); i++) {
            int sss = questionList.get(i).getOptionList().size() + x;

            split1.add(answerlist.subList(x, x + questionList.get(i).getOptionList().size()));
            LogUtil.e("ddddddssss", split1.size() + "//" + sss);
            x = sss;
        }
    }

    @Override
    public void initData() {
        list.clear();
        for (int i = 0; i < questionList.size(); i++) {
            String questionAnswer = questionList.get(i).getQuestionAnswer();

            try {
                // Each question's expected answer is parsed as a JSON array of strings and
                // compared position by position with the user's slice. A parse failure, a
                // non-string element or a slice shorter than the array throws; the catch then
                // drops the rest of that question's cells but keeps those already added.
                JSONArray arry = new JSONArray(questionAnswer);
                for (int j = 0; j < arry.length(); j++) {
                    String as = (String) arry.get(j);
                    String as1 = split1.get(i).get(j);

                    // Expected "A" with given "A" adds "1" and is counted; given "" adds "2";
                    // given "B" adds "3". The match is checked first, so an empty expected answer
                    // paired with an empty given one counts as correct.
                    if (as.equals(as1)) {
                        list.add("1");
                        correctAmount++;
                    } else if (TextUtils.isEmpty(as1)) {
                        list.add("2");
                    } else {
                        list.add("3");
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        QuestionResultAdapter questionResultAdapter = new QuestionResultAdapter( list);
        recyview.setAdapter(questionResultAdapter);
        // The footer comes after the status cells; its course list stays empty until onSuccess
        // delivers data.
        questionResultAdapter.addFooterView(footView);

        ResultPresenter resultPresenter=new ResultPresenter(this);
        // The score is computed from the local comparison alone. The percentage uses integer
        // division over all options, so 3 correct of 4 shows 75% and 2 of 3 shows 66%, and an
        // empty answer list shows 0% instead of dividing by zero. The time view shows the
        // forwarded time string as it is.
        resultPresenter.getResult("4");

//        用户正确做对的道数
        tvCurrentCount.setText(correctAmount + "");
//        用户正确的百分率
        tvCurrentPrecent.setText((answerlist.isEmpty() ? 0 : correctAmount * 100 / (answerlist.size())) + "%");
//        答题用时
        tvBeatPercent.setText(time + "");
//        答题总数
        if (split1 != null && split1.size() > 0) {
            // The total is the number of options, and it is set only when at least one slice
            // exists; otherwise the view is left unchanged.
            tvQuestionAcount.setText(answerlist.size() + "");
        }


    }


    @OnClick({R.id.main_top_left, R.id.tv_see_answer, R.id.tv_see_question,R.id.tv_see_allanswer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // OK makes the answer screen finish with OK as well.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_see_answer:
            case R.id.tv_see_allanswer:
                // The see-answer and see-all-answer buttons open the same resolve screen with the
                // question list, and this screen stays open.
                startActivity(new Intent(context, LearnEnglishHisResolveActivity.class)
                        .putParcelableArrayListExtra("questionList", questionList)
                );
                break;
            case R.id.tv_see_question:
                // CANCELED makes the answer screen finish with CANCELED too.
                setResult(RESULT_CANCELED);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(List<ResultCourseBean.DataBean.CourseListBean> courseListBeans) {
        // Fills the footer's horizontal list, so it relies on initView having created
        // recyclerView.
        recyclerView.setAdapter(new ResultItemAdapter(courseListBeans));
    }

    @Override
    public void onEnglishQuestionRecord(TopicPracticeEngliishResultBean.DataBean dataBean) {

    }

    @Override
    public void onQuestionRecord(TopicPracticeResultBean.DataBean dataBean) {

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

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
