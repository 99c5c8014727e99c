package com.eltavel.mba.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Text view for cloze passages. The text given to setMText marks each blank with an ImageSpan;
 * getListMap reports where those blanks are drawn, so the caller can lay numbered boxes over
 * them in the parent layout.
 */
public class MTextView extends TextView {

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMText(CharSequence text) {
        setText(text);
    }

    /**
     * Blank n (0-based, in text order) maps to [left, top] in pixels, measured in this view's
     * parent. Empty until the text has been laid out.
     */
    public Map<Integer, List<Integer>> getListMap() {
        Map<Integer, List<Integer>> map = new HashMap<>();
        Layout layout = getLayout();
        CharSequence text = getText();
        if (layout == null || !(text instanceof Spanned)) {
            return map;
        }
        Spanned spanned = (Spanned) text;
        ImageSpan[] spans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
        Arrays.sort(spans, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        for (int i = 0; i < spans.length; i++) {
            ImageSpan span = spans[i];
            int start = spanned.getSpanStart(span);
            int line = layout.getLineForOffset(start);
            int x = (int) layout.getPrimaryHorizontal(start);
            int y;
            Drawable drawable = span.getDrawable();
            Rect bounds = drawable.getBounds();
            if (span.getVerticalAlignment() == DynamicDrawableSpan.ALIGN_BASELINE) {
                y = layout.getLineBaseline(line) - bounds.height();
            } else {
                y = layout.getLineBottom(line) - bounds.height();
            }
            List<Integer> position = new ArrayList<>();
            position.add(getLeft() + getTotalPaddingLeft() - getScrollX() + x);
            position.add(getTop() + getTotalPaddingTop() - getScrollY() + y);
            map.put(i, position);
        }
        return map;
    }
}
