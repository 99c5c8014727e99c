/*
 * Binds one course card: cover, title, price, sale start time, stock, struck-through old price,
 * subtitle and tag. Tapping the card opens a detail screen chosen by the item's showType and
 * passes its bindId. Flag fields are strings compared with "1".equals, so null or any other value
 * counts as off. Which price, old price and stock views are visible depends on isShowStock first
 * and isShowTime second.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.SignboardCourseBean;
import com.eltavel.mba.ui.activity.CourseBagDetailActivity;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.CourseLiveDeatilActivity;
import com.eltavel.mba.ui.activity.ServiceCourseSaleActivity;
import com.eltavel.mba.ui.activity.TrainingGampSaleActivity;
import com.eltavel.mba.ui.activity.WxCourseActivity;
import com.eltavel.mba.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class SignboardCourseItemAdapter extends BaseQuickAdapter<SignboardCourseBean.DataBean.CourseListBean.CourseInfoBean, BaseViewHolder> {
    private Context context;
    public DisplayImageOptions imageOptions;

    public SignboardCourseItemAdapter(Context context, @Nullable List<SignboardCourseBean.DataBean.CourseListBean.CourseInfoBean> data) {
        super(R.layout.item_item_course_new, data);
        this.context = context;
        // Covers use rounded corners of radius 5, with the same placeholder while loading, for an
        // empty URI and on failure.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//内存缓存
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)//设置图片URI为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)//设置图片加载/解码过程中错误时候显示的图片
                .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)//设置图片在下载期间显示的图片
                .cacheOnDisc(true)//设置下载的图片是否缓存在sd卡
                .displayer(new RoundedBitmapDisplayer(5))
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .build();
    }

    @Override
    protected void convert(BaseViewHolder holder, SignboardCourseBean.DataBean.CourseListBean.CourseInfoBean item) {
        ImageView imageView = holder.getView(R.id.course_bg);
        ImageView iv_play = holder.getView(R.id.iv_play);
        TextView tv_sale_time = holder.getView(R.id.tv_sale_time);
        TextView tv_sale_count = holder.getView(R.id.tv_sale_count);
        ImageLoader.getInstance().displayImage(item.getShowCover(), imageView, imageOptions);
        holder.setText(R.id.tv_title, item.getShowTitle());
        // When the flag is not "1", the text is also cleared, so a recycled view does not keep
        // another course's start time.
        if ("1".equals(item.getIsShowTime())) {
            tv_sale_time.setVisibility(View.VISIBLE);
            tv_sale_time.setText(StringUtils.setDiverseColorTxt("开售：",
                    item.getShowBegin() + "",
                    "",
                    Color.parseColor("#FE0000")));
        } else {
            tv_sale_time.setVisibility(View.GONE);
            tv_sale_time.setText("");
        }

        // Only the exact strings "0.0" and "0" count as free. For example, "0.00" falls to the
        // paid branch and shows "￥0.00元".
        if ("0.0".equals(item.getShowPrice())) {
            holder.setText(R.id.tv_see_type, "免费")
                    .setText(R.id.tv_see_pri, "免费")
                    .setText(R.id.tv_num, item.getShowNum() + "人购买")

            ;
        } else if ("0".equals(item.getShowPrice())) {
            holder.setText(R.id.tv_see_type, "免费")
                    .setText(R.id.tv_see_pri, "免费")
                    .setText(R.id.tv_num, item.getShowNum() + "人购买")
            ;
        } else {
            holder.setText(R.id.tv_see_type, "￥" + item.getShowPrice() + "元")
                    .setText(R.id.tv_num, item.getShowNum() + "人购买")
                    .setText(R.id.tv_see_pri, "￥" + item.getShowPrice() + "元")
            ;
        }
        // Visibility rules: with stock shown, only the plain price and the remaining stock are
        // visible. With only the sale time shown, just the plain price is visible. Otherwise the
        // price label and old price are visible, and the plain price and stock are hidden.
        if ("1".equals(item.getIsShowStock())) {

            holder.setVisible(R.id.tv_see_type, false);
            holder.setVisible(R.id.tv_old_price, false);
            holder.setVisible(R.id.tv_sale_count, true);
            holder.setVisible(R.id.tv_see_pri, true);
            tv_sale_count.setText(StringUtils.setDiverseColorTxt("库存：剩余",
                    item.getStockCount() + "",
                    "个",
                    Color.parseColor("#FE0000")));
        } else {
            if ("1".equals(item.getIsShowTime())) {
                holder.setVisible(R.id.tv_see_type, false);
                holder.setVisible(R.id.tv_old_price, false);
                holder.setVisible(R.id.tv_sale_count, false);
                holder.setVisible(R.id.tv_see_pri, true);

                tv_sale_count.setText("");
            } else {
                holder.setVisible(R.id.tv_see_type, true);
                holder.setVisible(R.id.tv_old_price, true);
                holder.setVisible(R.id.tv_sale_count, false);
                holder.setVisible(R.id.tv_see_pri, false);

                tv_sale_count.setText("");
            }

        }

        // An empty old price or "0" leaves the view blank rather than showing "￥0".
        if (TextUtils.isEmpty(item.getCourseOldPriShow()) || "0".equals(item.getCourseOldPriShow())) {
            holder.setText(R.id.tv_old_price, "");
        } else {
            holder.setText(R.id.tv_old_price, "￥" + item.getCourseOldPriShow());
        }
        if (!TextUtils.isEmpty(item.getCourseSubtitle())) {
            holder.setText(R.id.tv_subtitle, item.getCourseSubtitle());
        } else {
            holder.setText(R.id.tv_subtitle, "");
        }
        TextView tv = holder.getView(R.id.tv_old_price);
        // Adding the strike-through with OR keeps the existing paint flags, so repeated binds have
        // no further effect.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tv_showtag = holder.getView(R.id.tv_showtag);
        if (TextUtils.isEmpty(item.getShowTag())) {
            tv_showtag.setVisibility(View.GONE);
        } else {
            tv_showtag.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_showtag, item.getShowTag());
        }
        // The position is fixed at bind time. On click the listener reads mData at that index, so
        // it sees whichever item sits there at that moment.
        int position = holder.getAdapterPosition();
        holder.setOnClickListener(R.id.rl_item, new MyClickListener(position));
    }

    private class MyClickListener implements View.OnClickListener {
        private int mPosition;

        public MyClickListener(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            String showType = mData.get(mPosition).getShowType();
            // showType "1" or "7" opens the course detail with courseId. "2" opens the live detail
            // with courseLiveId. "3" opens the bag detail with isCourseBag set. "4" and "5" open
            // their screens with courseId. "6" also passes prices and the sign-up count. Any other
            // value does nothing.
            if ("1".equals(showType) || "7".equals(showType)) {
                Intent Intent = new Intent(mContext, CourseDetailNewActivity.class);
                Intent.putExtra("courseId", mData.get(mPosition).getBindId());
                context.startActivity(Intent);

            } else if ("2".equals(showType)) {
                Intent Intent = new Intent(mContext, CourseLiveDeatilActivity.class);
                Intent.putExtra("courseLiveId", mData.get(mPosition).getBindId());
                context.startActivity(Intent);

            } else if ("3".equals(showType)) {
                Intent Intent = new Intent(mContext, CourseBagDetailActivity.class);
                Intent.putExtra("courseId", mData.get(mPosition).getBindId());
                Intent.putExtra("isCourseBag", true);
                context.startActivity(Intent);

            } else if ("4".equals(showType)) {
                Intent Intent = new Intent(mContext, TrainingGampSaleActivity.class);
                Intent.putExtra("courseId", mData.get(mPosition).getBindId());
                context.startActivity(Intent);

            } else if ("5".equals(showType)) {
                Intent Intent = new Intent(mContext, WxCourseActivity.class);
                Intent.putExtra("courseId", mData.get(mPosition).getBindId());
                context.startActivity(Intent);

            } else if ("6".equals(showType)) {
                Intent Intent = new Intent(mContext, ServiceCourseSaleActivity.class);
                Intent.putExtra("courseId", mData.get(mPosition).getBindId());
                Intent.putExtra("coursePriShow", mData.get(mPosition).getShowPrice());
                // Both coursePriShow and oldPriShow carry showPrice.
                Intent.putExtra("oldPriShow", mData.get(mPosition).getShowPrice());
                Intent.putExtra("totalSignNum", mData.get(mPosition).getShowNum());
                context.startActivity(Intent);
            }


        }
    }

}
