/*
 * Shows the answer choices for one blank as a single-choice list and reports each pick. initViews
 * builds the list adapter and its click handler. initData then reads the arguments, fills the
 * header texts and loads the options. It also posts an EventUpdateFillBankHistory for each option
 * already marked as chosen. A click toggles or moves the choice, posts an EventUpdateFillBank with
 * this fragment's blank index, and passes the option's sort code and number to
 * PlanStatrtTestActivity.saveAnswe.
 */
package com.eltavel.mba.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.ui.activity.PlanStatrtTestActivity;
import com.eltavel.mba.ui.adapter.EnglishHisAnswerItemAdapter;
import com.eltavel.mba.util.RxBus;
import com.eltavel.mba.util.event.EventUpdateFillBank;
import com.eltavel.mba.util.event.EventUpdateFillBankHistory;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：历史填空题库测试页面
 */
public class PlanEnglishHisAnswerPagerFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSourceTitle)
    TextView tvSourceTitle;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * The blank number taken from the arguments. It is sent in every bus event this fragment
     * posts.
     */
    private int index = 0;
    private String title = "";
    /**
     * Replaced by the argument list in initData. That list is what the adapter shows.
     */
    private ArrayList<OptionListBeanCollect.OptionListBean> list = new ArrayList<>();
    private EnglishHisAnswerItemAdapter adapter;
    @BindView(R.id.tv_current_answer)
    TextView tvCurrentAnswer;
    @BindView(R.id.tv_user_answer)
    TextView tvUserAnswer;
    @BindView(R.id.tv_offer_answer)
    TextView tvOfferAnswer;
    @BindView(R.id.ll_resolve_answer)
    LinearLayout llResolveAnswer;

    /**
     * Only the four-argument getInstance stores this. initData skips the source fields when it is absent.
     */
    private OptionListBeanCollect optionListBeanCollect;

    /**
     * Leaves out the title and the option collection. initData then finds a null title and hides
     * tvTitle, and leaves the source and count texts untouched.
     */
    public static PlanEnglishHisAnswerPagerFragment getInstance(ArrayList<OptionListBeanCollect.OptionListBean> list, int index) {
        PlanEnglishHisAnswerPagerFragment fragment = new PlanEnglishHisAnswerPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", list);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the title under "titles" and the collection under "optionListBeanCollect", the keys
     * initData reads.
     */
    public static PlanEnglishHisAnswerPagerFragment getInstance(ArrayList<OptionListBeanCollect.OptionListBean> list, int index, String title, OptionListBeanCollect optionListBeanCollect) {
        PlanEnglishHisAnswerPagerFragment fragment = new PlanEnglishHisAnswerPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", list);
        bundle.putInt("index", index);
        bundle.putString("titles", title);
        bundle.putParcelable("optionListBeanCollect", optionListBeanCollect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        list = getArguments().getParcelableArrayList("item");
        index = getArguments().getInt("index");
        title = getArguments().getString("titles");

        optionListBeanCollect = getArguments().getParcelable("optionListBeanCollect");

        if (optionListBeanCollect != null) {
            tvSourceTitle.setText(optionListBeanCollect.getSourceTitle());
            tvCount.setText(optionListBeanCollect.getIndex());
            tvTotalCount.setText("/" + optionListBeanCollect.getTotal());
        }

        // TextUtils.isEmpty counts both null and "" as empty, so either one hides the title.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Uses the adapter built in initViews, so initViews has to run before this method.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.setNewData(list);
        // Reposts the saved choices so that listeners can restore what was picked before. The
        // blank index is the same for every post.
        for (int i = 0; i < list.size(); i++) {
            Log.e("dddddddd123", list.get(i).isChoosed() + "//");
            if (list.get(i).isChoosed()) {
                RxBus.getIntanceBus().post(new EventUpdateFillBankHistory(index, list.get(i).isChoosed(), list.get(i).getOptionTitle()));
            }
        }
    }

    @Override
    public void initViews() {
        // Starts with no data. initData fills it through setNewData.
        adapter = new EnglishHisAnswerItemAdapter(3, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OptionListBeanCollect.OptionListBean> list = adapter.getData();
                // Clicking a chosen option clears it and leaves nothing chosen. Otherwise only the
                // clicked option is set. With option 1 chosen, clicking 3 leaves only 3 chosen,
                // and clicking 3 again leaves none.
                if (list.get(position).isChoosed()) {
                    list.get(position).setChoosed(false);
                } else {
                    //单选判断
                    for (int i = 0; i < list.size(); i++) {
                        if (position == i) {
                            list.get(i).setChoosed(true);
                        } else {
                            list.get(i).setChoosed(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // The event carries the clicked option's state after the toggle, so a deselect
                // posts false together with that option's title.
                RxBus.getIntanceBus().post(new EventUpdateFillBank(index, list.get(position).isChoosed(), list.get(position).getOptionTitle()));
                Log.e("ddddddddd", position + "//" + list.size() + "//" + list.get(position).getOptionSortCode() + "//" + title);
                ((PlanStatrtTestActivity) getActivity()).saveAnswe(list.get(position).getOptionSortCode(), list.get(position).getOptionNum());
            }
        });
    }

    @OnClick(R.id.tv_open)
    public void onViewClicked() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_english_pager;
    }

}
