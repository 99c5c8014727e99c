/*
 * Shows a two-button dialog whose title, message and button texts come from the caller through the
 * arguments. onCreateView fills the four TextViews and aligns the title after layout according to
 * its line count. It then wires the buttons to the listener kept in a field: left calls
 * OnLeftClicked and right calls OnRightClicked, each after dismissing with state loss allowed.
 */
package com.eltavel.mba.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.eltavel.mba.R;

public class ReceiveCouponDialogFragment extends BaseDialogFragment {
    private OnSelectDialogClickListener selectDialogClickListener;

    private TextView tvTitle,tvMessage,tvLeftBtn,tvRightBtn;

    /**
     * @param title        标题
     * @param selectDialogClickListener 事件监听
     */
    public static ReceiveCouponDialogFragment newInstance(String title,String message,String leftString, String rightString,
                                                   OnSelectDialogClickListener selectDialogClickListener) {
        ReceiveCouponDialogFragment fragment = new ReceiveCouponDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("leftBtnText", leftString);
        args.putString("rightBtnText", rightString);
        fragment.setArguments(args);
        fragment.selectDialogClickListener = selectDialogClickListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_receive_coupon, container);
        // The empty defaults hold only when there are no arguments. A value the caller passed as
        // null arrives here as null.
        String title = "";
        String message = "";
        String leftBtnString = "";
        String rightBtnString = "";
        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
            leftBtnString = getArguments().getString("leftBtnText");
            rightBtnString = getArguments().getString("rightBtnText");
        }

        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvMessage = rootView.findViewById(R.id.tvMessage);
        tvLeftBtn = rootView.findViewById(R.id.tv_leftBtn);
        tvRightBtn = rootView.findViewById(R.id.tv_rightBtn);
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvLeftBtn.setText(leftBtnString);
        tvRightBtn.setText(rightBtnString);

        // 标题单行时居中，多行时靠左
        tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                if (tvTitle.getLineCount() == 1) {
                    tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    tvTitle.setGravity(Gravity.LEFT);

                }

            }

        });

        // Without a listener neither button gets a handler.
        if (selectDialogClickListener != null) {
            tvLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    selectDialogClickListener.OnLeftClicked(ReceiveCouponDialogFragment.this);
                }
            });

            // An empty right text leaves the right button without a handler. A null text is not
            // equal to "", so it still gets one.
            if(! ("").equals(rightBtnString)){
                tvRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                        selectDialogClickListener.OnRightClicked(ReceiveCouponDialogFragment.this);
                    }
                });
            }

        }
        return rootView;
    }
}
