/*
 * Fills each row of a day's course list with the course title, chapter title and live time, and
 * derives the row's live controls from its status string. Status "1" shows the start icon and the
 * enter-live label, "0" the not-started label and "2" the replay label. Comparing with "1".equals
 * means a null status takes the hidden or cleared branch instead of throwing.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseHomeDayStudyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DayCourseListAdapter extends BaseQuickAdapter<CourseHomeDayStudyBean.DataBean, BaseViewHolder> {

    public DayCourseListAdapter(@Nullable List<CourseHomeDayStudyBean.DataBean> data) {
        super(R.layout.adapter_day_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseHomeDayStudyBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getCourseTitle())
                .setText(R.id.tv_subtitle, item.getChapterTitle())
                .setText(R.id.tv_time, item.getLiveTime());
        ImageView iv_start = helper.getView(R.id.iv_start);
        // Visibility is set in both branches because rows are recycled: a row that once showed the
        // icon must hide it again when rebound to an item with another status.
        if ("1".equals(item.getLiveStatus())) {
            iv_start.setVisibility(View.VISIBLE);
        } else {
            iv_start.setVisibility(View.GONE);
        }
        // Only statuses "0", "1" and "2" set the join label. For any other value the label is
        // cleared, so it never carries over from the row's previous bind.
        if ("0".equals(item.getLiveStatus())) {
            helper.setText(R.id.tv_join_living, "未开始");
        } else if ("1".equals(item.getLiveStatus())) {
            helper.setText(R.id.tv_join_living, "进入直播");
        } else if ("2".equals(item.getLiveStatus())) {
            helper.setText(R.id.tv_join_living, "看回放");
        } else {
            helper.setText(R.id.tv_join_living, "");
        }
    }

}
