/*
 * Shows the answer sheet for a past set of questions and submits it. The answers arrive in the
 * launching Intent as one map-style string. getIntentDate parses that string into two parallel
 * flat lists, option ids and chosen answers, and setData cuts them into per-question sublists
 * using each question's option count from the parcelled questionList. initView builds a
 * five-column grid and initData fills it from the flat answer list. Pressing submit joins each
 * question's sublists into a JSON payload for QuestionPresenter, then opens
 * QuestionHisResultActivity with request code 201, whose result this screen passes back to its own
 * caller before finishing.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.EnglishErrorDetailBean;
import com.eltavel.mba.model.ErrorDetailListBean;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.QuestionAnswerAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionHisAnswerActivity extends BaseActivity implements QuestionView {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_submit_answer)
    TextView tvSubmitAnswer;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    private QuestionPresenter questionPresenter;

    /**
     * Option ids in the order they appear in the answer string; index i here pairs with index i in
     * answerlist.
     */
    private List<String> questionIdlist=new ArrayList<>();
    private List<String> answerlist = new ArrayList<>();
    /**
     * Kept unparsed so it can be forwarded unchanged to the result screen.
     */
    private String answerString = "";//拿到答案的条件
    private String courseType="";//题目类型
    private String time="";//答题时间
    private String questionTypeId="";//答题类型
    /**
     * Passed straight through to QuestionHisResultActivity, which shows its see-question button
     * only when this is 1.
     */
    private int isShowAgain=0;//是否查看解析
    private int answerType=0;
    /**
     * Per-question views of questionIdlist, one entry per element of questionList, filled by
     * setData; split1 holds the matching views of answerlist, so split.get(j).get(i) and
     * split1.get(j).get(i) describe the same option.
     */
    private List<List<String>> split = new ArrayList<>();
    private List<List<String>> split1 = new ArrayList<>();
    private ArrayList<QuestionCollectListBean> questionList;
    /**
     * Submission rows, one map per question with keys questionId, questionType, optionSortCode and
     * answerIds.
     */
    private ArrayList<HashMap<String,String>> questionAnswerList=new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_question_answer;
    }


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        answerString = getIntent().getStringExtra("answer");
        courseType = getIntent().getStringExtra("courseType");
        time = getIntent().getStringExtra("time");
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        answerType = getIntent().getIntExtra("answerType", 0);
        // A missing answer extra leaves both flat lists empty and skips setData, so split and
        // split1 stay empty and questionList stays unset.
        if (answerString==null){
            return;
        }

        // Strips the braces and splits entries on comma-space; each entry splits on '=' into key
        // and answer, and the key's text after '@' becomes the option id. For example "{x@11=A,
        // x@12=}" gives ids 11 and 12 with answers "A" and "", because "x@12=" splits into one
        // piece when String.split drops the trailing empty string.
        String substring = answerString.replace("{", "").replace("}", "");
        String[] split = substring.split(", ");
        if (split != null && split.length >= 0) {
            questionIdlist.clear();
            for (int i = 0; i < split.length; i++) {
                String a = split[i];
                String[] split1 = a.split("=");
                String[] split2 = split1[0].split("@");
                // An entry with nothing after '=' still adds its id with an empty answer, keeping
                // both lists the same length so setData's index ranges line up.
                if (split1.length == 2) {
                    questionIdlist.add(split2[1] + "");
                    answerlist.add(split1[1] + "");
                } else {
                    questionIdlist.add(split2[1] + "");
                    answerlist.add("");
                }


            }
            // questionList is read only when an answer string exists; the submit handler's null
            // check covers the case where it never gets set.
            questionList = getIntent().getParcelableArrayListExtra("questionList");
            setData();
        }

    }

    /**
     * Walks questionList in order and takes the next n entries of the flat lists as that
     * question's slice, where n is its option count. With option counts 2 and 3 the slices are
     * [0,2) and [2,5). subList returns views backed by the flat lists, and those lists must hold
     * at least the sum of all option counts or subList throws IndexOutOfBoundsException.
     */
    private void setData() {
        int x = 0;
        for (int i = 0; i < questionList.size(); i++) {
            // sss is the exclusive end of this slice and becomes the start of the next one.
            int sss = questionList.get(i).getOptionList().size() + x;

            split.add(questionIdlist.subList(x, x + questionList.get(i).getOptionList().size()));
            split1.add(answerlist.subList(x, x + questionList.get(i).getOptionList().size()));
            LogUtil.e("eeeeeeeee", split.size() + "//" + split1.size() + "//" + sss);
            x = sss;

        }
    }



    @Override
    public void initView() {
        mainTopTitle.setText("答题卡");
        // Five cells per row; the decoration receives 39 as its spacing value.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        recyview.setLayoutManager(layoutManager);
        SpaceItemVerticalDecoration spaceItemVerticalDecoration1 = new SpaceItemVerticalDecoration(39);
        recyview.addItemDecoration(spaceItemVerticalDecoration1);
        // The presenter is created here, so submit presses depend on initView having run.
        questionPresenter = new QuestionPresenter(this);
    }

    @Override
    public void initData() {
        // The grid shows the flat answerlist, one cell per option rather than one per question.
        QuestionAnswerAdapter questionAnswerAdapter = new QuestionAnswerAdapter( answerlist);
        recyview.setAdapter(questionAnswerAdapter);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposables) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> englishTextList) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean dataBean) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean dataBean) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> englishOldQuestionList) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> questionList) {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> data) {

    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean data) {

    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> questionList) {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> questionAllPointBean) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean dataBean) {

    }

    @Override
    public void onLearnWrite(final LearnWriteBean.DataBean learnWriteBean) {

    }

    @Override
    public void onFaild() {

    }

    @OnClick({R.id.main_top_left,  R.id.tv_submit_answer,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // 0 is the value of RESULT_CANCELED, so the caller sees a cancelled result.
                setResult(0);
                finish();
                break;
            case R.id.tv_submit_answer:

                // Without parsed questions there is nothing to join, and split would be empty.
                if (questionList == null) break;
                // questionAnswerList is rebuilt from scratch on each press.
                questionAnswerList.clear();
                for (int j = 0; j < questionList.size(); j++) {

                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                    String questionId = questionList.get(j).getQuestionId();
                    String questionType = questionList.get(j).getQuestionType();

                    String answerIds = "";
                    String optionSortCode = "";

                    // Joins this question's option ids and answers with commas and no separator
                    // after the last item. Ids [11, 12] with answers ["A", ""] give optionSortCode
                    // "11,12" and answerIds "A,".
                    for (int i = 0; i < split.get(j).size(); i++) {
                        String aa = split.get(j).get(i);
                        if (i == split.get(j).size() - 1) {

                            optionSortCode += aa;
                            answerIds += split1.get(j).get(i);

                        } else {

                            optionSortCode += aa + ",";
                            answerIds += split1.get(j).get(i) + ",";
                        }
                    }
                    stringStringHashMap.put("questionId", questionId);
                    stringStringHashMap.put("questionType", questionType);
                    stringStringHashMap.put("optionSortCode", optionSortCode);
                    stringStringHashMap.put("answerIds", answerIds);
                    questionAnswerList.add(stringStringHashMap);
                }

                Gson gson = new Gson();
                // Gson turns the list of maps into a JSON array of objects, which becomes the
                // answer payload.
                String alistWithoutBrackets = gson.toJson(questionAnswerList);
                LogUtil.e("dddddddddd", questionAnswerList.toString() + "//");
                //答题用时
                Integer integer = getTimeSecond(time);

                // The payload, the literal "1" and the elapsed time in whole seconds go to the
                // presenter as strings. The result screen opens right after this call instead of
                // from a presenter callback.
                questionPresenter.putEnglishOldAnswerToservice(alistWithoutBrackets, "1",integer+"");

                // Request code 201 is matched in onActivityResult; the raw answer string and time
                // are forwarded so the result screen can parse and show them itself.
                startActivityForResult(new Intent(context, QuestionHisResultActivity.class)
                        .putParcelableArrayListExtra("questionList", questionList)
                        .putExtra("questionTypeId", questionTypeId)
                        .putExtra("isShowAgain", isShowAgain)
                        .putExtra("answer", answerString)
                        .putExtra("time", time)
                        , 201);

                // Subscribers get this plain string event right after the request is handed to the
                // presenter, not from a presenter callback.
                EventBus.getDefault().post(new String("putAnswerSuccess"));

                break;
        }
    }



    //转换时间格式----秒
    public Integer getTimeSecond(String timeStr) {
        // Accepts "s", "m:s" or "h:m:s", so "05:30" gives 330 and "1:02:03" gives 3723. Any other
        // number of parts returns 0, and a non-numeric part makes Integer.valueOf throw
        // NumberFormatException.
        Integer timeSum = 0;
        String timeArry[] = timeStr.split(":");
        if (timeArry.length == 1) {
            timeSum = Integer.valueOf(timeArry[0]);
        } else if (timeArry.length == 2) {
            timeSum = Integer.valueOf(timeArry[0]) * 60 + Integer.valueOf(timeArry[1]);
        } else if (timeArry.length == 3) {
            timeSum = Integer.valueOf(timeArry[0]) * 60 * 60 + Integer.valueOf(timeArry[1]) * 60 + Integer.valueOf(timeArry[2]);
        }
        return timeSum;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen finishes whatever the result screen returns, and OK and CANCELED are copied
        // to its own result. The result screen's back button (OK) and its see-question button
        // (CANCELED) both reach this activity's caller.
        if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
            } else if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED);
            }
            finish();

        }
    }


    @Override
    public void onReturnMsg(String msg) {
        // The result is set to OK on every message, but the screen closes only for "0".
        setResult(RESULT_OK);
        if ("0".equals(msg)) {
            finish();
        }
    }

    /**
     * Holds the dialog from the latest showProgress so hideProgress can close it; another
     * showProgress replaces the reference.
     */
    private DialogProgressHelper dialogProgressHelper;

    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);

    }

}
