/*
 * Shows a plan-recommendation dialog in a wrap-content window whose text line highlights the plan
 * day passed in the launching intent. onCreate inflates the layout, looks up the views, attaches
 * the click handlers and then reads the extras. Tapping either image closes the dialog with
 * RESULT_OK.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltavel.mba.R;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.StringUtils;

public class RecommendPlanDialgoActivity extends Activity {
    private ImageView iv_close,iv_bg;
    private  TextView tvPlanDay;
    private String planId,planDay;

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window are ignored, so the dialog closes only through the two image
        // taps.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_recomend_plan);
        ButterKnife.bind(this);
        // Shrinks the window to wrap its content instead of using the theme's default size.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
        initClicker();

        // initData must run after initView because it writes into tvPlanDay.
        initData();
    }

    private void initView() {
        iv_close = findViewById(R.id.iv_close);
        iv_bg = findViewById(R.id.iv_bg);
        tvPlanDay = findViewById(R.id.tvPlanDay);
    }

    private void initData() {
        planDay = getIntent().getStringExtra("planDay");
        planId =getIntent().getStringExtra("planId");
        LogUtil.e("dddddddd",planDay+"//"+planId);
        // Joins the fixed prefix, the planDay extra and the fixed suffix, and applies the colour
        // #089FEE; StringUtils decides which part is coloured. A missing planDay extra is passed
        // to that helper as null.
        SpannableStringBuilder sp = StringUtils.setDiverseColorTxt("为您推荐",planDay,"学习计划",Color.parseColor("#089FEE"));
        tvPlanDay.setText(sp);
    }

    private void initClicker() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon and the background image both return RESULT_OK, so the caller
                // cannot tell which one was tapped.
                setResult(RESULT_OK);
                RecommendPlanDialgoActivity.this.finish();
            }
        });

        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                RecommendPlanDialgoActivity.this.finish();
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
