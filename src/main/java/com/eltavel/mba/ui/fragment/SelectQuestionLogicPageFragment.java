/*
 * Shows one logic multiple-choice question: a title led by a colored type label, an optional
 * question image, and a vertical list of options. getInstance packs the options, answer, title,
 * image source, total and index into arguments, and initData reads them back. Tapping an option
 * marks only that option as chosen and sends its number to the hosting LearnLogicActivity. On the
 * last question it also asks that activity to submit.
 */
package com.eltavel.mba.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.eltavel.mba.ui.activity.LearnLogicActivity;
import com.eltavel.mba.ui.adapter.QuestionChoiceLoginAnswerAdapter;
import com.eltavel.mba.util.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.ArrayList;

public class SelectQuestionLogicPageFragment extends BaseFragment {

  @BindView(R.id.recy)
  RecyclerView recyclerView;
  @BindView(R.id.iv_qustion)
  ImageView ivQustion;
  @BindView(R.id.iv_answer)
  ImageView ivAnswer;
  @BindView(R.id.tv_content)
  FlexibleRichTextView tvContent;

  private ArrayList<QuestionListBean.OptionListBean> list;
  private QuestionChoiceLoginAnswerAdapter rcyReviewAnswerAdapter;
  private String answer = "";
  private String title = "";
  private String titleImg = "";
  private String typeTitle = "";
  private int total = 0;
  private int index = 0;

  /**
   * Display width for the question image, set to three fifths of ScreenUtil.getDialogWidth(). For
   * example, a width of 1000 gives 600.
   */
  private int imgW;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_select_question;
  }

  /**
   * The question index is stored under the key "position", and initData reads it back from that
   * same key.
   */
  public static SelectQuestionLogicPageFragment getInstance(ArrayList<QuestionListBean.OptionListBean> answerlist, String title, String answer, String titleImage, int total, int index, String typeTitle) {
    SelectQuestionLogicPageFragment fragment = new SelectQuestionLogicPageFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("item", answerlist);
    bundle.putString("answer", answer);
    bundle.putString("title", title);
    bundle.putString("titleImg", titleImage);
    bundle.putInt("total", total);
    bundle.putInt("position", index);
    bundle.putString("typeTitle",typeTitle);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initViews() {

    imgW = ScreenUtil.getDialogWidth() * 3 / 5;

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
    // The type label is wrapped in a color tag placed ahead of the title. For example, typeTitle
    // "A" and title "B" give "[color=#089FEE]A[/color]B".
    String tyep="[color=#089FEE]"+typeTitle+"[/color]";
    title = tyep+title;
    tvContent.setText(title);

    // With no image source the image view is hidden and nothing is loaded.
    if (TextUtils.isEmpty(titleImg)) {
      ivQustion.setVisibility(View.GONE);
    } else {
      ivQustion.setVisibility(View.VISIBLE);
      setImageWidth();
    }

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);

    rcyReviewAnswerAdapter = new QuestionChoiceLoginAnswerAdapter(list, answer);
    recyclerView.setAdapter(rcyReviewAnswerAdapter);
    // getActivity() is cast to LearnLogicActivity below, so this fragment must be hosted by that
    // activity.
    rcyReviewAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every option is cleared first, so exactly one option stays chosen after each tap.
        for (QuestionListBean.OptionListBean optionListBean : list) {
          optionListBean.setChoose(false);
        }

        list.get(position).setChoose(true);
        rcyReviewAnswerAdapter.setSelectPosition(position);
        ((LearnLogicActivity) getActivity()).saveAnswer(list.get(position).getOptionNum());
        Log.e("dddddddd",index+"//"+total);
        // index is zero-based. With total 5, a tap on the question at index 4 saves and then
        // submits, while earlier questions only save.
        if (index==total-1){
          ((LearnLogicActivity) getActivity()).submitAnswer();
        }
      }
    });


  }

  private void setImageWidth() {
    // RequestOptions holds one disk cache strategy, so the last call, RESOURCE, is the one in
    // effect. SIZE_ORIGINAL asks for the image at its own pixel size.
    RequestOptions options = new RequestOptions()
      .override(Target.SIZE_ORIGINAL)
      .diskCacheStrategy(DiskCacheStrategy.ALL)//全缓存策略
      .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用缓存
      .diskCacheStrategy(DiskCacheStrategy.DATA)//只使用源数据缓存
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只使用转换后的缓存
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
          // The view field can be null by the time the load completes. In that case sizing is
          // skipped.
          if (ivQustion == null) {
            return false;
          }

          // Scale the image view to imgW, keeping the drawable's aspect ratio
          int width = resource.getIntrinsicWidth();
          int height = resource.getIntrinsicHeight();
          // The product and quotient are computed in int before widening to double, so any
          // fraction is lost. For example, imgW 600 and a 400x300 drawable give 600*300/400 = 450.
          double tparams=imgW*height/width;

          ViewGroup.LayoutParams lp = ivQustion.getLayoutParams();
          lp.width = imgW;
          lp.height = (int) tparams;

          ivQustion.setLayoutParams(lp);
          // Returning false still lets into() put the drawable on ivQustion with the new size.
          return false;
        }
      }).into(ivQustion);

  }
}
