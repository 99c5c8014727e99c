/*
 * Lists courses with a cover image, a title, a sign-up count and a price or access label, and
 * opens CourseDetailActivity with the course id when a row is tapped. The label depends first on
 * AppApplication.userType and then on the course's signType, and the same choice decides whether
 * the struck-through text is shown.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.ResultCourseBean;
import com.eltavel.mba.ui.activity.CourseDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ResultItemAdapter extends BaseQuickAdapter<ResultCourseBean.DataBean.CourseListBean, BaseViewHolder> {
    public ResultItemAdapter(@Nullable List<ResultCourseBean.DataBean.CourseListBean> data) {
        super(R.layout.item_item_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultCourseBean.DataBean.CourseListBean item) {
        ImageView imageView = helper.getView(R.id.course_bg);
        // tv_see_type_off is drawn struck through. setFlags keeps the paint's other flags as
        // well.
        TextView tvSeeTypeOff = helper.getView(R.id.tv_see_type_off);
        //删除线
        tvSeeTypeOff.getPaint().setFlags(tvSeeTypeOff.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The cover is loaded through the Universal Image Loader singleton, which must be
        // initialised before the first bind.
        ImageLoader.getInstance().displayImage(item.getCourseCover(), imageView);
        helper.setText(R.id.tv_title,item.getCourseTitle())
                .setText(R.id.tv_num,item.getSignNum()+"人");

        // userType "2" always shows 立即学习 and hides the struck-through text, whatever the course's
        // signType is.
        if ("2".equals(AppApplication.userType)) {
            helper.setText(R.id.tv_see_type,"立即学习");
            tvSeeTypeOff.setVisibility(View.GONE);
        }else {
            // signType "1" and "2" each show a fixed label with the struck-through text visible.
            // Any other value shows the price and hides it, e.g. a coursePrice of "99" gives
            // "￥99元".
            if ((item.getSignType().equals("1"))) {
                helper.setText(R.id.tv_see_type,"免费试听");
                tvSeeTypeOff.setVisibility(View.VISIBLE);
            }else if ("2".equals(item.getSignType())) {
                    helper.setText(R.id.tv_see_type,"限时免费");
                tvSeeTypeOff.setVisibility(View.VISIBLE);
                }
            else {
                    helper.setText(R.id.tv_see_type,"￥"+item.getCoursePrice() +"元");
                tvSeeTypeOff.setVisibility(View.GONE);
                }
        }
        // The position is fixed when the row is bound, and the listener reads mData at that index
        // when tapped.
        int position = helper.getAdapterPosition();
        helper.setOnClickListener(R.id.rl_item,new MyClickListener(position));
    }


    /**
     * Opens the course detail screen for the course at the stored position, passing its id as the
     * courseId extra.
     */
    private class MyClickListener implements View.OnClickListener {
        private int mPosition;

        public MyClickListener(int pos) {
            mPosition = pos;
        }


        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("courseId", mData.get(mPosition).getCourseId());
            mContext.startActivity(intent);

        }
    }
}
