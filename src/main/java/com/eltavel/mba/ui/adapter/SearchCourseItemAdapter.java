/*
 * Fills search result cards: cover image, title, subtitle, tag, sale time, stock and price text.
 * Each card is wired to open the detail screen that matches its show type. convert sets every view
 * on each bind, clearing or hiding the ones an item does not use, because rows are recycled. The
 * click listener keeps the row position from bind time and reads the item from mData only when
 * tapped.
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

import com.eltavel.mba.R;
import com.eltavel.mba.model.SearchResultBean;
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

public class SearchCourseItemAdapter extends BaseQuickAdapter<SearchResultBean.DataBean, BaseViewHolder> {
    /**
     * Shared by every row. The same placeholder image covers an empty URI, a failed download and
     * the time while loading. Corners are rounded with a radius of 5 pixels, and RGB_565 decoding
     * uses two bytes per pixel instead of four.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            // 开启内存缓存
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
            // 设置图片下载失败的时候显示的图片
            .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)

            .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)

            .cacheOnDisc(true)
            // 把图片转成圆角
            .displayer(new RoundedBitmapDisplayer(5))
            .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
            .build();

    public SearchCourseItemAdapter(@Nullable List<SearchResultBean.DataBean> data) {
        super(R.layout.item_item_course_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.DataBean item) {
        ImageView ivBg = (ImageView) helper.getView(R.id.course_bg);
        ImageView ivPlay = (ImageView) helper.getView(R.id.iv_play);
        TextView tvSaleTime = (TextView) helper.getView(R.id.tv_sale_time);
        TextView tvPrivilegeDetail = (TextView) helper.getView(R.id.tv_sale_count);
        ImageLoader.getInstance().displayImage(item.getShowCover(), ivBg, imageOptions);
        helper.setText(R.id.tv_title, item.getShowTitle());

        // Only the flag value "1" shows the sale start time. Any other value hides the view and
        // clears its text so a recycled row does not show an old time.
        if ("1".equals(item.getIsShowTime())) {
            helper.setVisible(R.id.tv_sale_time, true);
            tvSaleTime.setText(StringUtils.setDiverseColorTxt("开售：", item.getShowBegin() + "", "", Color.parseColor("#FE0000")));
        } else {
            helper.setVisible(R.id.tv_sale_time, false);
            tvSaleTime.setText("");
        }
        // Free is detected by string match, so only "0.0" and "0" count. A price of "0.00" would
        // fall to the else branch and show as ￥0.00元.
        if ("0.0".equals(item.getShowPrice())) {
            helper.setText(R.id.tv_see_type, "免费")
                    .setText(R.id.tv_see_pri, "免费").setText(R.id.tv_num, item.getShowNum() + "人购买");
        } else if ("0".equals(item.getShowPrice())) {
            helper.setText(R.id.tv_see_type, "免费")
                    .setText(R.id.tv_see_pri, "免费").setText(R.id.tv_num, item.getShowNum() + "人购买");
        } else {
            // Both price views get the same text. Which of them is visible is decided by the flag
            // block below.
            helper.setText(R.id.tv_see_type, "￥" + item.getShowPrice() + "元")
                    .setText(R.id.tv_num, item.getShowNum() + "人购买").setText(R.id.tv_see_pri, "￥" + item.getShowPrice() + "元");
        }

        // The stock flag is checked first, so an item with both the stock flag and the time flag
        // set to "1" takes the stock layout. That layout shows tv_see_pri and the remaining count
        // and hides the plain price and old price. With only the time flag set, only tv_see_pri
        // stays. With neither, the plain price and old price show.
        if ("1".equals(item.getIsShowStock())) {
            helper.setVisible(R.id.tv_see_type, false);
            helper.setVisible(R.id.tv_old_price, false);
            helper.setVisible(R.id.tv_sale_count, true);
            helper.setVisible(R.id.tv_see_pri, true);
            tvPrivilegeDetail.setText(StringUtils.setDiverseColorTxt("库存：剩余", item.getStockCount() + "", "个", Color.parseColor("#FE0000")));
        } else if ("1".equals(item.getIsShowTime())) {
            helper.setVisible(R.id.tv_see_type, false);
            helper.setVisible(R.id.tv_old_price, false);
            helper.setVisible(R.id.tv_sale_count, false);
            helper.setVisible(R.id.tv_see_pri, true);
            tvPrivilegeDetail.setText("");
        } else {
            helper.setVisible(R.id.tv_see_type, true);
            helper.setVisible(R.id.tv_old_price, true);
            helper.setVisible(R.id.tv_sale_count, false);
            helper.setVisible(R.id.tv_see_pri, false);
            tvPrivilegeDetail.setText("");
        }
        // An old price that is null, empty or "0" leaves the struck-through view blank rather than
        // showing ￥0.
        if (TextUtils.isEmpty(item.getCourseOldPriShow()) || "0".equals(item.getCourseOldPriShow())) {
            helper.setText(R.id.tv_old_price, "");
        } else {
            helper.setText(R.id.tv_old_price, "￥" + item.getCourseOldPriShow());
        }
        // A null or empty subtitle empties tv_subtitle, so a reused row shows none.
        if (!TextUtils.isEmpty(item.getCourseSubtitle())) {
            helper.setText(R.id.tv_subtitle, item.getCourseSubtitle());
        } else {
            helper.setText(R.id.tv_subtitle, "");
        }

        TextView tvOld = (TextView) helper.getView(R.id.tv_old_price);
        TextView tvCoursePri = (TextView) helper.getView(R.id.tv_showtag);
        // The flag is added to any other paint flags on this view.
        tvOld.getPaint().setFlags(tvOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        // GONE rather than invisible, so an item without a tag frees the tag's space.
        if (TextUtils.isEmpty(item.getShowTag())) {
            tvCoursePri.setVisibility(View.GONE);
        } else {
            tvCoursePri.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_showtag, item.getShowTag());
        }

        // The position is captured at bind time, and the listener uses it to index mData when
        // tapped.
        int position = helper.getAdapterPosition();
        helper.setOnClickListener(R.id.rl_item, new MyClickListener(position));
    }

    /**
     * Opens the screen for the tapped card's show type, passing the item's bound id as the key
     * extra.
     */
    private class MyClickListener implements View.OnClickListener {
        private int mPosition;

        public MyClickListener(int pos) {
            mPosition = pos;
        }

        @Override
        public void onClick(View view) {
            // Types "1" and "7" share the course detail screen. Type "2" passes the id under
            // courseLiveId instead of courseId. Type "3" also sets isCourseBag. Any type not
            // listed does nothing on tap.
            String type = mData.get(mPosition).getShowType();
            if ("1".equals(type) || "7".equals(type)) {
                Intent intent = new Intent(mContext, CourseDetailNewActivity.class);
                intent.putExtra("courseId", mData.get(mPosition).getBindId());
                mContext.startActivity(intent);
            } else if ("2".equals(type)) {// 直播课
                Intent intent = new Intent(mContext, CourseLiveDeatilActivity.class);
                intent.putExtra("courseLiveId", mData.get(mPosition).getBindId());
                mContext.startActivity(intent);
            } else if ("3".equals(type)) {// 课程包
                Intent intent = new Intent(mContext, CourseBagDetailActivity.class);
                intent.putExtra("courseId", mData.get(mPosition).getBindId());
                intent.putExtra("isCourseBag", true);
                mContext.startActivity(intent);
            } else if ("4".equals(type)) {// 训练营
                Intent intent = new Intent(mContext, TrainingGampSaleActivity.class);
                intent.putExtra("courseId", mData.get(mPosition).getBindId());
                mContext.startActivity(intent);
            } else if ("5".equals(type)) {
                Intent intent = new Intent(mContext, WxCourseActivity.class);
                intent.putExtra("courseId", mData.get(mPosition).getBindId());
                mContext.startActivity(intent);

            } else if ("6".equals(type)) {
                // The service course screen also receives the shown price, sent under both price
                // keys, and the buyer count.
                Intent intent = new Intent(mContext, ServiceCourseSaleActivity.class);
                intent.putExtra("courseId", mData.get(mPosition).getBindId());
                intent.putExtra("coursePriShow", mData.get(mPosition).getShowPrice());
                intent.putExtra("oldPriShow", mData.get(mPosition).getShowPrice());
                intent.putExtra("totalSignNum", mData.get(mPosition).getShowNum());
                mContext.startActivity(intent);
            }
        }
    }
}
