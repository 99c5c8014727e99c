/*
 * Shows a paged list of question records for one subject type, with an edit mode where the user
 * checks records and deletes them. setSubjectType builds the presenter and requests page 1.
 * onQuestionRecordData replaces or extends mList depending on the page, and stops load-more once
 * page reaches totalPage. The host activity must implement TopicRecordActivityEditerBtnListener
 * and drives edit mode through showEditorRel and hideEditorRel. Selection lives in each
 * ContentBean's check flag; a delete sends the checked ids and, on success, reloads from page 1.
 * Tapping a row opens a result screen, and an OK result finishes the host.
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

public class TopicRelaTitleFragment extends BaseFragment implements TopicPracticesView {

    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rel_editor)
    LinearLayout rel_editor;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    private TopicPracticePresenter topicPracticePresenter;
    private String subjectType;
    /**
     * Shared with the adapter, which is built on this same list, so in-place changes followed by
     * notifyDataSetChanged are what the RecyclerView shows.
     */
    private List<QuestionRecordBean.DataBean.ContentBean> mList = new ArrayList<>();
    private TopicPracticeAdapter adapter;
    /**
     * One-based number of the last page requested; it is reset to 1 before any full reload.
     */
    private int page = 1;
    /**
     * Page count parsed from the latest response; it stays 0 until the first response arrives.
     */
    private int totalPage = 0;

    private TopicRecordActivityEditerBtnListener editerBtnListener;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_practice;
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // The host activity must implement the listener, otherwise this cast throws
        // ClassCastException during attach.
        editerBtnListener = (TopicRecordActivityEditerBtnListener) activity;
    }

    @Override
    public void initViews() {

        // The edit bar starts hidden and appears only through showEditorRel.
        rel_editor.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initData() {
        adapter = new TopicPracticeAdapter(mList);
        recyview.setAdapter(adapter);

        // Worked case: with page=2 and totalPage=3 this requests page 3; on the next trigger page
        // equals totalPage, so loadMoreEnd is called instead. It uses topicPracticePresenter,
        // which exists only after setSubjectType has run.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                LogUtil.e("dddddddd1111",page+"//"+totalPage);

                if (page < totalPage) {
                    page = page + 1;
                    topicPracticePresenter.getQuestionRecord("1",subjectType, page);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyview);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                QuestionRecordBean.DataBean.ContentBean contentBean = mList.get(position);
                // Toggles only the tapped row's flag; the full refresh redraws its checkbox.
                contentBean.setCheck(!contentBean.isCheck());
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                QuestionRecordBean.DataBean.ContentBean contentBean = mList.get(position);

                // Subject type "3" opens the history result screen and every other type opens the
                // practice result screen. Both use request code 200, which onActivityResult
                // checks.
                if ("3".equals(subjectType)){
                    startActivityForResult(new Intent(getActivity(), TopicHisResultActivity.class)
                            .putExtra("recordId", contentBean.getId()).putExtra("isShowAgain",1), 200);
                }else {
                    startActivityForResult(new Intent(getActivity(), TopicPracticeResultActivity.class)
                            .putExtra("recordId", contentBean.getId()).putExtra("isShowAgain",1), 200);
                }
            }
        });

    }

    @OnClick({R.id.tv_del, R.id.llSelAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:

                // The dialog cannot be dismissed by cancelling, so the user must press a button.
                // The left button does nothing, and only the right one deletes.
                SelectDialogFragment.newInstance("确认删除吗？", "取消", "确定",
                        new BaseDialogFragment.OnSelectDialogClickListener() {
                            @Override
                            public void OnLeftClicked(BaseDialogFragment fragment) {
                            }
                            @Override
                            public void OnRightClicked(BaseDialogFragment fragment) {

                                delListData();
                            }
                        }).setCanCancel(false).show(getActivity());
                break;
            case R.id.llSelAll:
                selAllItem();
                break;


        }
    }

    private void showEmptyView() {
        // Every call in this class passes 1 as the first argument. Here false tells the host to
        // disable its edit button, because there is nothing to edit.
        editerBtnListener.controlEditerBtn(1,false);
        llEmpty.setVisibility(View.VISIBLE);
        rel_editor.setVisibility(View.GONE);
        recyview.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        editerBtnListener.controlEditerBtn(1,true);
        llEmpty.setVisibility(View.GONE);
        recyview.setVisibility(View.VISIBLE);
    }

    public void setEditerBtn(boolean enable){
        editerBtnListener.controlEditerBtn(1,enable);
    }
    /**
     * 删除选中的
     */
    private void delListData(){
        if (mList!=null && mList.size()>0){
            String recordIds ="";
            for (QuestionRecordBean.DataBean.ContentBean contentBean : mList) {

                if(contentBean.isCheck()){

                    if (TextUtils.isEmpty(recordIds)) {
                        recordIds = contentBean.getId();
                    }else {
                        recordIds = recordIds + "," + contentBean.getId();
                    }
                }

            }
            topicPracticePresenter.delQuestionRecord(recordIds);
        }
    }
    /**
     * Does nothing while the list is empty or before the views are bound. Otherwise it calls
     * adapter.changCheckboxSH and shows the edit bar.
     */
    public void showEditorRel(){

        if(mList!=null && mList.size()>0){
            if (rel_editor!=null){
                adapter.changCheckboxSH();
                rel_editor.setVisibility(View.VISIBLE);
            }
        }
    }


    public void hideEditorRel(){

        // The adapter null check covers calls that arrive before initData has created it.
        if (mList!=null && mList.size() > 0 && adapter!=null){
            adapter.changCheckboxSH();

        }
        // Clears every selection, so entering edit mode again starts with nothing checked.
        cancelAllItem();
        if(rel_editor!=null){
            rel_editor.setVisibility(View.GONE);
            // Resets the select-all icon to its unselected image, matching the cleared flags.
            ivCheck.setImageResource(R.mipmap.icon_yixiazai_bianji_weixuan);
        }
    }

    /**
     * 全选
     */
    private void selAllItem(){

        ivCheck.setImageResource(R.mipmap.icon_yixiazai_bianji_xuanzhong);
        if (mList!=null && mList.size() > 0){

            for (QuestionRecordBean.DataBean.ContentBean contentBean : mList) {
                contentBean.setCheck(true);
            }
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * 取消全选
     */
    private void cancelAllItem(){

        if (mList!=null && mList.size() > 0){

            for (QuestionRecordBean.DataBean.ContentBean contentBean : mList) {
                contentBean.setCheck(false);
            }
            adapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnMsg(String Msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("dddddddddd",requestCode+"//"+resultCode);

        // Request 200 with RESULT_OK (-1) from either result screen closes the whole host
        // activity.
        if (requestCode==200 && resultCode==-1){
            getActivity().finish();
        }
    }

    @Override
    public void onQuestionRecordData(QuestionRecordBean.DataBean dataBean) {

        LogUtil.e("dddddddddd",dataBean.getPageCount());
        totalPage = Integer.parseInt(dataBean.getPageCount());
        // Clears the adapter's loading state before the new rows are applied.
        adapter.loadMoreComplete();
        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
            hideEmptyView();
            // Page 1 replaces the list, for example after a delete; later pages append to it.
            if(page==1) {
                mList.clear();
            }

            mList.addAll(dataBean.getList());
            adapter.setNewData(mList);
            adapter.notifyDataSetChanged();
        } else {
            // An empty first page clears the list and shows the empty view. An empty later page
            // leaves the rows already loaded in place.
            if(page==1){
                mList.clear();
                adapter.notifyDataSetChanged();
                showEmptyView();
            }
        }

        LogUtil.e("dddddddddd",mList.size()+"//"+totalPage);

        // Worked case: a first response with pageCount "1" leaves page=1 and totalPage=1, so
        // load-more ends immediately.
        if (page >= totalPage) {
            adapter.loadMoreEnd();
        }
    }

    public int getListSize(){
        if (mList!=null && mList.size()>0){
            return mList.size();
        }
        return 0;
    }

    @Override
    public void onDeleSuccess() {
        // Resetting to page 1 makes the reload take the replace branch in onQuestionRecordData,
        // which drops the deleted rows.
        page = 1;
        topicPracticePresenter.getQuestionRecord("1",subjectType, page);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Collects the presenter's subscriptions in the disposables container that BaseFragment
        // holds.
        disposables.add(disposable);
    }

    /**
     * Must be called after attach. It creates a fresh presenter on every call and requests the
     * current page, which is 1 unless load-more has advanced it.
     */
    public void setSubjectType(String type) {
        subjectType = type;
        topicPracticePresenter = new TopicPracticePresenter(this);
        topicPracticePresenter.getQuestionRecord("1",subjectType, page);
    }
}
