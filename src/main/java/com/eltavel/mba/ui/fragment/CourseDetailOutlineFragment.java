/*
 * Shows a course's chapters as an expandable list and turns taps on video rows into play or pause
 * broadcasts. setData stores the chapters and course fields and discards the adapter. showData
 * then builds a fresh adapter, refills it, expands every group and highlights the playing row
 * again, but only once the list view exists. playGroup, playChild and isPlaying track the playing
 * row: sendPlay sets them, a second tap on that row clears isPlaying, and playNextVedio walks
 * forward from them.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseChapterListBean;
import com.eltavel.mba.ui.adapter.CourseDetailOutlineAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录：录播课的章节列表。点击视频小节时发出 "playVid" 广播（再点正在播放的小节发 "pauseVid"），
 * 由详情页的播放器接收；练习小节由目录适配器打开对应科目的练习页。
 * The detail screens call setData right after creating this fragment, often before its view
 * exists, so every setter only stores its values and the list is filled once the view is there.
 */
public class CourseDetailOutlineFragment extends BaseFragment {

    private ExpandableListView expandableList;
    private CourseDetailOutlineAdapter courseDetailOutlineAdapter;
    /**
     * This fragment owns the list, and both setters refill it in place; the adapter receives it
     * through refeData.
     */
    private List<CourseChapterListBean> mList = new ArrayList<>();

    private String courseCategory;
    private String isSign;
    private String courseCover;
    private String courseId;
    private String courseTitle;
    /**
     * hasData stays false until the first setData, so showData never builds an adapter whose
     * course fields are still null.
     */
    private boolean hasData = false;
    /**
     * Kept here so the download state is applied to an adapter created after setDownVisible was
     * called.
     */
    private boolean isDownVisible = false;
    /**
     * true when a play log was saved before this setData, so the playing row stays highlighted
     */
    private boolean saveLog = false;

    /**
     * 当前播放的小节，-1 表示还没有播放
     */
    private int playGroup = -1;
    private int playChild = -1;
    private boolean isPlaying = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_outline;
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
        // A reused root view makes onViewCreated run again; the null check keeps the listener and
        // the first fill from being set up twice.
        if (expandableList == null) {
            expandableList = view.findViewById(R.id.expandable_list);
            // The list sits under the detail screens' collapsing header.
            expandableList.setNestedScrollingEnabled(true);
            expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    onChapterClick(groupPosition, childPosition);
                    return true;
                }
            });
            showData();
        }
    }

    /**
     * 设置目录数据
     *
     * @param category 课程科目（2数学 3逻辑 4英语 5写作），决定练习打开的页面
     * @param isSign   "1" 已报名
     */
    public void setData(List<CourseChapterListBean> chapterList, String category, String isSign, String cover,
                        String courseId, String title) {
        mList.clear();
        if (chapterList != null) {
            mList.addAll(chapterList);
        }
        this.courseCategory = category;
        this.isSign = isSign;
        this.courseCover = cover;
        this.courseId = courseId;
        this.courseTitle = title;
        // Without a saved log the playing position is reset, so showData highlights no row. With
        // saveLog true the old group and child are kept and highlighted again.
        if (!saveLog) {
            playGroup = -1;
            playChild = -1;
            isPlaying = false;
        }
        hasData = true;
        // The adapter is dropped so that showData builds a new one. This is needed because
        // category, cover, sign state, id and title reach the adapter only through its
        // constructor.
        courseDetailOutlineAdapter = null;
        showData();
    }

    /**
     * 播放记录保存后刷新目录（学习进度），不改变当前播放的小节
     */
    public void setRefeshData(List<CourseChapterListBean> chapterList) {
        mList.clear();
        if (chapterList != null) {
            mList.addAll(chapterList);
        }
        // Unlike setData, this keeps the adapter and the play position. Before the first showData
        // there is no adapter, so the list is only stored.
        if (courseDetailOutlineAdapter != null) {
            courseDetailOutlineAdapter.refeData(mList);
        }
    }

    public void setSaveLog(boolean saveLog) {
        this.saveLog = saveLog;
    }

    /**
     * 下载按钮的显示：奇数显示，偶数隐藏（详情页每点一次加一）
     */
    public void setDownVisible(int num) {
        // For example, 3 makes the button visible and 4 hides it. A negative odd number such as -1
        // leaves remainder -1, so it also makes the button visible.
        isDownVisible = num % 2 != 0;
        if (courseDetailOutlineAdapter != null) {
            courseDetailOutlineAdapter.setDownVisible(isDownVisible);
        }
    }

    /**
     * 当前视频播放完后播放下一个可以播放的视频小节
     */
    public void playNextVedio() {
        // Nothing has played yet, so there is no position to move on from.
        if (playGroup < 0 || playChild < 0) {
            return;
        }
        int group = playGroup;
        // The search starts just after the current row. For example, playing child 2 of a group
        // with 3 children finds nothing more in group 0, so it tries group 1 from child 0 and so
        // on to the last group. If no later row qualifies, nothing is sent and the play state is
        // unchanged.
        int child = playChild + 1;
        while (group < mList.size()) {
            List<CourseChapterListBean.TwoLevelChapterListBean> children = mList.get(group).getTwoLevelChapterList();
            while (children != null && child < children.size()) {
                CourseChapterListBean.TwoLevelChapterListBean bean = children.get(child);
                if (isVideo(bean) && !TextUtils.isEmpty(getPlayVid(bean)) && canPlay(bean)) {
                    sendPlay(group, child);
                    return;
                }
                child++;
            }
            group++;
            child = 0;
        }
    }

    private void showData() {
        // The fill waits if any piece is missing: the view, the data or the activity. setData and
        // onViewCreated both call here, so whichever of them comes last fills the list.
        if (expandableList == null || !hasData || getActivity() == null) {
            return;
        }
        if (courseDetailOutlineAdapter == null) {
            courseDetailOutlineAdapter = new CourseDetailOutlineAdapter(getActivity(), courseCategory, courseCover, isSign,
                    -1, -1, courseId, courseTitle);
            expandableList.setAdapter(courseDetailOutlineAdapter);
        }
        courseDetailOutlineAdapter.refeData(mList);
        courseDetailOutlineAdapter.setDownVisible(isDownVisible);
        // Every group is opened on each fill, so the sections show without the user tapping the
        // headers.
        for (int i = 0; i < mList.size(); i++) {
            expandableList.expandGroup(i);
        }
        if (playGroup >= 0 && playChild >= 0) {
            courseDetailOutlineAdapter.setSelectedItem(isPlaying, playGroup, playChild);
        }
    }

    private void onChapterClick(int groupPosition, int childPosition) {
        if (groupPosition >= mList.size() || mList.get(groupPosition).getTwoLevelChapterList() == null
                || childPosition >= mList.get(groupPosition).getTwoLevelChapterList().size()) {
            return;
        }
        CourseChapterListBean.TwoLevelChapterListBean bean = mList.get(groupPosition).getTwoLevelChapterList().get(childPosition);
        String type = bean.getChapterTwoType();
        // 练习小节由目录适配器的 CourseExerciseListener 处理
        if (!isVideo(bean)) {
            return;
        }
        if (!canPlay(bean)) {
            // 试听小节不需要登录，其余小节要登录并报名
            if (TextUtils.isEmpty(AppApplication.user)) {
                checkLogin();
            } else {
                Toast.makeText(getActivity(), "报名后才能观看", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (TextUtils.isEmpty(getPlayVid(bean))) {
            // Only replays (type 2) show a message when their id is empty; a video with no vid is
            // ignored silently.
            if ("2".equals(type)) {
                Toast.makeText(getActivity(), "回放生成中", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // isPlaying must also be true here: after a pause, tapping the same row goes through
        // sendPlay and plays it again.
        if (isPlaying && groupPosition == playGroup && childPosition == playChild) {
            // 再次点击正在播放的小节：暂停
            isPlaying = false;
            // setPackage limits the broadcast to receivers inside this app.
            getActivity().sendBroadcast(new Intent("pauseVid").setPackage(getActivity().getPackageName()));
            courseDetailOutlineAdapter.setSelectedItem(false, groupPosition, childPosition);
            return;
        }
        sendPlay(groupPosition, childPosition);
    }

    /**
     * 通知详情页播放该小节
     */
    private void sendPlay(int groupPosition, int childPosition) {
        if (getActivity() == null) {
            return;
        }
        CourseChapterListBean.TwoLevelChapterListBean bean = mList.get(groupPosition).getTwoLevelChapterList().get(childPosition);
        Intent intent = new Intent("playVid");
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra("vedioVid", getPlayVid(bean));
        intent.putExtra("vedioTitle", bean.getChapterTwoTitle());
        intent.putExtra("chapterId", bean.getChapterTwoId());
        intent.putExtra("isTest", bean.getIsTest());
        getActivity().sendBroadcast(intent);
        // The state is updated after sending, so the next call to playNextVedio continues from
        // this row.
        playGroup = groupPosition;
        playChild = childPosition;
        isPlaying = true;
        if (courseDetailOutlineAdapter != null) {
            courseDetailOutlineAdapter.setSelectedItem(true, groupPosition, childPosition);
        }
    }

    /**
     * 类型1视频、2直播回放
     */
    private boolean isVideo(CourseChapterListBean.TwoLevelChapterListBean bean) {
        // Only these two types count as playable; exercise rows and any other type are never
        // played from here.
        return "1".equals(bean.getChapterTwoType()) || "2".equals(bean.getChapterTwoType());
    }

    /**
     * 已报名或试听小节可以播放
     */
    private boolean canPlay(CourseChapterListBean.TwoLevelChapterListBean bean) {
        // isSign is the course-wide value from setData, so a trial row can play even when the user
        // has not signed up.
        return "1".equals(isSign) || "1".equals(bean.getIsTest());
    }

    /**
     * 直播回放播放回放id，视频播放视频vid（与下载时取的id相同）
     */
    private String getPlayVid(CourseChapterListBean.TwoLevelChapterListBean bean) {
        return "2".equals(bean.getChapterTwoType()) ? bean.getLiveBackId() : bean.getVideoVid();
    }
}
