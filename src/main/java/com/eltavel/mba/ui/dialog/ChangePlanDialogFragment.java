/*
 * Shows plan specifications in a two-column grid, lets the user pick one, and reports the pick
 * through its own string-based listener. The list arrives in the arguments bundle and is read back
 * in onCreateView. The entry flagged "1" sets the starting selection, and each item tap moves the
 * flag and refreshes the grid. The close icon and the change button both dismiss the dialog first
 * and then call the listener.
 */
package com.eltavel.mba.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.ui.adapter.PlanSpecificationAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ChangePlanDialogFragment extends BaseDialogFragment {

    private ArrayList<PlanSpecificationBean.DataBean> mList = null;
    /**
     * The type resolves to the nested interface declared below, which shadows the inherited
     * int-based one. The listener is held only in a field, so a fragment rebuilt from its
     * arguments has none and its buttons get no handlers.
     */
    private OnThreeDialogClickListener selectDialogClickListener;
    private RecyclerView recyclerView;
    private ImageView ivClose;
    private TextView tvChange;
    private String planId;
    private String planDays;
    /**
     * Index of the selected entry. It stays 0, with planId and planDays null, when no entry is
     * flagged "1".
     */
    private int currentPosition = 0;

    public static ChangePlanDialogFragment newInstance(ArrayList<PlanSpecificationBean.DataBean> mList, OnThreeDialogClickListener selectDialogClickListener) {
        ChangePlanDialogFragment fragment = new ChangePlanDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("mList", mList);
        fragment.setArguments(bundle);
        fragment.selectDialogClickListener = selectDialogClickListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_change_plan, container);
        // mList stays null when there are no arguments, and the loop below needs it to be
        // non-null.
        if (getArguments()!=null)
            mList = getArguments().getParcelableArrayList("mList");

        ivClose = (ImageView) rootView.findViewById(R.id.ivClose);
        tvChange = (TextView) rootView.findViewById(R.id.tvChange);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        final PlanSpecificationAdapter planSpecificationAdapter = new PlanSpecificationAdapter(mList);
        recyclerView.setAdapter(planSpecificationAdapter);

        // If several entries are flagged "1", the last one wins, because the loop never breaks.
        for (int i = 0; i < mList.size(); i++) {
            PlanSpecificationBean.DataBean data = mList.get(i);
            if ("1".equals(data.getIsSelect())){
                currentPosition = i;
                planId = data.getPlanId();
                planDays = data.getPlanDay();
            }
        }

        planSpecificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                planId = mList.get(position).getPlanId();
                planDays = mList.get(position).getPlanDay();
                currentPosition = position;
                // Clearing every flag before setting the tapped one leaves exactly one entry
                // flagged. notifyDataSetChanged then redraws every cell, so the old highlight
                // disappears.
                for (PlanSpecificationBean.DataBean data:mList) {
                    data.setIsSelect("0");
                }
                mList.get(position).setIsSelect("1");
                planSpecificationAdapter.notifyDataSetChanged();
            }
        });

        if (selectDialogClickListener != null) {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing with state loss allowed avoids an exception if the host's state
                    // was already saved.
                    dismissAllowingStateLoss();
                    selectDialogClickListener.OnRightClicked(ChangePlanDialogFragment.this);
                }
            });
            tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissAllowingStateLoss();
                    // With four plans, picking index 3 sends "0","0", and any other index sends
                    // the chosen id and days.
                    if (currentPosition == mList.size()-1)
                        selectDialogClickListener.OnBtnClicked("0","0");
                    else
                        selectDialogClickListener.OnBtnClicked(planId,planDays);
                }
            });

        }
        return rootView;
    }

    public interface OnThreeDialogClickListener {

        public void OnLeftClicked(BaseDialogFragment fragment); //NOSONAR

        public void OnBtnClicked(String planId,String planDays); //NOSONAR

        public void OnRightClicked(BaseDialogFragment fragment); //NOSONAR
    }




}
