/*
 * Binds home-screen course entries to item_item_course_new rows and sends a tap to a screen picked
 * by the entry's show type. convert fills in the cover, title, sale time, price, stock, old price,
 * subtitle and tag. It then attaches a MyClickListener holding the row position. On click the
 * listener reads the entry back from the adapter's mData by that position, starts the matching
 * activity and records an analytics event. Row views are reused for other entries, so each branch
 * below sets or clears every view it touches.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.eltavel.mba.R;
import com.eltavel.mba.model.HomeCourseListBean;
import com.eltavel.mba.ui.activity.CourseBagDetailActivity;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.CourseLiveDeatilActivity;
import com.eltavel.mba.ui.activity.ServiceCourseSaleActivity;
import com.eltavel.mba.ui.activity.TrainingGampSaleActivity;
import com.eltavel.mba.ui.activity.WxCourseActivity;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseItemAdapter extends BaseQuickAdapter<HomeCourseListBean.DataBean.CourseListBean.CourseInfoBean, BaseViewHolder> {

    /**
     * Options are shared by every row of this adapter: one placeholder covers an empty URI, a
     * failed load and loading, and corners are rounded with radius 10, where the list adapters use
     * 5.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)  //启用图片缓存到内存
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)  //按整数倍缩小图片
            .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)    //URI为空时显示
            .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)     //加载错误时显示
            .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)   //加载时显示
            .cacheOnDisc(true)   //启用图片缓存到磁盘中
            .displayer(new RoundedBitmapDisplayer(10))//设置圆角
            .bitmapConfig(Bitmap.Config.RGB_565)    //设置为RGB565比起默认的ARGB_8888要节省大量的内存
            .build();   //创建配置过得DisplayImageOption对象


    public CourseItemAdapter(@Nullable List<HomeCourseListBean.DataBean.CourseListBean.CourseInfoBean> data) {
        // The list passed here becomes BaseQuickAdapter's mData, which the click listener indexes.
        super(R.layout.item_item_course_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeCourseListBean.DataBean.CourseListBean.CourseInfoBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.course_bg);
        ImageView iv_play = (ImageView) helper.getView(R.id.iv_play);
        TextView tv_sale_time = (TextView) helper.getView(R.id.tv_sale_time);
        TextView tv_sale_count = (TextView) helper.getView(R.id.tv_sale_count);
        // The cover loads asynchronously, and the placeholder from imageOptions stays until it
        // arrives.
        ImageLoader.getInstance().displayImage(item.getShowCover(), imageView, imageOptions);

        helper.setText(R.id.tv_title, item.getShowTitle());
        // Only the exact string "1" shows the sale start; any other value, null included, hides
        // the view and clears its text so a reused row keeps no old date.
        if ("1".equals(item.getIsShowTime())) {
            helper.setVisible(R.id.tv_sale_time,true);
            // The start time is drawn in red after the "开售：" prefix; the ""+ turns the value into
            // a string whatever its type.
            tv_sale_time.setText(StringUtils.setDiverseColorTxt("开售：", ""+item.getShowBegin(), "", Color.parseColor("#FE0000")));
        }else {
            helper.setVisible(R.id.tv_sale_time,false);
            tv_sale_time.setText("");
        }

        // Only exactly "0.0" or "0" reads as free ("免费"); "199" shows "￥199元" and "0.00" would
        // show "￥0.00元". The stock/time block below sets tv_old_price visibility again in each of
        // its branches, so this block mainly supplies text.
        if ("0.0".equals(item.getShowPrice())){
            helper.setVisible(R.id.tv_old_price,false);
            helper.setText(R.id.tv_see_type, "免费").setText(R.id.tv_see_pri, "免费").setText(R.id.tv_num, item.getShowNum() + "人购买");
        }else if ("0".equals(item.getShowPrice())){
            helper.setVisible(R.id.tv_old_price,false);
            helper.setText(R.id.tv_see_type, "免费").setText(R.id.tv_see_pri, "免费").setText(R.id.tv_num, item.getShowNum() + "人购买");
        }else {
            helper.setVisible(R.id.tv_old_price,true);
            helper.setText(R.id.tv_see_type, "￥" + item.getShowPrice() + "元").setText(R.id.tv_num, item.getShowNum() + "人购买").setText(R.id.tv_see_pri, "￥" + item.getShowPrice() + "元");
        }
        // Stock takes priority over sale time. Stock "1" shows tv_see_pri plus the remaining
        // count. Otherwise time "1" shows only tv_see_pri beside the sale time. Otherwise the
        // regular price and old price show. The sale-count text is cleared whenever it is hidden.
        if ("1".equals(item.getIsShowStock())){
            helper.setVisible(R.id.tv_see_type,false);
            helper.setVisible(R.id.tv_old_price,false);
            helper.setVisible(R.id.tv_sale_count,true);
            helper.setVisible(R.id.tv_see_pri,true);
            tv_sale_count.setText(StringUtils.setDiverseColorTxt("库存：剩余", ""+item.getStockCount(), "个", Color.parseColor("#FE0000")));
        }else if ("1".equals(item.getIsShowTime())){
            helper.setVisible(R.id.tv_see_type,false);
            helper.setVisible(R.id.tv_old_price,false);
            helper.setVisible(R.id.tv_sale_count,false);
            helper.setVisible(R.id.tv_see_pri,true);
            tv_sale_count.setText("");
        }else {
            helper.setVisible(R.id.tv_see_type,true);
            helper.setVisible(R.id.tv_old_price,true);
            helper.setVisible(R.id.tv_sale_count,false);
            helper.setVisible(R.id.tv_see_pri,false);
            tv_sale_count.setText("");
        }
        // 原价为空或0时不显示
        if (TextUtils.isEmpty(item.getCourseOldPriShow()) || "0".equals(item.getCourseOldPriShow())) {
            helper.setText(R.id.tv_old_price, "");
        } else {
            helper.setText(R.id.tv_old_price, "￥" + item.getCourseOldPriShow());
        }
        if (!TextUtils.isEmpty(item.getCourseSubtitle())) {
            helper.setText(R.id.tv_subtitle, item.getCourseSubtitle());
        } else {
            helper.setText(R.id.tv_subtitle, "");
        }
        TextView textView = (TextView) helper.getView(R.id.tv_old_price);
        TextView tv_showtag = (TextView) helper.getView(R.id.tv_showtag);
        // setFlags adds strike-through to the paint flags, so the other flags on this text are
        // kept.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        // A null or empty tag uses GONE, so the tag takes no layout space.
        if (TextUtils.isEmpty(item.getShowTag())) {
            tv_showtag.setVisibility(View.GONE);
        }else {
            tv_showtag.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_showtag, item.getShowTag());
        }

        // The position is read at bind time, and each bind installs a new listener, so a reused
        // row carries the position of its current entry.
        int adapterPosition = helper.getAdapterPosition();
        helper.setOnClickListener(R.id.rl_item, new MyClickListener(adapterPosition));

    }

    /**
     * Holds the row position from convert and looks the entry up in mData on every click.
     */
    private class MyClickListener implements View.OnClickListener {
        private int mPosition;

        public MyClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            String showType = mData.get(mPosition).getShowType();
            String showTitle = mData.get(mPosition).getShowTitle();
            LogUtil.e("dddddddd",showType);
            // Codes "1" and "7" both open CourseDetailNewActivity. A code matching no branch, null
            // included, opens nothing, but the event below is still recorded.
            if ("1".equals(showType) || "7".equals(showType)) {
                Intent intent = new Intent(mContext, CourseDetailNewActivity.class);
                intent.putExtra("courseId", mData.get(mPosition).getBindId());
                mContext.startActivity(intent);
            } else if ("2".equals(showType)) {
                // 直播课
                Intent intent2 = new Intent(mContext, CourseLiveDeatilActivity.class);
                // The live screen receives the id under "courseLiveId" rather than "courseId".
                intent2.putExtra("courseLiveId", mData.get(mPosition).getBindId());
                mContext.startActivity(intent2);
            } else if ("3".equals(showType)) {
                // 课程组
                Intent intent3 = new Intent(mContext, CourseBagDetailActivity.class);
                intent3.putExtra("courseId", mData.get(mPosition).getBindId());
                intent3.putExtra("isCourseBag", true);
                mContext.startActivity(intent3);
            } else if ("4".equals(showType)) {
                Intent intent4 = new Intent(mContext, TrainingGampSaleActivity.class);
                intent4.putExtra("courseId", mData.get(mPosition).getBindId());
                // The training screen also gets mainType 1 with the course id.
                intent4.putExtra("mainType", 1);
                mContext.startActivity(intent4);
            } else if ("5".equals(showType)) {
                Intent intent4 = new Intent(mContext, WxCourseActivity.class);
                intent4.putExtra("courseId", mData.get(mPosition).getBindId());
                mContext.startActivity(intent4);
            } else if ("6".equals(showType)) {
                Intent intent4 = new Intent(mContext, ServiceCourseSaleActivity.class);
                intent4.putExtra("courseId", mData.get(mPosition).getBindId());
                // The same show price is sent as both the current and the old price, with the
                // purchase count as totalSignNum.
                intent4.putExtra("coursePriShow", mData.get(mPosition).getShowPrice());
                intent4.putExtra("oldPriShow", mData.get(mPosition).getShowPrice());
                intent4.putExtra("totalSignNum", mData.get(mPosition).getShowNum());
                mContext.startActivity(intent4);
            }
            // Records a "homeCourse" event keyed by the course title, whichever branch ran.
            Map<String, String> maps = new HashMap<>();
            maps.put("课程名称",showTitle);
            StatService.onEvent(mContext, "homeCourse", "首页课程点击", 1, maps);
        }
    }

}
