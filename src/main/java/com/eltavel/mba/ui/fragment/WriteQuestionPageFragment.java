/*
 * Renders one multiple-choice question page and reports the user's choice to the hosting activity.
 * A factory stores the options, stem, answer string, stem image URL, question count and page
 * position in the arguments. initData reads them back, fills the rich text, loads the optional
 * image at a width derived from the screen, and fills the option list. initViews waits for the
 * first layout to cap the scroll area's height. Each option tap marks one option and saves it
 * through the activity, and on the last page it also submits.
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
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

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
import com.eltavel.mba.ui.activity.LearnWriteActivityNew;
import com.eltavel.mba.ui.adapter.QuestionChoiceAnswerAdapter;
import com.eltavel.mba.util.DisplayUtils;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.ArrayList;

public class WriteQuestionPageFragment extends BaseFragment {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_content)
    FlexibleRichTextView tvContent;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.iv_qustion)
    ImageView ivQustion;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    private ArrayList<QuestionListBean.OptionListBean> list;
    private String answer = "";
    private QuestionChoiceAnswerAdapter rcyReviewAnswerAdapter;
    private String title = "";//题目题干
    private String titleImg = "";
    private int total = 0;
    /**
     * Zero-based page position, compared with total - 1 to detect the last page.
     */
    private int index = 0;
    /**
     * Target display width for the stem image, set in initViews.
     */
    private int imgW;

    public static WriteQuestionPageFragment getInstance(ArrayList<QuestionListBean.OptionListBean> item, String title, String answer, String titleImg, int total, int position) {

        WriteQuestionPageFragment fragment = new WriteQuestionPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", item);
        bundle.putString("answer", answer);
        bundle.putString("title", title);
        bundle.putString("titleImg", titleImg);
        bundle.putInt("total", total);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        // Multiplying before dividing keeps integer precision: a dialog width of 1000 px gives 600
        // px.
        imgW = ScreenUtil.getDialogWidth()  * 3/5 ;
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once makes the height check run on the first layout
                // pass only.
                tvContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int realHeight = tvContent.getHeight();
                int maxHeight = DisplayUtils.dip2px(getActivity(),320);
                // Only text taller than 320 dp shrinks the scroll area to that cap; shorter text
                // keeps the layout's own height.
                if(realHeight > maxHeight){
                    setScrollOutHight(maxHeight);
                }

                LogUtil.e("dddddddd11", realHeight+"//"+maxHeight);

            }
        });
    }

    /**
     * 设置ScrollView的高度
     */
    private void setScrollOutHight(float height) {
        // The cast requires the ScrollView's parent to be a RelativeLayout; any other parent type
        // raises a ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        params.height = (int)height;
        scrollView.setLayoutParams(params);
    }

    @Override
    public void initData() {
        list = getArguments().getParcelableArrayList("item");
        answer = getArguments().getString("answer");
        title = getArguments().getString("title");
        titleImg = getArguments().getString("titleImg");
        total = getArguments().getInt("total", 0);
        index = getArguments().getInt("position", 0);
        try {
            // Every "@" in the stem becomes "$" before rendering; a null title throws here and is
            // only logged, leaving the text unset.
            String qusT = title.replace("@", "$");
            tvContent.setText(qusT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //题目图片
        if (TextUtils.isEmpty(titleImg)) {
            ivQustion.setVisibility(View.GONE);
        } else {
            ivQustion.setVisibility(View.VISIBLE);
            setImageWidth();
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);// 设置 recyclerview 布局方式为纵向布局
        recyclerView.setLayoutManager(manager);
        rcyReviewAnswerAdapter = new QuestionChoiceAnswerAdapter(list, answer);
        recyclerView.setAdapter(rcyReviewAnswerAdapter);
        rcyReviewAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps exactly one option marked as chosen.
                for (QuestionListBean.OptionListBean bean : list) {
                    bean.setChoose(false);
                }
                list.get(position).setChoose(true);
                rcyReviewAnswerAdapter.setSelectPosition(position);
                ((LearnWriteActivityNew) getActivity()).saveAnswer(list.get(position).getOptionNum());
                // With 5 questions, only the page at position 4 submits; a total of 0 never
                // matches.
                if (index == total - 1) {
                    ((LearnWriteActivityNew) getActivity()).submitAnswer();
                }
            }
        });
    }

    private void setImageWidth() {
        // Each diskCacheStrategy call replaces the previous one, so RESOURCE is the strategy in
        // force; SIZE_ORIGINAL asks for the image at its own pixel size.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE) //不缓存到SD卡
                .diskCacheStrategy(DiskCacheStrategy.DATA)         //缓存原始数据，即原图
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); //缓存转换后的资源，即压缩后的图片

        Glide.with(this).load(titleImg).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure in its usual way, and the view
                // stays at its laid-out size.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The view may already be unbound when the load finishes, so the sizing step is
                // skipped; returning false still lets Glide set the image.
                if (ivQustion == null) {
                    return false;
                }

                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // Height keeps the image's aspect ratio at width imgW, in integer arithmetic: imgW
                // 600 and a 400x300 image give 600*300/400 = 450.
                double scaledHeight = imgW * height / width;
                ViewGroup.LayoutParams params;
                params = ivQustion.getLayoutParams();
                params.width = imgW;
                params.height = (int) scaledHeight;
                ivQustion.setLayoutParams(params);
                return false;
            }
        }).into(ivQustion);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_write_select_question;

    }
}
