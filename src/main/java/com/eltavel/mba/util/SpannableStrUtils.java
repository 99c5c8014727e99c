package com.eltavel.mba.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class SpannableStrUtils {
    /**
     *
     * @param str1  1st part
     * @param str2  2nd part
     * @param color  2nd part color
     * @return
     */
    public static SpannableStringBuilder setDiverseColorTxt(String str1, String str2, int color) {
        SpannableStringBuilder builder;
        String strShow = str1+str2;
        builder = new SpannableStringBuilder(strShow);
        int fStart = str1.length();
        int fEnd = str1.length()+str2.length();
        builder.setSpan(new ForegroundColorSpan(color), fStart, fEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     *
     * @param str1  1st part
     * @param str2  2nd part
     * @param str3  3rd part
     * @param color  2nd part color
     * @return
     */
    public static SpannableStringBuilder setDiverseColorTxt(String str1, String str2, String str3, int color) {
        SpannableStringBuilder builder;
        String strShow = str1+str2+str3;
        builder = new SpannableStringBuilder(strShow);
        int fStart = str1.length();
        int fEnd = str1.length()+str2.length();
        builder.setSpan(new ForegroundColorSpan(color), fStart, fEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     *
     * @param str1  1st part
     * @param str2  2nd part
     * @param str3  3rd part
     * @param str4  4th part
     * @param color  2nd and 4th part color
     * @return
     */
    public static SpannableStringBuilder setDiverseColorTxt(String str1, String str2, String str3, String str4, int color) {
        SpannableStringBuilder builder;
        String strShow = str1+str2+str3+str4;
        builder = new SpannableStringBuilder(strShow);
        int fStart = str1.length();
        int fEnd = str1.length()+str2.length();
        int fStart2 = str1.length()+str2.length()+str3.length();
        int fEnd2 = str1.length()+str2.length()+str3.length()+str4.length();
        builder.setSpan(new ForegroundColorSpan(color), fStart, fEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), fStart2, fEnd2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }



    /**
     *
     * @param str1  1st part
     * @param str2  2nd part
     * @param sizeDp  2nd part text size in dp
     * @return
     */
    public static SpannableStringBuilder setDiverseSizeTxt(String str1, String str2, int sizeDp) {
        SpannableStringBuilder builder;
        String strShow = str1+str2;
        builder = new SpannableStringBuilder(strShow);
        int fStart = str1.length();
        int fEnd = str1.length()+str2.length();
        builder.setSpan(new AbsoluteSizeSpan(sizeDp, true), fStart, fEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.NORMAL),fStart,fEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     *
     * @param str1  1st part
     * @param str2  2nd part
     * @param str3  3rd part
     * @param str4  4th part
     * @param sizeDp  2nd and 4th part text size in dp
     * @return
     */
    public static SpannableStringBuilder setDiverseSizeTxt(String str1, String str2, String str3, String str4, int sizeDp) {
        SpannableStringBuilder builder;
        String strShow = str1+str2+str3+str4;
        builder = new SpannableStringBuilder(strShow);
        int fStart = str1.length();
        int fEnd = str1.length()+str2.length();
        int fStart2 = str1.length()+str2.length()+str3.length();
        int fEnd2 = str1.length()+str2.length()+str3.length()+str4.length();
        builder.setSpan(new AbsoluteSizeSpan(sizeDp, true), fStart, fEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(sizeDp, true), fStart2, fEnd2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.NORMAL),fStart,fEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
