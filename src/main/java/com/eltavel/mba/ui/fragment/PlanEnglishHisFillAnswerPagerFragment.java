/*
 * Shows the options for one blank of a fill-in question as a single-choice list and reports each
 * pick. initData reads the arguments that getInstance stored, fills the header, hands the options
 * to the adapter made in initViews, and replays every option already marked chosen as an
 * EventUpdateFillBankHistory on the RxBus. A tap toggles the pick and posts an
 * EventUpdateFillBankNew carrying this blank's index. It then passes the option's sort code and
 * number to the host activity to save.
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
import com.eltavel.mba.util.event.EventUpdateFillBankHistory;
import com.eltavel.mba.util.event.EventUpdateFillBankNew;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlanEnglishHisFillAnswerPagerFragment extends BaseFragment {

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
     * Created in initViews, while initData calls setNewData on it, so initViews has to run before
     * initData.
     */
    private EnglishHisAnswerItemAdapter adapter;
    /**
     * Position of this blank among the question's blanks, sent with every event so a subscriber
     * can tell which blank changed; stays 0 until initData reads it.
     */
    private int index = 0;
    private String title = "";
    private ArrayList<OptionListBeanCollect.OptionListBean> list = new ArrayList<>();

    /**
     * Short form without a title or an OptionListBeanCollect, so initData finds both null, hides
     * tvTitle and leaves the header texts as the layout has them.
     */
    public static PlanEnglishHisFillAnswerPagerFragment getInstance(ArrayList<OptionListBeanCollect.OptionListBean> question, int index) {
        PlanEnglishHisFillAnswerPagerFragment fragment = new PlanEnglishHisFillAnswerPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", question);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Full form: also stores the title shown above the options and the collection whose source
     * title, index and total fill the header.
     */
    public static PlanEnglishHisFillAnswerPagerFragment getInstance(ArrayList<OptionListBeanCollect.OptionListBean> question, int index, String title, OptionListBeanCollect optionList) {
        PlanEnglishHisFillAnswerPagerFragment fragment = new PlanEnglishHisFillAnswerPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", question);
        bundle.putInt("index", index);
        bundle.putString("titles", title);
        bundle.putParcelable("optionListBeanCollect", optionList);
        fragment.setArguments(bundle);
        return fragment;
    }

    private OptionListBeanCollect optionListBeanCollect;

    @Override
    public int getLayoutId() {
        return R.layout.item_english_pager;
    }

    @Override
    public void initViews() {
        // Starts with no data; the options arrive later through setNewData in initData.
        adapter = new EnglishHisAnswerItemAdapter(3, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice with clearing: tapping the chosen option unchecks it and leaves
                // none chosen, while tapping another checks only that one. Example with three
                // options and the first chosen: tapping the first gives false, false, false;
                // tapping the third gives false, false, true.
                List data = adapter.getData();
                if (((OptionListBeanCollect.OptionListBean) data.get(position)).isChoosed()) {
                    ((OptionListBeanCollect.OptionListBean) data.get(position)).setChoosed(false);
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        ((OptionListBeanCollect.OptionListBean) data.get(i)).setChoosed(i == position);
                    }
                }
                adapter.notifyDataSetChanged();

                // The event carries the tapped option's new state, so a clearing tap reports false
                // together with that option's title.
                RxBus.getIntanceBus().post(new EventUpdateFillBankNew(index,
                        ((OptionListBeanCollect.OptionListBean) data.get(position)).isChoosed(), ((OptionListBeanCollect.OptionListBean) data.get(position)).getOptionTitle()));

                // The cast requires the host to be PlanStatrtTestActivity, and the save runs on
                // every tap, including one that clears the pick.
                Log.e("ddddddddd", position + "//" + data.size() + "//" + ((OptionListBeanCollect.OptionListBean) data.get(position)).getOptionSortCode() + "//" + title);
                ((PlanStatrtTestActivity) getActivity()).saveAnswe(((OptionListBeanCollect.OptionListBean) data.get(position)).getOptionSortCode(), ((OptionListBeanCollect.OptionListBean) data.get(position)).getOptionNum());
            }
        });
    }


    @Override
    public void initData() {

        // With the short getInstance form the keys "titles" and "optionListBeanCollect" are
        // absent, so title and optionListBeanCollect come back null here.
        list = getArguments().getParcelableArrayList("item");
        index = getArguments().getInt("index");
        title = getArguments().getString("titles");
        optionListBeanCollect = getArguments().getParcelable("optionListBeanCollect");
        if (optionListBeanCollect != null) {
            tvSourceTitle.setText(optionListBeanCollect.getSourceTitle());
            tvCount.setText(optionListBeanCollect.getIndex());
            tvTotalCount.setText("/" + optionListBeanCollect.getTotal());
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing title and an empty one both
        // hide the view.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setNewData(list);

        // Replays saved picks: each option already chosen is posted as EventUpdateFillBankHistory
        // with this blank's index, so a subscriber such as PlanEnglishHisQuestionPageFragment can
        // write the answer into its numbered box without moving its pager.
        for (int i = 0; i < list.size(); i++) {
            Log.e("dddddddd123", list.get(i).isChoosed() + "//");
            if (list.get(i).isChoosed()) {
                RxBus.getIntanceBus().post(new EventUpdateFillBankHistory(index, list.get(i).isChoosed(), list.get(i).getOptionTitle()));
            }
        }
    }




    @OnClick(R.id.tv_open)
    public void onViewClicked() {

    }
}
