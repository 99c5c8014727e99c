/*
 * Binds live-course list entries to item_course_live_list rows, with the same fields and rules as
 * the general course list: cover, title, price with buyer count, struck-through old price,
 * subtitle and tag. BaseQuickAdapter calls convert for each bound row. No click handling and no
 * state besides the image options live here.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseLiveListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CourseLiveListAdapter extends BaseQuickAdapter<CourseLiveListBean.DataBean, BaseViewHolder> {

    /**
     * Options belong to each adapter instance: one placeholder for empty, failed and loading
     * images, and a corner radius of 5.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)  //启用图片缓存到内存
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)  //按整数倍缩小图片
            .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)    //URI为空时显示
            .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)     //加载错误时显示
            .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)   //加载时显示
            .cacheOnDisc(true)   //启用图片缓存到磁盘中
            .displayer(new RoundedBitmapDisplayer(5))//设置圆角
            .bitmapConfig(Bitmap.Config.RGB_565)    //设置为RGB565比起默认的ARGB_8888要节省大量的内存
            .build();   //创建配置过得DisplayImageOption对象

    public CourseLiveListAdapter(@Nullable List<CourseLiveListBean.DataBean> data) {
        // Rows inflate item_course_live_list, and the list becomes BaseQuickAdapter's mData.
        super(R.layout.item_course_live_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLiveListBean.DataBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.course_bg);
        ImageLoader.getInstance().displayImage(item.getShowCover(), imageView, imageOptions);
        helper.setText(R.id.tv_title, item.getShowTitle());
        // Only exactly "0.0" or "0" reads "免费"; "99" reads "￥99元". The buyer count is "<n>人购买" in
        // every branch.
        if ("0.0".equals(item.getShowPrice())){
            helper.setText(R.id.tv_see_type, "免费").setText(R.id.tv_num, item.getShowNum() + "人购买");
        }else if ("0".equals(item.getShowPrice())){
            helper.setText(R.id.tv_see_type, "免费").setText(R.id.tv_num, item.getShowNum() + "人购买");
        }else {
            helper.setText(R.id.tv_see_type, "￥" + item.getShowPrice() + "元").setText(R.id.tv_num, item.getShowNum() + "人购买");
        }

        // 原价为空或0时不显示
        if (TextUtils.isEmpty(item.getCourseOldPriShow()) || "0".equals(item.getCourseOldPriShow())) {
            helper.setText(R.id.tv_old_price, "");
        } else {
            helper.setText(R.id.tv_old_price, "￥" + item.getCourseOldPriShow());
        }
        // The subtitle is always set or cleared because the row view is reused for other entries.
        if (!TextUtils.isEmpty(item.getCourseSubtitle())) {
            helper.setText(R.id.tv_subtitle, item.getCourseSubtitle());
        } else {
            helper.setText(R.id.tv_subtitle, "");
        }

        TextView textView = (TextView) helper.getView(R.id.tv_old_price);
        TextView showTagView = (TextView) helper.getView(R.id.tv_showtag);
        // setFlags adds strike-through to the paint flags, so the other flags on this text are
        // kept.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        // A null or empty tag becomes GONE so no gap remains; otherwise the tag is shown with its
        // text.
        if (TextUtils.isEmpty(item.getShowTag())) {
            showTagView.setVisibility(View.GONE);
        } else {
            showTagView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_showtag, item.getShowTag());
        }


    }
}
