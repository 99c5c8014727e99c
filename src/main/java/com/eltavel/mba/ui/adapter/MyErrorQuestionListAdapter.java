/*
 * Binds one row per subject in the wrong-question list, showing the subject name and its wrong
 * count. The row icon is chosen by comparing the name with four fixed subject names.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyErrorQuestionListAdapter extends BaseQuickAdapter<MyErrorQuestionBean.DataBean, BaseViewHolder> {
    public MyErrorQuestionListAdapter(@Nullable List<MyErrorQuestionBean.DataBean> data) {
        super(R.layout.item_my_error_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyErrorQuestionBean.DataBean item) {

        // Fetched directly because its image depends on the subject name and is set outside the
        // helper chain below.
        ImageView image_error = (ImageView) helper.getView(R.id.image);
        helper
                .setText(R.id.tv_title,item.getSubjectName())
                .setText(R.id.tv_count,item.getWrongNum())
        ;

        // These are exact, case-sensitive matches. A name matching none of the four leaves the
        // ImageView's image unchanged, and a null name throws NullPointerException.
        if (item.getSubjectName().equals("逻辑")){
            image_error.setImageResource(R.mipmap.icon_error_luoji);
        }else if (item.getSubjectName().equals("英语")){
            image_error.setImageResource(R.mipmap.icon_test_errorenglish);
        }else if (item.getSubjectName().equals("写作")){
            image_error.setImageResource(R.mipmap.icon_test_errorxiezuo);
        }else if (item.getSubjectName().equals("数学")){
            image_error.setImageResource(R.mipmap.icon_test_errormath);
        }

    }
}
