/*
 * Shows one subject's question categories and shortcut buttons. initData reads the subject bean
 * from the parcelable "detail" argument and lists its second-level types in a RecyclerView; a tap
 * opens a practice activity chosen by subject id and, for subject "3", by the item's question
 * style. The three buttons open past-exam, training or error-detail screens for the same subject,
 * and every one of these actions first needs a logged-in user. getPhoneAutoData calls
 * phoneAutoLogin and, on return code "0", stores the user in AppApplication and shared
 * preferences.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.activity.EnglishErrorDetailActivity;
import com.eltavel.mba.ui.activity.ErrorDetailActivity;
import com.eltavel.mba.ui.activity.LearnEnglishFillBankActivtiy;
import com.eltavel.mba.ui.activity.LearnEnglishReadActivtiy;
import com.eltavel.mba.ui.activity.LearnEnglishWriteActivity;
import com.eltavel.mba.ui.activity.LearnLogicActivity;
import com.eltavel.mba.ui.activity.LearnMathActivity;
import com.eltavel.mba.ui.activity.LearnWriteActivityNew;
import com.eltavel.mba.ui.activity.MathErrorDetailActivity;
import com.eltavel.mba.ui.activity.OldExamActivity;
import com.eltavel.mba.ui.activity.TrainExamActivity;
import com.eltavel.mba.ui.adapter.QuestionAdapter;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class QuestionPageFragment extends BaseFragment {

    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_finish_num)
    TextView tvFinishNum;
    @BindView(R.id.tv_finish_rate)
    TextView tvFinishRate;
    @BindView(R.id.question_reyview)
    RecyclerView questionReyview;
    @BindView(R.id.tv_old_question)
    TextView tvOldQuestion;
    @BindView(R.id.tv_train_question)
    TextView tvTrainQuestion;
    @BindView(R.id.tv_forecast_question)
    TextView tvForecastQuestion;
    private QuestionAdapter questionAdapter;
    /**
     * The subject shown on this page, taken from the arguments in initData and read by the item
     * and button handlers.
     */
    private QuestionBean.DataBean dataBean;

    @Override
    public int getLayoutId() {

        return R.layout.fragment_math_write;
    }


    @Override
    public void initViews() {

        // initData fills this adapter and sets its listener, so it must be created here first.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());// 先生成一个LinearLayoutManager对象
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        questionReyview.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; initData supplies the list.
        questionAdapter = new QuestionAdapter(null);
        questionReyview.setAdapter(questionAdapter);
    }

    @Override
    public void initData() {

        // The arguments must carry a QuestionBean.DataBean under "detail"; all code below reads
        // it.
        dataBean = getArguments().getParcelable("detail");
        List<LevelTypeListBean> data = dataBean.getTwoLevelTypeList();
        // A null or empty type list leaves the adapter empty, but the click listener is still
        // attached.
        if (data != null && data.size() > 0) {
            questionAdapter.setNewData(data);
            questionAdapter.notifyDataSetChanged();
        }
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                Log.e("ddddddd", dataBean.getTwoLevelTypeList().get(position).getTypeName() + "//");
                // position indexes the same getTwoLevelTypeList that was given to the adapter, so
                // it picks the tapped category.
                String questionTypeId = dataBean.getTwoLevelTypeList().get(position).getQuestionTypeId();
                Intent intent = null;
                // Subject "1" opens LearnMathActivity, "2" LearnLogicActivity and "4"
                // LearnWriteActivityNew; each receives questionTypeId and isShowAgain = 1.
                if (dataBean.getSubjectId().equals("1")) {
                    //跳转到 math 页面
                    intent = new Intent(getActivity(), LearnMathActivity.class);
                    intent.putExtra("questionTypeId", questionTypeId);
                    intent.putExtra("isShowAgain", 1);

                } else if (dataBean.getSubjectId().equals("2")) {
                    //跳转到 逻辑 页面
                    intent = new Intent(getActivity(), LearnLogicActivity.class);
                    intent.putExtra("isShowAgain", 1);
                    intent.putExtra("questionTypeId", questionTypeId);

                } else if (dataBean.getSubjectId().equals("3")) {
                    // For subject "3" the question style decides: "2" opens the fill-bank screen,
                    // "3" the reading screen, any other value the writing screen, so a style "3"
                    // item starts LearnEnglishReadActivtiy.
                    if (dataBean.getTwoLevelTypeList().get(position).getQuestionStyle().equals("2")) {
                        //完型填空列表
                        intent = new Intent(getActivity(), LearnEnglishFillBankActivtiy.class);
                        intent.putExtra("questionTypeId", questionTypeId);
                        intent.putExtra("isShowAgain", 1);
                    } else if (dataBean.getTwoLevelTypeList().get(position).getQuestionStyle().equals("3")) {
                        //阅读理解页面上
                        intent = new Intent(getActivity(), LearnEnglishReadActivtiy.class);
                        intent.putExtra("questionTypeId", questionTypeId);
                        intent.putExtra("isShowAgain", 1);
                    } else {
                        //英语作文
                        intent = new Intent(getActivity(), LearnEnglishWriteActivity.class);
                        intent.putExtra("questionTypeId", questionTypeId);
                        intent.putExtra("isShowAgain", 1);
                    }
                } else if (dataBean.getSubjectId().equals("4")) {
                    //写作
                    intent = new Intent(getActivity(), LearnWriteActivityNew.class);
                    intent.putExtra("questionTypeId", questionTypeId);
                    intent.putExtra("isShowAgain", 1);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getPhoneAutoData(String user) {

        // The request runs on the io scheduler and its result arrives on the main thread, where
        // getActivity() and AppApplication are used.
        RetrofitClient.getInstance1().getApiService()
                .phoneAutoLogin(user, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LoginResBean>() {
                    @Override
                    public void onSuccess(LoginResBean loginResBean) {

                        // Only return code "0" counts as success; any other code, like onFailure,
                        // leaves the stored user unchanged.
                        if ("0".equals(loginResBean.getReturnCode())) {
                            // Every click handler checks AppApplication.user, so once it is set
                            // here the login check passes.
                            AppApplication.user = loginResBean.getData().getUserId();//存储登录，用户id
                            AppApplication.userType = loginResBean.getData().getUserType();//存储用户类型
                            Utils.getQuestionData();
                            // The profile is also written to shared preferences under fixed keys;
                            // "memberID" and "memberType" repeat the two values set above.
                            SharedPreferencesUtils.setProperty(getActivity(), "phone", loginResBean.getData().getPhone());
                            SharedPreferencesUtils.setProperty(getActivity(), "memberID", loginResBean.getData().getUserId());
                            SharedPreferencesUtils.setProperty(getActivity(), "memberType", loginResBean.getData().getUserType());
                            SharedPreferencesUtils.setProperty(getActivity(), "workSchoolType", loginResBean.getData().getWorkSchoolType());
                            SharedPreferencesUtils.setProperty(getActivity(), "intentSchool", loginResBean.getData().getIntentSchool());
                            SharedPreferencesUtils.setProperty(getActivity(), "graduateSchool", loginResBean.getData().getGraduateSchool());
                            SharedPreferencesUtils.setProperty(getActivity(), "headPic", loginResBean.getData().getHeadPic());
                            SharedPreferencesUtils.setProperty(getActivity(), "nickName", loginResBean.getData().getNickName());
                            SharedPreferencesUtils.setProperty(getActivity(), "email", loginResBean.getData().getEmail());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {

                        // Adding the subscription to the inherited disposables lets it be disposed
                        // along with the fragment's other requests.
                        disposables.add(d);
                    }
                });
    }

    @OnClick({R.id.tv_old_question, R.id.tv_forecast_question, R.id.tv_train_question})
    public void onViewClicked(View view) {

        // Each button needs a logged-in user; here the subject id itself, not a tab index, is sent
        // as "type" to the exam screens.
        switch (view.getId()) {
            case R.id.tv_old_question:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), OldExamActivity.class).putExtra("type",dataBean.getSubjectId()));
                break;
            case R.id.tv_train_question:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), TrainExamActivity.class).putExtra("type",dataBean.getSubjectId()));
                break;
            case R.id.tv_forecast_question:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                String typeName = dataBean.getSubjectName();
                String subjectType = dataBean.getSubjectId();
                Intent intent;
                // The error-detail screen is chosen by comparing the subject name with two fixed
                // names, so any other name, including a renamed subject, opens
                // ErrorDetailActivity; all three get the same title and subjectType extras.
                if ("英语".equals(typeName)) {
                    intent = new Intent(getActivity(), EnglishErrorDetailActivity.class);
                    intent.putExtra("title", typeName);
                    intent.putExtra("subjectType", subjectType);
                    startActivity(intent);
                } else if ("数学".equals(typeName)) {
                    intent = new Intent(getActivity(), MathErrorDetailActivity.class);
                    intent.putExtra("title", typeName);
                    intent.putExtra("subjectType", subjectType);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ErrorDetailActivity.class);
                    intent.putExtra("title", typeName);
                    intent.putExtra("subjectType", subjectType);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void onPause() {

        super.onPause();
    }
}
