/*
 * Builds the whole layout in the constructor: a rounded white panel holding the title, the message
 * if any, a thin rule and a row of buttons. Each button's click runs its listener first and then,
 * if dismissOnClick is set, closes the dialog. Listeners are read when a button is clicked, so
 * they can be set any time before that. The window is made transparent and 4/5 of the screen wide.
 */
package com.eltavel.mba.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog with a title, an optional message and 确定/取消 buttons, built in code.
 * showOk and showCancel hide a button when false (the forced update has no cancel).
 * dismissOnClick closes the dialog after a button's listener has run. The back key and touches
 * outside do not close it, so the user has to answer with a button.
 */
public class XsDialog extends Dialog {

    private BtnOKListener btnOKListener;
    private BtnCancelListener btnCancelListener;
    /**
     * When false, a click leaves the dialog open and the caller must dismiss it.
     */
    private final boolean dismissOnClick;

    public interface BtnOKListener {
        void clickOk();
    }

    public interface BtnCancelListener {
        void clickCancel();
    }

    public XsDialog(Context context, String title, String content, boolean showOk, boolean showCancel,
                    boolean dismissOnClick) {
        super(context);
        this.dismissOnClick = dismissOnClick;
        // Has to precede setContentView, as window features cannot be requested once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // Rounded corners come from this background; the window background is cleared below so
        // they are not covered.
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(dp(20), dp(20), dp(20), dp(10));
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Null or empty content adds no message view.
        if (!TextUtils.isEmpty(content)) {
            TextView tvContent = new TextView(context);
            tvContent.setText(content);
            tvContent.setTextColor(Color.parseColor("#666666"));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvContent.setPadding(dp(20), 0, dp(20), dp(10));
            root.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Height 1 is a raw pixel, not dp.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.topMargin = dp(10);
        root.addView(line, lineParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        // Cancel is added first, so it sits on the left and OK on the right.
        if (showCancel) {
            TextView btnCancel = button(context, "取消", Color.parseColor("#999999"));
            btnCancel.setOnClickListener(v -> {
                if (btnCancelListener != null) {
                    btnCancelListener.clickCancel();
                }
                // Dismissal follows the listener, so the listener still runs while the dialog is
                // showing.
                if (this.dismissOnClick) {
                    dismiss();
                }
            });
            // Width 0 with weight 1 lets the buttons split the row evenly, or one button fill it.
            buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // A 1 px divider goes only between two buttons.
        if (showOk && showCancel) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
            buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (showOk) {
            TextView btnOk = button(context, "确定", Color.parseColor("#2B6FF6"));
            btnOk.setOnClickListener(v -> {
                if (btnOKListener != null) {
                    btnOKListener.clickOk();
                }
                if (this.dismissOnClick) {
                    dismiss();
                }
            });
            buttons.addView(btnOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 4/5 of the screen in pixels, e.g. a 1080 px screen gives 864 px.
            lp.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setAttributes(lp);
        }
    }

    public void setBtnOklistener(BtnOKListener listener) {
        this.btnOKListener = listener;
    }

    public void setBtnCancelListener(BtnCancelListener listener) {
        this.btnCancelListener = listener;
    }

    /**
     * Gives no layout params; the caller sets its width and weight when adding it.
     */
    private TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float value) {
        // Uses the dialog's context; adding 0.5 rounds to the nearest pixel.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
