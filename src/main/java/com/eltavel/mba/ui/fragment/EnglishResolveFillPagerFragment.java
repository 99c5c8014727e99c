/*
 * Shows the worked solution for one fill-in-the-blank English question as a page in a pager. The
 * static factories pack the options, question index, analysis text, correct answer and an optional
 * question-metadata object into the argument Bundle. initData reads them back and fills the header
 * and answer views. It also hands the options to the adapter and, for each chosen option, colours
 * the user's answer and posts an EventUpdateFillBankResolve on RxBus. A video icon, shown only for
 * metadata flagged "1", opens a full-screen popup whose buttons start course screens, and tv_open
 * calls back into the hosting activity.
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
import com.eltavel.mba.model.OptionListBeanX;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.LearnEnglishFillResolveActivtiy;
import com.eltavel.mba.ui.activity.VipChatActivity;
import com.eltavel.mba.ui.adapter.EnglishResolveAnswerItemAdapter;
import com.eltavel.mba.util.RxBus;
import com.eltavel.mba.util.event.EventUpdateFillBankResolve;

import java.util.ArrayList;

public class EnglishResolveFillPagerFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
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
    @BindView(R.id.ll_resolve_answer)
    LinearLayout llResolveAnswer;

    /**
     * Built in initData with the correct answer passed in, then given the option list.
     */
    private EnglishResolveAnswerItemAdapter adapter;

    /**
     * Replaced by the Bundle's "item" list in initData; the empty list only covers the time before
     * that.
     */
    private ArrayList<OptionListBeanX.OptionListBean> list = new ArrayList<>();

    /**
     * Question position from the Bundle, sent with every event this page posts so receivers can
     * tell which question it belongs to.
     */
    private int index = 0;
    private String title = "";
    private String questionAnalysis = "";
    private String currentAnswer = "";
    /**
     * Null when the two-argument factory is used. initData guards every read, but initPopwindow
     * reads it unchecked; that method is reached only through ivHaveVideo, which initData hides
     * when this is null.
     */
    private OptionListBeanX optionListBeanX;

    /**
     * Values go into the arguments Bundle so they survive fragment recreation. initData
     * skips the source, count and video fields when optionListBeanX is absent, and reads a
     * missing currentAnswer as "".
     */
    public static EnglishResolveFillPagerFragment getInstance(ArrayList<OptionListBeanX.OptionListBean> list, int index, String questionAnalysis, String currentAnswer, OptionListBeanX optionListBeanX) {
        EnglishResolveFillPagerFragment englishPagerFragment = new EnglishResolveFillPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", list);
        bundle.putInt("index", index);
        bundle.putString("questionAnalysis", questionAnalysis);
        bundle.putString("currentAnswer", currentAnswer);
        bundle.putParcelable("optionListBeanX", optionListBeanX);
        englishPagerFragment.setArguments(bundle);
        return englishPagerFragment;
    }


    /**
     * Omits analysis, answer and metadata. initData then shows empty analysis text and uses "" as
     * the correct answer, so any chosen option is shown in the mismatch colour. The header and
     * video icon also stay unfilled or hidden.
     */
    public static EnglishResolveFillPagerFragment getInstance(ArrayList<OptionListBeanX.OptionListBean> list, int index) {
        EnglishResolveFillPagerFragment englishPagerFragment = new EnglishResolveFillPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", list);
        bundle.putInt("index", index);
        englishPagerFragment.setArguments(bundle);
        return englishPagerFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_english_pager;
    }

    @Override
    public void initData() {
        // Each argument is read back under the same key its factory used.
        list = getArguments().getParcelableArrayList("item");
        index = getArguments().getInt("index");
        title = getArguments().getString("titles");
        questionAnalysis = getArguments().getString("questionAnalysis");
        // The "" default keeps the answer text view and the later TextUtils.equals comparison
        // working on a non-null value.
        currentAnswer = getArguments().getString("currentAnswer", "");
        optionListBeanX = getArguments().getParcelable("optionListBeanX");
        tvTitle.setVisibility(View.GONE);
        tvOfferAnswer.setText(questionAnalysis);
        tvCurrentAnswer.setText(currentAnswer);
        // Source title, counter, point title, rates and the fixed "1s" time are filled only when
        // metadata was supplied; otherwise those views keep their layout text.
        if (optionListBeanX != null) {
            tvSourceTitle.setText(optionListBeanX.getSourceTitle());
            tvCount.setText(optionListBeanX.getIndex());
            tvTotalCount.setText("/" + optionListBeanX.getTotal());
            tv_title1.setText(optionListBeanX.getSourceTitle());
            tv_title2.setText("本题出自：" + optionListBeanX.getSourceTitle());
            tv_title3.setText("考点：" + optionListBeanX.getPointTitle());
            tv_time.setText("1s");
            tvCurrentPrecent.setText(optionListBeanX.getPointRate());
            tvBeatPercent.setText(optionListBeanX.getPointError());
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter = new EnglishResolveAnswerItemAdapter(3, null,currentAnswer);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setNewData(list);
        // Only a haveVideo value of exactly "1" shows the icon and tv_title1; null, empty or any
        // other value hides both.
        if (optionListBeanX != null && !TextUtils.isEmpty(optionListBeanX.getHaveVideo()) && "1".equals(optionListBeanX.getHaveVideo())) {
            ivHaveVideo.setVisibility(View.VISIBLE);
            tv_title1.setVisibility(View.VISIBLE);
        } else {
            ivHaveVideo.setVisibility(View.GONE);
            tv_title1.setVisibility(View.GONE);
        }
        // Attached even when the icon is GONE; a gone view receives no clicks, so the popup can
        // only open when metadata exists.
        ivHaveVideo.setOnClickListener((view) -> {
            initPopwindow();
        });
        // For each chosen option, the option number is compared with currentAnswer. For example,
        // with currentAnswer "B", a chosen "B" is shown in #0091EA and a chosen "C" in #E7354F. If
        // several options are chosen, the last one's text stays and one event is posted per
        // option. If none is chosen, tvUserAnswer keeps its layout text and nothing is posted.
        for (int i = 0; i < list.size(); i++) {
            Log.e("dddddddd123", list.get(i).isChoosed() + "//");
            if (list.get(i).isChoosed()) {
                String s = list.get(i).getOptionNum();
                if (TextUtils.equals(currentAnswer, s)) {
                    tvUserAnswer.setText(Html.fromHtml("你的答案是: <font color=#0091EA>" + s + "</font>"));
                } else {
                    tvUserAnswer.setText(Html.fromHtml("你的答案是: <font color=#E7354F>" + s + "</font>"));
                }
                // The chosen flag is always true at this point; the event carries the index and
                // the option's title.
                RxBus.getIntanceBus().post(new EventUpdateFillBankResolve(index, list.get(i).isChoosed(), list.get(i).getOptionTitle()));
            }
        }
    }

    @Override
    public void initViews() {
        // Makes the answer-resolution block visible on every page built from this layout.
        llResolveAnswer.setVisibility(View.VISIBLE);
    }

    /**
     * Wired by the binding class through a debounced listener. The cast requires the host to be
     * LearnEnglishFillResolveActivtiy, or it throws ClassCastException.
     */
    @OnClick(R.id.tv_open)
    public void onViewClicked() {
        ((LearnEnglishFillResolveActivtiy) getActivity()).setScrollViewHight(true);
    }

    /**
     * Builds a full-screen, focusable popup that dismisses on outside touch. It then fills the
     * popup from optionListBeanX after it is shown, which works because the same inflated view is
     * updated in place.
     */
    private void initPopwindow() {
        //加载弹出框的布局
        View view = getLayoutInflater().inflate(R.layout.pop_question_resolve, null,
                false);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_subtitle = view.findViewById(R.id.tv_subtitle);
        TextView tv_price = view.findViewById(R.id.tv_price);
        ImageView course_bg = view.findViewById(R.id.course_bg);
        ImageView iv_join = view.findViewById(R.id.iv_join);
        ImageView iv_start = view.findViewById(R.id.iv_start);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        Glide.with(getActivity()).load(optionListBeanX.getVideoImage()).into(course_bg);
        tv_title.setText(optionListBeanX.getVideoTitle());
        tv_subtitle.setText(optionListBeanX.getVideoSubTitle());
        // Only the exact string "0.0" is shown as free; "0", "0.00" or any other value is shown as
        // given.
        if ("0.0".equals(optionListBeanX.getVideoPri())) {
            tv_price.setText("免费");
        } else {
            tv_price.setText(optionListBeanX.getVideoPri());
        }
        // Opens VipChatActivity with the course id, then closes the popup.
        iv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VipChatActivity.class).putExtra("courseId", optionListBeanX.getCourseId()));
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // Opens CourseDetailNewActivity with the same course id, then closes the popup.
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CourseDetailNewActivity.class);
                intent.putExtra("courseId", optionListBeanX.getCourseId());
                startActivity(intent);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // Dismisses on the first touch event rather than waiting for a click. Returning false lets
        // the event continue, and the isShowing guard skips the later events of the same gesture.
        iv_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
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
