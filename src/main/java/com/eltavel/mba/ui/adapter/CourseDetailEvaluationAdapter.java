/*
 * Binds course comments to rows with the commenter's nickname, content, date and head picture,
 * using a built-in icon when there is no picture.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CourseDetailEvaluationAdapter extends BaseQuickAdapter<CourseDetailInfoBean.DataBean.CommentListBean, BaseViewHolder> {

    public CourseDetailEvaluationAdapter(@Nullable List<CourseDetailInfoBean.DataBean.CommentListBean> datas) {
        super(R.layout.item_course_detail_evaluation, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailInfoBean.DataBean.CommentListBean item) {
        // Setters chain on the holder; each sets text on its view.
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_content, item.getContent()).setText(R.id.tv_time, item.getCommentDate());
        ImageView imageView = helper.getView(R.id.iv_cover);
        // A null or empty picture URL sets the app_user_icon resource directly instead of starting
        // a load. A recycled row therefore never keeps a previous commenter's picture.
        if (TextUtils.isEmpty(item.getHeadPic())) {
            imageView.setImageResource(R.mipmap.app_user_icon);
        } else {
            ImageLoader.getInstance().displayImage(item.getHeadPic(), imageView);
        }
    }

}
