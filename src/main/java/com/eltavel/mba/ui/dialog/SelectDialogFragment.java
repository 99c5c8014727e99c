/*
 * Builds a prompt dialog with a message, left and optional right buttons, an optional close icon
 * and an optional custom layout, all set through arguments by four newInstance overloads. The
 * click listener is stored on the instance, not in the bundle. onCreateView reads the arguments,
 * inflates the given layout or the default one, and fills in the texts. After the first layout
 * pass it centers the message if it fits on one line and left-aligns it otherwise. Each button
 * dismisses first and then calls the listener with this fragment.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.R;

public class SelectDialogFragment extends BaseDialogFragment{
    private TextView tvRightBtn, tvLeftBtn, tvMessage;
    /**
     * A value of 0 means no custom layout, so dialog_select is used.
     */
    private int resourceId = 0;
    private OnSelectDialogClickListener selectDialogClickListener;
    private ImageView iv_close;

    /**
     * Uses the default layout with the close icon hidden.
     */
    public static SelectDialogFragment newInstance(String message,String leftText,String rightText,OnSelectDialogClickListener dialogClickListener) {
        SelectDialogFragment fragment = new SelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message",message);
        bundle.putString("leftBtnText",leftText);
        bundle.putString("rightBtnText",rightText);
        fragment.setArguments(bundle);
        fragment.selectDialogClickListener = dialogClickListener;
        return fragment;
    }

    /**
     * true控制显示关闭 否则不显示关闭
     */
    public static SelectDialogFragment newInstance(String message,String leftText,String rightText,boolean isShowIvClose,OnSelectDialogClickListener dialogClickListener) {
        SelectDialogFragment fragment = new SelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message",message);
        bundle.putString("leftBtnText",leftText);
        bundle.putString("rightBtnText",rightText);
        bundle.putBoolean("isShowIvClose",isShowIvClose);
        fragment.setArguments(bundle);
        fragment.selectDialogClickListener = dialogClickListener;
        return fragment;
    }

    /**
     * A custom layout must contain tv_message and tv_leftBtn. It also needs tv_rightBtn when the
     * right text is non-empty and iv_close when the close icon is shown.
     */
    public static SelectDialogFragment newInstance(int resourceId,String message,String leftText,String rightText,OnSelectDialogClickListener dialogClickListener) {
        SelectDialogFragment fragment = new SelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId",resourceId);
        bundle.putString("message",message);
        bundle.putString("leftBtnText",leftText);
        bundle.putString("rightBtnText",rightText);
        fragment.setArguments(bundle);
        fragment.selectDialogClickListener = dialogClickListener;
        return fragment;
    }

    /**
     * Takes every option: custom layout, texts, close icon and listener.
     */
    public static SelectDialogFragment newInstance(int resourceId,String message,String leftText,String rightText,boolean isShowIvClose,OnSelectDialogClickListener dialogClickListener) {
        SelectDialogFragment fragment = new SelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId",resourceId);
        bundle.putString("message",message);
        bundle.putString("leftBtnText",leftText);
        bundle.putString("rightBtnText",rightText);
        bundle.putBoolean("isShowIvClose",isShowIvClose);
        fragment.setArguments(bundle);
        fragment.selectDialogClickListener = dialogClickListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These empty defaults apply only when there are no arguments. A missing string key gives
        // null from getString instead.
        String message = "", leftBtnText = "", rightBtnText = "";
        boolean isShowIvClose = false;//是否显示关闭按钮
        if (getArguments() != null) {
            // getInt falls back to 0 when no layout was passed, which selects the default layout
            // below.
            resourceId = getArguments().getInt("resourceId", 0);
            message = getArguments().getString("message");
            leftBtnText = getArguments().getString("leftBtnText");
            getArguments().getString("rightBtnText");
            rightBtnText = getArguments().getString("rightBtnText");
            isShowIvClose = getArguments().getBoolean("isShowIvClose",false);
        }
        if (resourceId != 0) {
            rootView = inflater.inflate(resourceId, container);
        } else {
            rootView = inflater.inflate(R.layout.dialog_select, container);
        }
        // iv_close is looked up only when the flag is set and stays null otherwise. The later
        // click binding checks the same flag.
        if(isShowIvClose){//是否显示关闭按钮
            iv_close = rootView.findViewById(R.id.iv_close);
            iv_close.setVisibility(View.VISIBLE);
        }
        tvMessage = rootView.findViewById(R.id.tv_message);
        tvLeftBtn = rootView.findViewById(R.id.tv_leftBtn);
        // The right button is looked up and filled only when its text is not the empty string. A
        // null from a missing key still passes this test, and setText(null) shows an empty label.
        if (!"".equals(rightBtnText)) {
            tvRightBtn = rootView.findViewById(R.id.tv_rightBtn);
            tvRightBtn.setText(rightBtnText);
        }
        tvLeftBtn.setText(leftBtnText);
        tvMessage.setText(message);
        // The line count is known only after layout, so alignment is set in a one-shot global
        // layout callback. The callback removes itself first so it does not run again on later
        // layouts.
        tvMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvMessage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // For example, a message that wraps to two lines is left-aligned, and a one-line
                // message is centered.
                if(tvMessage.getLineCount() ==1){//排版居中
                    tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
                }else{
                    tvMessage.setGravity(Gravity.LEFT);
                }
            }
        });
        // Without a listener, no click handlers are bound at all, including the close icon's.
        if (selectDialogClickListener != null) {
            tvLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissal starts before the callback runs. The listener receives this
                    // fragment so it can tell which dialog fired.
                    dismiss();
                    selectDialogClickListener.OnLeftClicked(SelectDialogFragment.this);
                }
            });
            // The same empty-string test as above guarantees tvRightBtn was looked up before it is
            // used here.
            if (!"".equals(rightBtnText)) {//不为空时绑定事件
                tvRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        selectDialogClickListener.OnRightClicked(SelectDialogFragment.this);
                    }
                });
            }
            if(isShowIvClose){//是否显示关闭按钮
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        }
        return rootView;
    }

}
