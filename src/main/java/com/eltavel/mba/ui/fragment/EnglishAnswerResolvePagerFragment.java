/*
 * Shows the worked solution for one English reading question. The six-argument factory packs the
 * options, title, analysis text, correct answer and an OptionListBeanX record into the arguments,
 * and initData unpacks them into the bound views. The option list goes to a RecyclerView adapter
 * together with the correct answer, and the first chosen option is shown back, colored by whether
 * it matches. When the record flags a video, tapping its icon opens a full-screen popup that leads
 * to one of two course screens by course id, while the open label asks the host activity to resize
 * its scroll area.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eltavel.mba.R;
import com.eltavel.mba.model.OptionListBeanX;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.LearnEnglishReadResolveActivtiy;
import com.eltavel.mba.ui.activity.VipChatActivity;
import com.eltavel.mba.ui.adapter.EnglishResolveAnswerItemAdapter;

import java.util.ArrayList;

public class EnglishAnswerResolvePagerFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    private int index = 0;
    private String title = "";
    private EnglishResolveAnswerItemAdapter adapter;
    @BindView(R.id.tv_current_answer)
    TextView tvCurrentAnswer;
    @BindView(R.id.tv_user_answer)
    TextView tvUserAnswer;
    @BindView(R.id.tv_offer_answer)
    TextView tvOfferAnswer;
    @BindView(R.id.ll_resolve_answer)
    LinearLayout llResolveAnswer;
    /**
     * Starts empty and is replaced by the argument list in initData; both the adapter and the
     * chosen-answer loop read this same list.
     */
    private ArrayList<OptionListBeanX.OptionListBean> list = new ArrayList<>();
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tvCurrentPrecent)
    TextView tvCurrentPrecent;
    @BindView(R.id.tvBeatPercent)
    TextView tvBeatPercent;
    @BindView(R.id.ivHaveVideo)
    ImageView ivHaveVideo;
    @BindView(R.id.tvSourceTitle)
    TextView tvSourceTitle;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    private String questionAnalysi;
    /**
     * Correct option number; it is displayed as is, handed to the adapter, and compared with
     * equals against the chosen option's number.
     */
    private String currentAnswer;
    /**
     * Source of the header, statistics and video fields; initData and the popup both read it from
     * this field.
     */
    private OptionListBeanX optionListBeanX;

    /**
     * Writes two of the six keys initData reads ("item" and "index"); the title, analysis, answer
     * and OptionListBeanX keys are written only by the overload below.
     */
    public static EnglishAnswerResolvePagerFragment getInstance(ArrayList<OptionListBeanX.OptionListBean> arrayList , int index) {
        EnglishAnswerResolvePagerFragment fragment = new EnglishAnswerResolvePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item",arrayList);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes every key initData reads: the list under "item", the index, the title under the
     * plural key "titles", the analysis, the correct answer and the OptionListBeanX as a
     * Parcelable.
     */
    public static EnglishAnswerResolvePagerFragment getInstance(ArrayList<OptionListBeanX.OptionListBean> arrayList ,
                                                                int index , String title ,
                                                                String questionAnalysi,
                                                                String currentAnswer ,
                                                                OptionListBeanX optionListBeanX) {
        EnglishAnswerResolvePagerFragment fragment = new EnglishAnswerResolvePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item",arrayList);
        bundle.putInt("index", index);
        bundle.putString("titles", title);
        bundle.putString("questionAnalysi" , questionAnalysi);
        bundle.putString("currentAnswer", currentAnswer);
        bundle.putParcelable("optionListBeanX" , optionListBeanX);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // The key names must match those written by getInstance; Bundle returns null for an absent
        // string or Parcelable key and 0 for an absent int, rather than failing.
        list = getArguments().getParcelableArrayList("item");
        index = getArguments().getInt("index");
        title = getArguments().getString("titles");
        questionAnalysi = getArguments().getString("questionAnalysi");
        currentAnswer = getArguments().getString("currentAnswer");
        optionListBeanX = getArguments().getParcelable("optionListBeanX");
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);


        /** 问题解析赋值*/
        tvOfferAnswer.setText(questionAnalysi);
        tvCurrentAnswer.setText(currentAnswer);

        // The header shows the source title, the position, and "/" plus the total, so position 3
        // of total 10 appears as "3" next to "/10".
        tvSourceTitle.setText(optionListBeanX.getSourceTitle());
        tvCount.setText(optionListBeanX.getIndex());
        tvTotalCount.setText("/" + optionListBeanX.getTotal());

        // tv_title1 repeats the source title but is visible only when a video exists; tv_title2
        // and tv_title3 put fixed Chinese labels before the source and point titles.
        tv_title1.setText(optionListBeanX.getSourceTitle());
        tv_title2.setText("本题出自：" + optionListBeanX.getSourceTitle());
        tv_title3.setText("考点：" + optionListBeanX.getPointTitle());
        tv_time.setText("1s");
        // Both statistics are shown straight from the record's strings, with no formatting added.
        tvCurrentPrecent.setText(optionListBeanX.getPointRate());
        tvBeatPercent.setText(optionListBeanX.getPointError());


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The adapter is given the correct answer at construction; its rows arrive afterwards
        // through setNewData.
        adapter = new EnglishResolveAnswerItemAdapter(3,null , currentAnswer);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setNewData(list);

        // Only the exact string "1" shows the video icon and the repeated source title; null,
        // empty or any other value hides both with GONE, so they take no space.
        if (!TextUtils.isEmpty(optionListBeanX.getHaveVideo()) && "1".equals(optionListBeanX.getHaveVideo())) {
            ivHaveVideo.setVisibility(View.VISIBLE);
            tv_title1.setVisibility(View.VISIBLE);
        } else {
            ivHaveVideo.setVisibility(View.GONE);
            tv_title1.setVisibility(View.GONE);
        }


        // The popup is built again on every tap, reinflating its layout each time.
        ivHaveVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopwindow();
            }
        });

        // Only the first option marked as chosen is reported, because of the break. Example:
        // chosen "B" with currentAnswer "B" shows B in blue (#0091EA), while chosen "C" shows C in
        // red (#E7354F). With no chosen option the text view keeps the text the layout gave it.
        for (OptionListBeanX.OptionListBean optionListBean :list){
            if (optionListBean.isChoosed()){
                String optionNum = optionListBean.getOptionNum();
                if (optionNum.equals(currentAnswer)){
                    tvUserAnswer.setText(Html.fromHtml("你的答案是: "+"<font color=#0091EA>"+optionNum+"</font>"));
                }else {
                    tvUserAnswer.setText(Html.fromHtml("你的答案是: "+"<font color=#E7354F>"+optionNum+"</font>"));
                }

                break;
            }
        }
    }

    @Override
    public void initViews() {
        // The analysis block is always made visible on this page.
        llResolveAnswer.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_english_pager;
    }

    /**
     * Requires the host to be LearnEnglishReadResolveActivtiy, since any other activity makes the
     * cast throw ClassCastException; true is always passed.
     */
    @OnClick(R.id.tv_open)
    public void onViewClicked() {
        ((LearnEnglishReadResolveActivtiy)getActivity()).setScrollViewHight(true);
    }

    /**
     * Each call builds a full-screen popup: MATCH_PARENT in both directions, focusable so the back
     * key and outside taps can dismiss it, and with clipping off so it may extend past the screen
     * bounds. ivHaveVideo only supplies the window token; placement is bottom gravity with zero
     * offsets.
     */
    private void initPopwindow() {
        View rl_play = getLayoutInflater().inflate(R.layout.pop_question_resolve, null, false);
        final PopupWindow popupWindow = new PopupWindow(rl_play, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(ivHaveVideo, Gravity.BOTTOM, 0, 0);
        TextView tvTitle = rl_play.findViewById(R.id.tv_title);
        TextView tvSubTitle = rl_play.findViewById(R.id.tv_subtitle);
        TextView tvPrice = rl_play.findViewById(R.id.tv_price);

        ImageView courseBg =rl_play.findViewById(R.id.course_bg);
        ImageView ivJoin = rl_play.findViewById(R.id.iv_join);
        ImageView ivStart = rl_play.findViewById(R.id.iv_start);
        ImageView close = rl_play.findViewById(R.id.iv_close);

        // Glide loads the video image asynchronously into the background view, scoped to the
        // activity's lifecycle.
        Glide.with(getActivity()).load(optionListBeanX.getVideoImage()).into(courseBg);

        tvTitle.setText(optionListBeanX.getVideoTitle());
        tvSubTitle.setText(optionListBeanX.getVideoSubTitle());
        // The price is compared as text: exactly "0.0" shows the free label, while "0", "0.00" or
        // any other string is shown raw.
        if ("0.0".equals(optionListBeanX.getVideoPri())){
            tvPrice.setText("免费");
        }else {
            tvPrice.setText(optionListBeanX.getVideoPri());
        }

        // Both buttons pass the same courseId extra but open different screens, join going to
        // VipChatActivity and start to CourseDetailNewActivity; each then closes the popup if it
        // is still showing.
        ivJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VipChatActivity.class)
                        .putExtra("courseId" , optionListBeanX.getCourseId()));

                if (popupWindow != null) {
                    if( popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                }
            }
        });

        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CourseDetailNewActivity.class);
                intent.putExtra("courseId" , optionListBeanX.getCourseId());
                startActivity(intent);

                if (popupWindow != null) {
                    if( popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                }
            }
        });

        // Dismisses on the first touch event of any kind, usually the press, and returns false so
        // the event is not consumed and still reaches the view.
        close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (popupWindow != null) {
                    if( popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }


}
