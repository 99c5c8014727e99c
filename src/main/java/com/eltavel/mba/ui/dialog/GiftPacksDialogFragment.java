/*
 * Shows a dialog with a title and a list of coupon beans. newInstance packs the title, list and
 * button texts into the arguments and keeps the click listener in a field. onCreateView reads the
 * arguments back and hands the list to GiftPacksListAdapter. With a listener, both close controls
 * dismiss and call OnRightClicked, and tvVoucher dismisses and calls OnLeftClicked. Without one,
 * only the close controls act, and they just dismiss.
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
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.GiftSDataBean;
import com.eltavel.mba.ui.adapter.GiftPacksListAdapter;

import java.util.ArrayList;

/**
 * 礼包弹窗
 */
public class GiftPacksDialogFragment extends BaseDialogFragment {

    private TextView tvTitle;
    private TextView tvVoucher;
    private TextView tvClose;
    private ImageView ivClose;
    private RecyclerView recyclerView;
    /**
     * Held only in this field, not in the arguments, so a fragment recreated by the system has
     * none and falls back to dismiss-only clicks.
     */
    private OnSelectDialogClickListener selectDialogClickListener;

    public static GiftPacksDialogFragment newInstance(String title, ArrayList<GiftSDataBean.DataBean.CouponListBean> mList,
                                                      String leftBtnText, String rightBtnText,
                                                      OnSelectDialogClickListener selectDialogClickListener) {
        GiftPacksDialogFragment commonDialogFragment = new GiftPacksDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelableArrayList("mList", mList);
        bundle.putString("leftBtnText", leftBtnText);
        bundle.putString("rightBtnText", rightBtnText);
        commonDialogFragment.setArguments(bundle);

        //添加监听器
        commonDialogFragment.selectDialogClickListener = selectDialogClickListener;
        return commonDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_gift_pack, container);

        // Defaults used when there are no arguments: an empty title and a null list for the
        // adapter.
        String title = "";
        ArrayList<GiftSDataBean.DataBean.CouponListBean> mList = null;
        String leftBtnText;
        String rightBtnText;
        if (getArguments() != null) {
            title = getArguments().getString("title");
            mList = getArguments().getParcelableArrayList("mList");
            leftBtnText = getArguments().getString("leftBtnText");
            rightBtnText = getArguments().getString("rightBtnText");
        }

        //控件初始化
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        ivClose = (ImageView) rootView.findViewById(R.id.ivClose);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        tvVoucher = (TextView) rootView.findViewById(R.id.tvVoucher);
        tvClose = (TextView) rootView.findViewById(R.id.tvClose);

        //设置适配器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the list read from the arguments, or null when there were no arguments.
        GiftPacksListAdapter mAdapter = new GiftPacksListAdapter(mList);
        recyclerView.setAdapter(mAdapter);

        //赋值
        tvTitle.setText(title);

        // Without a listener only ivClose and tvClose get a click handler, which just dismisses.
        if (null != selectDialogClickListener) {
            // Each handler dismisses before calling back, allowing state loss so a click after
            // state is saved does not throw.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftPacksDialogFragment.this.dismissAllowingStateLoss();
                    // The callback receives this fragment, already dismissed.
                    selectDialogClickListener.OnRightClicked(GiftPacksDialogFragment.this);
                }
            });
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftPacksDialogFragment.this.dismissAllowingStateLoss();
                    selectDialogClickListener.OnRightClicked(GiftPacksDialogFragment.this);
                }
            });
            tvVoucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftPacksDialogFragment.this.dismissAllowingStateLoss();
                    // tvVoucher is the only control that reports OnLeftClicked.
                    selectDialogClickListener.OnLeftClicked(GiftPacksDialogFragment.this);
                }
            });
        } else {
            // tvVoucher gets no handler in this branch, so tapping it does nothing.
            View.OnClickListener dismissListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftPacksDialogFragment.this.dismissAllowingStateLoss();
                }
            };
            ivClose.setOnClickListener(dismissListener);
            tvClose.setOnClickListener(dismissListener);
        }
        return rootView;
    }
}
