/*
 * Shows the user's wrong-answer questions in a paged list, filtered by a three-level chain of
 * subject, first-level point and second-level point. Startup fetches the first page and,
 * separately, the whole point tree from QuestionPresenter; the presenter answers through the
 * QuestionView callbacks, of which onErrorDetailList, questionAllPointBean and onFaild drive the
 * screen. Each of the three header spans opens a popup for one level, and picking a new entry
 * resets the levels below it to their first entries and reloads from page 1. Shared fields
 * (selected indices, point ids, page counters) tie the popups, the load-more listener and the
 * callbacks together.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.EnglishErrorDetailBean;
import com.eltavel.mba.model.ErrorDetailListBean;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.ErrorDetailListAdapter;
import com.eltavel.mba.ui.adapter.SpanOneSelectAdapter;
import com.eltavel.mba.ui.adapter.SpanSelectAdapter;
import com.eltavel.mba.ui.adapter.SpanTwoSelectAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MyErrorQuestionNewActivity extends BaseActivity implements QuestionView{

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_span1)
    TextView tv_span1;
    @BindView(R.id.tv_span2)
    TextView tv_span2;
    @BindView(R.id.tv_span3)
    TextView tv_span3;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Created in initData; every list request and the point-tree request go through it, and its
     * results come back through the callbacks below.
     */
    private QuestionPresenter questionPresenter;
    /**
     * Both point filters are sent as "0" until the user picks an entry in one of the popups.
     */
    private String onePoint = "0";
    private String twoPoint = "0";
    /**
     * The point tree as returned by questionAllPointBean; the two lists below are not copies but
     * references to sublists of the currently selected branch, swapped whenever a higher level
     * changes.
     */
    private List<QuestionAllPointBean.DataBean> mTypeNameList = new ArrayList<>();
    private List<QuestionAllPointBean.DataBean.OnePointListBean> mOnePointList = new ArrayList<>();
    private List<QuestionAllPointBean.DataBean.OnePointListBean.TwoPointBean> mTwoPointList = new ArrayList<>();
    /**
     * Highlighted positions in the first, second and third popups; each popup is rebuilt on every
     * open, so these fields are what keep its highlight between openings.
     */
    private int currentOne = 0;
    private int currentTwo = 0;
    private int currentThree = 0;
    /**
     * Page numbers are 1-based; totalPage comes from the server's pageCount and bounds how far
     * load-more can go.
     */
    private int page = 1;
    private int totalPage = 0;
    private ErrorDetailListAdapter errorDetailListAdapter;
    private ArrayList<QuestionCollectListBean> mList = new ArrayList<>();
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Set to 1 by the first load-more and not cleared afterwards, so later callbacks also finish
     * the footer animation and onFaild can roll the page back.
     */
    private int isRefresh = 0;
    /**
     * Holds the first-level filter id; starts as the launching intent's value and is overwritten
     * with the chosen entry's questionTypeId in the first popup.
     */
    private String subjectType;

    /**
     * Reads the subject id before initView and initData run, since initData maps it to the
     * starting first-level index.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        subjectType = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        mainTopTitle.setText("错题本");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyview.setLayoutManager(manager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_question_new;
    }

    /**
     * The three spans open the popups for levels one to three; the learn button starts a practice
     * session with the current filters.
     */
    @OnClick({R.id.span1, R.id.span2, R.id.span3,R.id.tv_learn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.span1:
                initPopwindow();
                break;
            case R.id.span2:
                initPopwindow1();
                break;
            case R.id.span3:
                initPopwindow2();
                break;
            case R.id.tv_learn:
                joinLearn();
                break;
        }
    }

    /**
     * Chooses the practice screen from subjectType: "1" math, "2" logic, "3" English history, "4"
     * writing.
     */
    private void joinLearn() {
        Intent intent = null;
        if (subjectType.equals("1")){
            intent = new Intent(context, LearnMathActivity.class);
        }else if (subjectType.equals("2")){
            intent = new Intent(context, LearnLogicActivity.class);
        }else if (subjectType.equals("3")){
            intent = new Intent(context, LearnEnglishHisActivity.class);
        }else if (subjectType.equals("4")){
            intent = new Intent(context, LearnWriteActivityNew.class);
        }

        // The current point filters travel with the intent so the practice screen works on the
        // same question set shown here.
        intent.putExtra("questionType","1");
        intent.putExtra("subjectType",subjectType);
        intent.putExtra("onePoint",onePoint);
        intent.putExtra("twoPoint",twoPoint);
        intent.putExtra("oldType",3);
        intent.putExtra("isShowAgain",1);
        startActivity(intent);
    }

    /**
     * Third-level popup: lists the second-level points under the chosen first-level point and
     * reloads the error list when one is picked.
     */
    private void initPopwindow2() {

        View view = getLayoutInflater().inflate(R.layout.pop_myproduct_error, null, false);
        // The focusable flag together with outside-touchable lets a tap outside the popup close
        // it; it drops down directly below the ll header row.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);  //点击空白处时，隐藏掉pop窗口
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(ll, 0, 0);

        RecyclerView recylerView = view.findViewById(R.id.recylerView);
        recylerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recylerView.setLayoutManager(manager);
        SpanTwoSelectAdapter spanSelectAdapter = new SpanTwoSelectAdapter(mTwoPointList);
        recylerView.setAdapter(spanSelectAdapter);
        // The adapter is new on each opening, so the stored index restores the highlight.
        spanSelectAdapter.setCurrentPosition(currentThree);
        spanSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps while the list is empty or the position is stale.
                if (mTwoPointList == null || mTwoPointList.size() <= 0 || position >= mTwoPointList.size()) {
                    return;
                }
                // Picking the entry that is already selected only closes the popup and avoids a
                // redundant reload.
                if (currentThree == position) {
                    popupWindow.dismiss();
                    return;
                }
                currentThree = position;
                tv_span3.setText(mTwoPointList.get(position).getTypeName());
                twoPoint = mTwoPointList.get(position).getQuestionTypeId();
                // A filter change restarts paging so onErrorDetailList clears the old rows instead
                // of appending to them.
                page = 1;
                questionPresenter.getErrorQuestionList(subjectType, onePoint, twoPoint, "" + page);
                popupWindow.dismiss();
                spanSelectAdapter.setCurrentPosition(position);
            }
        });

        view.findViewById(R.id.view_empty).setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(() -> {
            popupWindow.dismiss();
        });
    }

    /**
     * Second-level popup: changing the first-level point also moves the third level to its first
     * entry and reloads.
     */
    private void initPopwindow1() {

        View view = getLayoutInflater().inflate(R.layout.pop_myproduct_error, null, false);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);  //点击空白处时，隐藏掉pop窗口
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(ll, 0, 0);

        RecyclerView recylerView = view.findViewById(R.id.recylerView);
        recylerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recylerView.setLayoutManager(manager);
        SpanOneSelectAdapter spanSelectAdapter = new SpanOneSelectAdapter(mOnePointList);
        recylerView.setAdapter(spanSelectAdapter);
        spanSelectAdapter.setCurrentPosition(currentTwo);
        spanSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnePointList == null || mOnePointList.size() <= 0 || position >= mOnePointList.size()) {
                    return;
                }
                if (currentTwo == position) {
                    popupWindow.dismiss();
                    return;
                }
                currentTwo = position;
                // The third level is reset to index 0 because mTwoPointList is replaced by the new
                // branch below.
                currentThree = 0;
                popupWindow.dismiss();
                page = 1;
                onePoint = mOnePointList.get(currentTwo).getQuestionTypeId();
                // Takes the new branch's second-level list and its first entry as the default
                // twoPoint, so the request below always has both filters.
                mTwoPointList = mOnePointList.get(currentTwo).getTwoPoint();
                twoPoint = mTwoPointList.get(0).getQuestionTypeId();
                questionPresenter.getErrorQuestionList(subjectType, onePoint, twoPoint, "" + page);
                tv_span2.setText(mOnePointList.get(currentTwo).getTypeName());
                tv_span3.setText(mTwoPointList.get(0).getTypeName());

                spanSelectAdapter.setCurrentPosition(position);
            }
        });

        view.findViewById(R.id.view_empty).setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(() -> {
            popupWindow.dismiss();
        });
    }

    /**
     * First-level popup: picking a subject cascades the defaults down both lower levels, e.g.
     * choosing index 2 sets currentTwo and currentThree to 0 and takes onePoint and twoPoint from
     * the first entries of that subject's tree.
     */
    private void initPopwindow() {

        View view = getLayoutInflater().inflate(R.layout.pop_myproduct_error, null, false);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);  //点击空白处时，隐藏掉pop窗口
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(ll, 0, 0);

        RecyclerView recylerView = view.findViewById(R.id.recylerView);
        recylerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recylerView.setLayoutManager(manager);
        SpanSelectAdapter spanSelectAdapter = new SpanSelectAdapter(mTypeNameList);
        recylerView.setAdapter(spanSelectAdapter);
        spanSelectAdapter.setCurrentPosition(currentOne);
        spanSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mTypeNameList == null || mTypeNameList.size() <= 0 || position >= mTypeNameList.size()) {
                    return;
                }

                if (currentOne == position) {
                    popupWindow.dismiss();
                    return;
                }
                currentOne = position;
                currentTwo = 0;
                currentThree = 0;
                // The selected subject's questionTypeId becomes subjectType, which later requests
                // and joinLearn use.
                subjectType = mTypeNameList.get(currentOne).getQuestionTypeId();
                mOnePointList = mTypeNameList.get(currentOne).getOnePointList();
                // Reads straight from the first first-level entry, so the span labels and ids
                // below all describe the first entries of the new subject.
                mTwoPointList = mTypeNameList.get(currentOne).getOnePointList().get(0).getTwoPoint();
                tv_span1.setText(mTypeNameList.get(position).getTypeName());
                tv_span2.setText(mOnePointList.get(0).getTypeName());
                tv_span3.setText(mTwoPointList.get(0).getTypeName());
                onePoint = mOnePointList.get(0).getQuestionTypeId();
                twoPoint = mTwoPointList.get(0).getQuestionTypeId();

                page = 1;
                questionPresenter.getErrorQuestionList(subjectType, onePoint, twoPoint, "" + page);
                popupWindow.dismiss();
                spanSelectAdapter.setCurrentPosition(position);
            }
        });

        view.findViewById(R.id.view_empty).setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(() -> {
            popupWindow.dismiss();
        });
    }

    /**
     * Must run after getIntentDate because the starting first-level index is derived from
     * subjectType.
     */
    @Override
    public void initData() {
        // Maps the subject id to its position in the point tree: "2" gives index 1, "3" gives 2,
        // "4" gives 3, and anything else, including "1", gives 0.
        if ("2".equals(subjectType)) {
            currentOne = 1;
        } else if ("3".equals(subjectType)) {
            currentOne = 2;
        } else if ("4".equals(subjectType)) {
            currentOne = 3;
        } else {
            currentOne = 0;
        }
        questionPresenter = new QuestionPresenter(this);
        // The first page is requested with both point filters still "0"; the point tree loads in
        // parallel and only fills the popups and first label.
        questionPresenter.getErrorQuestionList(subjectType, onePoint, twoPoint, "" + page);
        questionPresenter.getAllPoint();
        errorDetailListAdapter = new ErrorDetailListAdapter(mList);
        recyview.setAdapter(errorDetailListAdapter);

        refreshLayout.setEnableLoadMore(true);
        // Only load-more is offered; pull-to-refresh is off, and filter changes are the only way
        // back to page 1.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, pages 2 and 3 are fetched on successive pulls; a pull on page
                // 3 only stops the footer animation.
                if (page < totalPage) {
                    page++;
                    isRefresh = 1;
                    LogUtil.e("dddddddd", page + "//");
                    questionPresenter.getErrorQuestionList(subjectType, onePoint, twoPoint, "" + page);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        // Opening a question reads the subject name at currentOne, so it relies on
        // questionAllPointBean having filled mTypeNameList.
        errorDetailListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                LogUtil.e("ddddddddd", mTypeNameList.get(currentOne).getTypeName());
                // For the subject whose type name matches this literal, the whole loaded list
                // opens in the English review screen with a collect flag; other subjects open the
                // generic review screen at the tapped position.
                if ("英语".equals(mTypeNameList.get(currentOne).getTypeName())) {
                    startActivity(new Intent(context, LearnEnglishHisResolveActivity.class).putParcelableArrayListExtra("questionList", mList).putExtra("collect", 1));
                }else {
                    startActivity(new Intent(context, ErrorSelectResolveActivity.class).putParcelableArrayListExtra("questionList", mList).putExtra("currentPosition", position));
                }
            }
        });

        // Child-view taps inside a row follow the same routing as a row tap.
        errorDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                LogUtil.e("ddddddddd", mTypeNameList.get(currentOne).getTypeName());
                if ("英语".equals(mTypeNameList.get(currentOne).getTypeName())) {
                    startActivity(new Intent(context, LearnEnglishHisResolveActivity.class).putParcelableArrayListExtra("questionList", mList).putExtra("collect", 1));
                }else {
                    startActivity(new Intent(context, ErrorSelectResolveActivity.class).putParcelableArrayListExtra("questionList", mList).putExtra("currentPosition", position));
                }
            }
        });
    }

    /**
     * Keeps the dialog helper so hideProgress closes the dialog it opened.
     */
    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    /**
     * Subscriptions made by the presenter are collected into the activity's inherited disposables
     * container.
     */
    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Left empty; the results this screen needs arrive through onErrorDetailList,
     * questionAllPointBean and onFaild.
     */
    @Override
    public void onSuccess(List<QuestionBean.DataBean> dataBeans) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> list) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> dataBeans) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean data) {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> list) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean data) {

    }

    /**
     * The back button in the title bar closes the screen.
     */
    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Merges one server page into mList: page 1 replaces the rows, later pages append.
     */
    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean data) {

        // Only a load-more request has started the footer animation, so only then is it finished
        // here.
        if (isRefresh == 1) {
            refreshLayout.finishLoadMore(true);
        }
        refreshLayout.setVisibility(View.VISIBLE);
        ll_empty.setVisibility(View.GONE);
        // pageCount is parsed as a number every time, so a filter change also updates the limit
        // used by load-more.
        totalPage = Integer.parseInt(data.getPageCount());
        LogUtil.e("dddddddddd", totalPage + "//" + page);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(data.getList());
            errorDetailListAdapter.notifyDataSetChanged();
        } else {
            // An empty first page swaps the list for the empty view; an empty later page just
            // leaves the existing rows.
            if (page == 1) {
                refreshLayout.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
        LogUtil.e("dddddddddd", mList.size() + "//" + page);
        // On the last page the adapter is told no further pages exist, e.g. page 2 of 2 ends
        // paging.
        if (page >= totalPage) {
            errorDetailListAdapter.loadMoreComplete();
            errorDetailListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> list) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean data) {

    }

    /**
     * Stores the point tree and points the two lower lists at the branch for currentOne, e.g.
     * subject "3" gives index 2; an empty or null result keeps the previous lists.
     */
    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            mTypeNameList = dataBeans;
            mOnePointList = mTypeNameList.get(currentOne).getOnePointList();
            // Uses the first first-level entry of that branch for the third-level list, matching
            // the index-0 defaults in the popups.
            mTwoPointList = mTypeNameList.get(currentOne).getOnePointList().get(0).getTwoPoint();

            tv_span1.setText(mTypeNameList.get(currentOne).getTypeName());
        }
    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean data) {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    /**
     * Undoes the page step of a failed load-more so the next pull requests the same page again,
     * e.g. a failed page 3 request resets page to 2.
     */
    @Override
    public void onFaild() {
        if (isRefresh == 1 && page > 1) {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }
}
