/*
 * Countdown that drives an OTP request button. Each tick writes the prompt text with the remaining
 * whole seconds, and when time runs out it restores the original label and enables the button
 * again.
 */
package com.eltavel.mba.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.eltavel.mba.R;

public class OTPCountDown extends CountDownTimer {

    private TextView btnOtp;
    private Context context;

    public OTPCountDown(TextView btnOtp,Context context,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.btnOtp = btnOtp;
        this.context = context;
    }

    @Override
    public void onFinish() {
        btnOtp.setText(context.getResources().getString(R.string.str_btn_getOtp));
        btnOtp.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,900 ms left shows as 59s.
        btnOtp.setText(context.getResources().getString(R.string.tip_otp)+"("+String.valueOf(millisUntilFinished / 1000)+"s)");
    }
}
