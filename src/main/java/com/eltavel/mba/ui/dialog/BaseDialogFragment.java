/*
 * Serves as the base for the app's dialog fragments. It sets a titleless style, centers a
 * wrap-content window on a transparent background, and applies an optional non-cancelable flag. It
 * also declares the click-callback interfaces that subclasses accept, and a show helper that
 * records the host activity.
 */
package com.eltavel.mba.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.eltavel.mba.R;

/**
 * Dialog 基类
 */
public class BaseDialogFragment extends DialogFragment {

    protected View rootView;

    /**
     * This flag is read in onCreate and onActivityCreated, so setCanCancel(false) must be called
     * before show for it to take effect.
     */
    private boolean canCancel = true;
    public FragmentActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        if (!canCancel) {
            setCancelable(false);
        }
    }


    @Override
    public void onStart() {
        // The window attributes are set before super.onStart, where DialogFragment shows the
        // dialog, so the dialog appears already sized and centered.
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(
                params);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the flag on the dialog itself and also turns off dismissal by touching outside it.
        if (!canCancel) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    public interface OnSelectDialogClickListener {

        public void OnLeftClicked(BaseDialogFragment fragment); //NOSONAR

        public void OnRightClicked(BaseDialogFragment fragment); //NOSONAR
    }

    public interface OnThreeDialogClickListener {

        public void OnLeftClicked(BaseDialogFragment fragment); //NOSONAR

        public void OnBtnClicked(int plan, int planId); //NOSONAR

        public void OnRightClicked(BaseDialogFragment fragment); //NOSONAR
    }

    public interface OnSingleDialogClickListener {
        public void OnButtonClicked(BaseDialogFragment fragment); //NOSONAR
    }


    public void show(FragmentActivity activity) {
        // The activity is kept in a public field for subclasses, and the fragment is added under
        // an empty tag.
        this.activity = activity;
        try {
            this.show(activity.getSupportFragmentManager(), "");
        } catch (Exception e) {
        }
    }

    public BaseDialogFragment setCanCancel(boolean isCanCancel) {
        // Returns this so the call can be chained between construction and show.
        this.canCancel = isCanCancel;
        return this;
    }
}
