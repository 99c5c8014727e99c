/*
 * Grades a finished plan practice session and shows the report. getIntentDate parses the same
 * map-style answer string as the answer sheet, and setData slices the answers per question.
 * initData compares each slice with the question's stored answer and fills a five-column grid with
 * one mark per compared entry. It also counts the correct entries for the score and the
 * percentage. A footer under the grid holds an optional banner and the point list from the save
 * response. The buttons open the explanation screen for all questions or for the error list, or
 * post PlanCompEventBus and close.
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
import com.eltavel.mba.model.PlanCompEventBus;
import com.eltavel.mba.model.PointListBean;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.model.ResultCourseBean;
import com.eltavel.mba.model.TopicPracticeEngliishResultBean;
import com.eltavel.mba.model.TopicPracticeResultBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.QuestionResultAdapter;
import com.eltavel.mba.ui.adapter.TopicResultItemNewAdapter;
import com.eltavel.mba.ui.view.ResultView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class PlanQuestionHisResultActivity extends BaseActivity implements ResultView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_current_count)
    TextView tvCurrentCount;
    @BindView(R.id.tv_current_precent)
    TextView tvCurrentPrecent;
    @BindView(R.id.tv_beat_percent)
    TextView tvBeatPercent;
    @BindView(R.id.tv_question_acount)
    TextView tvQuestionAcount;
    @BindView(R.id.tv_see_answer)
    TextView tvSeeAnswer;

    @BindView(R.id.recyview)
    RecyclerView recyview;
    /**
     * One mark per graded entry: "1" correct, "2" unanswered, "3" wrong.
     */
    private List<String> list = new ArrayList<>();
    private ArrayList<QuestionCollectListBean> questionList;//题目信息集合
    /**
     * Holds every type 2 or 3 question, whatever its marks, plus each other-type question answered
     * wrongly.
     */
    private ArrayList<QuestionCollectListBean> errorQuestionList = new ArrayList<>();//错误的题目信息集合
    /**
     * Each inner list is a subList view over answerlist, so answerlist must not change size after
     * setData.
     */
    private List<List<String>> split1 = new ArrayList<>();//答案id

    private List<String> questionIdlist = new ArrayList<>();
    private List<String> answerlist = new ArrayList<>();
    private String answerString = "";
    private String bannerImage = "";
    /**
     * Counts correct entries, not correct questions. A type 2 question with two of three options
     * right adds 2.
     */
    private int correctAmount = 0;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_see_question)
    TextView tvSeeQuestion;
    private LinearLayout footView;
    private ImageView iv_banner;
    private RecyclerView recyclerView;
    private ArrayList<PointListBean> pointList;
    private String time;
    private int isShowAgain = 0;
    private String planDay;
    private String planId;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // These extras are the ones put by PlanQuestionHisAnswerActivity.onPlanSuccess.
        answerString = getIntent().getStringExtra("answer");
        bannerImage = getIntent().getStringExtra("bannerImage");
        planId = getIntent().getStringExtra("planId");
        planDay = getIntent().getStringExtra("planDay");
        questionList = getIntent().getParcelableArrayListExtra("questionList");
        pointList = getIntent().getParcelableArrayListExtra("pointList");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        time = getIntent().getStringExtra("time");

        if (null == answerString) return;
        /**
         * 答案字符串转换为数组
         */
        String[] split = answerString.replace("{", "").replace("}", "").split(", ");
        if (null == split || split.length < 0) return;
        /**
         * 分割成两个list
         * ed4b9ffac7a3d526@2610dc898620d82a=3, ee4dce7bfca7f0cf@1=0, 5f7ad8c94e3ab0fd@1=, ba0afb023cd111a3@1=1, f28391de370b0343@1=2, 75a88107ac47e16d@1=, 308de2038fbcdc40@4=, bdf02ff4f09dde9f@8=1, ffbbff0518cd9265@1=0, fade344b4efe0d64@1=2
         */
        questionIdlist.clear();
        // Same key@id=answer parsing as the answer sheet. The ids are collected, but only
        // answerlist is grouped afterwards.
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            String[] split1 = s.split("=");
            String[] split2 = split1[0].split("@");
            if (split1.length == 2) {
                questionIdlist.add("" + split2[1]);
                answerlist.add("" + split1[1]);
            } else {
                questionIdlist.add("" + split2[1]);
                answerlist.add("");
            }
        }

        /**
         * 分割问题和答案
         */
        setData();
    }

    /**
     * 按题目把答案分组
     */
    private void setData() {
        // Same half-open window as the answer sheet. Types 1, 3 with two options, and 1 give
        // [0,1), [1,3) and [3,4).
        int grayS = 0;
        int grayE = 0;

        //questionList 是题目信息集合
        for (int j = 0; j < questionList.size(); j++) {
            String questionType = questionList.get(j).getQuestionType();
            /**
             * 判断问题的类型，类型2和3按选项数分组，其余题目占一项
             */
            if ("2".equals(questionType) || "3".equals(questionType)) {
                int size = questionList.get(j).getOptionList().size();
                grayE = grayS + size;
                split1.add(answerlist.subList(grayS, grayE));
                grayS = grayE;
            } else {
                grayE = grayS + 1;
                split1.add(answerlist.subList(grayS, grayE));
                grayS = grayE;
            }

        }

    }

    @Override
    public void initView() {
        mainTopTitle.setText("刷题报告");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyview.setLayoutManager(gridLayoutManager);
        SpaceItemVerticalDecoration spaceItemVerticalDecoration = new SpaceItemVerticalDecoration(40);
        recyview.addItemDecoration(spaceItemVerticalDecoration);
        // Inflated without a parent and attached to the grid adapter as its footer in initData.
        footView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.foot_question_course, null);
        recyclerView = footView.findViewById(R.id.recyclerView);
        iv_banner = footView.findViewById(R.id.iv_banner);
        // Tapping the banner opens VipChatActivity with courseId "4".
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", "4"));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onQuestionRecord(TopicPracticeResultBean.DataBean dataBean) {
    }

    @Override
    public void onSuccess(List<ResultCourseBean.DataBean.CourseListBean> list) {
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }


    @Override
    public void onReturnMsg(String msg) {
    }

    @Override
    public void initData() {
        list.clear();

        // The banner is shown only for a non-empty URL, which Glide loads.
        if (!TextUtils.isEmpty(bannerImage)) {
            iv_banner.setVisibility(View.VISIBLE);
            Glide.with((Context) context).load(bannerImage).into(iv_banner);
        } else {
            iv_banner.setVisibility(View.GONE);
        }

        // The point list is hidden when the save response carried none.
        if (null != pointList && pointList.size() > 0) {

            LogUtil.e("eeeeeeeee", pointList.size() + "////");
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new TopicResultItemNewAdapter(pointList));
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        for (int i = 0; i < questionList.size(); i++) {
            //单个题目的答案数组
            String questionAnswer = questionList.get(i).getQuestionAnswer();//格式：["1","2"]
            /**
             * 题目类型
             */
            String questionType = questionList.get(i).getQuestionType();
            LogUtil.e("ddddddd", questionAnswer);
            // Types 2 and 3 are added to the error list before grading, so they appear there even
            // when fully correct.
            if ("2".equals(questionType) || "3".equals(questionType)) {
                errorQuestionList.add(questionList.get(i));
                try {
                    // The stored answer is a JSON array matched by position with the user's slice.
                    // ["1","2"] against ["1",""] gives marks "1" and "2". A parse or cast failure
                    // is caught, and the marks already added for that question remain.
                    JSONArray jsonArr = new JSONArray(questionAnswer);
                    for (int j = 0; j < jsonArr.length(); j++) {
                        // Every element must be a JSON string; any other element throws
                        // ClassCastException, which the same catch handles.
                        String qAs = (String) jsonArr.get(j);
                        String answerList = split1.get(i).get(j);
                        if (qAs.equals(answerList)) {
                            list.add("1");
                            correctAmount++;
                        } else if (TextUtils.isEmpty(answerList)) {
                            list.add("2");
                        } else {
                            list.add("3");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                /**
                 * split1 答案集合
                 * questionAnswer答案
                 */
                String sl = split1.get(i).get(0);
                if (questionAnswer.equals(sl)) {
                    list.add("1");
                    correctAmount++;
                } else if (TextUtils.isEmpty(split1.get(i).get(0))) {
                    list.add("2");
                } else {
                    list.add("3");
                    errorQuestionList.add(questionList.get(i));

                }
            }

        }
        // The footer is added after the adapter is set, so it appears below the marks grid.
        QuestionResultAdapter questionResultAdapter = new QuestionResultAdapter(list);
        recyview.setAdapter(questionResultAdapter);
        questionResultAdapter.addFooterView(footView);
        tvCurrentCount.setText("" + correctAmount);
        // Integer division: 7 of 10 gives 70%, and 2 of 3 gives 66%. answerlist.size() is the
        // divisor, and an empty answerlist shows 0%.
        tvCurrentPrecent.setText((answerlist.isEmpty() ? 0 : correctAmount * 100 / answerlist.size()) + "%");
        // This view shows the elapsed time string passed from the answer sheet.
        tvBeatPercent.setText("" + time);
        if (null != split1 && split1.size() > 0) {
            // The total shown is the number of parsed answer entries, not the number of questions.
            tvQuestionAcount.setText("" + answerlist.size());
        }
    }

    @Override
    public void onSignSuccess(ChatDetailBean.DataBean chatDetailBean) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_result_plan;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @OnClick({R.id.main_top_left, R.id.tv_see_answer, R.id.tv_see_allanswer, R.id.tv_see_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // The back button reports RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_see_question:
                //刷新历史界面
                EventBus.getDefault().post(new PlanCompEventBus(planId,planDay));
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_see_allanswer:
                //查看所有解析
                startActivity(new Intent(context, PlanTestResolveActivity.class).putParcelableArrayListExtra("questionList", questionList).putExtra("totalNun", list.size()));
                break;
            case R.id.tv_see_answer:
                //查看答案解析
                startActivity(new Intent(context, PlanTestResolveActivity.class).putParcelableArrayListExtra("questionList", errorQuestionList).putExtra("totalNun", list.size()));
                break;
        }
    }

    @Override
    public void onEnglishQuestionRecord(TopicPracticeEngliishResultBean.DataBean dataBean) {

    }
}
