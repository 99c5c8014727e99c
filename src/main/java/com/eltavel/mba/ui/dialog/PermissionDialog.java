/*
 * Shows a consent dialog with two buttons and a message containing two tappable, colored links
 * without underlines, each opening GgxProtoActivity on an HTML file from the app's assets.
 * newInstance attaches the caller's listener to a field. onCreateView builds the views and the
 * styled text, and onClick turns each button tap into a dismiss followed by a listener callback.
 * The listener is not kept in the arguments, so a fragment the system re-creates has it null.
 */
package com.eltavel.mba.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.GgxProtoActivity;

/**
 * 两个按钮(确定，取消)的对话框
 */
public class PermissionDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * May be null, either because the factory was given null or after re-creation, so onClick
     * checks it before each call.
     */
    private OnSelectDialogClickListener singleDialogClickListener;
    private View rootView;
    private TextView tv_message;

    /**
     * This is the only shown way to attach the listener. The empty Bundle makes getArguments()
     * non-null.
     */
    public static PermissionDialog newInstance(OnSelectDialogClickListener selectDialogClickListener) {
        final Bundle args = new Bundle();
        PermissionDialog fragment = new PermissionDialog();
        fragment.singleDialogClickListener = selectDialogClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_permission, container);
        tv_message = rootView.findViewById(R.id.tv_message);
        rootView.findViewById(R.id.tv_leftBtn).setOnClickListener(this);
        rootView.findViewById(R.id.tv_rightBtn).setOnClickListener(this);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("您点击“同意”，即表示您已阅读并同意《隐私政策》和《服务协议》条款。");
        // Privacy link: starts GgxProtoActivity with extra "type" set to "1" and "url" pointing at
        // privacy.html in the assets. updateDrawState keeps the default link styling but turns off
        // the underline.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), GgxProtoActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("url", "file:///android_asset/privacy.html");
                startActivity(intent);
            }
            //去掉下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                 ds.setUnderlineText(false);
            }
        };
        // Same as the first link, but with type "2" and service_protocol.html.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), GgxProtoActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("url", "file:///android_asset/service_protocol.html");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
// 去掉下划线
                ds.setUnderlineText(false);
            }
        };
//从0开始计数
        builder.setSpan(clickableSpan1, 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_message.setText(builder);
        // Offsets count characters from 0 with an exclusive end. Index 18 is the first 《 and 23 is
        // its 》, so 18–24 covers the first bracketed title. The 和 sits at 24, so 25–31 covers the
        // second title. Changing the message means recomputing these numbers here and in the color
        // spans.
        builder.setSpan(clickableSpan2, 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_message.setText(builder);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#14a2f4"));
        builder.setSpan(colorSpan, 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#14a2f4"));
        builder.setSpan(colorSpan1, 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod delivers taps to the ClickableSpans; without it the links show but do
        // nothing. The last setText shows the builder with all four spans.
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        tv_message.setText(builder);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Each button dismisses first, allowing state loss so a dismiss after the state is saved
        // does not throw, then calls back. Left calls OnLeftClicked and right calls
        // OnRightClicked.
        switch (v.getId()) {
            case R.id.tv_leftBtn:
                dismissAllowingStateLoss();
                if (singleDialogClickListener != null)
                    singleDialogClickListener.OnLeftClicked(this);
                break;
            case R.id.tv_rightBtn:
                dismissAllowingStateLoss();
                if (singleDialogClickListener != null)
                    singleDialogClickListener.OnRightClicked(this);
                break;
        }
    }

}
