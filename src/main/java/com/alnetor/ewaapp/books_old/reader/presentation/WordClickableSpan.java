/*
 * Clickable span for one book word. It draws the word in a fixed color without an underline. On
 * tap it works out an on-screen anchor point from the span's text layout and reports that point,
 * together with the word id, to the click listener.
 */
package com.alnetor.ewaapp.books_old.reader.presentation;

import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alnetor.ewaapp.courses.classic.ItemClickListener;

public class WordClickableSpan extends ClickableSpan {

    private final String mBookWordId;
    private final ItemClickListener<PositionClickedItem> mClickListener;
    private final int textColor;

    public WordClickableSpan(int textColor, String bookWordId, ItemClickListener<PositionClickedItem> clickListener) {
        mBookWordId = bookWordId;
        mClickListener = clickListener;
        this.textColor = textColor;
    }

    @Override
    public void onClick(@NonNull View widget) {
        TextView tv = (TextView) widget;
        Rect rect = new Rect();

        // Both casts assume the widget is a TextView whose text is a SpannableString, and any
        // other text type throws ClassCastException.
        SpannableString s = (SpannableString) tv.getText();
        Layout layout = tv.getLayout();

        double x1 = s.getSpanStart(this);
        double x2 = s.getSpanEnd(this);

        int stline = layout.getLineForOffset((int) x1);
        double x1xof = layout.getPrimaryHorizontal((int) x1);
        double x2xof = layout.getPrimaryHorizontal((int) x2);
        boolean isMultiLine = stline != layout.getLineForOffset((int) x2);

        layout.getLineBounds(stline, rect);

        int[] loc = new int[2];
        tv.getLocationOnScreen(loc);
        // Layout coordinates are relative to the text area, so the view's screen location, scroll
        // offset and compound padding turn them into screen pixels.
        double topOffset = loc[1] - tv.getScrollY() + tv.getCompoundPaddingTop();
        rect.top = (int) (rect.top + topOffset);
        rect.bottom = (int) (rect.bottom + topOffset);

        double leftOffset = loc[0] + x1xof + tv.getCompoundPaddingLeft() - tv.getScrollX();
        rect.left = (int) (rect.left + leftOffset);
        // The width is the horizontal gap between span start and end, so a start at 40px and an
        // end at 100px gives a 60px-wide rect.
        rect.right = (int) (rect.left + x2xof - x1xof);

        int offsetY = rect.bottom;
        int offsetX = (rect.left + rect.right) / 2;

        // When the word wraps, its end lies on another line, so the anchor falls back to the
        // start's left edge. The y value is always the first line's bottom.
        if (isMultiLine) offsetX = rect.left;

        mClickListener.onItemClick(new PositionClickedItem(mBookWordId, offsetX, offsetY));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
