/*
 * Backs an expandable list of live-course chapters: each group row shows a chapter title, and each
 * child row shows a lesson's time and title, colored by its live state, plus a download control.
 * Chapters arrive through addMoreData and are read from mList by position on every bind and every
 * click. When downloads are visible and a lesson has ended with a two-part video id, the row shows
 * the state of the download record kept in PolyvDownloadSQLiteHelper. Tapping the download icon
 * loads the video's metadata asynchronously, inserts a download record and starts the Polyv
 * downloader. MyDownloadListener then writes progress back to the same helper.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseChapterListBean;
import com.eltavel.mba.util.LogUtil;
import com.easefun.polyvsdk.PolyvDownloadProgressListener;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.ui.PolyvDownloadInfo;
import com.easefun.polyvsdk.ui.PolyvDownloadSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailLiveAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Chapters in display order: a group position indexes this list, and a child position indexes
     * that chapter's second-level list. addMoreData only appends, so positions captured earlier by
     * click listeners still point at the same lessons.
     */
    private List<CourseChapterListBean> mList = new ArrayList<>();
    private String teacherName;
    /**
     * Toggled by setDownVisible. While it is false, every child row hides both download views
     * whatever the lesson's state.
     */
    private boolean isDownVisble = false;
    SparseBooleanArray selected;
    int old = -1;
    int parentPosition = -1;
    private String mCourseType;
    private String courseCover;
    private String courseId;
    private String courseTitle;
    /**
     * A single helper taken in the constructor. getChildView reads download state from it, while
     * the download flow and the progress listener write to it, so all three work on the same
     * records.
     */
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * While this is true, a click on the download icon only shows a toast and starts nothing. It
     * is set through setSignType, which does not refresh the list.
     */
    private boolean isSign;

    /**
     * The cover, course id and title are kept only so they can be copied into each
     * PolyvDownloadInfo that generateDownloadInfo builds.
     */
    public CourseDetailLiveAdapter(Context context, String teacherName, String courseType, String cover,String courseId,String courseTitle) {
        this.context = context;
        this.teacherName = teacherName;
        this.mCourseType = courseType;
        this.courseCover=cover;
        this.courseId = courseId;
        this.courseTitle=courseTitle;
        selected = new SparseBooleanArray();
        downloadSQLiteHelper= PolyvDownloadSQLiteHelper.getInstance(context);
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each chapter twice.
     */
    public void addMoreData(List<CourseChapterListBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes straight from the chapter's second-level list, which getChildView
        // indexes with the same childPosition.
        return mList == null ? 0 : mList.get(groupPosition).getTwoLevelChapterList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are plain positions: the group position for groups, and the position within the
        // group for children. Children in different groups therefore share IDs.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates its layout and caches the views in a ViewHolder tag, and a recycled
        // row reuses them.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coursedetail_outline_group, null);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_title.setText(mList.get(groupPosition).getChapterTitle() );
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coursedetail_live_child, null);
            viewHolder.iv_type = (ImageView) convertView.findViewById(R.id.iv_type);
            viewHolder.tv_child_title = (TextView) convertView.findViewById(R.id.tv_child_title);
            viewHolder.iv_download = (ImageView) convertView.findViewById(R.id.iv_download);
            viewHolder.tv_download = (TextView) convertView.findViewById(R.id.tv_download);
            viewHolder.tv_child_pro = (TextView) convertView.findViewById(R.id.tv_child_pro);
            viewHolder.iv_child_istest = (ImageView) convertView.findViewById(R.id.iv_child_istest);
            viewHolder.iv_type_istest = (ImageView) convertView.findViewById(R.id.iv_type_istest);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CourseChapterListBean.TwoLevelChapterListBean bean = mList.get(groupPosition).getTwoLevelChapterList().get(childPosition);
        // A test lesson ("1") hides the type icon and shows both test markers instead. Both
        // branches set all three views, so a recycled row never keeps the previous lesson's
        // markers.
        if ("1".equals(bean.getIsTest())) {
            viewHolder.iv_child_istest.setVisibility(View.VISIBLE);
            viewHolder.iv_type_istest.setVisibility(View.VISIBLE);
            viewHolder.iv_type.setVisibility(View.GONE);
        } else {
            viewHolder.iv_child_istest.setVisibility(View.GONE);
            viewHolder.iv_type_istest.setVisibility(View.GONE);
            viewHolder.iv_type.setVisibility(View.VISIBLE);
        }

        // States 1 and 3 give the time and the title the same pair of colors, and state 2 gives
        // both one shared color.
        if ("1".equals(bean.getLiveState())) {//未开始
            viewHolder.tv_child_pro.setTextColor(Color.parseColor("#FFA0A0A0"));
            viewHolder.tv_child_title.setTextColor(Color.parseColor("#FF333333"));
        } else if ("2".equals(bean.getLiveState())) {//直播中
            viewHolder.tv_child_pro.setTextColor(Color.parseColor("#FF089FEE"));
            viewHolder.tv_child_title.setTextColor(Color.parseColor("#FF089FEE"));
        } else if ("3".equals(bean.getLiveState())) {//结束了
            viewHolder.tv_child_pro.setTextColor(Color.parseColor("#FFA0A0A0"));
            viewHolder.tv_child_title.setTextColor(Color.parseColor("#FF333333"));
        }

        viewHolder.tv_child_pro.setText(bean.getLiveTime());
        viewHolder.tv_child_title.setText(bean.getChapterTwoTitle() );

        if (isDownVisble){//可下载
            if ("3".equals(bean.getLiveState())) {//结束了才可下载
                // The vid must split on ";" into exactly two parts, and the second part is the id
                // checked in the helper. For example, "a;b" checks "b". Any other shape hides both
                // download views.
                String vid = bean.getVideoVid();
                String[] vids = vid.split(";");
                if(vids.length ==2){
                    // A completed download takes priority over one in progress. The download icon
                    // appears only when neither state is recorded.
                    if (downloadSQLiteHelper.downloadStateSuccess(vids[1])){//已经下载完成
                        viewHolder.iv_download.setVisibility(View.GONE);
                        viewHolder.tv_download.setVisibility(View.VISIBLE);
                        viewHolder.tv_download.setText("已下载");
                    }else if (downloadSQLiteHelper.downloadStateIng(vids[1])){//下载中
                        viewHolder.iv_download.setVisibility(View.GONE);
                        viewHolder.tv_download.setVisibility(View.VISIBLE);
                        viewHolder.tv_download.setText("下载中");
                    }else {
                        viewHolder.tv_download.setVisibility(View.GONE);
                        viewHolder.iv_download.setVisibility(View.VISIBLE);
                    }
                }else {
                    viewHolder.tv_download.setVisibility(View.GONE);
                    viewHolder.iv_download.setVisibility(View.GONE);
                }
            }else {
                viewHolder.tv_download.setVisibility(View.GONE);
                viewHolder.iv_download.setVisibility(View.GONE);
            }


        }else {//不可下载
            viewHolder.tv_download.setVisibility(View.GONE);
            viewHolder.iv_download.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled icon always downloads the lesson it
        // currently shows. The tag holds only the child position.
        viewHolder.iv_download.setTag(childPosition);
        viewHolder.iv_download.setOnClickListener(new BookCapterDownListener(groupPosition,childPosition));//视频直播下载
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Clears the previously selected child position, marks the new one and redraws. Keys are child
     * positions only; the parent is kept separately in parentPosition.
     */
    public void setSelectedItem(int parentPosiion, int position) {
        this.parentPosition = parentPosiion;
        if (old != -1) {
            selected.put(old, false);
        }
        selected.put(position, true);
        old = position;
        notifyDataSetChanged();
    }

    /**
     * Redraws so that every child row re-evaluates its download views right away.
     */
    public void setDownVisible(boolean visible) {
        this.isDownVisble = visible;
        notifyDataSetChanged();
    }

    public void setSignType(boolean isSign){
        this.isSign = isSign;
    }
    /**
     * Shared by group and child rows: group rows fill only tv_title, and child rows fill the other
     * fields.
     */
    static class ViewHolder {
        ImageView iv_type, iv_download,iv_child_istest, iv_type_istest;
        TextView tv_title, tv_child_title, tv_download, tv_child_pro;
    }

    /**
     * Captures the positions at bind time and looks up the lesson in mList at click time. The
     * chapter's id and title are passed along with the lesson.
     */
    private class BookCapterDownListener implements View.OnClickListener{
        int groupPosition,childPosition;
        public BookCapterDownListener(int groupPosition,int childPosition){
            this.groupPosition = groupPosition;
            this.childPosition =childPosition;
        }
        @Override
        public void onClick(View v) {
            if (isSign){
                Toast.makeText(context,"报名后才能下载视频",Toast.LENGTH_SHORT).show();
            }else {
                final CourseChapterListBean.TwoLevelChapterListBean bean = mList.get(groupPosition).getTwoLevelChapterList().get(childPosition);
                generateDownloadInfo(mList.get(groupPosition).getChapterId(),mList.get(groupPosition).getChapterTitle(),bean,groupPosition,childPosition);
            }
        }
    }

    /**
     * 生成下载信息
     */
    private void generateDownloadInfo(final String chapterId, final String chapterTitle, final CourseChapterListBean.TwoLevelChapterListBean info, final int groupPosition, final int childPosition) {
        String vidString = info.getVideoVid();
        String[] vids= vidString.split(";");
        LogUtil.e("ddddddddss",vids.length+"//"+vids[0]+"//"+vids[1]);
        // Only a two-part vid leads to a download, with the second part used as the Polyv video
        // id. Any other shape returns without feedback.
        if (vids.length == 2) {//录播视频
            final String vid = vids[1];
            final String title = info.getChapterTwoTitle();
            // Video.loadVideo reports back through a callback, so the record and the downloader
            // are created later. If the callback receives a null video, nothing is recorded and
            // the list is not refreshed.
            Video.loadVideo(vid, new Video.OnVideoLoaded() {
                @Override
                public void onloaded(Video video) {
                    if (video == null) {
                        return;
                    }

                    // The group and child positions are stored in the record along with the course
                    // and chapter fields, which ties the download back to the row it came from.
                    PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(vid,
                            video.getDuration(), video.getFileSizeMatchVideoType(1),
                            2,title,mCourseType);
                    downloadInfo.setChapterId(chapterId);
                    downloadInfo.setChapterTitle(chapterTitle);
                    downloadInfo.setCourseCover(courseCover);
                    downloadInfo.setChildNum(childPosition);
                    downloadInfo.setGroupNum(groupPosition);
                    downloadInfo.setCourseId(courseId);
                    downloadInfo.setCourseTitle(courseTitle);

                    // isAdd keeps a repeated tap from inserting a second record and starting a
                    // second downloader. Either way the list is refreshed, so the row queries the
                    // helper again.
                    if (!downloadSQLiteHelper.isAdd(downloadInfo)){
                        downloadSQLiteHelper.insert(downloadInfo);
                        // The downloader is fetched by the vid and bitrate stored in the record.
                        // Its listener is attached before start() is called.
                        PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(downloadInfo.getVid(),downloadInfo.getBitrate());
                        polyvDownloader.setPolyvDownloadProressListener(new MyDownloadListener(downloadInfo));
                        polyvDownloader.start();
                    }
                    notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Copies the downloader's progress into the helper so getChildView can show the row's state.
     * It holds the record it was created for.
     */
    private class MyDownloadListener implements PolyvDownloadProgressListener {
        private PolyvDownloadInfo info;
        /**
         * The last total reported by onDownload. onDownloadSuccess writes it as both current and
         * total, so it is still 0 if success arrives before any progress callback.
         */
        private long total;

        public MyDownloadListener(PolyvDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void onDownloadSuccess() {
            // Marks the record finished by writing current equal to total, then redraws so the row
            // queries its state again.
            downloadSQLiteHelper.update(info, total, total);
            notifyDataSetChanged();
        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason error) {
            // The record is kept, so the download can be restarted from my downloads.
            Toast.makeText(context, "下载失败，请到我的下载中重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDownload(long current, long total) {
            // Progress updates the record but does not redraw, so the row's label changes only at
            // the next refresh.
            this.total = total;
            downloadSQLiteHelper.update(info, current, total);
        }
    }
}
