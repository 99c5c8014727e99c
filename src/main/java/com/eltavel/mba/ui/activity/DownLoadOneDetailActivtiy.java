/*
 * Lists the downloaded videos of one chapter, read from the Polyv download database by chapter id,
 * with the chapter title from the intent as the screen title. The list order is reversed before
 * display, and an image is shown when the list is empty. Tapping a row opens the video player for
 * that row's video in landscape mode.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.DownLoadDetailAdapter;
import com.easefun.polyvsdk.ui.PolyvDownloadInfo;
import com.easefun.polyvsdk.ui.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.ui.PolyvPlayerActivity;

import java.util.Collections;
import java.util.LinkedList;

public class DownLoadOneDetailActivtiy extends BaseActivity {
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.lv_download)
    ListView lvDownload;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    private DownLoadDetailAdapter downLoadAdapter;

    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    private LinkedList<PolyvDownloadInfo> downloadFilesByChapterId;
    private String chapterId;
    private String chapterTitle;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        chapterId = getIntent().getStringExtra("chapterId");
        chapterTitle = getIntent().getStringExtra("chapterTitle");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_chapter_detail;
    }

    @Override
    public void initView() {
        mainTopTitle.setText(chapterTitle);
    }

    @Override
    public void initData() {
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
        downloadFilesByChapterId = downloadSQLiteHelper.getDownloadFilesByChapterId(chapterId);
        // A null result is replaced with an empty list, so the reverse, the adapter and the empty
        // view all work on a non-null list.
        if (downloadFilesByChapterId == null) {
            downloadFilesByChapterId = new LinkedList<>();
        }
        // Reverses the order the helper returned, in place. The click handler below indexes this
        // same reversed list by row position.
        Collections.reverse(downloadFilesByChapterId);
        downLoadAdapter = new DownLoadDetailAdapter(context, downloadFilesByChapterId, lvDownload, downloadSQLiteHelper);
        lvDownload.setAdapter(downLoadAdapter);
        lvDownload.setEmptyView(ivEmpty);
        lvDownload.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The player gets the video id, the chapter id, a bitrate extra of 0 and the
                // landscape play mode code.
                startActivity(new Intent(context, VideoPlayActivity.class)
                        .putExtra("vid",downloadFilesByChapterId.get(i).getVid())
                        .putExtra("chapterId",chapterId)
                        .putExtra("bitrate",0)
                        .putExtra("playMode", PolyvPlayerActivity.PlayMode.landScape.getCode()));
            }
        });
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }
}
