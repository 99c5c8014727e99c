/*
 * Lists subjects with their count of wrong questions and chooses a subject icon by matching the
 * subject name.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCollectQuestionListAdapter extends BaseQuickAdapter<MyErrorQuestionBean.DataBean, BaseViewHolder> {
    public MyCollectQuestionListAdapter(@Nullable List<MyErrorQuestionBean.DataBean> data) {
        super(R.layout.item_my_collect_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyErrorQuestionBean.DataBean item) {
        ImageView img = helper.getView(R.id.image);
        helper.setText(R.id.tv_title, item.getSubjectName())
                .setText(R.id.tv_count, item.getWrongNum());
        // Only the four names 逻辑, 英语, 写作 and 数学 (logic, English, writing, maths) set an icon. Any
        // other name leaves whatever image the view already had.
        if ("逻辑".equals(item.getSubjectName())) {
            img.setImageResource(R.mipmap.icon_error_luoji);
        } else if ("英语".equals(item.getSubjectName())) {
            img.setImageResource(R.mipmap.icon_test_errorenglish);
        } else if ("写作".equals(item.getSubjectName())) {
            img.setImageResource(R.mipmap.icon_test_errorxiezuo);
        } else if ("数学".equals(item.getSubjectName())) {
            img.setImageResource(R.mipmap.icon_test_errormath);
        }

    }
}
