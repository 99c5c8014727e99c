/*
 * Shows a logic-topic screen built on the fragment_math_write layout. initViews gives the
 * RecyclerView a vertical LinearLayoutManager, and initData attaches a QuestionAdapter created
 * with null data. Tapping any list item opens LearnLogicActivity. Clicks on the three
 * question-type labels reach onViewClicked through the generated LogicFragment_ViewBinding.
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
import com.eltavel.mba.ui.activity.LearnLogicActivity;
import com.eltavel.mba.ui.adapter.QuestionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class LogicFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_math_write;
    }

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

    @Override
    public void initData() {
        List<String> questionList = new ArrayList<>();
        questionList.add("形式逻辑");
        questionList.add("论证推理");
        questionList.add("分析推理");
        questionList.add("复合命题及其推理");
        questionList.add("三段论");
        questionList.add("直言命题对当关系");
        questionList.add("概念、定义及划分");
        // The item listener ignores the position, so every row opens the same LearnLogicActivity
        // without extras.
        QuestionAdapter mathTypeAdapter = new QuestionAdapter(null);
        questionReyview.setAdapter(mathTypeAdapter);
        mathTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), LearnLogicActivity.class));
            }
        });
    }

    @Override
    public void initViews() {
        // A RecyclerView lays out no items until it has a layout manager, so this has to be set
        // for the adapter's rows to appear.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        questionReyview.setLayoutManager(linearLayoutManager);
    }

    @OnClick({R.id.tv_old_question, R.id.tv_forecast_question, R.id.tv_train_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_old_question:
                break;
            case R.id.tv_forecast_question:
                break;
            case R.id.tv_train_question:
                break;
        }
    }
}
