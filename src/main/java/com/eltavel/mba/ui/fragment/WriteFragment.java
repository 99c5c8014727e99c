/*
 * Screen with two progress labels, three tappable question-type labels and a RecyclerView whose
 * item taps open LearnWriteActivityNew. initViews gives the list its vertical layout manager, and
 * initData attaches an adapter and the item-tap handler. Taps on the three labels reach
 * onViewClicked through the binding's listeners.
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
import com.eltavel.mba.ui.activity.LearnWriteActivityNew;
import com.eltavel.mba.ui.adapter.QuestionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WriteFragment extends BaseFragment {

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
        return R.layout.fragment_math_write;
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList<>();
        list.add("论证有效性分析");
        list.add("论说文");

        // The adapter is created with no items. Any item tap, whatever its position, starts
        // LearnWriteActivityNew with no extras.
        QuestionAdapter questionAdapter = new QuestionAdapter(null);
        questionReyview.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                startActivity(new Intent(getActivity(),
                        LearnWriteActivityNew.class));
            }
        });

    }

    @Override
    public void initViews() {
        // A RecyclerView lays out nothing without a layout manager, so this setup is needed before
        // any items can appear.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        questionReyview.setLayoutManager(layoutManager);
    }

    /**
     * All three label ids are routed here, and the switch chooses a branch by the clicked view's
     * id.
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
