/*
 * Shows a math question screen: a vertical list of second-level question types and three buttons
 * that open past exams, forecast questions and special training. initViews must run before
 * initData, because initData fills the adapter that initViews creates. The list data comes from
 * the fragment arguments under detail, so the fragment needs arguments holding a
 * QuestionBean.DataBean there.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.ui.activity.ForecastExamActivity;
import com.eltavel.mba.ui.activity.LearnMathActivity;
import com.eltavel.mba.ui.activity.OldExamActivity;
import com.eltavel.mba.ui.activity.TrainExamActivity;
import com.eltavel.mba.ui.adapter.QuestionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MathFragment extends BaseFragment {

    @BindView(R.id.tv_finish_num)
    TextView tvFinishNum;
    @BindView(R.id.tv_finish_rate)
    TextView tvFinishRate;
    @BindView(R.id.tv_old_question)
    TextView tvOldQuestion;
    @BindView(R.id.tv_forecast_question)
    TextView tvForecastQuestion;
    @BindView(R.id.tv_train_question)
    TextView tvTrainQuestion;
    @BindView(R.id.question_reyview)
    RecyclerView questionReyview;
    private QuestionAdapter questionAdapter;

    @Override
    public void initData() {
        // Both the arguments and the detail parcelable must be present, or the next line throws a
        // NullPointerException.
        QuestionBean.DataBean data = getArguments().getParcelable("detail");
        List<LevelTypeListBean> twoLevelTypeList = data.getTwoLevelTypeList();
        // A null or empty list leaves the adapter as it was built in initViews.
        if (twoLevelTypeList != null && twoLevelTypeList.size() > 0) {
            questionAdapter.setNewData(twoLevelTypeList);
            questionAdapter.notifyDataSetChanged();
        }
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens LearnMathActivity; the clicked position is not passed on.
                startActivity(new Intent(getActivity(), LearnMathActivity.class));
            }
        });
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        questionReyview.setLayoutManager(layoutManager);
        // Starts with no data; initData supplies the rows.
        questionAdapter = new QuestionAdapter(null);
        questionReyview.setAdapter(questionAdapter);
    }

    @OnClick({R.id.tv_old_question, R.id.tv_forecast_question, R.id.tv_train_question})
    public void onViewClicked(View view) {
        // Each button opens its activity with a type and a title extra: past exams use type 1, and
        // forecast and special training both use type 2.
        switch (view.getId()) {
            case R.id.tv_old_question://历年真题
                startActivity(new Intent(getActivity(), OldExamActivity.class).putExtra("type", 1).putExtra("title", "历年真题"));
                break;
            case R.id.tv_forecast_question://押题预测
                startActivity(new Intent(getActivity(), ForecastExamActivity.class).putExtra("type", 2).putExtra("title", "押题预测"));
                break;
            case R.id.tv_train_question://专项训练
                startActivity(new Intent(getActivity(), TrainExamActivity.class).putExtra("type", 2).putExtra("title", "专项训练"));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_math_write;
    }
}
