package com.eltavel.mba.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.R;

public class DialogProgressHelper extends Dialog{
    private AnimationDrawable spinner;

    private Activity activity;

    protected Context context;

    public DialogProgressHelper(Context context) {
        super(context);
    }

    /**
     * Constructor
     * @param context
     * @param theme
     */
    public DialogProgressHelper(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setHelperOwnerActivity();
    }

    private void setHelperOwnerActivity(){
        //set the owner context of this dialog.(It is possible that this helper context may not be Activity.)
        if(this.context != null){
            try {
                this.activity = (Activity)this.context;
            } catch (Exception e) {
                this.activity = null;
                e.printStackTrace();
            }
        }
        if(this.activity != null){
            this.setOwnerActivity(this.activity);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        // Get the background, which has been compiled to an AnimationDrawable
        // object.
        spinner = (AnimationDrawable) imageView.getBackground();
        // Start the animation.
        spinner.start();
    }

    /**
     * Set message on progressBar
     *
     * @param message
     */
    public void setMessage(CharSequence message) {
        if (message != null && message.length() > 0) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    /**
     * @param context
     * @param message 消息
     * @param indeterminate 是否显示旋转图标
     * @param spin
     * @param cancelable
     * @param cancelListener
     * @return
     */
    public static DialogProgressHelper show(Context context, CharSequence message,
                                            boolean indeterminate, boolean spin,
                                            boolean cancelable,
                                            DialogInterface.OnCancelListener cancelListener) {
        DialogProgressHelper dialog = new DialogProgressHelper(context, R.style.ProgressHUD);
        dialog.setTitle("");
        dialog.setContentView(R.layout.activity_dialog_progress);
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.message);
            txt.setText(message);
        }
        // Setting this will cause the dialog to display a spinning wheel, which
        // represents the indefinite nature of the request.
        if (indeterminate == false) {
            dialog.findViewById(R.id.spinnerImageView).setVisibility(View.GONE);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // Set layout attributes for display style
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        lp = dialog.getWindow().getAttributes();
        // Set the dim around the popup window
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    @Override
    public void dismiss() {
        try{
            if((activity!=null) && activity.isFinishing()==false){
                boolean isShowing = isShowing();
                if(isShowing){
                    super.dismiss();

                    // stop
                    if (spinner != null) {
                        spinner.stop();
                        spinner = null;
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
