/*
 * Shows a paged list of practice records for one subject type, lets the user select several and
 * delete them, and opens a result screen when a record is tapped. Presenter responses arrive in
 * onQuestionRecordData, which fills mList, the list shared with the adapter, while page and
 * totalPage drive load-more requests. setSubjectType must be called before any load-more, delete
 * or refresh, because it is what creates the presenter and fetches the first page. The host
 * activity must implement TopicRecordActivityEditerBtnListener.
 */
package com.eltavel.mba.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.listener.TopicRecordActivityEditerBtnListener;
import com.eltavel.mba.model.QuestionRecordBean;
import com.eltavel.mba.ui.activity.TopicHisResultActivity;
import com.eltavel.mba.ui.activity.TopicPracticeResultActivity;
import com.eltavel.mba.ui.adapter.TopicPracticeAdapter;
import com.eltavel.mba.ui.dialog.BaseDialogFragment;
import com.eltavel.mba.ui.dialog.SelectDialogFragment;
import com.eltavel.mba.ui.presenter.TopicPracticePresenter;
import com.eltavel.mba.ui.view.TopicPracticesView;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class TopicPracticeFragment extends BaseFragment implements TopicPracticesView {


    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rel_editor)
    LinearLayout rel_editor;

    @BindView(R.id.ivCheck)
    ImageView ivCheck;

    /**
     * Passed to every presenter request; the value "3" also decides which result screen an item
     * opens.
     */
    private String subjectType;
    /**
     * Owned by the fragment and handed to the adapter, so check-flag changes and appends made here
     * show in the list after a notify call.
     */
    private List<QuestionRecordBean.DataBean.ContentBean> mList = new ArrayList<>();
    private TopicPracticeAdapter adapter;
    /**
     * One-based current page. totalPage stays 0 until the first response, so a load-more before
     * then ends paging.
     */
    private int page = 1;
    private int totalPage = 0;
    private TopicRecordActivityEditerBtnListener editerBtnListener;
    private TopicPracticePresenter topicPracticePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_practice;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement the listener.
        editerBtnListener = (TopicRecordActivityEditerBtnListener) activity;
    }

    @Override
    public void initViews() {
        rel_editor.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        adapter = new TopicPracticeAdapter(mList);
        recyview.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.e("dddddddd", page + "//" + totalPage);
                // Asks for the next page only while pages remain. With totalPage 3 and page 1 it
                // requests page 2; at page 3 it ends load-more instead.
                if (page < totalPage) {
                    page += 1;
                    topicPracticePresenter.getQuestionRecord("0", subjectType, page);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyview);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionRecordBean.DataBean.ContentBean contentBean = mList.get(position);
                // Tapping a child view of a row flips that record's check flag, which delListData
                // and the select-all logic read and write.
                contentBean.setCheck(!contentBean.isCheck());
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionRecordBean.DataBean.ContentBean contentBean = mList.get(position);

                // Request code 200 ties this launch to onActivityResult, where an OK result closes
                // the host activity.
                if ("3".equals(subjectType)) {
                    startActivityForResult(new Intent(getActivity(), TopicHisResultActivity.class)
                            .putExtra("recordId", contentBean.getId())
                            .putExtra("isShowAgain", 1), 200);
                } else {
                    startActivityForResult(new Intent(getActivity(), TopicPracticeResultActivity.class)
                            .putExtra("recordId", contentBean.getId())
                            .putExtra("isShowAgain", 1), 200);
                }
            }
        });
    }

    @OnClick({R.id.llSelAll, R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSelAll:
                selAllItem();
                break;
            case R.id.tv_del:
                //删除选中的记录
                SelectDialogFragment.newInstance("确认删除吗？", "取消", "确定", new BaseDialogFragment.OnSelectDialogClickListener() {
                    @Override
                    public void OnLeftClicked(BaseDialogFragment dialog) {

                    }

                    @Override
                    public void OnRightClicked(BaseDialogFragment dialog) {
                        delListData();
                    }
                }).setCanCancel(false)
                        .show(getActivity());
                break;
        }
    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onFaild() {

    }


    private void showEmptyView() {
        editerBtnListener.controlEditerBtn(0, false);
        llEmpty.setVisibility(View.VISIBLE);
        rel_editor.setVisibility(View.GONE);
        recyview.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        editerBtnListener.controlEditerBtn(0, true);
        llEmpty.setVisibility(View.GONE);
        recyview.setVisibility(View.VISIBLE);
    }


    private void delListData() {
        if (mList != null && mList.size() > 0) {
            // Builds a comma-separated list of the checked records' ids; for example, checked ids
            // 7 and 9 give "7,9". The list itself is refreshed later through onDeleSuccess rather
            // than edited here.
            String ids = "";
            for (QuestionRecordBean.DataBean.ContentBean contentBean : mList) {
                if (contentBean.isCheck()) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = contentBean.getId();
                    } else {
                        ids = ids + "," + contentBean.getId();
                    }
                }
            }
            topicPracticePresenter.delQuestionRecord(ids);
        }
    }

    public void showEditorRel() {
        if (mList != null && mList.size() > 0) {
            if (rel_editor != null) {
                // Guarded on rel_editor being bound, since the host may call this when the views
                // do not exist.
                adapter.changCheckboxSH();
                rel_editor.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideEditorRel() {
        if (mList != null && mList.size() > 0) {
            if (adapter != null) {
                adapter.changCheckboxSH();
            }
        }
        // Selections are cleared even when the list is empty, and the select-all icon is reset so
        // the next edit starts unchecked.
        cancelAllItem();
        if (rel_editor != null) {
            rel_editor.setVisibility(View.GONE);
            ivCheck.setImageResource(R.mipmap.icon_yixiazai_bianji_weixuan);
        }
    }

    private void selAllItem() {
        // The icon switches to selected before the emptiness check, so it shows selected even when
        // there are no records.
        ivCheck.setImageResource(R.mipmap.icon_yixiazai_bianji_xuanzhong);
        if (mList != null && mList.size() > 0) {
            for (QuestionRecordBean.DataBean.ContentBean contentBean : mList) {
                contentBean.setCheck(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void cancelAllItem() {
        if (mList != null && mList.size() > 0) {
            for (QuestionRecordBean.DataBean.ContentBean contentBean : mList) {
                contentBean.setCheck(false);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("dddddddddd", requestCode + "//" + resultCode);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onQuestionRecordData(QuestionRecordBean.DataBean dataBean) {
        LogUtil.e("dddddddddd", dataBean.getPageCount());
        // totalPage is taken from every response, so paging limits follow the latest page count
        // received.
        totalPage = Integer.parseInt(dataBean.getPageCount());
        adapter.loadMoreComplete();
        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
            hideEmptyView();
            // Page 1 replaces the list, on the first load or on the refresh after a delete, while
            // later pages append.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(dataBean.getList());
            adapter.setNewData(mList);
            adapter.notifyDataSetChanged();
        } else {
            // An empty later page leaves the existing rows alone; only an empty first page clears
            // the list and shows the empty view.
            if (page == 1) {
                mList.clear();
                adapter.notifyDataSetChanged();
                showEmptyView();
            }
        }
        LogUtil.e("dddddddddd", mList.size() + "//" + totalPage);
        // Load-more is ended once the last page is reached, for example page 3 of 3, so the
        // adapter stops firing requests.
        if (page >= totalPage) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onDeleSuccess() {
        //刷新列表...
        page = 1;
        // Resetting page to 1 makes onQuestionRecordData replace rather than append, so the
        // deleted rows disappear.
        topicPracticePresenter.getQuestionRecord("0", subjectType, page);
    }

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {
        // Collects the presenter's subscriptions into the fragment's inherited disposables.
        disposables.add(compositeDisposable);
    }

    public void setEditerBtn(boolean isEditerShow) {
        editerBtnListener.controlEditerBtn(0, isEditerShow);
    }

    public int getListSize() {
        // Returns 0 for both an empty list and a null one.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
        // Each call creates a new presenter and fetches the current value of page. Calling it
        // again after paging therefore requests that later page, not page 1.
        topicPracticePresenter = new TopicPracticePresenter(this);
        topicPracticePresenter.getQuestionRecord("0", this.subjectType, page);
    }
}
