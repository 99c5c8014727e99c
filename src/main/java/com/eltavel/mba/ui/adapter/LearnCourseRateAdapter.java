/*
 * Lists the user's courses with their cover, title, total duration and a chapter progress line.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MyCourseLearnRateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LearnCourseRateAdapter extends BaseQuickAdapter<MyCourseLearnRateBean.DataBean.MyCourseListBean, BaseViewHolder> {

    public LearnCourseRateAdapter(@Nullable List<MyCourseLearnRateBean.DataBean.MyCourseListBean> data) {
        super(R.layout.item_course_learn_rate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseLearnRateBean.DataBean.MyCourseListBean postion) {
        ImageView img = helper.getView(R.id.course_png);
        // Universal Image Loader fetches the cover asynchronously, here with its default display
        // options.
        ImageLoader.getInstance().displayImage(postion.getCourseCover(), img);

        // The progress line reads learned over total chapters. For example, a schedule of 3 with
        // 10 chapters gives "已学习 3/10章节".
        helper.setText(R.id.tv_course_title, postion.getCourseTitle())
                .setText(R.id.tv_course_time, "总时长" + postion.getTotalTime())
                .setText(R.id.tv_course_capnum, "已学习 " + postion.getLearnSchedule() + "/" + postion.getChapterNum() + "章节");
    }
}
