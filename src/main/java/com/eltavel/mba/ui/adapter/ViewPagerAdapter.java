/*
 * Shows a fixed list of page views in a pager. Each view is added to the container when the pager
 * asks for its page and removed when the page is dropped. Only the last page gets a click handler,
 * and that handler leaves the guide.
 */
package com.eltavel.mba.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.LoginGuideActivity;
import com.eltavel.mba.util.SharedPreferencesUtils;

import java.util.List;

/**
 * 引导页的页面。点击最后一页的图片离开引导：记下 isFirstIn（SplashActicity 据此不再进引导页），
 * 打开登录引导页并关闭引导页。
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private Activity activity;

    public ViewPagerAdapter(List<View> views, Activity activity) {
        this.views = views;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object for each page is the view itself, as returned by instantiateItem, so an
        // identity comparison matches a page to its view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view, 0);
        if (position == views.size() - 1) {
            // The listener is set again each time the last page is instantiated; each new one
            // replaces the previous listener.
            view.findViewById(R.id._guide_one_yuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome();
                }
            });
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    private void goHome() {
        SharedPreferencesUtils.setIschecked(activity, "isFirstIn", true);
        activity.startActivity(new Intent(activity, LoginGuideActivity.class));
        // finish takes the guide out of the back stack, so pressing Back on the login guide does
        // not return here.
        activity.finish();
    }
}
