/*
 * Backs a two-level expandable course outline: groups are chapters in mList, and children are the
 * sections in each chapter's two-level list. getChildView paints each section row from its type
 * code: "1" and "2" rows can show a download state, and "3" and "4" rows show exercise progress.
 * It also reads the sign-up flag and the current highlight. The highlight comes from the
 * constructor positions until setSelectedItem sets them to -1, and from then on it comes from
 * selected, old and parentPosition. A download tap records a task in downloadSQLiteHelper and
 * starts a downloader whose listener writes progress back to that helper, which later binds read
 * to show the row's state. An exercise tap opens a practice screen chosen by the course type.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseChapterListBean;
import com.eltavel.mba.ui.activity.LearnEnglishFillBankActivtiy;
import com.eltavel.mba.ui.activity.LearnLogicActivity;
import com.eltavel.mba.ui.activity.LearnMathActivity;
import com.eltavel.mba.ui.activity.LearnWriteActivityNew;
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

/*
*
*
*目录列表详情
*
* */
public class CourseDetailOutlineAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Course type code; CourseExerciseListener switches on it ("2" to "5"), and it is stored on
     * every download record.
     */
    private String mCourseType;
    /**
     * Sign-up flag; only "1" lets downloads and exercises proceed and turns on the
     * constructor-position highlight.
     */
    private String isSign;
    private String courseCover;
    private String courseId;
    private String courseTitle;
    /**
     * Set only by setSelectedItem; chooses the pause or play marker on the test-flagged row that
     * matches parentPosition and old.
     */
    private boolean isPlay;
    /**
     * 是否展示下载按钮
     */
    private boolean isDownVisble = false;

    /**
     * Both start from the constructor, and -1 means no highlight from them; setSelectedItem sets
     * both to -1, which hands highlighting to the block that reads selected.
     */
    private int currentChildPosition = -1; //当期要选中的 二级索引
    private int currentGroupPosition = -1; //当前要选中的 一级索引

    /**
     * Chapters in display order; group positions index it directly, and child positions index each
     * chapter's two-level list.
     */
    private List<CourseChapterListBean> mList = new ArrayList<>();

    /**
     * Maps child index to a selected flag. It is keyed by child position only, so rows also
     * compare parentPosition to tell groups apart.
     */
    SparseBooleanArray selected;
    /**
     * Child index from the last setSelectedItem call, or -1 before any call; it is used to clear
     * that index's flag and to find the playing row.
     */
    int old = -1;
    /**
     * Group of the row picked by setSelectedItem; -1 until then.
     */
    int parentPosition = -1;

    //下载管理数据库操作类
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;

    /**
     * The helper comes from getInstance, and the same object is used by row binding,
     * generateDownloadInfo and MyDownloadListener.
     */
    public CourseDetailOutlineAdapter(Context context, String courseType, String courseCover, String isSign,
                                      int currentGroupPosition, int currentChildPosition, String courseId,
                                      String courseTitle) {
        this.context = context;
        mCourseType = courseType;
        this.courseCover = courseCover;
        this.isSign = isSign;
        this.currentGroupPosition = currentGroupPosition;
        this.currentChildPosition = currentChildPosition;
        this.courseId = courseId;
        this.courseTitle = courseTitle;
        selected = new SparseBooleanArray();
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
    }

    /**
     * Appends after any rows already shown. The list passed in must not be null, because addAll
     * throws NullPointerException on null.
     */
    public void addMoreData(List<CourseChapterListBean> list) {
        if (mList == null) {
            mList = new ArrayList<CourseChapterListBean>();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows, unlike addMoreData; the highlight positions are left as they were and may
     * now point at different sections.
     */
    public void refeData(List<CourseChapterListBean> list) {
        if (mList == null) {
            mList = new ArrayList<CourseChapterListBean>();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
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
        // Child count is the size of that chapter's two-level list, so groupPosition must be
        // within mList.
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
        // Ids are plain positions, so a refreshed list reuses the same ids for different chapters.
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
        // Recycles rows: a new view gets a ViewHolder stored in its tag, and a reused view reads
        // that tag back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coursedetail_outline_group, null);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.iv_expand = convertView.findViewById(R.id.iv_expand);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The arrow icon follows isExpanded on every bind, so a recycled group row never keeps
        // another group's arrow.
        if (isExpanded) {
            viewHolder.iv_expand.setImageResource(com.eltavel.mba.R.mipmap.arror_down);
        } else {
            viewHolder.iv_expand.setImageResource(com.eltavel.mba.R.mipmap.arror_up);
        }
        viewHolder.tv_title.setText(mList.get(groupPosition).getChapterTitle());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coursedetail_outline_child, null);
            viewHolder.iv_type = convertView.findViewById(R.id.iv_type);
            viewHolder.iv_download = convertView.findViewById(R.id.iv_download);
            viewHolder.tv_download = convertView.findViewById(R.id.tv_download);
            viewHolder.tv_child_title = convertView.findViewById(R.id.tv_child_title);
            viewHolder.pb_progress = convertView.findViewById(R.id.pb_progress);
            viewHolder.tv_child_pro_text = convertView.findViewById(R.id.tv_child_pro_text);
            viewHolder.iv_child_istest = convertView.findViewById(R.id.iv_child_istest);
            viewHolder.iv_type_istest = convertView.findViewById(R.id.iv_type_istest);
            viewHolder.tv_child_size = convertView.findViewById(R.id.tv_child_size);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Section for this row; the two positions come from the list view and must be within the
        // current data.
        CourseChapterListBean.TwoLevelChapterListBean bean =
                mList.get(groupPosition).getTwoLevelChapterList().get(childPosition);

        //处理左侧图标
        if ("1".equals(bean.getIsTest())) {
            viewHolder.iv_child_istest.setVisibility(View.VISIBLE);
            viewHolder.iv_type_istest.setVisibility(View.VISIBLE);
            if (isPlay && parentPosition == groupPosition && old == childPosition) {
                viewHolder.iv_type_istest.setImageResource(R.mipmap.icon_pause_text_right);
            } else {
                viewHolder.iv_type_istest.setImageResource(R.mipmap.icon_play_text_right);
            }
            viewHolder.iv_type.setVisibility(View.GONE);
        } else {
            viewHolder.iv_child_istest.setVisibility(View.GONE);
            viewHolder.iv_type_istest.setVisibility(View.GONE);
            viewHolder.iv_type.setVisibility(View.VISIBLE);
        }

        /**
         * 下载缓存处理
         * */
        //只有视频与直播回访才能进行缓存
        if (isDownVisble && ("1".equals(bean.getChapterTwoType()) || "2".equals(bean.getChapterTwoType()))) {

            // Finished is checked before running. Every branch sets both views, because rows are
            // recycled and may still show the last row's state.
            // Type "2" rows are stored under their live back id, as in generateDownloadInfo.
            String stateId = "2".equals(bean.getChapterTwoType()) && !TextUtils.isEmpty(bean.getLiveBackId())
                    ? bean.getLiveBackId() : bean.getVideoVid();
            // For example, a type "2" row with an empty live back id checks its video vid here. If
            // that vid has no record, the row falls through to the branch that hides both views.
            if (downloadSQLiteHelper.downloadStateSuccess(stateId)) {
                //已下载完成
                viewHolder.iv_download.setVisibility(View.GONE);
                viewHolder.tv_download.setVisibility(View.VISIBLE);
                viewHolder.tv_download.setText("已下载");
            } else if (downloadSQLiteHelper.downloadStateIng(stateId)) {
                //下载中
                viewHolder.iv_download.setVisibility(View.GONE);
                viewHolder.tv_download.setVisibility(View.VISIBLE);
                viewHolder.tv_download.setText("下载中");
            } else if ("2".equals(bean.getChapterTwoType()) && TextUtils.isEmpty(bean.getLiveBackId())) {
                //类型为直播回放且回放id为空 不显示下载按钮
                viewHolder.tv_download.setVisibility(View.GONE);
                // Nothing can be downloaded without a back id, so neither the button nor the label
                // is shown.
                viewHolder.iv_download.setVisibility(View.GONE);
            } else {
                // A downloadable row with no record shows only the download button; a tap goes to
                // BookCapterDownListener.
                viewHolder.tv_download.setVisibility(View.GONE);
                viewHolder.iv_download.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached when downloads are switched off with setDownVisible or the section is an
            // exercise ("3" or "4").
            viewHolder.tv_download.setVisibility(View.GONE);
            viewHolder.iv_download.setVisibility(View.GONE);
        }

        viewHolder.tv_child_title.setText(bean.getChapterTwoTitle());

        // Three cases share the same layout rules. A signed-up row at the constructor positions
        // uses main_color. Any other signed-up row, or any row when not signed up, uses the
        // default colours and hides tv_child_pro_text.
        if ("1".equals(isSign)) {
            if (currentGroupPosition == groupPosition && currentChildPosition == childPosition) {
                //选中状态
                viewHolder.tv_child_title.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.main_color));
                viewHolder.tv_child_size.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.main_color));
                viewHolder.tv_child_pro_text.setVisibility(View.VISIBLE);
                String liveState = bean.getLiveState(); //直播状态（3：直播回放）
                if ("1".equals(bean.getChapterTwoType()) ||
                        "2".equals(bean.getChapterTwoType())) {
                    viewHolder.iv_type.setImageResource(R.mipmap.icon_playing_new);
                    viewHolder.pb_progress.setVisibility(View.GONE);
                    // Only the exact string "100%" counts as finished; "99%" or "100" goes to the
                    // else branch and shows time or progress text.
                    if ("100%".equals(bean.getLearnSchedule())) {
                        viewHolder.tv_child_title.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.main_color));
                        viewHolder.tv_child_size.setText("已学完");
                    } else {
                        viewHolder.tv_child_title.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.main_color));
                        // The live time is shown unless the live state is "3" (playback) or the
                        // time is empty. For example, state "1" with a time set shows that time,
                        // while state "3" shows learnScheduleInfo.
                        if (!"3".equals(liveState) && !TextUtils.isEmpty(bean.getLiveTime())) {
                            viewHolder.tv_child_size.setText(bean.getLiveTime());
                        } else {
                            viewHolder.tv_child_size.setText(bean.getLearnScheduleInfo());
                        }
                    }
                } else if ("3".equals(bean.getChapterTwoType()) || "4".equals(bean.getChapterTwoType())) {
                    viewHolder.iv_type.setImageResource(R.mipmap.icon_course_test);
                    viewHolder.pb_progress.setVisibility(View.VISIBLE);
                    // A "0" count skips parsing. Other counts go through Integer.parseInt, which
                    // throws NumberFormatException on text that is not a number.
                    if ("0".equals(bean.getCompeleteNum())) {
                        viewHolder.pb_progress.setProgress(0);
                    } else {
                        // Integer percent, rounded down. For example, 3 of 7 done gives 300 / 7 =
                        // 42, and the text below reads "3/7".
                        viewHolder.pb_progress.setProgress((int) ((Integer.parseInt(bean.getCompeleteNum()) * 100) / (Integer.parseInt(bean.getTotalNum()))));
                    }
                    viewHolder.tv_child_size.setText(bean.getCompeleteNum() + "/" + bean.getTotalNum() + "道习题");
                }
            } else {
                //未选中状态
                viewHolder.tv_child_title.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.color_333));
                viewHolder.tv_child_size.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.color_a0));
                viewHolder.tv_child_pro_text.setVisibility(View.GONE);
                String liveState = bean.getLiveState(); //直播状态（3：直播回放）
                if ("1".equals(bean.getChapterTwoType()) ||
                        "2".equals(bean.getChapterTwoType())) {
                    viewHolder.iv_type.setImageResource(R.mipmap.icon_play_new);
                    viewHolder.pb_progress.setVisibility(View.GONE);
                    // A finished video gets the main colour title even when it is not the selected
                    // row, while its size text keeps color_a0.
                    if ("100%".equals(bean.getLearnSchedule())) {
                        viewHolder.tv_child_title.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.main_color));
                        viewHolder.tv_child_size.setText("已学完");
                    } else {
                        viewHolder.tv_child_title.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.color_333));
                        if (!"3".equals(liveState) && !TextUtils.isEmpty(bean.getLiveTime())) {
                            viewHolder.tv_child_size.setText(bean.getLiveTime());
                        } else {
                            viewHolder.tv_child_size.setText(bean.getLearnScheduleInfo());
                        }
                    }
                } else if ("3".equals(bean.getChapterTwoType()) || "4".equals(bean.getChapterTwoType())) {
                    viewHolder.iv_type.setImageResource(R.mipmap.icon_course_test);
                    viewHolder.pb_progress.setVisibility(View.VISIBLE);
                    viewHolder.tv_child_title.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.color_333));
                    if ("0".equals(bean.getCompeleteNum())) {
                        viewHolder.pb_progress.setProgress(0);
                    } else {
                        viewHolder.pb_progress.setProgress((int) ((Integer.parseInt(bean.getCompeleteNum()) * 100) / (Integer.parseInt(bean.getTotalNum()))));
                    }
                    viewHolder.tv_child_size.setText(bean.getCompeleteNum() + "/" + bean.getTotalNum() + "道习题");
                }
            }
        } else {
            // Not signed up: the constructor highlight is ignored, and the row is painted as in
            // the unselected case.
            viewHolder.tv_child_title.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.color_333));
            viewHolder.tv_child_size.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.color_a0));
            viewHolder.tv_child_pro_text.setVisibility(View.GONE);
            String liveState = bean.getLiveState(); //直播状态（3：直播回放）
            if ("1".equals(bean.getChapterTwoType()) ||
                    "2".equals(bean.getChapterTwoType())) {
                viewHolder.iv_type.setImageResource(R.mipmap.icon_play_new);
                viewHolder.pb_progress.setVisibility(View.GONE);
                if ("100%".equals(bean.getLearnSchedule())) {
                    viewHolder.tv_child_title.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.main_color));
                    viewHolder.tv_child_size.setText("已学完");
                } else {
                    viewHolder.tv_child_title.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.color_333));
                    if (!"3".equals(liveState) && !TextUtils.isEmpty(bean.getLiveTime())) {
                        viewHolder.tv_child_size.setText(bean.getLiveTime());
                    } else {
                        viewHolder.tv_child_size.setText(bean.getLearnScheduleInfo());
                    }
                }
            } else if ("3".equals(bean.getChapterTwoType()) || "4".equals(bean.getChapterTwoType())) {
                viewHolder.iv_type.setImageResource(R.mipmap.icon_course_test);
                viewHolder.pb_progress.setVisibility(View.VISIBLE);
                viewHolder.tv_child_title.setTextColor(context.getResources().getColor(com.eltavel.mba.R.color.color_333));
                if ("0".equals(bean.getCompeleteNum())) {
                    viewHolder.pb_progress.setProgress(0);
                } else {
                    viewHolder.pb_progress.setProgress((int) ((Integer.parseInt(bean.getCompeleteNum()) * 100) / (Integer.parseInt(bean.getTotalNum()))));
                }
                viewHolder.tv_child_size.setText(bean.getCompeleteNum() + "/" + bean.getTotalNum() + "道习题");
            }
        }

        // Runs only after setSelectedItem, or when the adapter was built with -1 positions.
        // Because it runs last, its colours and icon override the block above. For example, after
        // setSelectedItem(true, 1, 2), group 1 child 2 is highlighted, while group 0 child 2 has
        // selected.get(2) true but fails the parentPosition check.
        if (currentGroupPosition == -1 && currentChildPosition == -1) {
            if (selected.get(childPosition) && parentPosition == groupPosition) {
                //选中状态
                viewHolder.tv_child_title.setTextColor(context.getResources().getColor(R.color.main_color));
                viewHolder.tv_child_size.setTextColor(context.getResources().getColor(R.color.main_color));
                if ("1".equals(bean.getChapterTwoType()) ||
                        "2".equals(bean.getChapterTwoType())) {
                    if (isPlay) {
                        viewHolder.iv_type.setImageResource(R.mipmap.icon_playing_new);
                    } else {
                        viewHolder.iv_type.setImageResource(R.mipmap.icon_playing_new);
                    }
                } else if ("3".equals(bean.getChapterTwoType())) {
                    viewHolder.iv_type.setImageResource(R.mipmap.icon_course_test);
                } else if ("4".equals(bean.getChapterTwoType())) {
                    viewHolder.iv_type.setImageResource(R.mipmap.icon_course_test);
                }
            } else {
                //未选中状态
                viewHolder.tv_child_title.setTextColor(context.getResources().getColor(R.color.color_333));
                viewHolder.tv_child_size.setTextColor(context.getResources().getColor(R.color.color_a0));
                if ("1".equals(bean.getChapterTwoType()) ||
                        "2".equals(bean.getChapterTwoType())) {
                    viewHolder.iv_type.setImageResource(R.mipmap.icon_play_new);
                } else if ("3".equals(bean.getChapterTwoType())) {
                    viewHolder.iv_type.setImageResource(R.mipmap.icon_course_test);
                } else if ("4".equals(bean.getChapterTwoType())) {
                    viewHolder.iv_type.setImageResource(R.mipmap.icon_course_test);
                }
            }
        }

        //下载按钮点击，生成下载信息
        viewHolder.iv_download.setTag(childPosition);
        // A new listener is bound on every pass with this row's positions, because a recycled view
        // would otherwise keep the positions of the row it showed before.
        viewHolder.iv_download.setOnClickListener(new BookCapterDownListener(groupPosition, childPosition));
        //练习小节点击进入练习
        boolean isExercise = "3".equals(bean.getChapterTwoType()) || "4".equals(bean.getChapterTwoType());
        // Passing null removes any exercise listener left by recycling. setClickable is needed as
        // well, because setOnClickListener(null) does not clear clickability set by an earlier
        // non-null listener.
        convertView.setOnClickListener(isExercise ? new CourseExerciseListener(groupPosition, childPosition) : null);
        convertView.setClickable(isExercise);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * One holder type serves both layouts; group rows fill only tv_title and iv_expand, and child
     * rows fill the rest.
     */
    static class ViewHolder {
        TextView tv_title;
        ImageView iv_expand;

        ImageView iv_type; //左侧图标样式
        ImageView iv_download; //下载按钮
        TextView tv_child_title; //标题
        ProgressBar pb_progress;
        TextView tv_child_pro_text;
        TextView tv_child_size; //播放进度或习题数
        ImageView iv_child_istest;
        ImageView iv_type_istest;

        TextView tv_download;
    }

    /**
     * Moves the highlight to child old of group parentPosition and sets the constructor positions
     * to -1 for good. For example, if old was 2, a call with 5 leaves selected as {2:false,
     * 5:true}, so only one child index stays true.
     */
    public void setSelectedItem(boolean isPlay, int parentPosition, int old) {
        this.isPlay = isPlay;
        currentChildPosition = -1;
        currentGroupPosition = -1;
        this.parentPosition = parentPosition;
        if (this.old != -1) {
            selected.put(this.old, false);
        }
        selected.put(old, true);
        this.old = old;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so that the download area appears or disappears at once.
     */
    public void setDownVisible(boolean isDownVisble) {
        this.isDownVisble = isDownVisble;
        notifyDataSetChanged();
    }

    /**
     * 生成下载信息
     *
     * @param info      视频信息
     */
    private void generateDownloadInfo(final String chapterId, final String chapterTitle,
                                      final CourseChapterListBean.TwoLevelChapterListBean info,
                                      final int groupNum, final int childNum) {

        //下载id，直播返回解析直播回放ID 视频下载原来的id
        String downId = "";
        // Type "2" downloads by live back id and any other type by video vid. This matches the
        // stateId that getChildView uses to read the state when the back id is non-empty.
        if ("2".equals(info.getChapterTwoType())) {
            downId = info.getLiveBackId();
        } else {
            downId = info.getVideoVid();
        }
        LogUtil.e("ddddddddd", downId + "//");

        final String title = info.getChapterTwoTitle();

        final String vid = downId;

        // Metadata loads through a callback. If the video is null, nothing is recorded and the
        // list is not refreshed.
        Video.loadVideo(downId, new Video.OnVideoLoaded() {

            @Override
            public void onloaded(Video video) {
                if (video == null) {
                    return;
                }

                // The record carries the chapter and row positions and the course fields, so the
                // task can be shown and grouped later without this adapter.
                final PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(vid, video.getDuration(),
                        video.getFileSizeMatchVideoType(1), 2, title, mCourseType);
                downloadInfo.setChapterId(chapterId);
                downloadInfo.setChapterTitle(chapterTitle);
                downloadInfo.setCourseCover(courseCover);
                downloadInfo.setChildNum(childNum);
                downloadInfo.setGroupNum(groupNum);
                downloadInfo.setCourseId(courseId);
                downloadInfo.setCourseTitle(courseTitle);
                // isAdd guards against a repeat tap creating a second record and a second
                // downloader for the same task; the refresh below runs in both cases.
                if (!downloadSQLiteHelper.isAdd(downloadInfo)) {

                    //将下载任务添加到数据库
                    downloadSQLiteHelper.insert(downloadInfo);

                    //获取下载器
                    PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(downloadInfo.getVid(),
                            downloadInfo.getBitrate());

                    //开启下载器监听回调
                    downloader.setPolyvDownloadProressListener(new MyDownloadListener(downloadInfo));

                    //开始下载
                    downloader.start();
                }

                // Rebinds rows so the tapped row reads its new in-progress state from the helper.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 下载事件监听
     */
    private class MyDownloadListener implements PolyvDownloadProgressListener {
        /**
         * Record whose progress this listener writes; it is the same object inserted in
         * generateDownloadInfo.
         */
        private PolyvDownloadInfo info;
        /**
         * Last total seen in onDownload. onDownloadSuccess gets no sizes, so it writes this value
         * as both current and total, and that value is 0 if no progress was reported before
         * success.
         */
        private long total;

        public MyDownloadListener(PolyvDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void onDownloadSuccess() {
            downloadSQLiteHelper.update(info, total, total);

            notifyDataSetChanged();
        }

        @Override
        public void onDownload(long current, long total) {
            // Saving every progress callback keeps the record current, so a row bound mid-download
            // shows the in-progress state.
            this.total = total;
            downloadSQLiteHelper.update(info, current, total);
        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason failStr) {
            // The record is kept, so the download can be restarted from my downloads.
            Toast.makeText(context, "下载失败，请到我的下载中重试", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 视频下载事件监听
     */
    private class BookCapterDownListener implements View.OnClickListener {
        /**
         * Positions captured at bind time; they index mList when the tap happens.
         */
        int groupPosition;
        int childPosition;

        public BookCapterDownListener(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            // Downloads need sign-up ("1"); otherwise a toast is shown and nothing is recorded.
            if (!"1".equals(isSign)) {
                Toast.makeText(context, "报名后才能下载视频", Toast.LENGTH_SHORT).show();
                return;
            }

            CourseChapterListBean.TwoLevelChapterListBean info =
                    mList.get(groupPosition).getTwoLevelChapterList().get(childPosition);
            // Chapter id and title come from the group, and the positions are stored on the
            // download record.
            generateDownloadInfo(mList.get(groupPosition).getChapterId(),
                    mList.get(groupPosition).getChapterTitle(), info,
                    groupPosition, childPosition);
        }
    }

    /**
     * 练习点击事件监听
     */
    private class CourseExerciseListener implements View.OnClickListener {
        int groupPosition;
        int childPosition;

        public CourseExerciseListener(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            // Practice needs sign-up ("1"), the same gate as downloads.
            if (!"1".equals(isSign)) {
                Toast.makeText(context, "报名后才能进行练习", Toast.LENGTH_SHORT).show();
                return;
            }
            String id = mList.get(groupPosition).getTwoLevelChapterList().get(childPosition).getChapterTwoId();
            // Each known type opens its own practice screen with the section id as questionTypeId
            // and oldType 2. Any other type does nothing, and a null type throws
            // NullPointerException in the String switch.
            switch (mCourseType) {
                case "2":
                    Intent intentMath = new Intent(context, LearnMathActivity.class);
                    intentMath.putExtra("questionTypeId", id);
                    intentMath.putExtra("oldType", 2);
                    context.startActivity(intentMath);
                    break;
                case "3":
                    Intent intentLogic = new Intent(context,
                            LearnLogicActivity.class);
                    intentLogic.putExtra("questionTypeId", id);
                    intentLogic.putExtra("oldType", 2);
                    context.startActivity(intentLogic);
                    break;
                case "4":
                    Intent intentEnglish = new Intent(context,
                            LearnEnglishFillBankActivtiy.class);
                    intentEnglish.putExtra("questionTypeId", id);
                    intentEnglish.putExtra("oldType", 2);
                    context.startActivity(intentEnglish);
                    break;
                case "5":
                    Intent intentArgument = new Intent(context,
                            LearnWriteActivityNew.class);
                    intentArgument.putExtra("questionTypeId", id);
                    intentArgument.putExtra("oldType", 2);
                    context.startActivity(intentArgument);
                    break;

                default:
                    break;
            }
        }
    }


}
