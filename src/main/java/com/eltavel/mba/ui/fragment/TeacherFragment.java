/*
 * Lists teachers with paged loading and two filters, school and industry. initData asks
 * TeacherFragmentPresenter for the filter options and the first page. onTeacherType fills the
 * option lists, and onTeacherList appends each page to mList, which the adapter shows. Picking an
 * option in the popup resets page to 1, sets isSelect and requests the filtered list, whose first
 * non-empty response replaces mList. page, totalPage, schoolName and industry are shared by the
 * first load, load-more and filter picks, so every request carries the current filters.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.TeacherDetailBean;
import com.eltavel.mba.model.TeacherListBean;
import com.eltavel.mba.model.TeacherTypeBean;
import com.eltavel.mba.ui.activity.TeacherDetailActivity;
import com.eltavel.mba.ui.adapter.TeacherFragmentAdapter;
import com.eltavel.mba.ui.adapter.TeacherTypeSelectAdapter;
import com.eltavel.mba.ui.presenter.TeacherFragmentPresenter;
import com.eltavel.mba.ui.view.TeacherFragmentView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class TeacherFragment extends BaseFragment implements TeacherFragmentView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.teacher_recyview)
    RecyclerView teacherRecyview;
    @BindView(R.id.iv_school_select)
    ImageView ivSchoolSelect;
    @BindView(R.id.tv_school_select)
    TextView tvSchoolSelect;
    @BindView(R.id.iv_job_select)
    ImageView ivJobSelect;
    @BindView(R.id.tv_job_select)
    TextView tvJobSelect;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.textview)
    TextView textview;

    /**
     * One-based page number sent as a string with each request; load-more increments it and a
     * filter pick resets it to 1.
     */
    private int page = 1;
    private Context context;
    private TeacherFragmentAdapter teacherFragmentAdapter;
    private TeacherFragmentPresenter teacherFragmentPresenter;
    private DialogProgressHelper dialogProgressHelper;
    private List<String> schoolList;
    private List<String> industryList;

    private int totalPage; // 分页总页数

    /**
     * Empty strings mean no filter; they are sent as they are until an entry other than 不限 is
     * picked.
     */
    private String schoolName = "";
    private String industry = "";
    private List<TeacherListBean.DataBean.ListBean> mList = new ArrayList<>();
    private PopupWindow popupWindow;
    private boolean isLoading = true; // 类型数据加载中，点击筛选时弹出提示
    private boolean isSelect = false; // 当前选择


    public static Fragment newInstance(@NonNull String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        TeacherFragment teacherFragment = new TeacherFragment();
        teacherFragment.setArguments(bundle);
        return teacherFragment;
    }


    @Override
    public int getLayoutId() {
        context = getActivity();
        return R.layout.fragment_teacher;
    }

    @Override
    public void showProgress() {
        // Each call replaces dialogProgressHelper, so hideProgress closes only the most recently
        // shown dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void initViews() {
        // The view bound as textview takes the status bar height as its own height, so the content
        // below starts under the status bar.
        ViewGroup.LayoutParams layoutParams = textview.getLayoutParams();
        layoutParams.height = this.getStatusBarHeight();
        textview.setLayoutParams(layoutParams);

        mainTopLeft.setVisibility(View.GONE);
        mainTopTitle.setText("名师");
        ivSchoolSelect.setSelected(true);
        tvSchoolSelect.setSelected(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        teacherRecyview.setLayoutManager(manager);
        teacherFragmentAdapter = new TeacherFragmentAdapter(mList);
        teacherRecyview.setAdapter(teacherFragmentAdapter);
        teacherFragmentAdapter.setOnLoadMoreListener(this);

    }

    @Override
    public void initData() {
        // Clearing only when page is 1 lets a reload start from an empty list.
        if(page == 1){
            mList.clear();
        }
        teacherFragmentPresenter = new TeacherFragmentPresenter(this);
        // Types and the first page are requested together; the filter buttons only show a toast
        // until onTeacherType arrives and clears isLoading.
        teacherFragmentPresenter.getTeacherType();
        teacherFragmentPresenter.getTeachers(page + "", schoolName, industry);
        teacherFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, the same list the adapter shows.
                String teacherId = mList.get(position).getTeacherId();
                startActivity(new Intent(context, TeacherDetailActivity.class).putExtra("teacherId",teacherId));
            }
        });
    }

    @Override
    public void onTeacherList(TeacherListBean teacherListBean) {
        if (page == 1) {
            // The total is read only from a page-1 response and parsed with Integer.parseInt,
            // which throws on a non-numeric value; later pages reuse it.
            totalPage = Integer.parseInt(teacherListBean.getData().getTotal());
        }
        List<TeacherListBean.DataBean.ListBean> list = teacherListBean.getData().getList();
        if (list != null && list.size() > 0) {
            // After a filter pick, the first non-empty response replaces the old rows instead of
            // being appended; if the filtered response is empty, mList keeps the old rows and
            // isSelect stays true for the next response.
            if(isSelect){
                mList.clear();
                isSelect = false;
            }
            mList.addAll(list);
            teacherFragmentAdapter.notifyDataSetChanged();
        }
        // loadMoreComplete runs after every response; loadMoreEnd only once the last page is reached.
        teacherFragmentAdapter.loadMoreComplete();
        // Example: with totalPage 3, the responses for pages 1 and 2 only complete the load, and
        // the page 3 response also ends it.
        if (page >= totalPage) {
            teacherFragmentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onTeacherType(TeacherTypeBean teacherTypeBean) {
        // From here the filter buttons open the popup; schoolList and industryList must be set
        // before selectTeacherPop reads them.
        isLoading = false;
        industryList = teacherTypeBean.getData().getIndustryList();
        schoolList = teacherTypeBean.getData().getSchoolList();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFaild() {
        // Both calls are made so the load-more footer leaves its loading state and reports that no
        // more pages follow.
        teacherFragmentAdapter.loadMoreComplete();
        teacherFragmentAdapter.loadMoreEnd();
    }

    @Override
    public void getTeacherDetail(TeacherDetailBean teacherDetailBean) {

    }

    @OnClick({R.id.tv_school_select, R.id.tv_job_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_school_select:
                // While the type request is pending the popup is not opened, since its option
                // lists would still be null.
                if (isLoading) {
                    Toast.makeText(context, "加载中，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    selectTeacherPop(1);
                    ivSchoolSelect.setSelected(true);
                    tvSchoolSelect.setSelected(true);
                    ivJobSelect.setSelected(false);
                    tvJobSelect.setSelected(false);
                }
                break;
            case R.id.tv_job_select:
                if (isLoading) {
                    Toast.makeText(context, "加载中，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    selectTeacherPop(2);
                    ivSchoolSelect.setSelected(false);
                    tvSchoolSelect.setSelected(false);
                    ivJobSelect.setSelected(true);
                    tvJobSelect.setSelected(true);
                }
                break;
        }
    }

    /**
     * 名师类型选择
     *
     * @param type 1 院校  2  行业
     */
    private void selectTeacherPop(final int type) {
        View view = View.inflate(context, R.layout.popupwindow_select_teacher, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置点击弹窗外隐藏自身
        popupWindow.setOutsideTouchable(true);
        // 设置点击弹窗内焦点可获取
        popupWindow.setFocusable(true);
        // A background drawable is set so that outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0); // 保证弹出窗口占满
        popupWindow.update();
        // Tapping view_top dismisses the popup without a pick and clears isSelect, so no
        // replacement is pending.
        view.findViewById(R.id.view_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = false;
                popupWindow.dismiss();
            }
        });
        ListView lv = (ListView) view.findViewById(R.id.school_list);
        final List<String> lst = new ArrayList<String>();
        // Index 0 always holds 不限 (no limit), so a list item at position p is option p-1; for
        // example position 2 is schoolList.get(1) when type is 1.
        lst.add(0, "不限");
        TeacherTypeSelectAdapter adapter;
        // Type 1 lists schools with the current schoolName marked; any other type lists industries
        // with the current industry marked.
        if (type == 1) {
            lst.addAll(schoolList);
            adapter = new TeacherTypeSelectAdapter(context, lst, schoolName);
        } else {
            lst.addAll(industryList);
            adapter = new TeacherTypeSelectAdapter(context, lst, industry);
        }
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isSelect and page are set before the request so onTeacherList replaces the rows
                // and reads the new total from this first filtered page.
                isSelect = true;
                page = 1;
                if (type == 1) {
                    // Position 0 maps back to an empty string, clearing that filter; the other
                    // filter keeps its value, so both apply together.
                    if (position == 0) {
                        schoolName = "";
                    } else {
                        schoolName = lst.get(position);
                    }
                    adapter.setCurrentName(schoolName);
                } else {
                    if (position == 0) {
                        industry = "";
                    } else {
                        industry = lst.get(position);
                    }
                    adapter.setCurrentName(industry);
                }
                // This first filtered request goes through getTeacherListByType, while later
                // load-more pages go through getTeachers with the same filters.
                teacherFragmentPresenter.getTeacherListByType(page + "", schoolName, industry);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves first and the fetch happens only while it stays within totalPage; with
        // totalPage 2, for example, the first request fetches page 2 and later ones fetch nothing.
        page++;
        if (page <= totalPage) {
            teacherFragmentPresenter.getTeachers(page + "", schoolName, industry);
        }
    }
}
