/*
 * Binds each order row to its course cover, title and purchase time. The cover is loaded through
 * the Universal Image Loader singleton with display options shared by every row of this adapter.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    /**
     * Built once per adapter instance. The same placeholder covers empty URIs, failed loads and
     * loading in progress. Images are cached in memory and on disk, decoded as RGB_565 and drawn
     * with rounded corners of radius 10.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
            .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke).showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)
            .cacheOnDisc(true)
            //设置是否开启图片圆角效果
            .displayer(new RoundedBitmapDisplayer(10))
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public OrderListAdapter(@Nullable List<OrderListBean.DataBean> data) {
        super(R.layout.item_course_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        ImageView course_bg = (ImageView) helper.getView(R.id.course_bg);
        // Loading is asynchronous, so the placeholder shows until the cover arrives.
        ImageLoader.getInstance().displayImage(item.getCourseCover(), course_bg, imageOptions);
        helper.setText(R.id.tv_title, item.getCourseTitle())
                .setText(R.id.tv_time, "购买时间  " + item.getCreateDate());

    }
}
