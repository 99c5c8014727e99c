/*
 * Shows the review page for one already-answered choice question: the stem, an optional question
 * image, the option list with the correct answer, and a footer holding the analysis, the user's
 * answer, source and knowledge-point labels and an optional video entry. getInstance packs every
 * input into the argument Bundle, and initViews inflates the footer and finds its children.
 * initData then unpacks the Bundle, fills those views, builds the option adapter and, for the
 * first chosen option, attaches the footer through setQuestionAnalysis. The two image loaders
 * resize their ImageViews to a shared width once Glide has decoded the picture.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.VideoPlayActivity;
import com.eltavel.mba.ui.activity.VipChatActivity;
import com.eltavel.mba.ui.adapter.QuestionChoiceResolveAnswerAdapter;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.ScreenUtil;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.easefun.polyvsdk.ui.PolyvPlayerActivity;

import java.util.ArrayList;

/**
 * 刷题模式
 */
public class SelectQuestionResolvePageFragment extends BaseFragment {
    /**
     * Set by the ViewBinding constructor and reset to null on unbind; the Glide callback for the
     * question image checks for that null.
     */
    @BindView(R.id.iv_qustion)
    ImageView ivQustion;
    /**
     * Views inside the footer layout, not the fragment layout, so initViews finds them by hand
     * rather than through binding.
     */
    private TextView tv_current_answer, tv_user_answer, tv_time, tvCurrentPrecent, tvBeatPercent, tv_title3, tv_title2, tv_title1;
    private ImageView ivAnserImage, ivHaveVideo;//解析图片//视频入口
    @BindView(R.id.tv_content)
    FlexibleRichTextView tvContent;//题干内容
    private FlexibleRichTextView tv_offer_answer;//解析文本
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;//是否正确
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Options restored from the "item" argument; the adapter renders them and initData scans them
     * for the chosen one.
     */
    private ArrayList<QuestionListBean.OptionListBean> list;
    private QuestionChoiceResolveAnswerAdapter rcyReviewAnswerAdapter;
    /**
     * Target display width in pixels for both images, set once in initViews; image heights are
     * scaled from it.
     */
    private int imgW;//图片宽度
    private RequestOptions options;//图片加载配置
    /**
     * Footer view that is attached to the option adapter only when a chosen option exists.
     */
    private LinearLayout answerAdaBottomView;
    private String answerTime;
    private String questionAnalysis = "";//解析
    private String answer = "";//正确答案
    private String title = "";//问题
    private String titleImg = "";//问题图片
    private String analysisImg = "";//解析图片
    /**
     * Full question record; initData dereferences it for the type, source, point and video fields,
     * so the "questionListBean" argument must be present.
     */
    private QuestionListBean mQuestionListBean;

    /**
     * Puts every input in the arguments Bundle so the fragment gets the same data back when the
     * system recreates it; initData reads the same eight keys.
     */
    public static SelectQuestionResolvePageFragment getInstance(ArrayList<QuestionListBean.OptionListBean> item,
                                                              String questionAnalysis,
                                                              String title,
                                                              String answer,
                                                              String titleImg,
                                                              String analysisImg,
                                                              QuestionListBean questionListBean,
                                                              String answerTime) {
        SelectQuestionResolvePageFragment sampleFragment = new SelectQuestionResolvePageFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("item", item);
        args.putParcelable("questionListBean", questionListBean);
        args.putString("questionAnalysis", questionAnalysis);
        args.putString("answer", answer);
        args.putString("title", title);
        args.putString("titleImg", titleImg);
        args.putString("analysisImg", analysisImg);
        args.putString("answerTime", answerTime);
        sampleFragment.setArguments(args);
        return sampleFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_question;
    }

    @Override
    public void initViews() {
        // Example: if getDialogWidth() returns 1000, imgW is 1000 * 3 / 5 = 600; multiplying
        // before dividing keeps the integer result exact.
        imgW = ScreenUtil.getDialogWidth() * 3 / 5;
        // Asks Glide to decode at the source's own size rather than the view's, so onResourceReady
        // sees the real intrinsic dimensions used for scaling.
        options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Inflated without a parent; it reaches the screen only when setQuestionAnalysis adds it
        // as the adapter footer, yet initData writes to its children before that.
        answerAdaBottomView = (LinearLayout) View.inflate(getActivity(), R.layout.bottom_adapter_math_answer, null);
        tv_current_answer = (TextView) answerAdaBottomView.findViewById(R.id.tv_current_answer);
        tv_user_answer = (TextView) answerAdaBottomView.findViewById(R.id.tv_user_answer);
        tv_offer_answer = (FlexibleRichTextView) answerAdaBottomView.findViewById(R.id.tv_offer_answer);
        ivAnserImage = (ImageView) answerAdaBottomView.findViewById(R.id.iv_anser_image);

        ivHaveVideo = (ImageView) answerAdaBottomView.findViewById(R.id.ivHaveVideo);
        tv_title1 = (TextView) answerAdaBottomView.findViewById(R.id.tv_title1);
        tv_title2 = (TextView) answerAdaBottomView.findViewById(R.id.tv_title2);
        tv_title3 = (TextView) answerAdaBottomView.findViewById(R.id.tv_title3);
        tv_time = (TextView) answerAdaBottomView.findViewById(R.id.tv_time);
        tvCurrentPrecent = (TextView) answerAdaBottomView.findViewById(R.id.tvCurrentPrecent);
        tvBeatPercent = (TextView) answerAdaBottomView.findViewById(R.id.tvBeatPercent);


    }


    @Override
    public void initData() {
        // Reads back the keys written by getInstance; these reads must come before anything below
        // uses the strings or the bean.
        list = getArguments().getParcelableArrayList("item");
        mQuestionListBean = getArguments().getParcelable("questionListBean");
        questionAnalysis = getArguments().getString("questionAnalysis");
        answer = getArguments().getString("answer");
        title = getArguments().getString("title");
        titleImg = getArguments().getString("titleImg");
        analysisImg = getArguments().getString("analysisImg");
        answerTime = getArguments().getString("answerTime");
        // Logs both image paths and the source title; a null bean throws here, before any view is
        // filled.
        LogUtil.e("ssssssss",titleImg + "//" + analysisImg + "//"+mQuestionListBean.getSourceTitle());
        // A null or empty title image hides the view; otherwise setImageWidth both fills and
        // resizes it.
        if (TextUtils.isEmpty(titleImg)) {
            ivQustion.setVisibility(View.GONE);
        } else {
            ivQustion.setVisibility(View.VISIBLE);
            setImageWidth();
        }
        if (TextUtils.isEmpty(analysisImg)) {
            ivAnserImage.setVisibility(View.GONE);
        } else {
            ivAnserImage.setVisibility(View.VISIBLE);
            setAnalysisImageWidth();
        }


        // Only the exact string "1" shows the video icon and the first source label; null, empty
        // or any other value hides both.
        if(TextUtils.isEmpty(mQuestionListBean.getHaveVideo()) ||!"1".equals(mQuestionListBean.getHaveVideo())){
            ivHaveVideo.setVisibility(View.GONE);
            tv_title1.setVisibility(View.GONE);
        }else{
            ivHaveVideo.setVisibility(View.VISIBLE);
            tv_title1.setVisibility(View.VISIBLE);
        }

        // Opens the video player for the question's chapter video, with currentDay left empty,
        // bitrate 0 and the landscape play mode code from the Polyv player.
        ivHaveVideo.setOnClickListener(v->{

            LogUtil.e("ssssssssssss",mQuestionListBean.getChapterVid()+"//"
                    + mQuestionListBean.getCourseId() +"//"
                    + mQuestionListBean.getChapterTwo()+"//"
                    + mQuestionListBean.getVideoTitle());

            Intent intent = new Intent(getActivity(), VideoPlayActivity.class)
                    .putExtra("vid", mQuestionListBean.getChapterVid())
                    .putExtra("courseId", mQuestionListBean.getCourseId())
                    .putExtra("chapterId", mQuestionListBean.getChapterTwo())
                    .putExtra("title", mQuestionListBean.getVideoTitle())
                    .putExtra("currentDay", "")
                    .putExtra("bitrate", 0)
                    .putExtra("playMode",PolyvPlayerActivity.PlayMode.landScape.getCode());
            startActivity(intent);
        });



        // Any exception in this block, for example a null title reaching replace, is printed and
        // skips the remaining label updates instead of crashing the page.
        try {
            // Prefixes the question type in a colour tag for the rich text view; for example, type
            // "单选" and title "What is @x@?" become "[color=#089FEE]单选[/color]What is $x$?" after
            // the replace below.
            String typeTitle = "[color=#089FEE]"+mQuestionListBean.getTypeTitle()+"[/color]";
            title = typeTitle + title;
            tvContent.setText(title.replace("@","$"));

            tv_title1.setText(mQuestionListBean.getSourceTitle());
            tv_title2.setText("本题出自："+ mQuestionListBean.getSourceTitle());
            tv_title3.setText("考点：" + mQuestionListBean.getPointTitle());
            // The time label always gets the fixed text "1s".
            tv_time.setText("1s");
            tvCurrentPrecent.setText(mQuestionListBean.getPointRate());
            tvBeatPercent.setText(mQuestionListBean.getPointError());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        rcyReviewAnswerAdapter = new QuestionChoiceResolveAnswerAdapter(list, answer);
        recyclerView.setAdapter(rcyReviewAnswerAdapter);
        // Only the first option flagged as chosen is used; if none is chosen, setQuestionAnalysis
        // never runs, so the footer with the analysis and answers is never attached.
        for (QuestionListBean.OptionListBean item : list) {
            if (item.isChoose()) {
                setQuestionAnalysis(item.getOptionNum());
                break;
            }
        }

    }

    /**
     * Full-screen, focusable popup for the question's linked course: it shows the cover, title,
     * subtitle and price, with buttons that open the course chat or the course detail page and a
     * close button.
     */
    private void initPopwindow() {
        View view = getLayoutInflater().inflate(R.layout.pop_question_resolve, null, false);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // 设置点击弹窗外隐藏自身
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        // Shown before its children are filled; the views update in place after the popup appears.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSubtitle = view.findViewById(R.id.tv_subtitle);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        ImageView cardBg = view.findViewById(R.id.course_bg);
        ImageView ivJoin = view.findViewById(R.id.iv_join);
        ImageView ivStart = view.findViewById(R.id.iv_start);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        Glide.with(getActivity()).load(mQuestionListBean.getVideoImage()).into(cardBg);
        tvTitle.setText(mQuestionListBean.getVideoTitle());
        tvSubtitle.setText(mQuestionListBean.getVideoSubTitle());

        // Only the exact string "0.0" is shown as 免费; any other value, such as "199.0", is shown
        // as given.
        if("0.0".equals(mQuestionListBean.getVideoPri())){
            tvPrice.setText("免费");
        }else{
            tvPrice.setText(mQuestionListBean.getVideoPri());
        }

        ivJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), VipChatActivity.class)
                        .putExtra("courseId",mQuestionListBean.getCourseId()));
                // Each button starts its activity and then dismisses the popup; the isShowing
                // check avoids a second dismiss.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CourseDetailNewActivity.class);
                intent.putExtra("courseId",mQuestionListBean.getCourseId());
                startActivity(intent);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // Dismisses on any touch event, including the first down press; returning false leaves the
        // event for other handling.
        ivClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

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

    /**
     * 解析赋值回显
     *
     * @param userAnser 用户选择的选项
     */
    private void setQuestionAnalysis(String userAnser) {
        //这里的if-else目的是为了显示是否正确的小旗图片
        tv_current_answer.setText(answer);
        // Applies the same @ to $ conversion as the stem; a null analysis throws inside the try
        // and leaves the analysis text unset.
        try {
            tv_offer_answer.setText(questionAnalysis.replace("@","$"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Adding the footer here is what makes the analysis visible; the break in initData's
        // option loop means this runs at most once per initData.
        rcyReviewAnswerAdapter.addFooterView(answerAdaBottomView);

        // Exact, case-sensitive string match: with answer "A", choosing "A" shows the flag and the
        // answer in blue, while choosing "B" hides the flag and shows "B" in red.
        if (userAnser.equals(answer)) {
            ivAnswer.setVisibility(View.VISIBLE);
            tv_user_answer.setText(Html.fromHtml("你的答案是: <font color=#0091EA>" + userAnser + "</font>"));
        } else {
            ivAnswer.setVisibility(View.GONE);
            tv_user_answer.setText(Html.fromHtml("你的答案是: <font color=#E7354F>" + userAnser + "</font>"));
        }
    }

    /**
     * 加载显示图片
     */
    private void setImageWidth() {
        // Both callbacks return false, so Glide still places the image in ivQustion;
        // onResourceReady only adjusts the view's size first.
        Glide.with(this).load(titleImg).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // unbind sets this bound view to null, so a load that finishes after that point
                // stops here.
                if (ivQustion == null)
                    return false;
                int x = drawable.getIntrinsicWidth();
                int y = drawable.getIntrinsicHeight();
                // Height keeps the aspect ratio at width imgW and is computed in integer
                // arithmetic: with imgW 600 and a 300 x 150 image, 600 * 150 / 300 = 300.
                double w = (double) (imgW * y / x);
                ViewGroup.LayoutParams params = ivQustion.getLayoutParams();
                params.width = imgW;
                params.height = (int) w;
                ivQustion.setLayoutParams(params);
                return false;
            }
        }).into(ivQustion);
    }


    /**
     * Sizes the analysis image inside the footer the same way setImageWidth sizes the question
     * image.
     */
    private void setAnalysisImageWidth() {
        Glide.with(this).load(analysisImg).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                if (ivAnserImage == null)
                    return false;
                int x = drawable.getIntrinsicWidth();
                int y = drawable.getIntrinsicHeight();
                double w = (double) (imgW * y / x);
                ViewGroup.LayoutParams params = ivAnserImage.getLayoutParams();
                params.width = imgW;
                params.height = (int) w;
                ivAnserImage.setLayoutParams(params);
                return false;
            }
        }).into(ivAnserImage);
    }
}
