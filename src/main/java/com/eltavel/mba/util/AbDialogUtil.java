package com.eltavel.mba.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavel.mba.R;

/**
 * Loading dialog and toast helpers shared by the screens.
 */
public class AbDialogUtil {

    /**
     * Shows a cancelable loading dialog. message may be null for the spinner alone.
     */
    public static DialogProgressHelper showProcessDialog(Context context, String message) {
        return showProcessDialog(context, message, true);
    }

    public static DialogProgressHelper showProcessDialog(Context context, String message, boolean cancelable) {
        DialogProgressHelper dialog = DialogProgressHelper.show(context, message, true, true, cancelable, null);
        try {
            dialog.show();
        } catch (Exception e) {
            // the owning activity may already be gone
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Closes a dialog returned by showProcessDialog; null is ignored.
     */
    public static void closeProcessDialog(DialogProgressHelper dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Shows message in a toast using the app's toast layout (toast_linear_layout, text in tv_txt).
     */
    public static void addToastView(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_linear_layout, null);
        TextView textView = layout.findViewById(R.id.tv_txt);
        textView.setText(message);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }
}
