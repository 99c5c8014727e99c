/*
 * Shows the review page for an answered handwritten question: the stem, the option list with the
 * correct answer, and a footer with the analysis text, an optional analysis image and the user's
 * answer. The flow mirrors the choice-question review page. getInstance stores six inputs in the
 * argument Bundle, initViews inflates the footer and finds its views, and initData restores the
 * inputs, renders the stem, builds the adapter and attaches the footer for the first chosen
 * option. There is no question image, question record or video entry here.
 */
package com.eltavel.mba.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.eltavel.mba.ui.adapter.QuestionChoiceResolveAnswerAdapter;
import com.eltavel.mba.util.ScreenUtil;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.ArrayList;

/**
 * 刷题  内容  手写
 */
public class SelectQuestionWriteResolvePageFragment extends BaseFragment {
    /**
     * Footer views, found by hand in initViews because they live in the separately inflated footer
     * layout.
     */
    private TextView tv_current_answer, tv_user_answer;
    private ImageView ivAnserImage;//答案图片
    @BindView(R.id.tv_content)
    FlexibleRichTextView tvContent;//题干内容
    private FlexibleRichTextView tv_offer_answer;//解析文本
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;//是否正确
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Options from the "item" argument; initData scans them for the chosen one.
     */
    private ArrayList<QuestionListBean.OptionListBean> list;
    private QuestionChoiceResolveAnswerAdapter rcyReviewAnswerAdapter;
    /**
     * Display width for the analysis image, three fifths of ScreenUtil.getDialogWidth(); for
     * example, 800 gives 480.
     */
    private int imgW;//图片宽度
    private RequestOptions options;//图片加载配置
    private LinearLayout answerAdaBottomView;
    private String answerTime;
    private String questionAnalysis = "";//解析
    private String answer = "";//正确答案
    private String title = "";//问题
    private String analysisImg = "";//解析图片

    /**
     * Stores the inputs under the same keys that initData reads; unlike the choice page, no
     * question record or title image is passed.
     */
    public static SelectQuestionWriteResolvePageFragment getInstance(ArrayList<QuestionListBean.OptionListBean> item,
                                                              String questionAnalysis,
                                                              String title,
                                                              String answer,
                                                              String analysisImg,
                                                              String answerTime) {
        SelectQuestionWriteResolvePageFragment sampleFragment = new SelectQuestionWriteResolvePageFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("item", item);
        args.putString("questionAnalysis", questionAnalysis);
        args.putString("answer", answer);
        args.putString("title", title);
        args.putString("analysisImg", analysisImg);
        args.putString("answerTime", answerTime);
        sampleFragment.setArguments(args);
        return sampleFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_question_write;
    }

    @Override
    public void initViews() {
        imgW = ScreenUtil.getDialogWidth() * 3 / 5;
        options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Inflated from its own footer layout; initData sets the image visibility before the
        // footer is attached.
        answerAdaBottomView = (LinearLayout) View.inflate(getActivity(), R.layout.bottom_adapter_math_answer_new, null);
        tv_current_answer = (TextView) answerAdaBottomView.findViewById(R.id.tv_current_answer);
        tv_user_answer = (TextView) answerAdaBottomView.findViewById(R.id.tv_user_answer);
        tv_offer_answer = (FlexibleRichTextView) answerAdaBottomView.findViewById(R.id.tv_offer_answer);
        ivAnserImage = (ImageView) answerAdaBottomView.findViewById(R.id.iv_anser_image);
    }


    @Override
    public void initData() {
        list = getArguments().getParcelableArrayList("item");
        questionAnalysis = getArguments().getString("questionAnalysis");
        answer = getArguments().getString("answer");
        title = getArguments().getString("title");
        analysisImg = getArguments().getString("analysisImg");
        answerTime = getArguments().getString("answerTime");
        // A null title throws inside the try and is printed, leaving the stem unset while the rest
        // of initData still runs.
        try {
            tvContent.setText(title.replace("@","$"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty path hides the analysis image; otherwise the image is loaded and
        // resized.
        if (TextUtils.isEmpty(analysisImg)) {
            ivAnserImage.setVisibility(View.GONE);
        } else {
            ivAnserImage.setVisibility(View.VISIBLE);
            setAnalysisImageWidth();
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        rcyReviewAnswerAdapter = new QuestionChoiceResolveAnswerAdapter(list, answer);
        recyclerView.setAdapter(rcyReviewAnswerAdapter);

        // Only the first chosen option is used; with none chosen, the footer is never attached.
        for (QuestionListBean.OptionListBean item : list) {
            if (item.isChoose()) {
                setQuestionAnalysis(item.getOptionNum());
                break;
            }
        }
    }

    /**
     * 解析赋值回显
     *
     * @param userAnser 用户选择的选项
     */
    private void setQuestionAnalysis(String userAnser) {
        //这里的if-else目的是为了显示是否正确的小旗图片
        tv_current_answer.setText(answer);
        try {
            tv_offer_answer.setText(questionAnalysis.replace("@","$"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The footer appears only once it is added here.
        rcyReviewAnswerAdapter.addFooterView(answerAdaBottomView);

        // Exact string match: a right answer shows the flag and colours the choice blue, while a
        // wrong one hides the flag and shows the choice in dark grey rather than red.
        if (userAnser.equals(answer)) {
            ivAnswer.setVisibility(View.VISIBLE);
            tv_user_answer.setText(Html.fromHtml("你的答案是: <font color=#0091EA>" + userAnser + "</font>"));
        } else {
            ivAnswer.setVisibility(View.GONE);
            tv_user_answer.setText(Html.fromHtml("你的答案是: <font color=#333333>" + userAnser + "</font>"));
        }
    }


    private void setAnalysisImageWidth() {
        // Returning false keeps Glide's normal placement of the image; the callback only resizes
        // the view first.
        Glide.with(this).load(analysisImg).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // Stops when the image view field is null at callback time.
                if (ivAnserImage == null)
                    return false;
                int x = drawable.getIntrinsicWidth();
                int y = drawable.getIntrinsicHeight();
                // Height keeps the aspect ratio at width imgW in integer arithmetic; for example,
                // imgW 480 and a 960 x 400 image give 480 * 400 / 960 = 200.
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
