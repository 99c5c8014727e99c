/*
 * Shows the English study menu as a vertical list in which each row opens a practice screen.
 * initViews gives the RecyclerView a vertical LinearLayoutManager, and initData installs the
 * adapter and its click listener. Both work on questionReyview, so the bound views must already be
 * in place when either runs. The three header labels send their clicks to onViewClicked, which
 * tells them apart by view id.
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
import com.eltavel.mba.ui.activity.LearnEnglishFillBankActivtiy;
import com.eltavel.mba.ui.activity.LearnEnglishReadActivtiy;
import com.eltavel.mba.ui.activity.LearnEnglishWriteActivity;
import com.eltavel.mba.ui.adapter.QuestionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 英语
 */
public class EnglishFragment extends BaseFragment {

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
    public int getLayoutId() {
        // Inflates the shared fragment_math_write layout, so every id bound above must exist in
        // that layout.
        return R.layout.fragment_math_write;
    }

    @Override
    public void initData() {
        List<String> questionList = new ArrayList<>();
        questionList.add("完形填空");
        questionList.add("阅读理解");
        questionList.add("翻译");
        QuestionAdapter adapter=new QuestionAdapter(null);
        questionReyview.setAdapter(adapter);
        // Only the tapped position picks the screen. Position 0 opens LearnEnglishFillBankActivtiy
        // and 1 opens LearnEnglishReadActivtiy. Any other position, such as 2 or a later row,
        // opens LearnEnglishWriteActivity.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position==0){
                    startActivity(new Intent(getActivity(), LearnEnglishFillBankActivtiy.class));
                }else if (position==1){
                    startActivity(new Intent(getActivity(), LearnEnglishReadActivtiy.class));
                }else {
                    startActivity(new Intent(getActivity(), LearnEnglishWriteActivity.class));
                }
            }
        });
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Vertical is already LinearLayoutManager's default, so this line states the orientation
        // explicitly rather than changing it.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        questionReyview.setLayoutManager(layoutManager);

    }

    /**
     * One handler serves all three labels; each case matches one of the ids listed in the
     * annotation.
     */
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
