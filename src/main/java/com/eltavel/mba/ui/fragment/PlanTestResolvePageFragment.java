/*
 * Renders one already-answered question as a review page. The factory packs the question bean, its
 * zero-based position and the total count into arguments. initData unpacks them to fill the
 * header, the coloured rich-text title, the optional question and analysis images, and an option
 * list whose adapter receives the correct answer. The answer footer is inflated and its views
 * looked up in initViews, then filled in initData, so initViews has to run first. When an option
 * is marked chosen, the footer is attached with the correct answer, the analysis and the user's
 * answer coloured by correctness, and a video icon in it opens a full-screen course popup.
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
import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.VipChatActivity;
import com.eltavel.mba.ui.adapter.PlanTestChoiceResolveAnswerAdapter;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.ScreenUtil;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.List;

public class PlanTestResolvePageFragment extends BaseFragment {

    @BindView(R.id.tvSourceTitle)
    TextView tvSourceTitle;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_content)
    FlexibleRichTextView tvContent;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.iv_qustion)
    ImageView ivQustion;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    //适配器尾部
    private LinearLayout answerAdaBottomView;
    private TextView tv_current_answer, tv_user_answer;
    private FlexibleRichTextView tv_offer_answer;
    //解析尾部中的视频解析模块
    private TextView tv_title1, tv_title2, tv_title3, tv_time, tvCurrentPrecent, tvBeatPercent;
    private ImageView ivAnserImage;
    private ImageView ivHaveVideo;
    //适配器数据源
    private List<OptionListBeanCollect> list;
    //解析
    private String questionAnalysis = "";
    private String answer = "";
    private String title = "";
    private String titleImg = "";
    private String analysisImg = "";
    private String answerTime;
    private QuestionCollectListBean mQuestionListBean;
    private PlanTestChoiceResolveAnswerAdapter rcyReviewAnswerAdapter;


    /**
     * Target pixel width for both images, computed in initViews before any image load starts.
     */
    private int imgW;
    private RequestOptions options;
    private int index;
    private int totalNun;

    /**
     * Builds a page for one question; the keys item, index and totalNun must match the ones
     * initData reads back. index is zero-based, so index 0 of 10 later shows as 1 and /10.
     */
    public static PlanTestResolvePageFragment getInstance(QuestionCollectListBean questionCollectListBean, int index, int totalNun) {

        PlanTestResolvePageFragment sf = new PlanTestResolvePageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", questionCollectListBean);
        bundle.putInt("index", index);
        bundle.putInt("totalNun", totalNun);
        sf.setArguments(bundle);
        return sf;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan_select_question;
    }

    @Override
    public void initData() {
        mQuestionListBean = getArguments().getParcelable("item");
        index = getArguments().getInt("index", 0);
        totalNun = getArguments().getInt("totalNun", 0);
        tvSourceTitle.setText(mQuestionListBean.getSourceTitle());
        // The shown position is one-based: index 4 displays 5, with tvTotalCount reading /N beside
        // it.
        tvCount.setText(index + 1 + "");
        tvTotalCount.setText("/" + totalNun);
        //单个问题数据源
        list = mQuestionListBean.getOptionList();
        questionAnalysis = mQuestionListBean.getQuestionAnalysis();
        answer = mQuestionListBean.getQuestionAnswer();
        title = mQuestionListBean.getQuestionTitle();
        titleImg = mQuestionListBean.getQuestionImg();
        analysisImg = mQuestionListBean.getAnalysisImg();
        answerTime = mQuestionListBean.getAnswerTime();
        LogUtil.e("ssssssss", titleImg + "//" + analysisImg + "//" + mQuestionListBean.getSourceTitle());

        // Each image view is hidden when its URL is empty; otherwise Glide loads it and resizes
        // the view to imgW wide.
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

        // Only the exact value "1" counts as having a video; it reveals both the play icon and the
        // source line in the footer.
        if (!TextUtils.isEmpty(mQuestionListBean.getHaveVideo()) && "1".equals(mQuestionListBean.getHaveVideo())) {
            ivHaveVideo.setVisibility(View.VISIBLE);
            tv_title1.setVisibility(View.VISIBLE);
        } else {
            ivHaveVideo.setVisibility(View.GONE);
            tv_title1.setVisibility(View.GONE);
        }

        // The listener is set whatever the visibility, but a GONE view receives no clicks, so the
        // popup opens only for questions with a video.
        ivHaveVideo.setOnClickListener(view -> {
            initPopwindow();
        });

        // The type title is prefixed inside a color tag so it renders blue ahead of the question
        // text, and every @ is turned into $ before FlexibleRichTextView parses it. If any call
        // here throws, the remaining labels in this block stay unset, but the option list below is
        // still built.
        try {
            String color = "[color=#089FEE]" + mQuestionListBean.getTypeTitle() + "[/color]";
            title = color + title;
            tvContent.setText(title.replace("@", "$"));
            tv_title1.setText(mQuestionListBean.getSourceTitle());
            tv_title2.setText("本题出自：" + mQuestionListBean.getSourceTitle());//本题出自
            tv_title3.setText("考点：" + mQuestionListBean.getPointTitle());//考点

            tv_time.setText("1s");//作答时间
            tvCurrentPrecent.setText(mQuestionListBean.getPointRate());
            tvBeatPercent.setText(mQuestionListBean.getPointError());
        } catch (Exception e) {
            e.printStackTrace();
        }


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);


        // The adapter gets the correct answer alongside the options so it can mark them; the
        // footer is added later, only through setQuestionAnalysis.
        rcyReviewAnswerAdapter = new PlanTestChoiceResolveAnswerAdapter(list, answer);
        recyclerView.setAdapter(rcyReviewAnswerAdapter);//设置适配器
        // Only the first chosen option counts: its number drives the footer and the loop stops. If
        // no option is chosen, the footer is never attached and the analysis stays hidden.
        for (OptionListBeanCollect bean : list) {
            if (bean.isChoose()) {
                setQuestionAnalysis(bean.getOptionNum());
                break;
            }
        }
    }

    /**
     * Builds a new popup on each tap of the video icon; width and height of -1 are MATCH_PARENT,
     * so it covers the screen, and disabling clipping lets it extend past the window bounds.
     */
    private void initPopwindow() {
        View rootView = getLayoutInflater().inflate(R.layout.pop_question_resolve, null, false);
        PopupWindow popupWindow = new PopupWindow(rootView, -1, -1, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(ivHaveVideo, Gravity.BOTTOM, 0, 0);
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        TextView tv_subtitle = rootView.findViewById(R.id.tv_subtitle);
        TextView tv_price = rootView.findViewById(R.id.tv_price);
        ImageView courseBg = rootView.findViewById(R.id.course_bg);
        ImageView tvJoin = rootView.findViewById(R.id.iv_join);
        ImageView tvStart = rootView.findViewById(R.id.iv_start);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        //加载图片
        Glide.with(getActivity()).load(mQuestionListBean.getVideoImage()).into(courseBg);
        tv_title.setText(mQuestionListBean.getVideoTitle());
        tv_subtitle.setText(mQuestionListBean.getVideoSubTitle());
        // The price arrives as a string, and only the exact text 0.0 is replaced by the free
        // label; 0 or 0.00 would be shown as they are.
        if ("0.0".equals(mQuestionListBean.getVideoPri())) {
            tv_price.setText("免费");
        } else {
            tv_price.setText(mQuestionListBean.getVideoPri());
        }
        // Both buttons pass the same courseId and close the popup after starting their activity:
        // join opens the chat screen, start opens the course detail screen.
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), VipChatActivity.class)
                        .putExtra("courseId", mQuestionListBean.getCourseId()));
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();

            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CourseDetailNewActivity.class);
                intent.putExtra("courseId", mQuestionListBean.getCourseId());
                startActivity(intent);
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();


            }
        });


        // Close reacts to any touch event, not only a completed tap; returning false leaves the
        // event unconsumed.
        ivClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();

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
     * Fills and attaches the answer footer. current_Answer is the chosen option number, compared
     * as text with the correct answer: C against C shows the tick image and blue text, while C
     * against B hides it and shows red text.
     */
    private void setQuestionAnalysis(String current_Answer) {
        tv_current_answer.setText(answer);
        try {
            tv_offer_answer.setText((questionAnalysis.replace("@", "$").toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller breaks after its first match, so this runs at most once per initData and the
        // footer is added a single time.
        rcyReviewAnswerAdapter.addFooterView(answerAdaBottomView);


        if (current_Answer.equals(answer)) {
            ivAnswer.setVisibility(View.VISIBLE);
            tv_user_answer.setText(Html.fromHtml("你的答案是: <font color=#0091EA>" + current_Answer + "</font>"));
        } else {
            ivAnswer.setVisibility(View.GONE);
            tv_user_answer.setText(Html.fromHtml("你的答案是: <font color=#E7354F>" + current_Answer + "</font>"));
        }


    }

    @Override
    public void initViews() {
        // Images are sized to three fifths of the dialog width in integer arithmetic; a width of
        // 1001 px gives 3003 / 5 = 600.
        imgW = ScreenUtil.getDialogWidth() * 3 / 5;
        // Original size is requested so getIntrinsicWidth and getIntrinsicHeight in the listeners
        // report the real pixel dimensions. Each diskCacheStrategy call replaces the previous one,
        // so RESOURCE is the setting that applies.
        options = new RequestOptions()
                //采用原始图片（无论大小类型）
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做任何缓存
                .diskCacheStrategy(DiskCacheStrategy.DATA)//仅仅缓存源数据
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存转换过得图片

        // initData writes into every view found here, which is why this method has to run before
        // it.
        answerAdaBottomView = (LinearLayout) View.inflate(getActivity(), R.layout.bottom_adapter_math_answer, null);
        tv_current_answer = answerAdaBottomView.findViewById(R.id.tv_current_answer);
        tv_user_answer = answerAdaBottomView.findViewById(R.id.tv_user_answer);
        tv_offer_answer = answerAdaBottomView.findViewById(R.id.tv_offer_answer);

        //解析模块数据源
        ivAnserImage = answerAdaBottomView.findViewById(R.id.iv_anser_image);
        ivHaveVideo = answerAdaBottomView.findViewById(R.id.ivHaveVideo);
        tv_title1 = answerAdaBottomView.findViewById(R.id.tv_title1);
        tv_title2 = answerAdaBottomView.findViewById(R.id.tv_title2);
        tv_title3 = answerAdaBottomView.findViewById(R.id.tv_title3);
        tv_time = answerAdaBottomView.findViewById(R.id.tv_time);
        tvCurrentPrecent = answerAdaBottomView.findViewById(R.id.tvCurrentPrecent);
        tvBeatPercent = answerAdaBottomView.findViewById(R.id.tvBeatPercent);
    }


    //设置图片的宽度
    private void setImageWidth() {
        // Keeps the question image's aspect ratio at width imgW by resizing the view once the
        // drawable is ready.
        Glide.with(this).load(titleImg).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // ViewBinding.unbind sets this field to null, so a load that finishes after
                // unbinding skips the resize.
                if(ivQustion == null)return false;
                int imgWidth = resource.getIntrinsicWidth();
                int imgHeight = resource.getIntrinsicHeight();
                // All operands are ints, so the fraction is dropped before widening to double: a
                // 1200 x 801 image with imgW 600 gives 600*801/1200 = 400, not 400.5.
                double kxh = imgW * imgHeight / imgWidth; // 按原图尽寸与指定尽寸之比例  kxh 图片等比例压缩后的高度

                ViewGroup.LayoutParams layoutParams = ivQustion.getLayoutParams();
                layoutParams.width = imgW;
                layoutParams.height = (int) kxh;
                ivQustion.setLayoutParams(layoutParams);

                // Returning false lets Glide still place the drawable into the view after the size
                // change.
                return false;
            }
        }).into(ivQustion);
    }


    //设置解析图片的宽度
    private void setAnalysisImageWidth() {
        // Same scaling as setImageWidth, applied to the analysis image inside the footer.
        Glide.with(this).load(analysisImg).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if(ivAnserImage == null)return false;
                int imgWidth = resource.getIntrinsicWidth();
                int imgHeight = resource.getIntrinsicHeight();
                double kxh = imgW * imgHeight / imgWidth; // 按原图尽寸与指定尽寸之比例  kxh 图片等比例压缩后的高度

                ViewGroup.LayoutParams layoutParams = ivAnserImage.getLayoutParams();
                layoutParams.width = imgW;
                layoutParams.height = (int) kxh;
                ivAnserImage.setLayoutParams(layoutParams);
                return false;
            }
        }).into(ivAnserImage);
    }
}
