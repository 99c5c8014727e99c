/*
 * Runs a bottom-anchored, multi-page chooser over the pages passed in through the arguments, then
 * appends one summary page that lists the first item marked "1" on each regular page. ivNext and
 * ivSure move currentPosition forward and ivLast moves it back. Regular pages share mAdapter on
 * recy, while the summary page uses mAdapter1 on recyclerView, and the two lists and title bars
 * are swapped by visibility. Tapping an item marks it as the page's only "1" and rebuilds the
 * summary. Pressing ivSure on the summary page with at least four entries reports their studyNum
 * values to the listener and closes the dialog.
 */
package com.eltavel.mba.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavel.mba.R;
import com.eltavel.mba.model.PlanSpecificationCustomBean;
import com.eltavel.mba.ui.adapter.CreateStudyPlanAdapter;
import com.eltavel.mba.ui.adapter.CreateStudyPlanAdapterTwo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建计划弹窗
 */
public class CreatePlanDialogFragment extends DialogFragment {

    private ImageView ivNext;
    private ImageView ivLast;
    private ImageView ivSure;
    private RecyclerView recy;
    private RecyclerView recyclerView;
    private RelativeLayout rlTitle;
    private RelativeLayout rlTitleTwo;
    private ImageView ivCancle;
    private View rootView;
    private TextView tvObject;
    /**
     * Pages in order: the regular option pages from the arguments, then the summary page added in
     * onCreateView, so after setup the last index is the summary.
     */
    private ArrayList<PlanSpecificationCustomBean.DataBean> totalList = new ArrayList<>();
    private CreateStudyPlanAdapter mAdapter;
    private CreateStudyPlanAdapterTwo mAdapter1;
    /**
     * Index into totalList of the page on screen; the click handlers move it and item clicks edit
     * the page it points to.
     */
    private int currentPosition = 0;
    private OnSetPositionListener onSetPositionListener;

    /**
     * Only the page list travels in the arguments; the listener has to be set separately with
     * setOnSetPositionListener, or a confirmed choice is not reported.
     */
    public static CreatePlanDialogFragment newInstance(ArrayList<PlanSpecificationCustomBean.DataBean> list) {
        CreatePlanDialogFragment fragment = new CreatePlanDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("mList", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_create_plan, container);
        recy = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView1);
        ivNext = (ImageView) rootView.findViewById(R.id.ivNext);
        ivLast = (ImageView) rootView.findViewById(R.id.ivLast);
        ivSure = (ImageView) rootView.findViewById(R.id.ivSure);
        rlTitle = (RelativeLayout) rootView.findViewById(R.id.rlTitle);
        rlTitleTwo = (RelativeLayout) rootView.findViewById(R.id.rlTitleTwo);
        ivCancle = (ImageView) rootView.findViewById(R.id.ivCancle);
        tvObject = (TextView) rootView.findViewById(R.id.tvObject);
        //接收参数
        if (getArguments() != null) {
            // Replaces the empty default list with a copy, and the summary page below is then added
            // to this copy rather than to the arguments list.
            totalList = new ArrayList<PlanSpecificationCustomBean.DataBean>(getArguments().<PlanSpecificationCustomBean.DataBean>getParcelableArrayList("mList"));
        }
        //总的内容list，最后一个为设置一览
        ArrayList<PlanSpecificationCustomBean.DataBean.SubListBean> list = new ArrayList<>();
        // Seeds the summary with the first item marked "1" on each page; a page with no such item
        // adds nothing, so later entries move up. Every page's sub list must be non-null for this
        // loop.
        for (PlanSpecificationCustomBean.DataBean bean : totalList) {
            List<PlanSpecificationCustomBean.DataBean.SubListBean> subList = bean.getSubList();
            for (PlanSpecificationCustomBean.DataBean.SubListBean subListBean : subList) {
                if ("1".equals(subListBean.getIsSelect())) {
                    list.add(subListBean);
                    break;
                }
            }
        }
        PlanSpecificationCustomBean.DataBean dataBean = new PlanSpecificationCustomBean.DataBean("学习计划", "", list);
        totalList.add(dataBean);
        //设置适配器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager1);
        // Regular pages reuse this one adapter by swapping its data; without arguments totalList
        // holds only the summary page, which then appears here at index 0.
        mAdapter = new CreateStudyPlanAdapter(totalList.get(currentPosition).getSubList());
        recy.setAdapter(mAdapter);
        // Starts empty and receives the summary list only when the summary page is entered.
        mAdapter1 = new CreateStudyPlanAdapterTwo(null);
        recyclerView.setAdapter(mAdapter1);
        //设置点击事件
        //下一步
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with four regular pages (size 5): from index 3 the increment gives 4,
                // the summary branch; from 4 it gives 5, equal to size, so it is undone and only
                // the arrows change.
                currentPosition++;
                if (currentPosition == totalList.size()) {
                    currentPosition--;
                    ivNext.setVisibility(View.INVISIBLE);
                    ivLast.setVisibility(View.VISIBLE);
                } else if (currentPosition == totalList.size() - 1) {
                    tvObject.setText(totalList.get(currentPosition).getSubTitle());
                    mAdapter1.setNewData(totalList.get(currentPosition).getSubList());
                    mAdapter1.notifyDataSetChanged();
                    ivNext.setVisibility(View.INVISIBLE);
                    ivLast.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recy.setVisibility(View.GONE);
                    rlTitleTwo.setVisibility(View.VISIBLE);
                    rlTitle.setVisibility(View.GONE);
                } else {
                    tvObject.setText(totalList.get(currentPosition).getSubTitle());
                    mAdapter.setNewData(totalList.get(currentPosition).getSubList());
                    // Sets the arrows for a regular page: ivLast hidden at index 0, both shown in
                    // between.
                    setTextViewShow(currentPosition);
                }
            }
        });
        //上一步
        ivLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements with no lower bound; setTextViewShow hides this button once index 0
                // is reached. The regular-page views are restored on every step, which matters
                // when stepping back from the summary.
                currentPosition--;
                recyclerView.setVisibility(View.GONE);
                recy.setVisibility(View.VISIBLE);
                rlTitleTwo.setVisibility(View.GONE);
                rlTitle.setVisibility(View.VISIBLE);
                tvObject.setText(totalList.get(currentPosition).getSubTitle());
                mAdapter.setNewData(totalList.get(currentPosition).getSubList());
                setTextViewShow(currentPosition);
            }
        });
        //关闭
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreatePlanDialogFragment.this.dismiss();
            }
        });
        //确定
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same paging as ivNext, except that pressing it on the summary page (index
                // reaches size) submits instead of only fixing the arrows.
                currentPosition++;
                if (currentPosition == totalList.size()) {
                    currentPosition--;
                    ivNext.setVisibility(View.INVISIBLE);
                    ivLast.setVisibility(View.VISIBLE);
                    // The summary list must hold at least four entries before the listener is
                    // called; with fewer, the user is asked to choose on every page. Entries
                    // follow page order.
                    List<PlanSpecificationCustomBean.DataBean.SubListBean> subList = totalList.get(totalList.size() - 1).getSubList();
                    if (subList.size() < 4) {
                        Toast.makeText(getActivity(), "请完成每一项的选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the first four summary entries are reported; with more than four pages
                    // the rest are not passed on.
                    PlanSpecificationCustomBean.DataBean.SubListBean subListBean_one = subList.get(0);
                    PlanSpecificationCustomBean.DataBean.SubListBean subListBean_two = subList.get(1);
                    PlanSpecificationCustomBean.DataBean.SubListBean subListBean_three = subList.get(2);
                    PlanSpecificationCustomBean.DataBean.SubListBean subListBean_four = subList.get(3);
                    // Without a listener the dialog still closes and the choice is dropped.
                    if (onSetPositionListener != null) {
                        onSetPositionListener.OnSetPosition(subListBean_one.getStudyNum(), subListBean_two.getStudyNum(),
                                subListBean_three.getStudyNum(), subListBean_four.getStudyNum());
                    }
                    CreatePlanDialogFragment.this.dismiss();
                } else if (currentPosition == totalList.size() - 1) {
                    tvObject.setText(totalList.get(currentPosition).getSubTitle());
                    mAdapter1.setNewData(totalList.get(currentPosition).getSubList());
                    mAdapter1.notifyDataSetChanged();
                    ivNext.setVisibility(View.INVISIBLE);
                    ivLast.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recy.setVisibility(View.GONE);
                    rlTitleTwo.setVisibility(View.VISIBLE);
                    rlTitle.setVisibility(View.GONE);
                } else {
                    tvObject.setText(totalList.get(currentPosition).getSubTitle());
                    mAdapter.setNewData(totalList.get(currentPosition).getSubList());
                    setTextViewShow(currentPosition);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the current page's sub list, so the adapter's rows must stay in
                // that list's order.
                List<PlanSpecificationCustomBean.DataBean.SubListBean> subList = totalList.get(currentPosition).getSubList();
                for (PlanSpecificationCustomBean.DataBean.SubListBean bean : subList) {
                    // Clearing every item first keeps at most one "1" on the page; for example
                    // tapping position 2 of A, B, C leaves only C marked.
                    bean.setIsSelect("0");
                }
                PlanSpecificationCustomBean.DataBean.SubListBean subListBean = subList.get(position);
                subListBean.setIsSelect("1");
                // Rebuilds the summary from the first item marked "1" on each regular page, as
                // onCreateView does, so it always follows the current choices in page order.
                List<PlanSpecificationCustomBean.DataBean.SubListBean> summary = totalList.get(totalList.size() - 1).getSubList();
                summary.clear();
                // Stops before the last index so the summary never scans itself. Example: four
                // pages where page 2 has nothing selected give a three-entry summary, and ivSure
                // then shows the toast.
                for (int i = 0; i < totalList.size() - 1; i++) {
                    for (PlanSpecificationCustomBean.DataBean.SubListBean item : totalList.get(i).getSubList()) {
                        if ("1".equals(item.getIsSelect())) {
                            summary.add(item);
                            break;
                        }
                    }
                }
                // Refreshes the tapped list only; the summary adapter is refreshed when its page
                // is entered.
                adapter.notifyDataSetChanged();
            }
        });
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the full-screen dialog theme from resources.
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = R.style.dlg_priority_fullscreen;
        setStyle(style, theme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the fragment's setCancelable(true) is also applied to the existing dialog
        // and overrides the dialog-level false, so the back key and outside touches both close it.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(false);
        setCancelable(true);
        // Transparent background, pinned to the bottom edge, full screen width and only as tall as
        // its content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * The parameter shadows the field; every caller passes the field's current value.
     */
    private void setTextViewShow(int currentPosition) {
        if (0 == currentPosition) {
            ivLast.setVisibility(View.INVISIBLE);
            ivNext.setVisibility(View.VISIBLE);
        } else if (currentPosition == totalList.size() - 1) {
            ivLast.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.INVISIBLE);
        } else {
            ivLast.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示
     *
     * @param manager
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Delegates unchanged to DialogFragment.show.
        super.show(manager, tag);
    }

    public void setOnSetPositionListener(OnSetPositionListener onSetPositionListener) {
        this.onSetPositionListener = onSetPositionListener;
    }

    /**
     * Receives the studyNum of the first four summary entries, in page order.
     */
    public interface OnSetPositionListener {
        void OnSetPosition(String studyNum_one, String studyNum_two, String studyNum_three, String studyNum_four);
    }
}
