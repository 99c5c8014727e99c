/*
 * Shows one English question with its options and lets the learner pick at most one option. Each
 * pick is posted on RxBus and saved through the host activity. Two factories store the options,
 * the question data, a page index and an optional title in the arguments. initViews creates the
 * adapter and its click handling, then initData fills the header texts and hands the options to
 * that adapter. An empty title means the host must be LearnEnglishFillBankActivtiy, and any other
 * title means LearnEnglishReadActivtiy. Both the option click and the tv_open click depend on that
 * choice.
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
import com.eltavel.mba.model.OptionListBeanX;
import com.eltavel.mba.ui.activity.LearnEnglishFillBankActivtiy;
import com.eltavel.mba.ui.activity.LearnEnglishReadActivtiy;
import com.eltavel.mba.ui.adapter.EnglishAnswerItemAdapter;
import com.eltavel.mba.util.RxBus;
import com.eltavel.mba.util.event.EventUpdateFillBank;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 英语试题选项的Item展示
 */

public class EnglishAnswerPagerFragment extends BaseFragment {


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
    @BindView(R.id.tv_current_answer)
    TextView tvCurrentAnswer;
    @BindView(R.id.tv_user_answer)
    TextView tvUserAnswer;
    @BindView(R.id.tv_offer_answer)
    TextView tvOfferAnswer;
    @BindView(R.id.ll_resolve_answer)
    LinearLayout llResolveAnswer;
    private EnglishAnswerItemAdapter adapter;
    /**
     * The page position given to the factory, sent with every EventUpdateFillBank.
     */
    private int index = 0;
    /**
     * Decides which host activity class the click handlers cast to, so it must match the activity
     * that shows this fragment.
     */
    private String title = "";
    private OptionListBeanX optionListBeanX;
    private ArrayList<OptionListBeanX.OptionListBean> list = new ArrayList<>();

    /**
     * Stores no title, so the fragment runs in fill-bank mode.
     */
    public static EnglishAnswerPagerFragment getInstance(ArrayList<OptionListBeanX.OptionListBean> item,
                                                         int index, OptionListBeanX listBeanX)
    {
        EnglishAnswerPagerFragment fragment =  new EnglishAnswerPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item",item);
        bundle.putParcelable("optionListBeanX", listBeanX);
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the title under "titles", which puts the fragment in reading mode when the title is
     * non-empty.
     */
    public static EnglishAnswerPagerFragment getInstance(ArrayList<OptionListBeanX.OptionListBean> item,
                                                         int index,
                                                         String title,
                                                         OptionListBeanX listBeanX)
    {
        EnglishAnswerPagerFragment fragment =  new EnglishAnswerPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item",item);
        bundle.putParcelable("optionListBeanX", listBeanX);
        bundle.putInt("index",index);
        bundle.putString("titles",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        list = getArguments().getParcelableArrayList("item");
        optionListBeanX = getArguments().getParcelable("optionListBeanX");
        index = getArguments().getInt("index");
        // Null after the first factory. TextUtils.isEmpty treats null as empty, so the title view
        // is hidden.
        title = getArguments().getString("titles");
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvSourceTitle.setText(optionListBeanX.getSourceTitle());
        tvCount.setText(optionListBeanX.getIndex());
        tvTotalCount.setText("/" + optionListBeanX.getTotal());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Uses the adapter created in initViews. If initData ran first, adapter would be null and
        // setNewData would throw.
        recyclerView.setAdapter(EnglishAnswerPagerFragment.this.adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.setNewData(list);
    }

    @Override
    public void initViews() {
        // Created with no data. initData supplies the options later through setNewData.
        adapter = new EnglishAnswerItemAdapter( 3, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, final int positions) {
                List<OptionListBeanX.OptionListBean> datas =  adapters.getData();
                // Tapping a chosen option clears it. Tapping another option selects it and clears
                // every other one. For example, with B chosen, tapping C leaves only C chosen, and
                // tapping C again leaves none chosen.
                if (datas.get(positions).isChoosed()) {
                    datas.get(positions).setChoosed(false);
                } else {
                    for (int i = 0;i<datas.size();i++) {
                        datas.get(i).setChoosed(positions == i ? true : false);
                    }
                }
                adapters.notifyDataSetChanged();
                // Posted after the change, so the event carries the option's new chosen state and
                // its title.
                RxBus.getIntanceBus().post(new EventUpdateFillBank(index, datas.get(positions).isChoosed(),datas.get(positions).getOptionTitle()));
                Log.e("ddddddddd",positions+"//"+datas.size()+ datas.get(positions).getOptionSortCode()+title);
                // The host activity is cast by mode. A host of the other class throws
                // ClassCastException.
                if(TextUtils.isEmpty(title)){
                    ((LearnEnglishFillBankActivtiy) getActivity()).saveAnswe(datas.get(positions).getOptionSortCode(),
                            datas.get(positions).getOptionNum());
                }else{
                    ((LearnEnglishReadActivtiy)getActivity()).saveAnswe(datas.get(positions).getOptionSortCode(),
                            datas.get(positions).getOptionNum());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_english_pager;
    }

    @OnClick(R.id.tv_open)
    public void onViewClicked() {
        // Picks the host the same way as the option click and passes true to its
        // setScrollViewHight.
        if(TextUtils.isEmpty(title)){
            ((LearnEnglishFillBankActivtiy) getActivity()).setScrollViewHight(true);
        }else{
            ((LearnEnglishReadActivtiy)getActivity()).setScrollViewHight(true);
        }
    }
}
