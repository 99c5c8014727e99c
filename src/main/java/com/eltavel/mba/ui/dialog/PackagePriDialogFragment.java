/*
 * Offers a bottom-anchored purchase choice that shows a course name and a package title taken from
 * the arguments. All three tap targets go through one onClick switch. tv_sigle calls OnSignSignl,
 * ll_preferential calls OnPackagePri, and ivCancle only closes. The listener is optional and the
 * dialog closes in every case.
 */
package com.eltavel.mba.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltavel.mba.R;

/**
 * 课程购买
 */
public class PackagePriDialogFragment extends DialogFragment implements View.OnClickListener {

    private ImageView ivCancle;
    private TextView tv_sigle;
    private TextView tvCourseName;
    private View rootView;
    /**
     * Both are copied from the arguments; they stay null when none were given, and the text views
     * then keep their layout text.
     */
    private String courseName;
    private String packageTitle;
    /**
     * Optional and set through setOnSetPositionListener; without it the two purchase choices only
     * close the dialog.
     */
    private OnSetPositionListener onSetPositionListener;
    private TextView tvPackageTitle;
    private RelativeLayout ll_preferential;

    public static PackagePriDialogFragment newInstance(String courseName, String packageTitle) {
        PackagePriDialogFragment dialogFragment = new PackagePriDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseName", courseName);
        bundle.putString("packageTitle", packageTitle);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_package_pri, container);
        tv_sigle = (TextView) rootView.findViewById(R.id.tv_sigle);
        tvCourseName = (TextView) rootView.findViewById(R.id.tvCourseName);
        tvPackageTitle = (TextView) rootView.findViewById(R.id.tvPackageTitle);
        ivCancle = (ImageView) rootView.findViewById(R.id.ivCancle);
        ll_preferential = (RelativeLayout) rootView.findViewById(R.id.ll_preferential);
        if (getArguments() != null) {
            courseName = getArguments().getString("courseName");
            packageTitle = getArguments().getString("packageTitle");
            tvCourseName.setText(courseName);
            tvPackageTitle.setText(packageTitle);
        }
        // All three tap targets share this class's onClick, which switches on the view id.
        tv_sigle.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        ll_preferential.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = R.style.dlg_priority_fullscreen;
        setStyle(style, theme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);// 设置外围点击事件
        // The fragment's setCancelable(true) below is also applied to the dialog and overrides
        // this false, so the back key and outside touches close it.
        getDialog().setCancelable(false);
        setCancelable(true);
        // Transparent background, pinned to the bottom edge and only as tall as its content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Dialog 宽度充满整个屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

    }

    @Override
    public void onClick(View v) {
        // Each purchase case notifies the listener, if any, before closing; ivCancle only closes.
        switch (v.getId()) {
            case R.id.tv_sigle://单独购买此课程
                if (onSetPositionListener != null) {
                    onSetPositionListener.OnSignSignl();
                }
                // Closes the Dialog object directly instead of going through the fragment's
                // dismiss.
                getDialog().dismiss();
                break;
            case R.id.ivCancle://关闭
                getDialog().dismiss();
                break;
            case R.id.ll_preferential://优惠套餐
                if (onSetPositionListener != null) {
                    onSetPositionListener.OnPackagePri();
                }
                getDialog().dismiss();

                break;
        }
    }

    /**
     * 显示
     *
     * @param manager
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Delegates unchanged to DialogFragment.show.
        super.show(manager, tag);
    }

    public void setOnSetPositionListener(OnSetPositionListener onSetPositionListener) {
        this.onSetPositionListener = onSetPositionListener;
    }

    /**
     * OnSignSignl is called for tv_sigle and OnPackagePri for ll_preferential; neither is called
     * for ivCancle.
     */
    public interface OnSetPositionListener {
        void OnSignSignl(); //单独购买

        void OnPackagePri(); //跳转套餐购买
    }


}
