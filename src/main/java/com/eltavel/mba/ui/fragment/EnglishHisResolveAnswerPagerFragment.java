/*
 * Shows one answered question from a history review in page mode: reads the question's options,
 * correct answer, analysis and source details from the fragment arguments, fills the header,
 * answer and analysis views, and lists the options in a RecyclerView. The static factories pack
 * the arguments, and initData unpacks them; initData must run after views are bound, since it
 * writes straight into bound fields. While scanning the options it reports the first chosen one
 * through RxBus so listeners can redraw that entry. When the question has a linked video, tapping
 * the video icon opens a full-screen popup leading to the course screens.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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
import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.VipChatActivity;
import com.eltavel.mba.ui.adapter.EnglishHisResolveAnswerItemAdapter;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.RxBus;
import com.eltavel.mba.util.event.EventUpdateFillBankHistory;

import java.util.ArrayList;

/**
 * 翻页模式
 */
public class EnglishHisResolveAnswerPagerFragment extends BaseFragment {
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

    /**
     * Options of this question, replaced in initData by the argument list and handed to the
     * adapter.
     */
    private ArrayList<OptionListBeanCollect.OptionListBean> list=new ArrayList<>();
    private EnglishHisResolveAnswerItemAdapter adapter;
    /**
     * Position of the question as passed in; when collect is 1, initData adds one so it displays
     * 1-based, and that updated value is also sent in the RxBus event.
     */
    private int index=0;

    /**
     * Flag from the arguments; only the value 1 switches the counter to the local index, and any
     * other value uses the index carried by optionListBeanCollect.
     */
    private int collect=0;

    private String title="";

    /**
     * Correct option number, compared with the chosen option's optionNum to pick blue or red text.
     */
    private String answer="";
    private String analysis="";

    /**
     * Holds the source, knowledge point, counts and video details shown in the header and the
     * popup.
     */
    private OptionListBeanCollect optionListBeanCollect;
    /**
     * Variant without a title: the "titles" key stays unset, so initData reads null and hides
     * tvTitle.
     */
    public static EnglishHisResolveAnswerPagerFragment getInstance( ArrayList<OptionListBeanCollect.OptionListBean> list, int index, String answer,String analysis, OptionListBeanCollect optionListBeanCollect,int collect) {
        EnglishHisResolveAnswerPagerFragment fragment = new EnglishHisResolveAnswerPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", list);
        bundle.putInt("index", index);
        bundle.putInt("collect", collect);
        bundle.putString("answer",answer);
        bundle.putString("analysis",analysis);
        bundle.putParcelable("optionListBeanCollect",optionListBeanCollect);

        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Same as the other factory but also stores titles, which initData shows in tvTitle when it is
     * non-empty.
     */
    public static EnglishHisResolveAnswerPagerFragment getInstance( ArrayList<OptionListBeanCollect.OptionListBean> list, int index,String titles, String answer,String analysis, OptionListBeanCollect optionListBeanCollect,int collect) {
        EnglishHisResolveAnswerPagerFragment fragment = new EnglishHisResolveAnswerPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", list);
        bundle.putInt("index", index);
        bundle.putInt("collect", collect);
        bundle.putString("titles",titles);
        bundle.putString("answer",answer);
        bundle.putString("analysis",analysis);
        bundle.putParcelable("optionListBeanCollect",optionListBeanCollect);

        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void initData() {
        list=getArguments().getParcelableArrayList("item");
        // The default of 1 applies only if no index was stored; both factories always store one.
        index= getArguments().getInt("index", 1);
        collect=getArguments().getInt("collect");
        title= getArguments().getString("titles");
        answer=getArguments().getString("answer");
        analysis=getArguments().getString("analysis");

        optionListBeanCollect=getArguments().getParcelable("optionListBeanCollect");

        tvSourceTitle.setText(optionListBeanCollect.getSourceTitle());

        // Example: index 0 with collect 1 shows "1" before "/total".
        if(collect==1&&tvCount!=null){
            index=index+1;
            tvCount.setText(index+"");
        }else{
            tvCount.setText(optionListBeanCollect.getIndex());
        }
        tvTotalCount.setText("/"+optionListBeanCollect.getTotal());
        LogUtil.e("ddddddddddd",optionListBeanCollect.getIndex()+" ///"+optionListBeanCollect.getTotal()+"//"+collect+"//"+index);

        tv_title1.setText(optionListBeanCollect.getSourceTitle());
        tv_title2.setText("本题出自："+optionListBeanCollect.getSourceTitle());
        tv_title3.setText("考点："+optionListBeanCollect.getPointTitle());
        tv_time.setText("1s");
        tvCurrentPrecent.setText(optionListBeanCollect.getPointRate());
        tvBeatPercent.setText(optionListBeanCollect.getPointError());

        tvOfferAnswer.setText(analysis);
        tvCurrentAnswer.setText(answer);


        // Both null, from the title-less factory, and an empty string hide the title row.
        if(TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
        }
        else{
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);

        }


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The adapter receives the correct answer as well; the option list is supplied afterwards
        // through setNewData.
        adapter = new EnglishHisResolveAnswerItemAdapter(3, null,answer);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setNewData(list);

        // Only the exact string "1" shows the video icon and tv_title1; null, empty or any other
        // value hides both.
        if (!TextUtils.isEmpty(optionListBeanCollect.getHaveVideo())) {
            if("1".equals(optionListBeanCollect.getHaveVideo())){
                ivHaveVideo.setVisibility(View.VISIBLE);
                tv_title1.setVisibility(View.VISIBLE);

            }
            else{
                ivHaveVideo.setVisibility(View.GONE);
                tv_title1.setVisibility(View.GONE);
            }
        }else{
            ivHaveVideo.setVisibility(View.GONE);
            tv_title1.setVisibility(View.GONE);
        }

        // The popup reads optionListBeanCollect at click time, so it reflects the arguments loaded
        // above.
        ivHaveVideo.setOnClickListener(v -> {
            initPopwindow();
        });


        // Stops at the first chosen option. Unchosen options before it set the "not answered"
        // text, which the chosen one then overwrites. If no option is chosen, the text stays "not
        // answered", and an empty list leaves tvUserAnswer untouched.
        for (int i = 0; i <list.size() ; i++) {
            Log.e("dddddddd123",list.get(i).isChoosed()+"//");
            if(!list.get(i).isChoosed()){
                tvUserAnswer.setText(Html.fromHtml("你未作答"));

            }
            else{

                String optionNum=list.get(i).getOptionNum();
                if(optionNum.equals(answer)){
                    tvUserAnswer.setText(Html.fromHtml("你的答案是: <font color=#0091EA>"+optionNum+"</font>"));
                }else{
                    tvUserAnswer.setText(Html.fromHtml("你的答案是: <font color=#E7354F>"+optionNum+"</font>"));
                }

                //回显
                RxBus.getIntanceBus().post(new EventUpdateFillBankHistory(index,list.get(i).isChoosed(),list.get(i).getOptionTitle()));

                break;


            }
        }

    }

    @Override
    public void initViews() {
        // Makes the answer and analysis block visible, so this page shows the resolved view from
        // the start.
        llResolveAnswer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_open)
    public void onViewClicked() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_english_pager;
    }

    /**
     * Builds a full-screen, focusable popup for the linked video course, with its image, title,
     * subtitle and price, and with buttons to join, start or close.
     */
    private void initPopwindow() {
        View view_content = getLayoutInflater().inflate(R.layout.pop_question_resolve, null, false);
        final PopupWindow popupWindow = new PopupWindow(view_content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Turning off clipping lets the popup extend past the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(view_content, Gravity.BOTTOM, 0, 0);
        TextView tv_title = view_content.findViewById(R.id.tv_title);
        TextView tv_subtitle = view_content.findViewById(R.id.tv_subtitle);
        TextView tv_price = view_content.findViewById(R.id.tv_price);
        ImageView course_bg = view_content.findViewById(R.id.course_bg);
        ImageView iv_join = view_content.findViewById(R.id.iv_join);

        ImageView iv_start = view_content.findViewById(R.id.iv_start);
        ImageView iv_close = view_content.findViewById(R.id.iv_close);

        Glide.with(getActivity()).load(optionListBeanCollect.getVideoImage()).into(course_bg);

        tv_title.setText(optionListBeanCollect.getVideoTitle());
        tv_subtitle.setText(optionListBeanCollect.getVideoSubTitle());

        // Only the exact text "0.0" counts as free; a value such as "0" or "0.00" is shown as it
        // is.
        if ("0.0".equals(optionListBeanCollect.getVideoPri())) {
            tv_price.setText("免费");
        } else {
            tv_price.setText(optionListBeanCollect.getVideoPri());
        }

        // Each navigation button passes the course id and then dismisses the popup, so the popup
        // does not stay over the next screen.
        iv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VipChatActivity.class).putExtra("courseId", optionListBeanCollect.getCourseId()));
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CourseDetailNewActivity.class);
                intent.putExtra("courseId", optionListBeanCollect.getCourseId());
                startActivity(intent);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        iv_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Returning false leaves the touch unconsumed, so the view's normal touch handling
                // still runs after the dismiss.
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
