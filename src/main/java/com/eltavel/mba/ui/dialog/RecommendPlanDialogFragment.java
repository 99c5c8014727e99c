/*
 * Shows a plan-recommendation picture whose caption puts the plan day, in color #089FEE, between
 * two fixed phrases. newInstance stores planDay and planId in the arguments, and onCreateView
 * copies them into fields and builds the caption. The picture reports both values through the
 * nested listener. The close icon only dismisses.
 */
package com.eltavel.mba.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.util.StringUtils;

public class RecommendPlanDialogFragment extends BaseDialogFragment {
    private OnThreeDialogClickListener selectDialogClickListener;
    private ImageView iv_bg;
    private ImageView iv_close;
    private TextView tvPlanDay;
    /**
     * These stay null until onCreateView reads the arguments; the click handler reads them at
     * click time.
     */
    private String planDay;
    private String planId;

    public static RecommendPlanDialogFragment newInstance(String planDay, String planId, OnThreeDialogClickListener selectDialogClickListener) {
        RecommendPlanDialogFragment fragment = new RecommendPlanDialogFragment();
        Bundle args = new Bundle();
        args.putString("planDay", planDay);
        args.putString("planId", planId);
        fragment.setArguments(args);
        fragment.selectDialogClickListener = selectDialogClickListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_recomend_plan, container);
        iv_close = rootView.findViewById(R.id.iv_close);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        tvPlanDay = rootView.findViewById(R.id.tvPlanDay);
        if (getArguments() != null) {
            planDay = getArguments().getString("planDay");
            planId = getArguments().getString("planId");
        }
        // Passes the fixed prefix, planDay, the fixed suffix and the color to
        // StringUtils.setDiverseColorTxt, and shows the returned builder as the caption.
        SpannableStringBuilder style = StringUtils.setDiverseColorTxt("为您推荐", planDay, "学习计划", Color.parseColor("#089FEE"));
        tvPlanDay.setText(style);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only wired when a listener is given. It dismisses, then calls onBtnClicked with planId
        // first and planDay second, the reverse of newInstance's parameter order.
        if (selectDialogClickListener != null) iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                selectDialogClickListener.onBtnClicked(planId, planDay);
            }
        });
        return rootView;
    }

    /**
     * Inside this class the simple name resolves to this nested interface, so it is a different
     * type from any same-named listener used elsewhere in the package.
     */
    public interface OnThreeDialogClickListener {

        /**
         * 按钮点击
         */
        void onBtnClicked(String planId, String planDay);

    }
}
