/*
 * Shows one multiple-choice question as a page in a test run. The question and its position arrive
 * through the fragment's arguments. initData fills the header, renders the title as rich text,
 * shows an optional question image and lists the options through PlanQuestionChoiceAnswerAdapter.
 * Tapping an option marks only that option as chosen and tells the adapter. It then hands the
 * option number to the hosting PlanStatrtTestActivity and asks it to move on from this index. Once
 * Glide has loaded the question image, the image is sized to imgW, which initViews computes.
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
import com.eltavel.mba.model.PlanTestCount;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.activity.PlanStatrtTestActivity;
import com.eltavel.mba.ui.adapter.PlanQuestionChoiceAnswerAdapter;
import com.eltavel.mba.util.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlanSelectQuestionPageFragment extends BaseFragment {

    @BindView(R.id.tvSourceTitle)
    TextView tvSourceTitle;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_content)
    FlexibleRichTextView tvContent;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    @BindView(R.id.iv_qustion)
    ImageView ivQustion;

    /**
     * Read from the arguments in initData. Its option list, answer, title, image path and type
     * title are copied into the fields below.
     */
    private QuestionCollectListBean questionData;

    private PlanQuestionChoiceAnswerAdapter rcyReviewAnswerAdapter;

    private String answer = "";
    private String title = "";
    private String titleImg = "";
    private String typeTitle = "";

    /**
     * Passed to the adapter and changed in place by both click listeners, which clear and set each
     * option's choose flag.
     */
    private List<OptionListBeanCollect> list;

    /**
     * Zero-based position of this question. It is shown as index + 1 and passed back to the
     * activity when an option is picked.
     */
    private int index = 0;
    private int totalNum = 0;

    /**
     * Puts the question, its zero-based index and the total count into the argument bundle under
     * the keys initData reads back. A fragment created any other way has null arguments, so
     * initData fails.
     */
    public static PlanSelectQuestionPageFragment getInstance(QuestionCollectListBean item, int index, int totalNum) {
        PlanSelectQuestionPageFragment myFragment = new PlanSelectQuestionPageFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("item", item);
        bundle.putInt("index", index);
        bundle.putInt("totalNum", totalNum);

        myFragment.setArguments(bundle);

        return myFragment;
    }

    @Override
    public void initData() {
        // These keys must match the ones written in getInstance. The int reads fall back to 0 if a
        // key is missing.
        questionData = getArguments().getParcelable("item");
        index = getArguments().getInt("index", 0);
        totalNum = getArguments().getInt("totalNum", 0);

        list = questionData.getOptionList();
        answer = questionData.getAnswer();
        title = questionData.getQuestionTitle();
        titleImg = questionData.getQuestionImg();
        typeTitle = questionData.getTypeTitle();

        tvSourceTitle.setText(questionData.getSourceTitle());

        // Converts the index to a 1-based count, so index 0 shows "1".
        tvCount.setText(index + 1 + "");
        // With totalNum 10 this shows "/10" next to the count.
        tvTotalCount.setText("/" + totalNum);

        // Prepends the type title in a blue color tag, so typeTitle "Single" and title "Find x"
        // become "[color=#089FEE]Single[/color]Find x". Every "@" then becomes "$" before
        // rendering. Any exception is only printed, and the rest of initData still runs.
        try {
            String color = "[color=#089FEE]" + typeTitle + "[/color]";

            title = color + title;
            tvContent.setText(title.replace("@", "$"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The image request starts only when there is an image path; otherwise the view is removed
        // from the layout.
        if (TextUtils.isEmpty(titleImg)) {
            ivQustion.setVisibility(View.GONE);
        } else {
            ivQustion.setVisibility(View.VISIBLE);
            setImageWidth();
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView 布局

        recyclerView.setLayoutManager(linearLayoutManager);
        rcyReviewAnswerAdapter = new PlanQuestionChoiceAnswerAdapter(list, answer);
        recyclerView.setAdapter(rcyReviewAnswerAdapter);

        // Posts this page's index as a string, tagged "planTest", on the default EventBus each
        // time initData runs.
        EventBus.getDefault().post(new PlanTestCount("planTest", "" + index));

        // A row tap first clears every choose flag and then sets the tapped one, so exactly one
        // option is chosen afterwards.
        rcyReviewAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (OptionListBeanCollect item : list) {
                    if (item.isChoose()) {
                        item.setChoose(false);
                    }
                }
                list.get(position).setChoose(true);

                // The casts below throw ClassCastException unless the host is
                // PlanStatrtTestActivity. The answer is saved before selectNewFragment(index) is
                // called.
                rcyReviewAnswerAdapter.setSelectPosition(position);

                ((PlanStatrtTestActivity) getActivity()).saveAnswe("1", list.get(position).getOptionNum());
                ((PlanStatrtTestActivity) getActivity()).selectNewFragment(index);
            }
        });

        // A tap on a child view inside a row runs the same steps as a row tap.
        rcyReviewAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (OptionListBeanCollect item : list) {
                    if (item.isChoose()) {
                        item.setChoose(false);
                    }
                }
                list.get(position).setChoose(true);

                rcyReviewAnswerAdapter.setSelectPosition(position);

                ((PlanStatrtTestActivity) getActivity()).saveAnswe("1", list.get(position).getOptionNum());
                ((PlanStatrtTestActivity) getActivity()).selectNewFragment(index);
            }
        });
    }

    /**
     * Target display width for the question image, 3/5 of ScreenUtil.getDialogWidth(). It stays 0
     * until initViews runs, and a 0 width would give the image a size of 0 by 0.
     */
    private int imgW;

    @Override
    public void initViews() {
        imgW = ScreenUtil.getDialogWidth() * 3 / 5;

    }

    private void setImageWidth() {
        // SIZE_ORIGINAL loads the image at its source size, so the intrinsic width and height read
        // below match the file. Each diskCacheStrategy call replaces the one before, so the
        // request ends up using RESOURCE.
        RequestOptions options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存所有版本的图像
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 跳过磁盘缓存
                .diskCacheStrategy(DiskCacheStrategy.DATA) // 只缓存原来分辨率的图片
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 只缓存最终的图片

        Glide.with(this)
                .load(titleImg)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its usual way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The binding's unbind can set this field to null if the load finishes
                        // after the view is gone.
                        if (null == ivQustion) return false;

                        ViewGroup.LayoutParams mLayoutParams;
                        int imgWidth = resource.getIntrinsicWidth();
                        int imgHeight = resource.getIntrinsicHeight();
                        // Keeps the aspect ratio at width imgW, using integer arithmetic before
                        // the cast. For example, imgW 600 with a 400x200 image gives 600*200/400 =
                        // 300.
                        double transate = imgW * imgHeight / imgWidth;
                        mLayoutParams = ivQustion.getLayoutParams();
                        mLayoutParams.width = imgW;
                        mLayoutParams.height = (int) transate;

                        ivQustion.setLayoutParams(mLayoutParams);

                        // Returning false lets Glide still place the drawable into ivQustion after
                        // the new size is set.
                        return false;
                    }
                })
                .into(ivQustion);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every view id that the binding class looks up.
        return R.layout.fragment_plan_select_question;
    }

}
