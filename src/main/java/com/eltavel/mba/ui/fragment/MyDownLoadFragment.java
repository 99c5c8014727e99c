/*
 * Lists the course downloads recorded by the Polyv SQLite helper, grouped per course and in
 * reverse of the order the helper returns, and opens a detail screen for a tapped group.
 * getLayoutId captures the host activity as context, and initViews and initData then use that
 * context, so they depend on getLayoutId being called first. The click handler indexes the same
 * reversed list that the adapter displays.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.DownLoadListGroupBean;
import com.eltavel.mba.ui.activity.DownLoadOneDetailActivtiy;
import com.eltavel.mba.ui.adapter.DownLoadAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.ui.PolyvDownloadSQLiteHelper;

import java.util.Collections;
import java.util.LinkedList;

public class MyDownLoadFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.recyview)
    RecyclerView recyview;


    private Context context;
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    private LinkedList<DownLoadListGroupBean> downloadFilesByGroup;

    /**
     * Stores the task id as the "taskId" argument of a new fragment.
     */
    public static Fragment newInstance(@NonNull String taskId) {
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        MyDownLoadFragment fragment = new MyDownLoadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Captured here because the later setup steps read this context instead of calling
        // getActivity themselves.
        context = getActivity();
        return R.layout.fragment_down;
    }

    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(manager);

    }

    @Override
    public void initData() {
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
        downloadFilesByGroup = downloadSQLiteHelper.getDownloadFilesByGroup();
        // A null result becomes an empty list, so that the reverse and the adapter still work and
        // show no rows.
        if (downloadFilesByGroup == null) {
            downloadFilesByGroup = new LinkedList<>();
        }
        // Reverses the list in place, so adapter position n and the click lookup below point at
        // the same group.
        Collections.reverse(downloadFilesByGroup);
        DownLoadAdapter downLoadAdapter = new DownLoadAdapter(downloadFilesByGroup);
        recyview.setAdapter(downLoadAdapter);
        downLoadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The group's course id and title are passed under the keys "chapterId" and
                // "chapterTitle".
                startActivity(new Intent(context, DownLoadOneDetailActivtiy.class)
                        .putExtra("chapterId", downloadFilesByGroup.get(position).getCourseId())
                        .putExtra("chapterTitle", downloadFilesByGroup.get(position).getCourseTitle()));

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
    }
}
