/*
 * Lists downloaded course groups with a cover image, title and count of downloaded videos, plus a
 * checkbox that all rows show or hide together. The isShowCheckbox flag is shared by every row;
 * changCheckboxSH flips it and rebinds all rows so convert applies the new visibility. Clicks on
 * the checkbox, the row layout and the cover are routed to the library's child-click listener.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.eltavel.mba.R;
import com.eltavel.mba.model.DownLoadListGroupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DownLoadAdapter extends BaseQuickAdapter<DownLoadListGroupBean, BaseViewHolder> {
    /**
     * One rounded-corner transform with a radius of 20 pixels is built once and reused for every
     * cover load.
     */
    private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));

    /**
     * Starts hidden, so checkboxes appear only after the first call to changCheckboxSH.
     */
    private boolean isShowCheckbox = false;

    //改变状态，在调用notifyDataSetChanged
    public void changCheckboxSH() {
        isShowCheckbox = !isShowCheckbox;
        notifyDataSetChanged();
    }

    public DownLoadAdapter(@Nullable List<DownLoadListGroupBean> data) {
        super(R.layout.item_downlaod, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadListGroupBean item) {
        ImageView imageView = helper.getView(R.id.course_png);
        helper.setText(R.id.tv_course_name, item.getCourseTitle())
                .setText(R.id.tv_course_chapter, "已下载" + item.getVidCount() + "个视频");

        Glide.with(mContext).load(item.getImageurl()).apply(options).into(imageView);


        // The checked state is read from the item on each bind, so a recycled row never keeps
        // another item's tick.
        helper.setChecked(R.id.checkbox, item.isCheck());
        helper.setVisible(R.id.checkbox, isShowCheckbox);

        helper.addOnClickListener(R.id.checkbox);
        helper.addOnClickListener(R.id.rl_my_course);
        helper.addOnClickListener(R.id.course_png);
    }

}
