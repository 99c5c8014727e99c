/*
 * Shows one rating row per item passed in, each with a title and a star RatingBar, plus submit and
 * close buttons. The list travels in the arguments as a Parcelable ArrayList, and onCreateView
 * reads it back and hands it to the inner adapter. One listener field receives everything. A star
 * change calls OnBtnClicked with the row position and the selected star, submit calls
 * OnLeftClicked, and close calls OnRightClicked. The dialog stores no scores, so the listener must
 * collect them from OnBtnClicked.
 */
package com.eltavel.mba.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MarksInfoBean;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.view.RatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷评分对话框
 */
public class QuestionnaireDialogFragment extends BaseDialogFragment {

    private OnThreeDialogClickListener selectDialogClickListener;

    private RecyclerView recyclerView;
    private ImageView ivSubmit,ivClose;

    /**
     * @param selectDialogClickListener 事件监听
     */
    public static QuestionnaireDialogFragment newInstance(ArrayList<MarksInfoBean.DataBean.MarkInfoBean>mList, OnThreeDialogClickListener selectDialogClickListener) {
        QuestionnaireDialogFragment fragment = new QuestionnaireDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("mList",mList);
        fragment.setArguments(args);
        fragment.selectDialogClickListener = selectDialogClickListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_questionnaire, container);

        // Stays null when there are no arguments, in which case the adapter is constructed with
        // null.
        ArrayList<MarksInfoBean.DataBean.MarkInfoBean> mList = null;
        if (getArguments() != null) {
            mList = getArguments().getParcelableArrayList("mList");
        }

        ivClose = rootView.findViewById(R.id.ivClose);
        ivSubmit = rootView.findViewById(R.id.ivSubmit);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        QuestionnaireListAdapter adapter = new QuestionnaireListAdapter(mList);
        recyclerView.setAdapter(adapter);

        // Both buttons get handlers only when a listener exists; otherwise neither responds. Each
        // dismisses before calling back. Note that submit maps to OnLeftClicked and close maps to
        // OnRightClicked.
        if (selectDialogClickListener != null) {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    selectDialogClickListener.OnRightClicked(QuestionnaireDialogFragment.this);
                }
            });

            ivSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    selectDialogClickListener.OnLeftClicked(QuestionnaireDialogFragment.this);
                }
            });
        }

        return rootView;
    }

    /**
     * Binds each bean to item_questionnairel. As an inner class it can read the dialog's listener
     * field from its star callbacks.
     */
    private class QuestionnaireListAdapter extends BaseQuickAdapter<MarksInfoBean.DataBean.MarkInfoBean, BaseViewHolder> {

        public QuestionnaireListAdapter(@Nullable List<MarksInfoBean.DataBean.MarkInfoBean> data) {
            super(R.layout.item_questionnairel, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MarksInfoBean.DataBean.MarkInfoBean item) {

            helper.addOnClickListener(R.id.tvTitle);
            helper.setText(R.id.tvTitle, item.getMarkInfoTitle());
            // The position is read when the row is bound and captured by the star callback. For
            // example, the third title reports 2. Each bind installs a new callback, so a recycled
            // RatingBar reports the row it currently shows.
            final int adapterPosition = helper.getAdapterPosition();
            RatingBar  rb = helper.getView(R.id.rb);
            rb.setOnStarChangeListener(new RatingBar.OnStarChangeListener() {

                @Override
                public void OnStarChanged(int selectPosition, int maxPosition) {

                    if (selectDialogClickListener != null) {
                        selectDialogClickListener.OnBtnClicked(adapterPosition, selectPosition);
                    }
                    LogUtil.e("ddddddddd", selectPosition + "/////" + maxPosition);
                }

            });
        }

    }
}
