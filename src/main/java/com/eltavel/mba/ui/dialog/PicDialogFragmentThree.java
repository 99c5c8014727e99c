/*
 * Uses the shared picture layout with the fixed drawable icon_buy_report and no arguments. The
 * close icon dismisses. When a listener was given, tapping the picture dismisses and then calls
 * OnButtonClicked with this fragment.
 */
package com.eltavel.mba.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltavel.mba.R;

public class PicDialogFragmentThree extends BaseDialogFragment {
    private OnSingleDialogClickListener selectDialogClickListener;
    private ImageView iv_bg;
    private ImageView iv_close;

    public static PicDialogFragmentThree newInstance(OnSingleDialogClickListener selectDialogClickListener) {

        PicDialogFragmentThree fragment = new PicDialogFragmentThree();
        fragment.selectDialogClickListener = selectDialogClickListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_pic, container);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_close = rootView.findViewById(R.id.iv_close);
        iv_bg.setImageResource(R.mipmap.icon_buy_report);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With a null listener the picture gets no handler, so only the close icon reacts.
        if (selectDialogClickListener != null) iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                selectDialogClickListener.OnButtonClicked(PicDialogFragmentThree.this);
            }
        });
        return rootView;
    }

}
