/*
 * Builds styled text in which only one part is coloured, by appending plain pieces and spanning
 * the middle one.
 */
package com.eltavel.mba.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * before + middle + after，middle 用 color 着色，例如 "距考研还有" + "120" + "天"
     */
    public static SpannableStringBuilder setDiverseColorTxt(String before, String middle, String after, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(before == null ? "" : before);
        // With before "距考研还有" (5 chars) and middle "120", the span covers offsets 5 to 8.
        int start = builder.length();
        builder.append(middle == null ? "" : middle);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto the after text appended
        // next.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(after == null ? "" : after);
        return builder;
    }

    /**
     * name：content，name 用 color 着色（老师回复）
     */
    public static SpannableStringBuilder setDiverseColorTxt(String content, String name, int color) {
        // The argument order is content first and name second; name becomes the coloured part and
        // the full-width colon starts the plain part.
        return setDiverseColorTxt("", name, "：" + (content == null ? "" : content), color);
    }
}
