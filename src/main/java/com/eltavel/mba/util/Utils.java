/*
 * Holds two unrelated helpers: a background request that stores decrypted question-bank home data
 * in shared preferences under "questionData", and tab spacing for a TabLayout applied once its tab
 * views exist. The request subscribes on the RxJava io scheduler with no observer thread, so both
 * of its consumers run off the main thread. The tab helpers differ only in the margin they pass.
 */
package com.eltavel.mba.util;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.net.retrofit.RetrofitClient;

import java.net.URLDecoder;

import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 杂项工具
 */
public class Utils {

    /**
     * 取题库首页的原始数据，解密后存到 "questionData"，刷题页（QuestionFragment）从这里建立科目标签
     */
    public static void getQuestionData() {
        // The returned subscription is not kept, so the request cannot be cancelled and finishes
        // even if the caller is gone.
        RetrofitClient.getInstance().getApiService().getHomeQuestionNew(AppApplication.user, "0")
                .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.functions.Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        // Decrypted with DES first and then URL-decoded as UTF-8, so the decrypted
                        // text is itself URL-encoded; any exception here goes to the error
                        // consumer and nothing is stored.
                        String json = URLDecoder.decode(DES.decrypt(body.string()), "UTF-8");
                        SharedPreferencesUtils.setProperty(AppApplication.getInstance(), "questionData", json);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure only a log line is written, and any earlier "questionData"
                        // value stays.
                        LogUtil.e("Utils", "getQuestionData " + throwable);
                    }
                });
    }

    /**
     * 首页、题库的标签：指示器与文字同宽，标签之间留 10dp
     */
    public static void reflex(TabLayout tabLayout) {
        setTabMargin(tabLayout, 10);
    }

    /**
     * 我的课程的标签：标签之间留 15dp
     */
    public static void courseReflex(TabLayout tabLayout) {
        setTabMargin(tabLayout, 15);
    }

    private static void setTabMargin(final TabLayout tabLayout, final int marginDp) {
        // Posted so it runs after the pending layout, when the tab views have been added.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Child 0 is taken as the strip that holds one view per tab; its children must
                // carry LinearLayout params for the cast below.
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                // For example, 10 dp at density 3.0 is 30 px; the cast drops any fraction.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
                        tabLayout.getResources().getDisplayMetrics());
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    // Padding cleared so that each tab's width is its content plus the margins.
                    tabView.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // The margin goes on both sides, so two neighbouring tabs end up 2 × marginDp
                    // apart: 20 dp for reflex.
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }
}
