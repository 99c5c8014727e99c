/*
 * Shows a two-button text dialog whose title, message and button labels travel in the arguments
 * bundle and are read back in onCreateView. After the first layout pass, the title's line count
 * sets its alignment. Each button dismisses the dialog before calling the listener, and the right
 * button is wired only when its label is not empty.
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

public class CouponDetailDialogFragment extends BaseDialogFragment {


    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;
    /**
     * The listener is held only in a field, so a fragment rebuilt from its arguments has none and
     * neither button gets a handler.
     */
    private OnSelectDialogClickListener selectDialogClickListener;


    public static CouponDetailDialogFragment newInstance(String title, String message, String leftBtnText,String rightBtnText, OnSelectDialogClickListener selectDialogClickListener) {
        CouponDetailDialogFragment fragment = new CouponDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("leftBtnText", leftBtnText);
        bundle.putString("rightBtnText", rightBtnText);
        fragment.setArguments(bundle);
        fragment.selectDialogClickListener = selectDialogClickListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_coupon_detail, container);
        // The empty defaults cover a missing bundle, but a key that is absent from a present
        // bundle yields null instead.
        String title ="";
        String message ="";
        String leftBtnText ="";
        String rightBtnText ="";
        if (getArguments()!=null){
             title = getArguments().getString("title");
             message = getArguments().getString("message");
             leftBtnText = getArguments().getString("leftBtnText");
             rightBtnText = getArguments().getString("rightBtnText");

        }
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        tvMessage = (TextView) rootView.findViewById(R.id.tvMessage);
        tvLeftBtn = (TextView) rootView.findViewById(R.id.tv_leftBtn);
        tvRightBtn = (TextView) rootView.findViewById(R.id.tv_rightBtn);

        tvTitle.setText(title);
        tvMessage.setText(message);
        tvLeftBtn.setText(leftBtnText);
        tvRightBtn.setText(rightBtnText);

        //标题单行时居中，多行时左对齐
        tvTitle.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            //当布局完成回调
            public void onGlobalLayout() {
                // Removing the listener first makes the alignment run only once. The line count is
                // known only after layout.
                tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if(tvTitle.getLineCount() == 1){
                    tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                else{
                    tvTitle.setGravity(Gravity.LEFT);
                }
            }
        });

        // Without a listener, neither button reacts to taps. A null right label still passes the
        // empty-string check below, so its button gets wired anyway.
        if (selectDialogClickListener != null) {
            tvLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismiss runs before the callback, so the callback sees a dialog that is
                    // already closing.
                    dismissAllowingStateLoss();
                    selectDialogClickListener.OnLeftClicked(CouponDetailDialogFragment.this);
                }
            });
            //右侧按钮文字为空时不设置点击事件
            if (!"".equals(rightBtnText))
                tvRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissAllowingStateLoss();
                        selectDialogClickListener.OnRightClicked(CouponDetailDialogFragment.this);
                    }
                });
        }
        // The returned view was inflated into the dialog's container, and all its listeners were
        // attached above.
        return rootView;
    }
}
