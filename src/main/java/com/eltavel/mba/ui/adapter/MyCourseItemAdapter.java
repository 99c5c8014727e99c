/*
 * Lists courses with a rounded cover and, depending on the course type, either a bought or
 * not-bought label or a learning-progress bar. Tapping a course card opens a screen for that
 * course. Type "6" courses go to ServiceCourseSaleActivity with price and sign-up extras; every
 * other type goes to CourseDetailActivity with only the course id. The click listener keeps the
 * position captured at bind time and reads the course from mData when tapped.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseBean;
import com.eltavel.mba.ui.activity.CourseDetailActivity;
import com.eltavel.mba.ui.activity.ServiceCourseSaleActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MyCourseItemAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    /**
     * Shared by every row. The same placeholder shows while loading, for an empty URL and on
     * failure. Covers are cached in memory and on disk, decoded with integer subsampling into
     * RGB_565 (two bytes per pixel) and drawn with 5-pixel rounded corners.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
            .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)
            .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)
            .cacheOnDisc(true)
            .displayer(new RoundedBitmapDisplayer(5))
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public MyCourseItemAdapter(@Nullable List<CourseBean> data) {
        super(R.layout.item_item_mycourse, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        int adapterPosition = helper.getAdapterPosition();
        ProgressBar pb_progress = helper.getView(R.id.pb_progress);
        LinearLayout ll_progress = helper.getView(R.id.ll_progress);
        TextView tv_progress = helper.getView(R.id.tv_progress);
        ImageView img = helper.getView(R.id.course_png);
        ImageLoader.getInstance().displayImage(item.getCourseCover(), img, imageOptions);
        // For type "6" the progress area and duration are blanked, and learnPer only decides the
        // label: empty gives 未购买 (not bought), anything else gives 已购买 (bought).
        if ("6".equals(item.getCourseType())) {
            ll_progress.setVisibility(View.GONE);
            helper.setText(R.id.tv_course_title, item.getCourseTitle())
                    .setText(R.id.tv_course_time, "");
            if (TextUtils.isEmpty(item.getLearnPer())) {
                helper.setText(R.id.tv_course_capnum, "未购买");
            } else {
                helper.setText(R.id.tv_course_capnum, "已购买");

            }
        } else {
            helper.setText(R.id.tv_course_title, item.getCourseTitle())
                    .setText(R.id.tv_course_time, "总时长 " + item.getTotalTime());
            // learnPer must be empty or an integer string here. For "45" the label shows 45% and
            // the bar is set to 45; a non-numeric value makes parseInt throw.
            if (TextUtils.isEmpty(item.getLearnPer())) {
                ll_progress.setVisibility(View.GONE);
            } else {
                ll_progress.setVisibility(View.VISIBLE);
                tv_progress.setText(item.getLearnPer() + "%");
                pb_progress.setProgress(Integer.parseInt(item.getLearnPer()));

            }

        }
        item.getSignType();


        // A new listener on each bind ties the click to the position this row has now.
        helper.setOnClickListener(R.id.rl_course, new MyClickListener(adapterPosition));
    }

    private class MyClickListener implements View.OnClickListener {
        private int mPosition;

        public MyClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // mPosition is used directly as an index into mData, which matches the adapter
            // position only while no header view is added.
            String id = mData.get(mPosition).getCourseId();
            // 课程类型为6时跳转到销售页面
            if ("6".equals(mData.get(mPosition).getCourseType()) ) {
                Intent serviceCourseIntent = new Intent(mContext, ServiceCourseSaleActivity.class);
                serviceCourseIntent.putExtra("courseId", mData.get(mPosition).getCourseId());
                // oldPriShow is filled from getCoursePrice, while coursePriShow carries the
                // display price.
                serviceCourseIntent.putExtra("coursePriShow", mData.get(mPosition).getCoursePriShow());
                serviceCourseIntent.putExtra("oldPriShow", mData.get(mPosition).getCoursePrice());
                serviceCourseIntent.putExtra("totalSignNum", mData.get(mPosition).getSignNum());
                mContext.startActivity(serviceCourseIntent);
            }else{
                mContext.startActivity(new Intent(mContext, CourseDetailActivity.class).putExtra("courseId", id));
            }

        }
    }
}
