/*
 * Shows the review page for one multiple-choice question, with the options, the correct answer,
 * the user's answer and the analysis. getInstance packs the inputs into the fragment arguments,
 * and initData reads them back under the same keys. initViews inflates a separate footer layout
 * and looks up most of the text and image fields in it, and initData then fills those fields, so
 * initViews has to run first. initData marks the user's option, attaches the adapter and calls
 * setQuestionAnalysis, which appends the footer below the options. initPopwindow builds a separate
 * full-screen course pop-up from the same question bean.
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

import com.bumptech.glide.Glide;
import com.eltavel.mba.R;
import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.VideoPlayActivity;
import com.eltavel.mba.ui.activity.VipChatActivity;
import com.eltavel.mba.ui.adapter.QuestionChoiceCollectAnswerAdapter;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.easefun.polyvsdk.ui.PolyvPlayerActivity;

import java.util.ArrayList;

public class ErrorSelectQuestionResolvePageFragment extends BaseFragment {

    @BindView(R.id.tv_content)
    FlexibleRichTextView tvContent;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    private LinearLayout answerAdaBottomView;
    private ImageView ivHaveVideo;
    private TextView tv_title1;
    private TextView tv_title2;
    private TextView tv_title3;
    private TextView tv_time;
    private TextView tvCurrentPrecent;
    private TextView tvBeatPercent;

    private TextView tv_current_answer;
    private TextView tv_user_answer;
    private FlexibleRichTextView tv_offer_answer;

    private String questionAnalysis = "";
    private String answer = "";
    private String userAnswer = "";
    private String title = "";
    private QuestionChoiceCollectAnswerAdapter rcyReviewAnswerAdapter;
    private ArrayList<OptionListBeanCollect> list;
    private QuestionCollectListBean questionListBean;

    /**
     * Every value goes into the argument Bundle under the keys that initData reads, so the page
     * can be rebuilt from its arguments. The option list and the question bean are stored as
     * Parcelables, so both types must implement Parcelable.
     */
    public static ErrorSelectQuestionResolvePageFragment getInstance(ArrayList<OptionListBeanCollect> list, String questionAnalysis, String title, String answer, String userAnswer, QuestionCollectListBean listBean) {
        ErrorSelectQuestionResolvePageFragment fragment = new ErrorSelectQuestionResolvePageFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList("item", list);
        b.putString("questionAnalysis", questionAnalysis);
        b.putString("answer", answer);
        b.putString("userAnswer", userAnswer);
        b.putString("title", title);
        b.putParcelable("questionListBean", listBean);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_question;
    }


    @Override
    public void initData() {
        // getArguments() is only non-null when the fragment was created through getInstance, and
        // every later line here relies on these values.
        list = getArguments().getParcelableArrayList("item");
        questionAnalysis = getArguments().getString("questionAnalysis");
        answer = getArguments().getString("answer");
        userAnswer = getArguments().getString("userAnswer");
        title = getArguments().getString("title");
        questionListBean = getArguments().getParcelable("questionListBean");
        // These footer views come from initViews, and questionListBean must be non-null here or
        // the first call fails.
        tv_title1.setText(questionListBean.getSourceTitle());
        tv_title2.setText("本题出自：" + questionListBean.getSourceTitle());
        tv_title3.setText("考点：" + questionListBean.getPointTitle());

        // The time label is set to the fixed text "1s" and is not read from the bean.
        tv_time.setText("1s");
        tvCurrentPrecent.setText(questionListBean.getPointRate());
        tvBeatPercent.setText(questionListBean.getPointError());


        Log.e("dddddddddd", questionAnalysis + "//" + answer + "//" + title);
        try {
            // The question type is wrapped in colour tags for FlexibleRichTextView and placed
            // before the question text, which also overwrites the title field. Every "@" then
            // becomes "$", so type "单选" with title "求@x@" renders from
            // "[color=#089FEE]单选[/color]求$x$". A rendering exception is only printed, so the rest
            // of initData still runs.
            String replace = "[color=#089FEE]" + questionListBean.getTypeTitle() + "[/color]";
            title = replace + title;
            tvContent.setText(title.replace("@", "$"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The video icon and tv_title1 are shown only when getHaveVideo is exactly "1". A null,
        // empty or any other value hides both.
        if (!TextUtils.isEmpty(questionListBean.getHaveVideo()) && "1".equals(questionListBean.getHaveVideo())) {
            ivHaveVideo.setVisibility(View.VISIBLE);
            tv_title1.setVisibility(View.VISIBLE);
        } else {
            ivHaveVideo.setVisibility(View.GONE);
            tv_title1.setVisibility(View.GONE);
        }

        // Opens the player in landscape for the question's chapter video, with an empty currentDay
        // and bitrate 0.
        ivHaveVideo.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), VideoPlayActivity.class)
                    .putExtra("vid", questionListBean.getChapterVid())
                    .putExtra("courseId", questionListBean.getCourseId())
                    .putExtra("chapterId", questionListBean.getChapterTwo())
                    .putExtra("title", questionListBean.getVideoTitle())
                    .putExtra("currentDay", "")
                    .putExtra("bitrate", 0)
                    .putExtra("playMode", PolyvPlayerActivity.PlayMode.landScape.getCode())
            );
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The comparison is an exact string match against each option's number, so userAnswer "B"
        // marks only the option numbered "B". An empty answer leaves every option unmarked. This
        // changes the option objects that were read from the arguments.
        if (!TextUtils.isEmpty(userAnswer)) {
            for (OptionListBeanCollect optionListBean : list) {
                if (userAnswer.equals(optionListBean.getOptionNum())) {
                    optionListBean.setChoose(true);
                }
            }
        }
        // The adapter has to exist before setQuestionAnalysis, because that method adds the footer
        // to it.
        rcyReviewAnswerAdapter = new QuestionChoiceCollectAnswerAdapter(list, answer, userAnswer);
        recyclerView.setAdapter(rcyReviewAnswerAdapter);
        setQuestionAnalysis(userAnswer);
    }

    /**
     * 答案解析
     */
    private void setQuestionAnalysis(String userAnswer) {
        // The footer shows the correct answer, then the analysis with the same "@" to "$"
        // replacement, and is then added under the options. An empty userAnswer gives "你未作答" and
        // hides ivAnswer. A match with answer shows it in blue with ivAnswer visible. Any other
        // value is shown in red with ivAnswer hidden, so answer "C" with userAnswer "A" shows a
        // red "A".
        tv_current_answer.setText(answer);
        try {
            tv_offer_answer.setText(questionAnalysis.replace("@", "$"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        rcyReviewAnswerAdapter.addFooterView(answerAdaBottomView);
        if (TextUtils.isEmpty(userAnswer)) {
            ivAnswer.setVisibility(View.GONE);
            tv_user_answer.setText("你未作答");
        } else {
            if (userAnswer.equals(answer)) {
                ivAnswer.setVisibility(View.VISIBLE);
                tv_user_answer.setText(Html.fromHtml("你的答案是: <font color=#0091EA>" + userAnswer + "</font>"));
            } else {
                ivAnswer.setVisibility(View.GONE);
                tv_user_answer.setText(Html.fromHtml("你的答案是: <font color=#E7354F>" + userAnswer + "</font>"));
            }
        }
    }

    @Override
    public void initViews() {
        // The footer is inflated without a parent because the adapter attaches it later. None of
        // the fields below belong to the fragment's own layout, which is why they are not bound.
        answerAdaBottomView = (LinearLayout) View.inflate(getActivity(), R.layout.bottom_adapter_math_answer, null);
        tv_current_answer = answerAdaBottomView.findViewById(R.id.tv_current_answer);
        tv_user_answer = answerAdaBottomView.findViewById(R.id.tv_user_answer);
        tv_offer_answer = answerAdaBottomView.findViewById(R.id.tv_offer_answer);
        ivHaveVideo = answerAdaBottomView.findViewById(R.id.ivHaveVideo);
        tv_title1 = answerAdaBottomView.findViewById(R.id.tv_title1);
        tv_title2 = answerAdaBottomView.findViewById(R.id.tv_title2);
        tv_title3 = answerAdaBottomView.findViewById(R.id.tv_title3);
        tv_time = answerAdaBottomView.findViewById(R.id.tv_time);
        tvCurrentPrecent = answerAdaBottomView.findViewById(R.id.tvCurrentPrecent);
        tvBeatPercent = answerAdaBottomView.findViewById(R.id.tvBeatPercent);
    }

    /**
     * Builds a full-screen, focusable pop-up anchored at the bottom that shows the question's
     * course cover, title, subtitle and price. The join button opens VipChatActivity and the start
     * button opens CourseDetailNewActivity, both with the course id, and each dismisses the pop-up
     * after starting.
     */
    private void initPopwindow() {
        View view = getLayoutInflater().inflate(R.layout.pop_question_resolve, null, false);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //获得弹窗焦点（焦点的作用可以理解为：在弹出的窗口获得焦点后,点击其他没有子控件的区域弹窗会自动关闭）
        popupWindow.setFocusable(true);
        //设置外部是否可点击
        popupWindow.setOutsideTouchable(true);
        //遮盖状态栏
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSubTitle = view.findViewById(R.id.tv_subtitle);
        TextView tvPrice = view.findViewById(R.id.tv_price);

        ImageView ivCover = view.findViewById(R.id.course_bg);
        ImageView ivStart = view.findViewById(R.id.iv_start);
        ImageView ivJoin = view.findViewById(R.id.iv_join);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        Glide.with(getActivity()).load(questionListBean.getVideoImage()).into(ivCover);
        tvTitle.setText(questionListBean.getVideoTitle());
        tvSubTitle.setText(questionListBean.getVideoSubTitle());
        // Only the exact string "0.0" shows as "免费". Values like "0" or "0.00" are displayed as
        // they are.
        if ("0.0".equals(questionListBean.getVideoPri())) {
            tvPrice.setText("免费");
        } else {
            tvPrice.setText(questionListBean.getVideoPri());
        }
        ivJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VipChatActivity.class).putExtra("courseId", questionListBean.getCourseId()));
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CourseDetailNewActivity.class);
                intent.putExtra("courseId", questionListBean.getCourseId());
                startActivity(intent);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // The pop-up is dismissed on the first touch event, without waiting for a full click.
        // Returning false leaves the event unconsumed.
        ivClose.setOnTouchListener(new View.OnTouchListener() {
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
