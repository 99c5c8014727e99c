/*
 * Shows locally stored video downloads, grouped under chapter headers, with per-row progress,
 * start and pause toggling, and delete. At construction each record gets a progress listener tied
 * to its list index. The SDK's callbacks write progress to SQLite and post messages to a Handler,
 * which redraws only the on-screen row for that index. The data list and the listener list are
 * kept index-aligned: a delete removes from both and renumbers the remaining listeners before
 * notifyDataSetChanged rebinds the list.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavel.mba.R;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.LogUtil;
import com.easefun.polyvsdk.PolyvDownloadProgressListener;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.ui.PolyvDownloadInfo;
import com.easefun.polyvsdk.ui.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.util.PolyvTimeUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class DownLoadDetailAdapter extends BaseAdapter {
    private static final String TAG = "PolyvDownloadListAdapter";
    private Context context;
    private LinkedList<PolyvDownloadInfo> data;
    private LayoutInflater inflater;
    private PolyvDownloader downloader;
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * The Handler uses the list view to map a data index to the child view currently drawing it.
     */
    private ListView listView;
    /**
     * Holds the row bound most recently; getView reassigns it on every call, so it is meaningful
     * only inside that call.
     */
    private ViewHolder holder;
    /**
     * Message codes for the Handler. Progress carries count and total in a Bundle, success carries
     * nothing extra, and failure carries the SDK error type in obj.
     */
    private static final int REFRESH_PROGRESS = 1;
    private static final int SUCCESS = 2;
    private static final int FAILURE = 3;
    /**
     * One progress listener per data entry, at the same index; DeleteListener keeps the two lists
     * aligned.
     */
    private ArrayList<MyDownloadListener> listener;
    /**
     * Chapter of the row bound most recently. getView hides the chapter header when a row has the
     * same chapter as the row above it.
     */
    private String chapterTitle="";

    public DownLoadDetailAdapter(Context context, LinkedList<PolyvDownloadInfo> data, ListView listView,
                                 PolyvDownloadSQLiteHelper downloadSQLiteHelper) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.downloadSQLiteHelper = downloadSQLiteHelper;
        this.listener = new ArrayList<>();
        this.listView = listView;
        // Listeners are attached once, at construction, for the entries present at that moment.
        initDownloaders();
    }

    private void initDownloaders() {
        for (int i = 0; i < data.size(); i++) {
            PolyvDownloadInfo info = data.get(i);
            // The downloader field is overwritten on each pass and ends up holding the last
            // entry's downloader. getView and the click listeners look downloaders up again by vid
            // and bitrate.
            downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
            // The loop index becomes the listener's position, the value it posts as msg.arg1.
            MyDownloadListener listener = new MyDownloadListener(i,info);
            this.listener.add(listener);
            downloader.setPolyvDownloadProressListener(listener);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when an earlier row is deleted.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view;
        // Rows are recycled. A new row inflates the layout and caches its views in a ViewHolder
        // tag, while a reused row reads the tag back, so every field below must be set on each
        // bind.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_downlaod_detail, null);
            holder = new ViewHolder();
            holder.tv_chapter_title = view.findViewById(R.id.tv_chapter_title);
            holder.title = view.findViewById(R.id.title);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.pb_progress = view.findViewById(R.id.pb_progress);
            holder.tv_progress = view.findViewById(R.id.tv_progress);
            holder.iv_delete = view.findViewById(R.id.iv_delete);
            holder.iv_download = view.findViewById(R.id.iv_download);
            holder.iv_download = view.findViewById(R.id.iv_download);
            holder.iv_play = view.findViewById(R.id.iv_play);
            holder.btn_download = view.findViewById(R.id.download);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        PolyvDownloadInfo info = data.get(position);



        // This compares against the row above, whatever order rows are bound in.
        chapterTitle = position > 0 ? data.get(position - 1).getChapterTitle() : "";
        if (chapterTitle.equals(info.getChapterTitle())){
            holder.tv_chapter_title.setVisibility(View.GONE);
        }else {
            holder.tv_chapter_title.setVisibility(View.VISIBLE);
        }
        chapterTitle = info.getChapterTitle();
        holder.tv_chapter_title.setText(info.getChapterTitle());
        holder.title.setText(info.getTitle());
        long total = info.getTotal();
        int current = 0;
        // Duration is treated as seconds and converted to milliseconds for the time formatter; for
        // example "12.5" gives 12500.
        long time = Float.valueOf(Float.parseFloat(info.getDuration())*1000).intValue();

        // Percent holds the downloaded amount in the same unit as total and is scaled here to
        // 0-100; for example 512 of 2048 gives 25.
        if (info.getPercent() == 0) {
            current = 0;
        } else {
            current = (int) (info.getPercent() * 100 / info.getTotal());
        }
        // The icon is first reset to the start image, so a recycled row that showed pause keeps it
        // only when this entry's downloader is downloading.
        holder.iv_download.setImageResource(R.mipmap.icon_down_begin);
        // Completion is checked before the running state. The total != 0 guard stops an empty
        // record with percent 0 from counting as complete.
        if (total != 0 && total == info.getPercent()) {
            holder.btn_download.setText("完成");
        } else if (PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate()).isDownloading()) {
            holder.btn_download.setText("暂停");
            holder.iv_download.setImageResource(R.mipmap.icon_down_pause);
        } else {
            holder.btn_download.setText("开始");
        }
        holder.pb_progress.setProgress(current);

        holder.tv_time.setText("时长："+PolyvTimeUtils.generateTime(time));

        // At 100 the download controls give way to the play icon; for example percent 2048 of
        // total 2048 gives 100.
        if (current == 100){
            holder.iv_download.setVisibility(View.GONE);
            holder.pb_progress.setVisibility(View.GONE);
            holder.tv_progress.setText("下载完成");
            holder.iv_play.setVisibility(View.VISIBLE);
        }else {
            holder.iv_download.setVisibility(View.VISIBLE);
            holder.pb_progress.setVisibility(View.VISIBLE);
            holder.tv_progress.setText(current + "%");
            holder.iv_play.setVisibility(View.GONE);
        }
        // New click listeners are made on each bind, so they carry this row's current info,
        // position and view rather than those of a recycled row's earlier item.
        holder.iv_delete.setOnClickListener(new DeleteListener(info, position));
        holder.iv_download.setOnClickListener(new DownloadListener(info.getVid(),
                info.getBitrate(), view));



        return view;
    }

    /**
     * Removes one download: it stops tracking it in the SDK, deletes its files and database
     * record, and drops it from the adapter.
     */
    class DeleteListener implements View.OnClickListener {
        private PolyvDownloadInfo info;
        private int position;

        public DeleteListener(PolyvDownloadInfo info, int position) {
            this.info = info;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The downloader is fetched before clearPolyvDownload, so a reference remains for
            // deleteVideo.
            PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
            PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate());
            if (polyvDownloader != null) {
                polyvDownloader.deleteVideo(info.getVid(), info.getBitrate());
            }
            downloadSQLiteHelper.delete(info);
            // Both removals are bounds-checked against the position captured at bind time.
            if (data != null && position < data.size()) {
                data.remove(position);
            }
            if (listener != null && position < listener.size()) {
                listener.remove(position);
            }
            // Renumbering keeps each listener's position equal to its entry's new index. For
            // example, deleting index 1 of 4 moves the listeners of 2 and 3 to 1 and 2, so their
            // progress messages reach the right rows.
            if (listener != null && listener.size() > 0) {
                for (int i = 0; i < listener.size(); i++) {
                    listener.get(i).setPosition(i);
                }
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Toggles one download between running and stopped, using the row's button label as its state.
     */
    class DownloadListener implements View.OnClickListener {
        private final String vid;
        private final int bitRate;
        private View view;

        public DownloadListener(String vid, int bitRate, View view) {
            this.vid = vid;
            this.bitRate = bitRate;
            this.view = view;
        }

        @Override
        public void onClick(View view) {
            // Views are looked up from the row captured at bind time, not from the clicked view
            // passed in.
            Button btn = this.view.findViewById(R.id.download);
            ImageView iv_download = this.view.findViewById(R.id.iv_download);
            // A row labelled complete matches neither branch, so a click on it does nothing.
            if (btn.getText().equals("开始")) {
                btn.setText("暂停");
                iv_download.setImageResource(R.mipmap.icon_down_pause);
                PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitRate);
                if (polyvDownloader != null) {
                    polyvDownloader.start();
                }
            } else if (btn.getText().equals("暂停")) {
                btn.setText("开始");
                iv_download.setImageResource(R.mipmap.icon_down_begin);
                PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitRate);
                if (polyvDownloader != null) {
                    polyvDownloader.stop();
                }
            }
        }
    }


    /**
     * Receives SDK callbacks for one download, saves progress, and posts a message tagged with the
     * row's current position.
     */
    private class MyDownloadListener implements PolyvDownloadProgressListener {
        private int position;
        private PolyvDownloadInfo info;
        /**
         * Last total reported by onDownload, reused by onDownloadSuccess; it stays 0 until
         * progress has been reported.
         */
        private long total;

        public MyDownloadListener(int position, PolyvDownloadInfo info) {
            this.position = position;
            this.info = info;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onDownloadSuccess() {
            Message message = handler.obtainMessage();
            message.arg1 = position;
            message.what = SUCCESS;
            // Stores the last total as both progress and total, the same equality getView uses to
            // show a row as finished.
            downloadSQLiteHelper.update(info, total, total);
            handler.sendMessage(message);
        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
            Message message = handler.obtainMessage();
            message.arg1 = position;
            message.what = FAILURE;
            // Only the error type is passed on; the Handler chooses the toast text from it.
            PolyvDownloaderErrorReason.ErrorType errorType = errorReason.getType();
            message.obj = errorType;
            handler.sendMessage(message);
        }

        @Override
        public void onDownload(long current, long total) {
            LogUtil.e("dddddddd",current+"//"+total);
            this.total = total;
            Message message = handler.obtainMessage();
            message.arg1 = position;
            Bundle data = new Bundle();
            data.putLong("count", current);
            data.putLong("total", total);
            message.setData(data);
            message.what = REFRESH_PROGRESS;
            // Progress is saved on every callback, not only for visible rows, so the stored record
            // stays current even when the Handler skips the redraw.
            downloadSQLiteHelper.update(info, current, total);
            handler.sendMessage(message);
        }
    }


    /**
     * Created without a Looper argument, this Handler runs handleMessage on the looper of the
     * thread that constructs the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = msg.arg1;
            // A row is on screen only if its position lies between the first and last visible
            // positions. For example, with rows 3 to 8 visible, position 5 gives firstpos 2 and
            // lastpos -3, so child 2 is updated. Positions off screen are ignored.
            int firstpos = position - listView.getFirstVisiblePosition();
            int lastpos = position - listView.getLastVisiblePosition();
            if (firstpos >= 0 && lastpos <= 0) {
                View view = listView.getChildAt(firstpos);
                switch (msg.what) {
                    case REFRESH_PROGRESS:
                        Button bt_delete = view.findViewById(R.id.download);
                        // Progress that arrives after a row shows the complete label is ignored.
                        if (!bt_delete.getText().equals("完成")) {
                            long count = msg.getData().getLong("count");
                            long total = msg.getData().getLong("total");
                            ProgressBar pb = view.findViewById(R.id.pb_progress);
                            TextView tv = view.findViewById(R.id.tv_progress);
                            // Same scaling as getView: a count of 300 out of 1200 gives 25.
                            long progress = (int) (count * 100 / total);
                            tv.setText(progress + "%");
                            pb.setMax(100);
                            pb.setProgress((int) progress);
                        }
                        break;
                    case SUCCESS:
                        bt_delete = view.findViewById(R.id.download);
                        ProgressBar pb = view.findViewById(R.id.pb_progress);
                        pb.setProgress(100);
                        TextView tv = view.findViewById(R.id.tv_progress);
                        tv.setText("100%");
                        // The toast and label change happen only once; a repeated success for a
                        // row already complete only resets the bar and text.
                        if (!bt_delete.getText().equals("完成")) {
                            AbDialogUtil.addToastView(context, "视频下载成功", Toast.LENGTH_SHORT);
                            bt_delete.setText("完成");
                        }
                        break;
                    case FAILURE:
                        PolyvDownloaderErrorReason.ErrorType errorType = (PolyvDownloaderErrorReason.ErrorType) msg.obj;
                        bt_delete = view.findViewById(R.id.download);
                        if (!bt_delete.getText().equals("完成")) {
                            // A failed row goes back to the start label, so the next tap on the
                            // download icon starts it again.
                            bt_delete.setText("开始");
                            switch (errorType) {
                                case VID_IS_NULL:
                                    // Toasts number tasks from one, so position 0 is reported as
                                    // task 1.
                                    AbDialogUtil.addToastView(context, "第" + (position + 1) + "个任务vid错误，请重试", Toast.LENGTH_SHORT);
                                    break;
                                case NOT_PERMISSION:
                                    AbDialogUtil.addToastView(context, "第" + (position + 1) + "个任务没有权限访问视频,请重试", Toast.LENGTH_SHORT);
                                    break;
                                case RUNTIME_EXCEPTION:
                                    AbDialogUtil.addToastView(context, "第" + (position + 1) + "个任务运行时异常，请重试", Toast.LENGTH_SHORT);
                                    break;
                                case VIDEO_STATUS_ERROR:
                                    AbDialogUtil.addToastView(context, "第" + (position + 1) + "个任务视频状态错误，请重试", Toast.LENGTH_SHORT);
                                    break;
                                case M3U8_NOT_DATA:
                                    AbDialogUtil.addToastView(context, "第" + (position + 1) + "个任务m3u8没有数据，请重试", Toast.LENGTH_SHORT);
                                    break;
                                case QUESTION_NOT_DATA:
                                    AbDialogUtil.addToastView(context, "第" + (position + 1) + "个任务问答没有数据，请重试", Toast.LENGTH_SHORT);
                                    break;
                                case MULTIMEDIA_LIST_EMPTY:
                                    AbDialogUtil.addToastView(context, "第" + (position + 1) + "个任务ts下载列表为空，请重试", Toast.LENGTH_SHORT);
                                    break;
                                case CAN_NOT_MKDIR:
                                    AbDialogUtil.addToastView(context, "第" + (position + 1) + "个任务不能创建文件夹，请重试", Toast.LENGTH_SHORT);
                                    break;
                                case DOWNLOAD_TS_ERROR:
                                    AbDialogUtil.addToastView(context, "第" + (position + 1) + "个任务下载ts错误，请重试", Toast.LENGTH_SHORT);
                                    break;
                                case MULTIMEDIA_EMPTY:
                                    AbDialogUtil.addToastView(context, "第" + (position + 1) + "个任务mp4下载地址为空，请重试", Toast.LENGTH_SHORT);
                                    break;
                                case NOT_CREATE_DIR:
                                    AbDialogUtil.addToastView(context, "第" + (position + 1) + "个任务不能创建目录，请重试", Toast.LENGTH_SHORT);
                                    break;
                                // For error types not listed, only the label is reset and no toast
                                // is shown.
                                default:
                                    break;
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * Views of one row, cached in the row's tag.
     */
    private class ViewHolder {
        TextView tv_chapter_title,title, tv_time, tv_progress;
        ProgressBar pb_progress;
        Button btn_download;
        ImageView iv_delete, iv_download, iv_play;
    }
}
