/*
 * Shows the answer sheet for a finished plan practice session and submits it. The launching intent
 * carries the user's answers as one map-style string. getIntentDate splits that string into
 * parallel lists of option ids and answers, and setData cuts both lists into one slice per
 * question, in questionList order. The grid shows each answer entry. The submit button turns the
 * slices into a JSON array and sends it through QuestionPresenter with the elapsed time in
 * seconds. A successful save opens the result screen and closes this one, and a PlanCompEventBus
 * event or the back button also closes it.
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
import com.eltavel.mba.model.PlanCompEventBus;
import com.eltavel.mba.model.PointListBean;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanQuestionHisAnswerActivity extends BaseActivity implements QuestionView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_submit_answer)
    TextView tvSubmitAnswer;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    private QuestionPresenter questionPresenter;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Read from the intent only after the answer string is parsed, so it stays null when no answer
     * string was passed; the submit handler checks for that.
     */
    private ArrayList<QuestionCollectListBean> questionList;
    /**
     * Parallel to answerlist: index i of both lists describes the same parsed entry.
     */
    private List<String> questionIdlist = new ArrayList<>();
    private List<String> answerlist = new ArrayList<>();
    private String answerString = "";
    private String courseType = "";
    private String time = "";
    private String questionTypeId = "";
    private int isShowAgain = 0;
    private int answerType = 0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        answerString = getIntent().getStringExtra("answer");
        courseType = getIntent().getStringExtra("courseType");
        time = getIntent().getStringExtra("time");
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        answerType = getIntent().getIntExtra("answerType", 0);

        // With no answer string, questionList is never read and setData never runs.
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
        // Each entry looks like key@id=answer. For "q@7=2" the id is "7" and the answer is "2".
        // For "q@7=", String.split drops the trailing empty string, so split1 has one element and
        // the else branch stores an empty answer. An entry without "@" makes split2[1] throw
        // ArrayIndexOutOfBoundsException.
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
        questionList = getIntent().getParcelableArrayListExtra("questionList");

        LogUtil.e("dddddddddd", answerString);
        LogUtil.e("dddddddddd", questionIdlist.size() + "//");
        LogUtil.e("dddddddddd", answerlist.size() + "//");
        setData();
    }

    /**
     * Each inner list is a subList view backed by questionIdlist or answerlist, not a copy. Those
     * backing lists must not change size after setData, or reading a view throws
     * ConcurrentModificationException.
     */
    private List<List<String>> split = new ArrayList<>();//题目Id
    private List<List<String>> split1 = new ArrayList<>();//答案id

    /**
     * 按题目把题目id和答案分组
     */
    private void setData() {
        // grayS and grayE mark a half-open window [grayS, grayE) over the flat lists. For question
        // types 1, 2 with three options, and 1, the windows are [0,1), [1,4) and [4,5).
        int grayS = 0;
        int grayE = 0;
        //questionList 是题目信息集合
        for (int j = 0; j < questionList.size(); j++) {
            String questionType = questionList.get(j).getQuestionType();
            /**
             * 判断问题的类型，类型2和3按选项数分组，其余题目占一项
             */
            if ("2".equals(questionType) || "3".equals(questionType)) {
                // The flat lists must hold at least as many entries as the grouping consumes, or
                // subList throws IndexOutOfBoundsException.
                int size = questionList.get(j).getOptionList().size();
                grayE = grayS+size;
                split.add(questionIdlist.subList(grayS,grayE));
                split1.add(answerlist.subList(grayS,grayE));
                grayS= grayE;
            } else {
                grayE= grayS+1;
                split.add(questionIdlist.subList(grayS,grayE ));
                split1.add(answerlist.subList(grayS, grayE));
                grayS = grayE;
            }
            LogUtil.e("dddddddddd", split.size() + "//" + split1.size() + "//" + grayS);

        }

    }


    /**
     * 监听完成刷题的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PlanCompEventBus countEvent) {
        // Delivered on the main thread, so finishing here is done from the UI thread.
        finish();
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy, so the bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);

        mainTopTitle.setText("答题卡");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyview.setLayoutManager(gridLayoutManager);
        SpaceItemVerticalDecoration spaceItemVerticalDecoration = new SpaceItemVerticalDecoration(39);
        recyview.addItemDecoration(spaceItemVerticalDecoration);
        questionPresenter = new QuestionPresenter(this);

    }

    @Override
    public void initData() {
        // The grid gets one cell per parsed entry, so a type 2 or 3 question takes as many cells
        // as it has options.
        QuestionAnswerAdapter questionAnswerAdapter = new QuestionAnswerAdapter(answerlist);
        recyview.setAdapter(questionAnswerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    @OnClick({R.id.main_top_left, R.id.tv_submit_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // 0 is Activity.RESULT_CANCELED.
                setResult(0);
                finish();
                break;
            case R.id.tv_submit_answer:
                /**
                 * 提交答案列表
                 */
                if (questionList == null) break;
                // Cleared first so that pressing submit again does not send the questions twice.
                questionAnswerList.clear();
                for (int i = 0; i < questionList.size(); i++) {
                    /**
                     * 题目id
                     */
                    String questionId = questionList.get(i).getQuestionId();
                    /**
                     * 题目类型
                     */
                    String questionType = questionList.get(i).getQuestionType();
                    HashMap<String, String> objectObjectHashMap = new HashMap<>();

                    String answerIds = "";
                    String optionSortCode = "";
                    // Joins the slice with commas and no trailing comma. Ids ["1","2"] with
                    // answers ["A",""] give optionSortCode "1,2" and answerIds "A,".
                    for (int j = 0; j < split.get(i).size(); j++) {
                        String s = split.get(i).get(j);
                        if(j==split.get(i).size()-1){
                            optionSortCode+=s;
                            answerIds+= split1.get(i).get(j);
                        }else{
                            optionSortCode+=s+",";
                            answerIds+= split1.get(i).get(j)+",";

                        }
                    }
                    objectObjectHashMap.put("questionId", questionId);
                    objectObjectHashMap.put("questionType", questionType);
                    // optionSortCode is sent only for types 2 and 3, while answerIds is sent for
                    // every question.
                    if ("2".equals(questionType) || "3".equals(questionType)) {
                        objectObjectHashMap.put("optionSortCode", optionSortCode);
                    }
                        objectObjectHashMap.put("answerIds", answerIds);
                    questionAnswerList.add(objectObjectHashMap);
                }

                // Gson writes each HashMap as a JSON object, so the payload is an array with one
                // object per question.
                String json = new Gson().toJson(questionAnswerList);
                LogUtil.e("dddddddddd", questionAnswerList.toString()+"//");

                Integer timeSecond = getTimeSecond(time);

                questionPresenter.savePlanAnswer(json, "" + timeSecond);
                break;
        }
    }

    /**
     * 格式01:13:11 01:11 11 秒
     * return 秒
     */
    public Integer getTimeSecond(String time){
        // "01:13:11" gives 3600+780+11 = 4391, "01:11" gives 71, and "11" gives 11. Four or more
        // parts leave 0. A non-numeric part throws NumberFormatException, and a null time throws
        // NullPointerException.
        Integer timeint = 0;
        String[] split = time.split(":");
        if(split.length ==1){//秒
            timeint= Integer.valueOf(split[0]);
        }else if(split.length ==2){//分
            timeint= Integer.valueOf(split[0])*60+Integer.valueOf(split[1]);
        }else if(split.length ==3){//时
            timeint= Integer.valueOf(split[0])*60*60+Integer.valueOf(split[1])*60+Integer.valueOf(split[2]);
        }

        return  timeint;
    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> module2List) {
    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean module3BeanList) {
    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean resultBean) {
    }

    @Override
    public void onFaild() {
    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> levelTypeListBeans) {
    }

    @Override
    public void onQuestionList(List<QuestionListBean> dataBeans) {
    }

    @Override
    public void onReturnMsg(String msg) {
        // RESULT_OK is set for any message, but the screen closes only when the message is "0".
        setResult(RESULT_OK);
        if ("0".equals(msg)) {
            finish();
        }

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> misListBeans) {
    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean errorDetailListBeans) {
    }

    @Override
    public void showProgress() {

        // The returned helper is kept so that hideProgress closes the same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> list) {
    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean learnWriteBean) {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> dataBeanList) {

    }

    /**
     * Reused across submits and rebuilt from scratch on each one.
     */
    private ArrayList<HashMap<String, String>> questionAnswerList = new ArrayList<>();

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 201 is the request code used in onPlanSuccess, so this branch handles only the result
        // screen's return.
        if (requestCode == 201) {
            if(resultCode==RESULT_OK){
                setResult(RESULT_OK);
            }else if(resultCode ==0){
                setResult(0);
            }
            finish();
        }
    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean dataBean) {
        ArrayList<PointListBean> pointlist = (ArrayList<PointListBean>) dataBean.getPointList();
        String bannerImage = dataBean.getBannerImage();
        // Forwards the raw answer string and questionList, so the result screen can parse and
        // grade them the same way.
        startActivityForResult(new Intent(context, PlanQuestionHisResultActivity.class)
                .putParcelableArrayListExtra("questionList", questionList)
                .putParcelableArrayListExtra("pointList", pointlist)
                .putExtra("bannerImage", bannerImage)
                .putExtra("planId", dataBean.getPlanId())
                .putExtra("planDay", dataBean.getPlanDay())
                .putExtra("questionTypeId", questionTypeId)
                .putExtra("isShowAgain", isShowAgain)
                .putExtra("answer", answerString)
                .putExtra("time", time)
                , 201);
        // Closes right after launching, and reports RESULT_OK to its own caller.
        setResult(RESULT_OK);
        finish();
    }
}
