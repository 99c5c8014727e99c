/*
 * Shows a paged list of the user's collected questions, filtered by three cascading dropdowns:
 * subject, first-level point and second-level point. initData picks the starting subject index,
 * creates the presenter, and requests page 1 of the list and the whole point tree; results come
 * back through onErrorDetailList and questionAllPointBean. Picking an entry in any dropdown
 * updates subjectType, onePoint or twoPoint, resets page to 1 and requests the list again.
 * Load-more raises page while it is below totalPage, and tapping a row opens a resolve screen with
 * every loaded item.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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

/**
 * Of the QuestionView callbacks, only onErrorDetailList, questionAllPointBean and the progress and
 * disposable hooks do any work; the others are left empty here.
 */
public class MyCollectQuestionActivity extends BaseActivity implements QuestionView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Anchor view that all three dropdown popups are shown beneath.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_span1)
    TextView tv_span1;
    @BindView(R.id.tv_span2)
    TextView tv_span2;
    @BindView(R.id.tv_span3)
    TextView tv_span3;

    private DialogProgressHelper dialogProgressHelper;
    //网络请求
    private QuestionPresenter questionPresenter;
    private ErrorDetailListAdapter errorDetailListAdapter;
    /**
     * Subject code, "1" to "4", used by joinLearn to choose the practice screen and by initData to
     * choose currentOne. Once a subject is picked in the first dropdown, it holds that entry's
     * questionTypeId instead.
     */
    private String subjectType = "1";
    //下拉菜单
    private List<QuestionAllPointBean.DataBean> mTypeNameList = new ArrayList<>();
    private List<QuestionAllPointBean.DataBean.OnePointListBean> mOnePointList = new ArrayList<>();
    private List<QuestionAllPointBean.DataBean.OnePointListBean.TwoPointBean> mTwoPointList = new ArrayList<>();
    /*
     * 答题
     * 传给服务器的参数
     * */
    //专项
    private String onePoint = "0";
    /**
     * Both filters stay "0" for the first list request, which initData sends before the point tree
     * has arrived.
     */
    private String twoPoint = "0";
    /**
     * Selected index in each dropdown: currentOne for subject, currentTwo for first-level point,
     * currentThree for second-level point. Changing a parent resets its children's indices to 0.
     */
    private int currentOne = 0;
    private int currentTwo = 0;
    private int currentThree = 0;

    //当前页面
    private int page = 1;
    /**
     * Page count from the last list response. It stays 0 until a response arrives, so load-more
     * does nothing before then.
     */
    private int totalPage = 0;
    //学习列表的集合
    private ArrayList<QuestionCollectListBean> mList = new ArrayList<>();

    // 判断是否为加载更多 ：1：加载更多
    private int isRefresh = 0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // The "type" extra replaces the default "1"; initData reads it to set currentOne.
        subjectType = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {

        mainTopTitle.setText("我的收藏");
        //配置recyview的样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyview.setLayoutManager(linearLayoutManager);
        tv_empty.setText("你还没有收藏");
    }


    @OnClick({R.id.span1, R.id.span2, R.id.span3, R.id.tv_learn})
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


    //5.进入做题
    private void joinLearn() {
        Intent intent = null;
        // Maps subject codes "1" to "4" to their practice screens and passes the current filters
        // along, with questionType "2" and oldType 3.
        if (subjectType.equals("1")) {
            intent = new Intent(context, LearnMathActivity.class);
        } else if (subjectType.equals("2")) {
            intent = new Intent(context, LearnLogicActivity.class);
        } else if (subjectType.equals("3")) {
            intent = new Intent(context, LearnEnglishHisActivity.class);
        } else if (subjectType.equals("4")) {
            intent = new Intent(context, LearnWriteActivityNew.class);
        }
        intent.putExtra("questionType", "2");
        intent.putExtra("subjectType", subjectType);
        intent.putExtra("onePoint", onePoint);
        intent.putExtra("twoPoint", twoPoint);
        intent.putExtra("oldType", 3);
        startActivity(intent);
    }

    //第三个下拉
    private void initPopwindow2() {
        // All three dropdowns inflate the same popup layout: full width, focusable, closed by an
        // outside touch, shown directly under ll.
        final View popupView = getLayoutInflater().inflate(R.layout.pop_myproduct_error, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(ll, 0, 0);
        RecyclerView recyclerView = popupView.findViewById(R.id.recylerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SpanTwoSelectAdapter spanSelectAdapter = new SpanTwoSelectAdapter(mTwoPointList);
        recyclerView.setAdapter(spanSelectAdapter);
        //标记当前的位置
        spanSelectAdapter.setCurrentPosition(currentThree);
        spanSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks when the list is empty or the position lies past its end.
                if (mTwoPointList == null || mTwoPointList.size() <= 0 || position >= mTwoPointList.size()) {
                    return;
                }
                // Picking the entry that is already selected only closes the popup, with no new
                // request.
                if (currentThree == position) {
                    popupWindow.dismiss();
                    return;
                }
                currentThree = position;
                tv_span3.setText(mTwoPointList.get(position).getTypeName());
                // Only twoPoint changes; subjectType and onePoint keep the values set by the
                // earlier dropdowns.
                twoPoint = mTwoPointList.get(position).getQuestionTypeId();
                // Resetting to page 1 makes onErrorDetailList replace mList instead of appending
                // to it.
                page = 1;
                questionPresenter.getCollectionQuestionList(subjectType, onePoint, twoPoint, page + "");
                popupWindow.dismiss();
                spanSelectAdapter.setCurrentPosition(position);
            }
        });
        popupView.findViewById(R.id.view_empty).setOnClickListener(v -> {
            if (popupWindow != null)
                popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> popupWindow.dismiss());
    }

    //第二个下拉
    private void initPopwindow1() {
        final View popupView = getLayoutInflater().inflate(R.layout.pop_myproduct_error, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(ll, 0, 0);
        RecyclerView recyclerView = popupView.findViewById(R.id.recylerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SpanOneSelectAdapter spanSelectAdapter = new SpanOneSelectAdapter(mOnePointList);
        recyclerView.setAdapter(spanSelectAdapter);
        //标记当前的位置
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
                // The second-level list is about to be replaced, so its selection goes back to the
                // first entry.
                currentThree = 0;

                popupWindow.dismiss();
                //请求数据
                page = 1;
                onePoint = mOnePointList.get(currentTwo).getQuestionTypeId();
                // The first child of the new point becomes the default second-level filter, so
                // each request carries a valid pair of filters.
                twoPoint = mOnePointList.get(currentTwo).getTwoPoint().get(0).getQuestionTypeId();
                questionPresenter.getCollectionQuestionList(subjectType, onePoint, twoPoint, page + "");
                // Swapping in the new children means the third dropdown shows them the next time
                // it is opened.
                mTwoPointList = mOnePointList.get(currentTwo).getTwoPoint();
                tv_span2.setText(mOnePointList.get(currentTwo).getTypeName());
                tv_span3.setText(mTwoPointList.get(0).getTypeName());
                spanSelectAdapter.setCurrentPosition(position);

            }
        });
        popupView.findViewById(R.id.view_empty).setOnClickListener(v -> {
            if (popupWindow != null)
                popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> popupWindow.dismiss());
    }

    //第一个下拉
    private void initPopwindow() {
        final View popupView = getLayoutInflater().inflate(R.layout.pop_myproduct_error, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(ll, 0, 0);
        RecyclerView recyclerView = popupView.findViewById(R.id.recylerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SpanSelectAdapter spanSelectAdapter = new SpanSelectAdapter(mTypeNameList);
        recyclerView.setAdapter(spanSelectAdapter);
        //标记选中的位置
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
                // From here on, subjectType holds the server id of the chosen subject.
                subjectType = mTypeNameList.get(currentOne).getQuestionTypeId();
                mOnePointList = mTypeNameList.get(currentOne).getOnePointList();
                // The subject's first point and that point's first child become the defaults. All
                // three labels and both filters are updated before the request is sent.
                mTwoPointList = mTypeNameList.get(currentOne).getOnePointList().get(0).getTwoPoint();
                tv_span1.setText(mTypeNameList.get(position).getTypeName());
                tv_span2.setText(mOnePointList.get(0).getTypeName());
                tv_span3.setText(mTwoPointList.get(0).getTypeName());
                onePoint = mOnePointList.get(0).getQuestionTypeId();
                twoPoint = mTwoPointList.get(0).getQuestionTypeId();

                page = 1;
                questionPresenter.getCollectionQuestionList(subjectType, onePoint, twoPoint, page + "");
                popupWindow.dismiss();
                spanSelectAdapter.setCurrentPosition(position);
            }
        });
        popupView.findViewById(R.id.view_empty).setOnClickListener(v -> {
            if (popupWindow != null)
                popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> popupWindow.dismiss());
    }


    @Override
    public void initData() {
        //设置currentOne
        if ("2".equals(subjectType)) {
            currentOne = 1;
        } else if ("3".equals(subjectType)) {
            currentOne = 2;
        } else if ("4".equals(subjectType)) {
            currentOne = 3;
        } else {
            currentOne = 0;
        }
        //初始化
        questionPresenter = new QuestionPresenter(this);
        // The list request and the point-tree request go out together, and their responses may
        // arrive in either order.
        questionPresenter.getCollectionQuestionList(subjectType, onePoint, twoPoint, page + "");
        questionPresenter.getAllPoint();
        errorDetailListAdapter = new ErrorDetailListAdapter(mList);
        recyview.setAdapter(errorDetailListAdapter);
        // Pull-to-refresh is turned off; new data comes only from load-more or a dropdown change.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtil.e("dddddddd", page + "//" + totalPage);
                // With page 1 and totalPage 3, this requests page 2 and marks the call as
                // load-more. Once page reaches totalPage, the footer is closed at once.
                if (page < totalPage) {
                    page++;
                    isRefresh = 1;
                    questionPresenter.getCollectionQuestionList(subjectType, onePoint, twoPoint, page + "");
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        errorDetailListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mTypeNameList stays empty until the point tree arrives, so row clicks before
                // then are ignored.
                if (currentOne >= mTypeNameList.size()) {
                    return;
                }
                LogUtil.e("ddddddddd", mTypeNameList.get(currentOne).getTypeName());
                //跳转
                if ("英语".equals(mTypeNameList.get(currentOne).getTypeName())) {
                    startActivity(new Intent(context, LearnEnglishHisResolveActivity.class)
                            .putParcelableArrayListExtra("questionList", mList).putExtra("collect",1));

                } else {
                    startActivity(new Intent(context, ErrorSelectResolveActivity.class)
                            .putParcelableArrayListExtra("questionList", mList)
                            .putExtra("currentPosition", position));
                }
            }
        });
        // Taps on a row's child views lead to the same screens as taps on the row itself.
        errorDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (currentOne >= mTypeNameList.size()) {
                    return;
                }
                LogUtil.e("ddddddddd", mTypeNameList.get(currentOne).getTypeName());
                //跳转
                if ("英语".equals(mTypeNameList.get(currentOne).getTypeName())) {
                    startActivity(new Intent(context, LearnEnglishHisResolveActivity.class)
                            .putParcelableArrayListExtra("questionList", mList).putExtra("collect",1));

                } else {
                    startActivity(new Intent(context, ErrorSelectResolveActivity.class)
                            .putParcelableArrayListExtra("questionList", mList)
                            .putExtra("currentPosition", position));
                }
            }
        });
    }

    @OnClick({R.id.main_top_left})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onReturnMsg(String msg) {

    }


    @Override
    public void onFaild() {

    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> dataBean) {

    }


    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean dataBean) {

    }


    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean data) {

    }


    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> data) {

    }


    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> data) {

    }


    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean dataBean) {
        // Closes the load-more footer started in onLoadMore. isRefresh is not cleared here, so
        // later page-1 responses also close the footer.
        if (isRefresh == 1) {//加载更多
            refreshLayout.finishLoadMore(true);//加载更多成功
        }
        refreshLayout.setVisibility(View.VISIBLE);
        ll_empty.setVisibility(View.GONE);
        // pageCount must be a numeric string, because Integer.parseInt throws
        // NumberFormatException on anything else.
        totalPage = Integer.parseInt(dataBean.getPageCount());
        LogUtil.e("dddddddddd", totalPage + "//" + page);
        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
            // Page 1 replaces the list and later pages append to it. For example, a dropdown
            // change resets page to 1, so old rows are cleared before new ones are added.
            if (page == 1) mList.clear();
            mList.addAll(dataBean.getList());
            errorDetailListAdapter.notifyDataSetChanged();
        } else if (page == 1) {
            refreshLayout.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
        LogUtil.e("dddddddddd", mList.size() + "//" + page);
        // Tells the adapter that no more pages remain once the last page has loaded.
        if (page >= totalPage) {
            errorDetailListAdapter.loadMoreComplete();
            errorDetailListAdapter.loadMoreEnd();
        }


    }


    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> data) {

    }


    //写作
    @Override
    public void onLearnWrite(LearnWriteBean.DataBean dataBean) {

    }

    //预科科目专项类
    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> questionListBean) {
        // A null or empty response leaves the earlier lists and labels as they were.
        if (questionListBean != null && questionListBean.size() > 0) {
            mTypeNameList = questionListBean;
            // Uses the currentOne set in initData and takes that subject's first point as the
            // default. Only the first label is set here; the other two keep their layout text
            // until a dropdown changes them.
            mOnePointList = questionListBean.get(currentOne).getOnePointList();
            mTwoPointList = questionListBean.get(currentOne).getOnePointList().get(0).getTwoPoint();
            tv_span1.setText(mTypeNameList.get(currentOne).getTypeName());
        }
    }


    @Override
    public void onFillBank(QuestionFillBankBean.DataBean questionListBean) {

    }

    //根据题库分类获取题库列表
    @Override
    public void onQuestionList(List<QuestionListBean> questionListBean) {
    }


    @Override
    public void showProgress() {
        // The helper is kept so that hideProgress can close this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Collects the presenter's disposables in the container inherited from BaseActivity.
        disposables.add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_question_new;
    }
}
