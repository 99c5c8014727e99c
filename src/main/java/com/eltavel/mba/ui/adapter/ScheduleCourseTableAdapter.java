/*
 * Binds each lesson of a day's schedule to one adapter_schedule_course row, showing its live time,
 * course title and chapter title, plus a state label picked from the live status code.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseHomeDayStudyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScheduleCourseTableAdapter extends BaseQuickAdapter<CourseHomeDayStudyBean.DataBean, BaseViewHolder> {
    public ScheduleCourseTableAdapter(@Nullable List<CourseHomeDayStudyBean.DataBean> data) {
        super(R.layout.adapter_schedule_course, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseHomeDayStudyBean.DataBean item) {

        helper.setText(R.id.tv_time, item.getLiveTime()).setText(R.id.tv_title, item.getCourseTitle()).setText(R.id.tv_subtitle, item.getChapterTitle());
        // Status "0" shows not started, "1" shows enter live and "2" shows watch replay. Any other
        // value, null included, leaves tv_state as the reused row last had it.
        String status = item.getLiveStatus();
        if ("0".equals(status)) {
            helper.setText(R.id.tv_state, "未开始");
        } else if ("1".equals(status)) {
            helper.setText(R.id.tv_state, "进入直播");
        } else if ("2".equals(status)) {
            helper.setText(R.id.tv_state, "看回放");
        }
    }

}
