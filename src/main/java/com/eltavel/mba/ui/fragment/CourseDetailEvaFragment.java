package com.eltavel.mba.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.ui.adapter.EvaluationDiscussAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论：一组时为全部评论，两组时先是我的评论，再是全部评论。
 * The comment box itself belongs to the detail screens (ll_eval, shown only when bought); after
 * "评论成功" they reload the course and hand the new list to setData, which may come before this
 * fragment's view exists, so the list is kept and shown once the view is there.
 */
public class CourseDetailEvaFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private View llEmpty;
    private EvaluationDiscussAdapter evaluationDiscussAdapter;
    private List<CourseDetailInfoBean.DataBean.NewCommentListBean> commentList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_eva;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (recyclerView == null) {
            recyclerView = view.findViewById(R.id.recyview);
            llEmpty = view.findViewById(R.id.ll_empty);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            evaluationDiscussAdapter = new EvaluationDiscussAdapter(getActivity());
            recyclerView.setAdapter(evaluationDiscussAdapter);
            showData();
        }
    }

    public void setData(List<CourseDetailInfoBean.DataBean.NewCommentListBean> newCommentList) {
        this.commentList = newCommentList;
        showData();
    }

    private void showData() {
        if (recyclerView == null || commentList == null) {
            return;
        }
        List<CourseDetailInfoBean.DataBean.CommentListBean> myList = new ArrayList<>();
        List<CourseDetailInfoBean.DataBean.CommentListBean> allList = new ArrayList<>();
        if (commentList.size() >= 2) {
            addComments(myList, commentList.get(0));
            addComments(allList, commentList.get(1));
        } else if (commentList.size() == 1) {
            addComments(allList, commentList.get(0));
        }
        if (allList.isEmpty()) {
            // The adapter lists nothing without "all" rows, so my comments are shown as the list.
            allList.addAll(myList);
            myList.clear();
        }
        if (allList.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        llEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The rows carry no comment id, so likes (linear_zan) get no listener.
        if (myList.isEmpty()) {
            evaluationDiscussAdapter.updateData(myList, allList, -1, 1, allList.size(), "", "全部评论");
        } else {
            // 第二个标题在我的评论之后
            evaluationDiscussAdapter.updateData(myList, allList, myList.size() + 1, 2, allList.size(), "我的评论", "全部评论");
        }
    }

    private void addComments(List<CourseDetailInfoBean.DataBean.CommentListBean> list,
                             CourseDetailInfoBean.DataBean.NewCommentListBean group) {
        if (group != null && group.getCommentList() != null) {
            list.addAll(group.getCommentList());
        }
    }
}
