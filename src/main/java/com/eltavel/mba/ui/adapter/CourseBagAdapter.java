/*
 * Binds course cards showing a rounded cover, title, subtitle and a price label. A zero price
 * shows a free label with the old-price view hidden. Any other price shows the price and a
 * struck-through old-price view.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CourseBagAdapter extends BaseQuickAdapter<CourseDetailInfoBean.DataBean.CourseInfoBean, BaseViewHolder> {
    public DisplayImageOptions imageOptions;
    public CourseBagAdapter(@Nullable List<CourseDetailInfoBean.DataBean.CourseInfoBean> datas) {
        super(R.layout.item_course_bag, datas);
        // Empty, loading and failed URLs all show the same placeholder, and loaded covers get
        // corners rounded with radius 5.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(5))///是否设置为圆角，弧度为多少
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailInfoBean.DataBean.CourseInfoBean item) {

        ImageView imageView = helper.getView(R.id.course_bg);
        ImageLoader.getInstance().displayImage(item.getCourseCover(), imageView, imageOptions);
        helper.setText(R.id.tv_title, item.getCourseTitle());
        // Only the exact strings "0.0" and "0" count as free, so a value like "0.00" is shown as a
        // price. A null value falls to the price branch and prints "null".
        if ("0.0".equals(item.getCoursePriShow())) {
            helper.setVisible(R.id.tv_old_price, false);
            helper.setText(R.id.tv_see_type, "免费");
        } else {
            if ("0".equals(item.getCoursePriShow())) {
                helper.setVisible(R.id.tv_old_price, false);
                helper.setText(R.id.tv_see_type, "免费");
            } else {
                helper.setVisible(R.id.tv_old_price, true);
                helper.setText(R.id.tv_see_type, "￥" + item.getCoursePriShow() + "元");
            }
        }

        // An empty subtitle clears the text that a recycled card still holds.
        if (!TextUtils.isEmpty(item.getCourseSubtitle())) {
            helper.setText(R.id.tv_subtitle, item.getCourseSubtitle());
        } else {
            helper.setText(R.id.tv_subtitle, "");
        }

        // The strike-through flag is ORed in on every bind, so adding it again changes nothing,
        // and it is set even while the view is hidden.
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);///给原价加中横线
    }
}
