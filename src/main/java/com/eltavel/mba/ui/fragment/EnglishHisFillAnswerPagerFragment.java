/*
 * Shows one page of a past English fill-in question as an option list in which at most one option
 * can be chosen. An optional title and a source-and-position header sit above the list. The
 * factories store the options, the page index and, optionally, a title and an
 * OptionListBeanCollect in the arguments. initData reads them back, fills the header and gives the
 * options to the adapter built in initViews, so initViews must run first. Taps post
 * EventUpdateFillBankNew on RxBus and save the answer through the hosting LearnEnglishHisActivity.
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
import com.eltavel.mba.ui.activity.LearnEnglishHisActivity;
import com.eltavel.mba.ui.adapter.EnglishHisAnswerItemAdapter;
import com.eltavel.mba.util.RxBus;
import com.eltavel.mba.util.event.EventUpdateFillBankHistory;
import com.eltavel.mba.util.event.EventUpdateFillBankNew;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class EnglishHisFillAnswerPagerFragment extends BaseFragment {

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
    /**
     * Built in initViews and filled only in initData; initData needs it to be non-null.
     */
    private EnglishHisAnswerItemAdapter adapter;
    /**
     * The page's position, carried in every posted event so a listener can tell which blank
     * changed.
     */
    private int index = 0;
    private String title = "";
    private ArrayList<OptionListBeanCollect.OptionListBean> list = new ArrayList<>();
    private OptionListBeanCollect optionListBeanCollect;

    /**
     * With this overload the title and header collection are absent. initData therefore reads a
     * null title, hides tvTitle and leaves the header texts untouched.
     */
    public static EnglishHisFillAnswerPagerFragment getInstance(ArrayList<OptionListBeanCollect.OptionListBean> list, int index) {
        EnglishHisFillAnswerPagerFragment int_answerPagerFragment = new EnglishHisFillAnswerPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", list);
        bundle.putInt("index", index);
        int_answerPagerFragment.setArguments(bundle);
        return int_answerPagerFragment;
    }

    /**
     * The keys "item", "index", "titles" and "optionListBeanCollect" must stay the same as the
     * ones initData reads.
     */
    public static EnglishHisFillAnswerPagerFragment getInstance(ArrayList<OptionListBeanCollect.OptionListBean> list, int index, String title, OptionListBeanCollect optionListBeanCollect) {
        EnglishHisFillAnswerPagerFragment int_answerPagerFragment = new EnglishHisFillAnswerPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", list);
        bundle.putInt("index", index);
        bundle.putString("titles", title);
        bundle.putParcelable("optionListBeanCollect", optionListBeanCollect);
        int_answerPagerFragment.setArguments(bundle);
        return int_answerPagerFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_english_pager;
    }

    @Override
    public void initData() {
        list = getArguments().getParcelableArrayList("item");
        index = getArguments().getInt("index");
        title = getArguments().getString("titles");
        optionListBeanCollect = getArguments().getParcelable("optionListBeanCollect");
        // Header texts change only when a collection was passed in. The count line shows the index
        // and then "/" plus the total, for example "/20" when the total is 20.
        if (optionListBeanCollect != null) {
            tvSourceTitle.setText(optionListBeanCollect.getSourceTitle());
            tvCount.setText(optionListBeanCollect.getIndex());
            tvTotalCount.setText("/" + optionListBeanCollect.getTotal());
        }

        // An empty or null title hides the view completely rather than leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setNewData(list);
        // Replays saved choices on load. Every option already marked chosen posts an
        // EventUpdateFillBankHistory for this index, so listeners can redraw earlier answers
        // without any tap. An empty list, or one with no chosen option, posts nothing.
        for (int i = 0; i < list.size(); i++) {
            Log.e("dddddddd123", list.get(i).isChoosed() + "//");
            if (list.get(i).isChoosed()) {
                RxBus.getIntanceBus().post(new EventUpdateFillBankHistory(index, list.get(i).isChoosed(), list.get(i).getOptionTitle()));
            }
        }
    }

    @Override
    public void initViews() {
        adapter = new EnglishHisAnswerItemAdapter(3, null);
        // A tap on the chosen option clears just that option. A tap on any other option makes it
        // the only chosen one. For example, with options A, B and C and C chosen, tapping B leaves
        // B alone chosen, and tapping B again leaves none chosen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OptionListBeanCollect.OptionListBean> list = adapter.getData();
                if (list.get(position).isChoosed()) {
                    list.get(position).setChoosed(false);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoosed(position == i);
                    }
                }
                // The whole list is redrawn because the tap may have changed two rows: the newly
                // chosen one and the one that lost its choice.
                adapter.notifyDataSetChanged();
                // Sent after the toggle, so the flag is the option's new state. This is the only
                // step that differs from the plain history page, which posts EventUpdateFillBank
                // instead.
                RxBus.getIntanceBus().post(new EventUpdateFillBankNew(index, list.get(position).isChoosed(), list.get(position).getOptionTitle()));
                // The cast on the following line throws ClassCastException unless the host is
                // LearnEnglishHisActivity. The answer is saved even when the tap only cleared the
                // choice.
                Log.e("ddddddddd", position + "//" + list.size() + "//" + list.get(position).getOptionSortCode() + "//" + title);
                ((LearnEnglishHisActivity) getActivity()).saveAnswe(list.get(position).getOptionSortCode(),list.get(position).getOptionNum());
            }
        });
    }


    @OnClick(R.id.tv_open)
    public void onViewClicked() {
    }
}
