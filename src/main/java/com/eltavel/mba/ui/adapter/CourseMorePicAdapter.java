/*
 * Shows a list of image URLs, each loaded by Glide into an ImageView that is resized once the
 * image arrives. The caller supplies the target width imgW and the Glide RequestOptions. When a
 * drawable is ready, the listener sets the view's width to imgW and scales its height by the
 * drawable's own proportions, so each image keeps its aspect ratio.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.eltavel.mba.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseMorePicAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Pixel width every image is laid out at, which is also the base for scaling its height.
     */
    private int imgW;
    /**
     * Options from the caller, applied unchanged to every load.
     */
    private RequestOptions options;

    public CourseMorePicAdapter(@Nullable List<String> data, int imgW, RequestOptions options) {
        super(R.layout.item_course_more_pic, data);
        this.imgW=imgW;
        this.options=options;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext)
                .load(item)
                .apply(options)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (image == null) {
                            return false;
                        }

                        //根据图片尺寸和imageview尺寸动态调整
                        int bw = resource.getIntrinsicWidth();
                        int bh = resource.getIntrinsicHeight();
                        // The math is integer before the double conversion. A 400×300 image with
                        // imgW 800 gives 300*800/400 = 600, and any fraction is dropped.
                        double bi = bh * imgW / bw;

                        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                        layoutParams.width = imgW;
                        layoutParams.height = (int) bi;
                        image.setLayoutParams(layoutParams);
                        // Returning false here and in onLoadFailed lets Glide go on to handle the
                        // target itself.
                        return false;
                    }
                })
                .into(image);
    }
}
