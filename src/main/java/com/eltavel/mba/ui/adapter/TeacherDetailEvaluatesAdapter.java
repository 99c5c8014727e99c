/*
 * Binds teacher comments to item_evaluates_teacher rows. The commenter's avatar loads through the
 * shared ImageLoader, and name, comment text, date and the teacher's reply are set as text.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.TeacherDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TeacherDetailEvaluatesAdapter extends BaseQuickAdapter<TeacherDetailBean.DataBean.CommentListBean, BaseViewHolder> {
    public TeacherDetailEvaluatesAdapter(@Nullable List<TeacherDetailBean.DataBean.CommentListBean> data) {
        super(R.layout.item_evaluates_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailBean.DataBean.CommentListBean item) {
        ImageView conver = helper.getView(R.id.iv_evaluate_conver);
        ImageLoader.getInstance().displayImage(item.getHeadPic(), conver);
        //教师回复内容不为空就显示
        helper.setVisible(R.id.tv_reply, !item.getTeacherReplyContent().equals(""));

        // The reply text is set on every bind, even when it is empty, so a recycled row never
        // keeps an earlier row's reply. Whether that view shows is decided by the visibility call
        // above.
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_comments, item.getContent())
                .setText(R.id.tv_time, item.getCommentDate())
                .setText(R.id.tv_reply,item.getTeacherReplyContent());
    }
}
