/*
 * Shows a course's comments as one flat list with up to two sections: a title row at position 0,
 * then the current user's own comments, then an optional second title and all comments. updateData
 * sets both lists together with the section layout, which is the second title position and the
 * title count. getItemViewType, onBindViewHolder and getItemCount all read those same fields, so
 * they must agree. Like taps are not applied here; they are passed with the row position to a
 * FooderDiscussListener, which gives or cancels a like depending on the zan icon's selected state.
 */
package com.eltavel.mba.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.util.StringUtils;
import com.eltavel.mba.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EvaluationDiscussAdapter extends RecyclerView.Adapter {
    private Context context;
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ALL_CONTENT = 1;
    private static final int TYPE_MY_CONTENT = 2;
    /**
     * The default of -1 matches no position, so until updateData sets it, position 0 is the only
     * title.
     */
    private int secondTitlePos = -1;//第二次头部位置
    /**
     * This is 1 when only the all-comments section exists, or 2 when the own section and its title
     * come first; getItemCount and the allList index both depend on it.
     */
    private int titleNum = 1;//含有的头部数量
    private List<CourseDetailInfoBean.DataBean.CommentListBean> myList = new ArrayList<>();
    private List<CourseDetailInfoBean.DataBean.CommentListBean> allList = new ArrayList<>();
    private String commentTitle;//我的评论与全部评论
    private String commentTitle1;//全部评论
    private int allContentNum = 0;//全部评论的数量
    private FooderDiscussListener discussListener;

    public EvaluationDiscussAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole section layout at once and redraws. With titleNum 2, the indexing in
     * onBindViewHolder assumes secondTitlePos equals myList.size() + 1; for example, 3 own
     * comments put the second title at position 4.
     */
    public void updateData(List<CourseDetailInfoBean.DataBean.CommentListBean> myList,
                           List<CourseDetailInfoBean.DataBean.CommentListBean> allList,
                           int secondTitlePos, int titleNum, int allContentNum, String commentTitle, String commentTitle1) {
        this.myList = myList;
        this.allList = allList;
        this.secondTitlePos = secondTitlePos;
        this.titleNum = titleNum;
        this.allContentNum = allContentNum;
        this.commentTitle = commentTitle;
        this.commentTitle1 = commentTitle1;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new all-comments list and redraws. Because the reference is replaced, the list
     * passed in must hold every loaded row, not just the latest page.
     */
    public void loadMoreData(List<CourseDetailInfoBean.DataBean.CommentListBean> allList) {
        this.allList = allList;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the own comments, while secondTitlePos and titleNum keep their old values. The
     * new list therefore needs the same size for the positions to stay aligned.
     */
    public void updateHeanData(List<CourseDetailInfoBean.DataBean.CommentListBean> myList) {
        this.myList = myList;
        myList.size();
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and a null listener makes
     * like taps do nothing.
     */
    public void addFodderDiscussListener(FooderDiscussListener discussListener) {
        this.discussListener = discussListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Trace with secondTitlePos 4: positions 0 and 4 are titles, 1 to 3 are own comments, and
        // 5 and up are all comments. With the default of -1, every position after 0 falls through
        // to all comments.
        if (position == 0 || position == secondTitlePos) {

            return TYPE_TITLE;

        } else if (position > 0 && position < secondTitlePos) {
            return TYPE_MY_CONTENT;
        }
        return TYPE_ALL_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 gets the title layout, while own comments and all comments share one content
        // layout and holder.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_evaluates_discuss_title_layout, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_course_detail_evaluation, parent, false);
            return new ContentViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 0) {
            TitleViewHolder holder1 = (TitleViewHolder) holder;
            // With one title, position 0 labels the all-comments section. With two, position 0
            // labels the own section and the second title labels all comments. Any other
            // combination leaves the recycled text unchanged.
            if (position == 0 && titleNum == 1) {
                holder1.tv_discuss_title.setText(commentTitle1);
            } else if (position == 0 && titleNum == 2) {
                holder1.tv_discuss_title.setText(commentTitle);
            } else if (titleNum == 2) {

                holder1.tv_discuss_title.setText(commentTitle1);

            }
        } else if (itemViewType == 2) {

            ContentViewHolder cHolder = (ContentViewHolder) holder;

            // Own comments start right after the first title, so position 1 maps to myList index
            // 0.
            CourseDetailInfoBean.DataBean.CommentListBean bean = myList.get(position - 1);


            if (TextUtils.isEmpty(bean.getHeadPic())) {
                cHolder.iv_cover.setImageResource(R.mipmap.app_user_icon);
            } else {
                ImageLoader.getInstance().displayImage(bean.getHeadPic(), cHolder.iv_cover);
            }
            cHolder.tv_name.setText(bean.getNickName());
            cHolder.tv_time.setText(bean.getCommentDate());
            cHolder.tv_content.setText(bean.getContent());
            cHolder.tv_zan.setText(bean.getPraisCount());
            //&&当前用户点赞过该条评论 点亮
            if (!"0".equals(bean.getIsPraise())) {
                cHolder.img_zan.setSelected(true);
                cHolder.tv_zan.setSelected(true);
            } else {
                cHolder.img_zan.setSelected(false);
                cHolder.tv_zan.setSelected(false);
            }
            //教师回复模块
            if (TextUtils.isEmpty(bean.getReplyContent())) {
                cHolder.rl_reply.setVisibility(View.GONE);
            } else {
                cHolder.rl_reply.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = StringUtils.setDiverseColorTxt(bean.getReplyContent(), bean.getTeacherName(), Color.parseColor("#599DEA"));
                cHolder.tv_reply_content.setText(builder);
            }

            // The button is re-enabled on every bind, so the guard set after a tap lasts until the
            // row is bound again, for example after updateHeanData redraws.
            cHolder.linear_zan.setEnabled(true);

            // The click listener captures the position from bind time, and true marks the row as
            // part of the own section.
            cHolder.linear_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (discussListener == null) {

                        return;
                    }
                    if (cHolder.img_zan.isSelected()) {
                        discussListener.cancelZanDiscuss(position, true);
                    } else {
                        discussListener.giveZanDiscuss(position, true);
                    }
                    // The button is disabled after dispatch, so repeated taps cannot send a second
                    // request before the row is rebound.
                    cHolder.linear_zan.setEnabled(false);

                }
            });

        } else if (itemViewType == TYPE_ALL_CONTENT) {

            ContentViewHolder cHolder = (ContentViewHolder) holder;
            CourseDetailInfoBean.DataBean.CommentListBean bean;
            // With one title, all comments start at position 1. With two, they start after the
            // first title, the own comments and the second title: with 3 own comments, position 5
            // gives index 5 - 2 - 3 = 0.
            if (titleNum == 1) {
                //二层数据列表
                bean = allList.get(position - 1);
            } else {
                //二层数据列表
                bean = allList.get(position - 2 - myList.size());
            }
            if (!"0".equals(bean.getIsPraise())) {
                cHolder.img_zan.setSelected(true);
                cHolder.tv_zan.setSelected(true);
            } else {
                cHolder.img_zan.setSelected(false);
                cHolder.tv_zan.setSelected(false);
            }
            if (TextUtils.isEmpty(bean.getHeadPic())) {
                cHolder.iv_cover.setImageResource(R.mipmap.app_user_icon);
            } else {
                ImageLoader.getInstance().displayImage(bean.getHeadPic(), cHolder.iv_cover);
            }
            //教师回复模块
            if (TextUtils.isEmpty(bean.getReplyContent())) {
                cHolder.rl_reply.setVisibility(View.GONE);
            } else {
                cHolder.rl_reply.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = StringUtils.setDiverseColorTxt(bean.getReplyContent(), bean.getTeacherName(), Color.parseColor("#089FEE"));
                cHolder.tv_reply_content.setText(builder);


            }

            cHolder.tv_name.setText(bean.getNickName());
            cHolder.tv_time.setText(bean.getCommentDate());
            cHolder.tv_content.setText(bean.getContent());
            cHolder.tv_zan.setText(bean.getPraisCount());

            // This uses the same dispatch as own comments, with false marking the all-comments
            // section.
            cHolder.linear_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (discussListener == null) {

                        return;
                    }
                    if (cHolder.img_zan.isSelected()) {
                        discussListener.cancelZanDiscuss(position, false);
                    } else {
                        discussListener.giveZanDiscuss(position, false);
                    }

                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // With no all-comment rows, only the title rows and my comments are counted. A null
        // myList counts as empty.
        if (allList != null && allList.size() > 0) {

            if (myList == null) {
                return allList.size() + titleNum;
            } else {
                return allList.size() + myList.size() + titleNum;
            }


        }
        if (myList == null) {
            return titleNum;
        }
        return myList.size() + titleNum;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_discuss_title;

        TitleViewHolder(View itemView) {
            super(itemView);
            tv_discuss_title = (TextView) itemView.findViewById(R.id.tv_discuss_title);

        }
    }


    static class ContentViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_cover;
        TextView tv_name;
        ImageView img_zan;
        TextView tv_time;
        TextView tv_content;
        LinearLayout linear_zan;
        TextView tv_zan;
        RelativeLayout rl_reply;
        TextView tv_reply_content;

        ContentViewHolder(View itemView) {
            super(itemView);
            iv_cover = (CircleImageView) itemView.findViewById(R.id.iv_cover);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            img_zan = (ImageView) itemView.findViewById(R.id.img_zan);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            linear_zan = (LinearLayout) itemView.findViewById(R.id.linear_zan);
            tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);
            rl_reply = (RelativeLayout) itemView.findViewById(R.id.rl_reply);
            tv_reply_content = (TextView) itemView.findViewById(R.id.tv_reply_content);
        }
    }

    /**
     * Receives each like tap with its adapter position and whether the row is in the own section.
     * The adapter never changes the icon itself, so the host has to update the data and redraw.
     */
    public interface FooderDiscussListener {
        void giveZanDiscuss(int position, boolean isHeader);

        void cancelZanDiscuss(int position, boolean isHeader);
    }
}
