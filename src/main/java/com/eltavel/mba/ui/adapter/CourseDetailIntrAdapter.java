/*
 * Shows a course introduction as a list of pictures, one per URL string, loaded with Picasso into
 * each row's image view.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CourseDetailIntrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseDetailIntrAdapter(@Nullable List<String> datas) {
        super(R.layout.item_oursedatail_intr, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String introduction) {
        // Logs every bound URL, null included, because String.valueOf turns null into "null".
        Log.e("dddddddddd",String.valueOf(introduction));
        ImageView imageView = helper.getView(R.id.image);
        // An empty URL starts no load, so the view's previous image is cleared.
        if(!TextUtils.isEmpty(introduction)){
            // Picasso ties the request to the view, so when a recycled view gets a new URL the
            // earlier load for it is dropped.
            Picasso.with(mContext)
                    .load(introduction)
                    .into(imageView);
        } else {
            Picasso.with(mContext).cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
    }

}
