/*
 * Binds the home page's recent course rows. Each row loads a rounded cover image, shows the title
 * and subtitle, and works out a study progress percentage from the learned and total chapter
 * counts. Two buttons in the row are registered as child click targets for the host.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseHomeBean;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class HomeLastListAdapter extends BaseQuickAdapter<CourseHomeBean, BaseViewHolder> {
    /**
     * These options are shared by every row. The same placeholder shows while loading, for an
     * empty URL and on failure; images are cached in memory and on disk; and RGB_565 uses two
     * bytes per pixel to save memory.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
            .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)
            .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)
            .cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(10))
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public HomeLastListAdapter(@Nullable List<CourseHomeBean> data) {
        super(R.layout.adapter_home_last, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseHomeBean item) {
        ImageView courseBg = helper.getView(R.id.course_bg);
        ImageLoader.getInstance().displayImage(item.getCourseCover(), courseBg, imageOptions);
        helper.setText(R.id.tv_title, item.getCourseTitle()).setText(R.id.tv_subtitle, item.getCourseSubtitle());
        helper.addOnClickListener(R.id.iv_join).addOnClickListener(R.id.iv_start);
        ProgressBar pbProgress = helper.getView(R.id.pb_progress);
        // Progress is zero when nothing is learned or when either count is missing.
        if ("0".equals(item.getLearnChapterNum()) || TextUtils.isEmpty(item.getChapterNum()) || TextUtils.isEmpty(item.getLearnChapterNum())) {

            pbProgress.setProgress(0);

            helper.setText(R.id.tv_progress, "0%");
        } else {

            int i = Integer.parseInt(item.getLearnChapterNum());
            int i1 = Integer.parseInt(item.getChapterNum());
            // The percentage is an integer rounded down: 3 learned of 12 chapters gives 3 * 100 /
            // 12 = 25, and 1 of 3 gives 33.
            int i2 = i * 100 / i1;
            LogUtil.e("ddddddd", i+"//"+i1);
            pbProgress.setProgress((i2));
            helper.setText(R.id.tv_progress, (i2)+"%");
        }

    }
}
