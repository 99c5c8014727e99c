/*
 * Binds live-session entries to head_adapter_course_live rows: teacher avatar, chapter title,
 * enrollment count, a status label and an optional tag. convert alone does the work. The status
 * string chooses both the label text and its background.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.HomeCourseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CourseLiveAdapter extends BaseQuickAdapter<HomeCourseListBean.DataBean.AppointmentBean, BaseViewHolder> {
    public CourseLiveAdapter(@Nullable List<HomeCourseListBean.DataBean.AppointmentBean> data) {
        super(R.layout.head_adapter_course_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCourseListBean.DataBean.AppointmentBean item) {
        ImageView iv_av = (ImageView) helper.getView(R.id.iv_course_av);
        // With no avatar URL the default user icon is set directly. Otherwise the image loads
        // without per-call options.
        if (TextUtils.isEmpty(item.getTeacherHeadPic())) {
            helper.setImageResource(R.id.iv_course_av, R.mipmap.app_user_icon);
        } else {
            ImageLoader.getInstance().displayImage(item.getTeacherHeadPic(), iv_av);
        }

        helper.setText(R.id.tv_course_time, item.getChapterTitle()).setText(R.id.tv_people, item.getCoursePeople() + "人报名");
        // Status "2" shows "直播中" (live now) and "3" shows "已结束" (ended) on the muted background.
        // Any other status shows the scheduled live time on the normal background.
        if (item.getLiveStatus().equals("2")) {
            helper.setText(R.id.tv_live_teacher, "直播中");
            helper.setBackgroundRes(R.id.tv_live_teacher, R.drawable.bg_sc_study_shape);
        } else if (item.getLiveStatus().equals("3")) {
            helper.setText(R.id.tv_live_teacher, "已结束");
            helper.setBackgroundRes(R.id.tv_live_teacher, R.drawable.bg_sc_study_shape_nomal);
        } else {
            helper.setText(R.id.tv_live_teacher, item.getLiveTime());
            helper.setBackgroundRes(R.id.tv_live_teacher, R.drawable.bg_sc_study_shape);
        }

        // An empty tag hides the view and clears its text so a reused row shows no old tag.
        if (TextUtils.isEmpty(item.getCourseTag())) {
            helper.setVisible(R.id.iv_tag,false);
            helper.setText(R.id.iv_tag,"");
        } else {
            helper.setVisible(R.id.iv_tag,true);
            helper.setText(R.id.iv_tag, item.getCourseTag());
        }
        helper.setText(R.id.tv_course_title,item.getCourseTitle());
    }
}
