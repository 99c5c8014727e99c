/*
 * Shows a course introduction made of an optional tappable banner image above a vertical list of
 * course pictures. initViews must run before setData, because it records the screen width in imgW
 * and attaches the layout manager that setData relies on. setData stores the banner link, loads
 * the banner with Glide, and gives the picture URLs, the screen width and the same Glide options
 * to CourseMorePicAdapter. A banner tap opens WebViewActivity with the link from the most recent
 * setData call.
 */
package com.eltavel.mba.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.eltavel.mba.ui.activity.WebViewActivity;
import com.eltavel.mba.ui.adapter.CourseMorePicAdapter;
import com.eltavel.mba.util.LogUtil;

import java.util.List;

public class CourseDetailIntrFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Link from the most recent setData call. It is read only when the banner is tapped.
     */
    private String linkUrl;
    private ProgressDialog progressDialog;
    /**
     * Screen width in pixels, set in initViews. It is the banner width and the width handed to the
     * picture adapter.
     */
    private int imgW;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_intr;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Needs the fragment to be attached, since getActivity() supplies the window manager.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        imgW = outMetrics.widthPixels;//屏幕的宽度
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link makes the tap do nothing.
                if (!TextUtils.isEmpty(linkUrl)) {
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", linkUrl));
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * isLookPic must be non-null because equals is called on it. lear_pic goes to the adapter
     * unchanged.
     */
    public void setData(List<String> lear_pic, String isLookPic, String adUrl, String adlinkUrl) {
        LogUtil.e("ddddd", isLookPic + "//" + adUrl + "//" + adlinkUrl);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("课程加载中");
        // The spinner is shown unless isLookPic is "1", and it is dismissed at the end of this
        // same method, after the adapter is set.
        if (!isLookPic.equals("1")) {
            progressDialog.show();
        }
        // Each diskCacheStrategy call sets the same option, so only the last one, RESOURCE, is in
        // effect. SIZE_ORIGINAL loads images at their own pixel size.
        RequestOptions requestOptions = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        linkUrl = adlinkUrl;
        if (!TextUtils.isEmpty(adUrl)) {
            Glide.with(this).load(adUrl)
                    .apply(requestOptions).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    // Returning false leaves failure handling to Glide.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    int imgIntrinsicWidth = drawable.getIntrinsicWidth();
                    int imgIntrinsicHeight = drawable.getIntrinsicHeight();
                    LogUtil.e("ddddddddd", imgIntrinsicHeight + "//" + imgIntrinsicWidth + "//" + imgW);
                    // Integer division runs before the widening to double. For example, imgW 1080
                    // and imgW 1081 both give a height of 360. The intrinsic size is only logged
                    // and does not shape the banner.
                    double mul = imgW/3;
                    ViewGroup.LayoutParams para = ivAd.getLayoutParams();// 获取当前控件的布局对象
                    para.width = imgW;
                    para.height = (int) mul;
                    ivAd.setLayoutParams(para);// 使设置好的布局参数应用到控件
                    LogUtil.e("ddddddd",imgIntrinsicHeight + "//" + imgIntrinsicWidth + "//" + mul);
                    // Returning false lets Glide still put the drawable into ivAd.
                    return false;
                }
            }).into(ivAd);
            // The banner becomes visible at once, before the image has finished loading.
            ivAd.setVisibility(View.VISIBLE);
        } else {
            ivAd.setVisibility(View.GONE);
        }
        mRecyclerView.setAdapter(new CourseMorePicAdapter(lear_pic, imgW, requestOptions));
        progressDialog.dismiss();
    }

}
