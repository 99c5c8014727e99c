package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for FlexibleRichTextView: no formula or code rendering here; the text is shown as it is in one child
 * TextView, but for the one tag the app composes, [color=#RRGGBB]text[/color], whose text shows in its colour.
 */
public class FlexibleRichTextView extends LinearLayout {
    private static final Pattern COLOR = Pattern.compile("\\[color=(#\\p{XDigit}{6})](.*?)\\[/color]", Pattern.DOTALL);

    private final TextView textView;

    public FlexibleRichTextView(Context context) {
        this(context, null);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        SpannableStringBuilder shown = new SpannableStringBuilder();
        Matcher tag = COLOR.matcher(text);
        int end = 0;
        while (tag.find()) {
            shown.append(text, end, tag.start());
            int start = shown.length();
            shown.append(tag.group(2));
            shown.setSpan(new ForegroundColorSpan(Color.parseColor(tag.group(1))), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            end = tag.end();
        }
        textView.setText(shown.append(text, end, text.length()));
    }
}
