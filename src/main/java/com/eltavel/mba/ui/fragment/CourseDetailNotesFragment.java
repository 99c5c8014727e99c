/*
 * Lists a course's handout files, and tapping one opens FileDisplayActivity with that file's URL
 * and name. initViews attaches an adapter with no data. setData then switches between the list and
 * an empty placeholder, storing the same list it gives the adapter so click positions map to the
 * right file.
 */
package com.eltavel.mba.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.ui.activity.FileDisplayActivity;
import com.eltavel.mba.ui.adapter.CourseDetailNotesAdapter;
import com.eltavel.mba.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

//课程讲义
public class CourseDetailNotesFragment extends BaseFragment {
    @BindView(R.id.recyview_note)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    private CourseDetailNotesAdapter courseDetailNotesAdapter;
    private List<CourseDetailInfoBean.DataBean.FileListBean> fileList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_notes;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Starts with null data; setNewData fills it later.
        courseDetailNotesAdapter = new CourseDetailNotesAdapter(null);
        recyclerView.setAdapter(courseDetailNotesAdapter);
        courseDetailNotesAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Before a non-empty setData, fileList is empty and taps are ignored.
            if (fileList.size() > 0){
                String fileUrl = fileList.get(position).getFileUrl();
                FileDisplayActivity.show(getActivity(),fileUrl,fileList.get(position).getFileName());
            }
        });
    }

    public void setData(List<CourseDetailInfoBean.DataBean.FileListBean> fileList) {
        LogUtil.e("ddddd","//"+(fileList != null ? fileList.size() : 0));
        // Reset first so that null or empty input leaves taps inert. In that case the adapter
        // keeps its earlier data, but the list is hidden.
        this.fileList = new ArrayList<>();
        if (fileList != null) {
            if (fileList.size() > 0) {
                // The same reference goes to the adapter, keeping click positions aligned.
                this.fileList = fileList;
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                courseDetailNotesAdapter.setNewData(fileList);
            } else {
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
