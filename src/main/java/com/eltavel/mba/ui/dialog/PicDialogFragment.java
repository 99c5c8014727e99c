/*
 * Shows a closable picture dialog that loads an image string through Universal Image Loader into
 * the background view, with rounded corners and a placeholder. newInstance puts the image string
 * into the arguments under "resoure" and keeps the listener in a field. onCreateView starts the
 * load and, on success, posts the string "LoadingComplete" to the default EventBus. Tapping the
 * picture dismisses and calls OnButtonClicked, while the close icon only dismisses.
 */
package com.eltavel.mba.ui.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.greenrobot.eventbus.EventBus;

public class PicDialogFragment extends BaseDialogFragment {
    private OnSingleDialogClickListener selectDialogClickListener;
    private ImageView iv_bg;
    private ImageView iv_close;
    /**
     * 图片显示配置
     */
    public DisplayImageOptions imageOptions;

    /**
     * Only the two strings go into the Bundle. The listener lives in a field, so it does not
     * survive the system re-creating the fragment.
     */
    public static PicDialogFragment newInstance(String message, String imgurl,OnSingleDialogClickListener selectDialogClickListener) {
        PicDialogFragment fragment = new PicDialogFragment();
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
        // Images are cached in memory and on disk and decoded with an integer sample size. They
        // are drawn with 5-pixel rounded corners in RGB_565, which uses 2 bytes per pixel and no
        // alpha. One placeholder drawable shows while loading, on failure, and for an empty URI.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke).cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(5))
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        rootView = inflater.inflate(R.layout.dialog_pic, container);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_close = rootView.findViewById(R.id.iv_close);
        if (getArguments() != null) {
            // Start, failure and cancel are ignored, so subscribers get the event only after a
            // successful load and hear nothing when it fails.
            ImageLoader.getInstance().displayImage(getArguments().getString("resoure"), iv_bg, imageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    LogUtil.e("dddddddd","sdkfsdkfjsdkf");
                    EventBus.getDefault().post("LoadingComplete");
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });

        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Without a listener the picture has no click handler and only the close icon responds.
        // With one, the dialog is dismissed before the callback runs.
        if (selectDialogClickListener != null) iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                selectDialogClickListener.OnButtonClicked(PicDialogFragment.this);
            }
        });
        return rootView;
    }

}
