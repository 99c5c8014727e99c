/*
 * Binds each study-tool entry to a row of adapter_study_tools. The cover image is loaded
 * asynchronously through the shared ImageLoader. Title, usage count ("已有N人使用", meaning N people
 * have used it) and subtitle are set as text.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.StudyToolsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StudyToolsAdapter extends BaseQuickAdapter<StudyToolsBean.ToolListBean, BaseViewHolder> {
    public StudyToolsAdapter(@Nullable List<StudyToolsBean.ToolListBean> data) {
        super(R.layout.adapter_study_tools, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyToolsBean.ToolListBean item) {
        int i = helper.getAdapterPosition();
        // Only positions 0 and 1 show the R.id.view element. The else branch must hide it
        // explicitly, because a recycled holder keeps whatever visibility an earlier row left on
        // it.
        if (i == 0 || i == 1) {
            helper.setVisible(R.id.view, true);
        }else{
            helper.setVisible(R.id.view, false);
        }
        ImageView imageView = helper.getView(R.id.iv_type);
        ImageLoader.getInstance().displayImage(item.getShowCover(),imageView);
        helper.setText(R.id.tv_title, item.getShowTitle())
                .setText(R.id.tv_counts, "已有" + item.getShowNum() + "人使用")
                .setText(R.id.tv_desc, item.getCourseSubtitle())
        ;
    }
}
