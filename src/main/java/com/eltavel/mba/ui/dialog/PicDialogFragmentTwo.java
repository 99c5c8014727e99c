/*
 * Shows a local image file in the shared picture layout, loaded through Glide with 15-pixel
 * rounded corners. newInstance stores the path under "resoure", and onCreateView turns it into a
 * file URI and loads it. The close icon dismisses, and a picture tap dismisses and calls
 * OnButtonClicked only when a listener was given.
 */
package com.eltavel.mba.ui.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.eltavel.mba.R;

import java.io.File;

public class PicDialogFragmentTwo extends BaseDialogFragment {
    private OnSingleDialogClickListener selectDialogClickListener;
    private ImageView iv_bg;
    private ImageView iv_close;

    public static PicDialogFragmentTwo newInstance(String message, String imgurl,OnSingleDialogClickListener selectDialogClickListener) {
        PicDialogFragmentTwo fragment = new PicDialogFragmentTwo();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("resoure", imgurl);
        fragment.setArguments(args);
        fragment.selectDialogClickListener = selectDialogClickListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_pic, container);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_close = rootView.findViewById(R.id.iv_close);
        RequestOptions requsetOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
        if (getArguments() != null){
            String strImg = getArguments().getString("resoure");
            Uri uri = Uri.fromFile(new File(strImg));//uri为文件路径

            // Glide.with(getActivity()) ties the request to the hosting activity's lifecycle.
            Glide.with(getActivity()).load(uri).apply(requsetOptions)
                    .into(iv_bg);

        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Dismisses before the callback; with a null listener only the close icon responds.
        if (selectDialogClickListener != null) iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                selectDialogClickListener.OnButtonClicked(PicDialogFragmentTwo.this);
            }
        });
        return rootView;
    }

}
