/*
 * Shows a paged, vertical list of live courses. initData asks CourseLivePresenter for page 1, and
 * the presenter reports back through the CourseLiveView callbacks, which append rows and close the
 * adapter's load-more state. mList is shared between the activity and CourseLiveListAdapter, so
 * adapter positions map straight to list entries. Tapping a row opens CourseLiveDeatilActivity for
 * that course, and destroying the screen posts a refresh event on the default EventBus.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseLiveDetailBean;
import com.eltavel.mba.model.CourseLiveListBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.CourseLiveListAdapter;
import com.eltavel.mba.ui.presenter.CourseLivePresenter;
import com.eltavel.mba.ui.view.CourseLiveView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseLiveListActivity extends BaseActivity implements CourseLiveView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.recy)
    RecyclerView recy;
    private CourseLivePresenter coursePresenter;
    private CourseLiveListAdapter courseListAdapter;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * This is the same list instance the adapter displays. It is only appended to, and each append
     * is followed by notifyDataSetChanged.
     */
    private List<CourseLiveListBean.DataBean> mList = new ArrayList<>();
    /**
     * page is the last page requested and starts at 1; totalPage bounds further requests in
     * onLoadMoreRequested.
     */
    private int page = 1,totalPage=0;

    @Override
    public void initView() {
        mainTopTitle.setText("直播课");
        mainImgRight.setVisibility(View.VISIBLE);
        mainImgRight.setImageResource(R.mipmap.course_talk);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        coursePresenter = new CourseLivePresenter(this);
        coursePresenter.getLiveCourse(page+"");
        courseListAdapter = new CourseLiveListAdapter(mList);
        recy.setAdapter(courseListAdapter);
        courseListAdapter.setOnLoadMoreListener(this, recy);
        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // i indexes mList directly because the adapter was built on this same list. The id
                // is sent under the key courseLiveId.
                String id = mList.get(i).getCourseId();
                startActivity(new Intent(context, CourseLiveDeatilActivity.class).putExtra("courseLiveId",id));
            }
        });
    }

    @OnClick({R.id.main_top_left, R.id.main_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_img_right:
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId","0"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy as a plain String, so any subscriber for String events on
        // the default bus receives it.
        EventBus.getDefault().post("refreshHomeData");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    public void showProgress() {
        // The returned helper is kept so that hideProgress closes this exact dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {
        // Stores the presenter's disposables in the inherited field, replacing whatever was there
        // before.
        this.disposables = compositeDisposable;
    }

    @Override
    public void returnMsg(String returnMsg) {
        // The message and failure callbacks both finish the current load and then mark loading as
        // ended, so the adapter stops requesting more pages.
        courseListAdapter.loadMoreComplete();
        courseListAdapter.loadMoreEnd();
    }

    @Override
    public void fail() {
        courseListAdapter.loadMoreComplete();
        courseListAdapter.loadMoreEnd();
    }

    @Override
    public void courseLiveList(List<CourseLiveListBean.DataBean> list) {
        // A null or empty result adds no rows but still ends loading below.
        if(list!=null&&list.size()>0) {
            mList.addAll(list);
            courseListAdapter.notifyDataSetChanged();
        }
        courseListAdapter.loadMoreComplete();
        courseListAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the check. For example, page 1 with totalPage 3 becomes 2 and
        // requests "2"; once page passes totalPage, no request is sent.
        page = page+1;
        if(page<=totalPage){
            coursePresenter.getLiveCourse(page+"");
        }
    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean data) {

    }
}
