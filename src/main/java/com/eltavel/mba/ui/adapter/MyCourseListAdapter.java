/*
 * Lists the user's courses with a rounded cover, title, teacher line and the percentage of
 * chapters learned. Covers use the same image options as MyCourseItemAdapter.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MyCourseBean;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MyCourseListAdapter extends BaseQuickAdapter<MyCourseBean.DataBean.CourseListBean, BaseViewHolder> {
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
    public MyCourseListAdapter(@Nullable List<MyCourseBean.DataBean.CourseListBean> data) {
        super(R.layout.item_item_mycourse, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBean.DataBean.CourseListBean item) {
        ProgressBar pb_progress = helper.getView(R.id.pb_progress);
        ImageView img = helper.getView(R.id.course_png);
        ImageLoader.getInstance().displayImage(item.getCourseCover(), img,imageOptions);
        helper.setText(R.id.tv_course_title, item.getCourseTitle())
                .setText(R.id.tv_course_time,"讲师："+ item.getCourseTeacher());
        // The teacher line is hidden when the teacher is empty, even though its text is still set
        // above.
        helper.setVisible(R.id.tv_course_time, !TextUtils.isEmpty(item.getCourseTeacher()));
        // Progress falls back to 0% when learned chapters are "0" or either count is empty. This
        // also keeps parseInt away from empty strings.
        if ("0".equals(item.getLearnChapterNum())||TextUtils.isEmpty(item.getChapterNum())||TextUtils.isEmpty(item.getLearnChapterNum())){
            pb_progress.setProgress(0);
            helper.setText(R.id.tv_progress,"0%");
        }else {
            int num = Integer.parseInt(item.getLearnChapterNum());
            int chapterNum = Integer.parseInt(item.getChapterNum());
            // Integer division truncates: 3 of 8 chapters gives 300/8 = 37, shown as 37%. Both
            // counts must be integer strings, and chapterNum must not be "0" at this point.
            int i = num*100/chapterNum;
            LogUtil.e("ddddddd",num+"//"+chapterNum);
            pb_progress.setProgress(i);
            helper.setText(R.id.tv_progress,i+"%");
        }

    }
}
