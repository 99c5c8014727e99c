/*
 * Shows one multiple-choice question page. The title gets a colored type label and is rendered as
 * rich text, an optional question image is loaded and scaled to a fixed width, and the options
 * appear in a vertical list. Tapping an option makes it the only chosen one in the shared option
 * list and passes its option number to the host LearnMathActivity. On the last page, that tap also
 * submits all answers. Arguments are packed by getInstance and read back in initData.
 */
package com.eltavel.mba.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.eltavel.mba.ui.activity.LearnMathActivity;
import com.eltavel.mba.ui.adapter.QuestionChoiceAnswerAdapter;
import com.eltavel.mba.util.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.ArrayList;

public class SelectQuestionPageFragment extends BaseFragment {

    @BindView(R.id.tv_content)
    FlexibleRichTextView tvContent;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.iv_qustion)
    ImageView ivQustion;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    private String answer = "";//答案
    private String title = "";//内容
    private String titleImg = "";//题目图片
    private String typeTitle = "";//题目类型
    private int total = 0;//总条数
    /**
     * Zero-based position of this page among total pages; the last page is the one where index
     * equals total minus one.
     */
    private int index = 0;

    private QuestionChoiceAnswerAdapter rcyReviewAnswerAdapter;

    /**
     * The same list instance is handed to the adapter, so the choose flags set in the click
     * handlers are what the adapter sees.
     */
    private ArrayList<QuestionListBean.OptionListBean> list;
    /**
     * Display width in pixels for the question image, set in initViews and read when the image
     * finishes loading.
     */
    private int imgW;

    /**
     * Stores each value under the key initData reads; answerNumber goes under "answer", and
     * position under "position", which becomes index.
     */
    public static SelectQuestionPageFragment getInstance(ArrayList<QuestionListBean.OptionListBean> list, String title, String titleImg, String answerNumber, int total, int position,String typeTitle) {
        SelectQuestionPageFragment logicFragment = new SelectQuestionPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", list);
        bundle.putString("answer", answerNumber);
        bundle.putString("title", title);
        bundle.putString("titleImg", titleImg);
        bundle.putInt("total", total);
        bundle.putInt("position", position);
        bundle.putString("typeTitle", typeTitle);
        logicFragment.setArguments(bundle);
        return logicFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_question;
    }

    @Override
    public void initData() {
        list = getArguments().getParcelableArrayList("item");
        answer = getArguments().getString("answer");
        title = getArguments().getString("title");
        titleImg = getArguments().getString("titleImg");
        typeTitle = getArguments().getString("typeTitle");

        total = getArguments().getInt("total", 0);
        index = getArguments().getInt("position", 0);

        // Example: typeTitle "Single" and title "x@y" give "[color=#089FEE]Single[/color]x$y",
        // since every "@" becomes "$" before rendering. An exception here is only printed, and
        // setup continues.
        try {//改变颜色
            String coloredTypeTitle = "[color=#089FEE]" + typeTitle + "[/color]";
            title = coloredTypeTitle + title;
            tvContent.setText(title.replace("@", "$"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty image path hides the image view; otherwise the image loads and resizes
        // asynchronously.
        if (TextUtils.isEmpty(titleImg)) {
            ivQustion.setVisibility(View.GONE);
        } else {
            ivQustion.setVisibility(View.VISIBLE);
            setImageWidth();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        rcyReviewAnswerAdapter = new QuestionChoiceAnswerAdapter(list, answer);
        recyclerView.setAdapter(rcyReviewAnswerAdapter);
        // Every option is unmarked before the tapped one is marked, so at most one stays chosen.
        // The cast requires the host to be LearnMathActivity. With total 10, a tap on the page at
        // index 9 also submits; with total 0 no page matches.
        rcyReviewAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (QuestionListBean.OptionListBean bean : list) {
                    if (bean.isChoose()) {
                        bean.setChoose(false);
                    }
                }
                list.get(position).setChoose(true);
                rcyReviewAnswerAdapter.setSelectPosition(position);
                //保存选择的答案
                ((LearnMathActivity) getActivity()).saveAnswer(list.get(position).getOptionNum());
                //如果是最后一题做完自动提交答案
                if (index == total - 1) {
                    ((LearnMathActivity) getActivity()).submitAnswer();
                }
            }
        });
        // Taps on a child view inside an option row run the same steps as a row tap.
        rcyReviewAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (QuestionListBean.OptionListBean bean : list) {
                    if (bean.isChoose()) {
                        bean.setChoose(false);
                    }
                }
                list.get(position).setChoose(true);
                rcyReviewAnswerAdapter.setSelectPosition(position);
                //保存选择的答案
                ((LearnMathActivity) getActivity()).saveAnswer(list.get(position).getOptionNum());
                //如果是最后一题做完自动提交答案
                if (index == total - 1) {
                    ((LearnMathActivity) getActivity()).submitAnswer();
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Three fifths of the dialog width in integer arithmetic, so a width of 1000 gives 600.
        imgW = ScreenUtil.getDialogWidth() * 3 / 5;
    }

    private void setImageWidth() {
        // Each diskCacheStrategy call replaces the one before, so only RESOURCE applies and the
        // final decoded result is cached. SIZE_ORIGINAL asks Glide to keep the source pixel size.
        RequestOptions options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE) //不缓存至SD卡
                .diskCacheStrategy(DiskCacheStrategy.DATA) //仅仅只缓存原来的全分辨率的图像，下次再次请求时，如果发现有，则直接返回，这个全分辨率只是指原图，并不是原尺寸，这个取决于你请求时有没有加override
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); //仅仅缓存最终的图像，即下载完成后，改变大小的，请求时的override尺寸的图片
        Glide.with(this)
                .load(titleImg)
                .apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure in its usual way.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The view is null once the bindings are cleared, and then no resize is done.
                if (ivQustion == null) return false;
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // The ratio is computed in int before widening, so it truncates; an 800x333 image
                // with imgW 600 gives 600*333/800 = 249.
                double h = imgW * height / width;
                ViewGroup.LayoutParams params = ivQustion.getLayoutParams();
                params.width = imgW;
                params.height = (int) h;
                ivQustion.setLayoutParams(params);
                // Returning false lets Glide still place the drawable into ivQustion after the
                // size change.
                return false;
            }
        }).into(ivQustion);
    }
}
