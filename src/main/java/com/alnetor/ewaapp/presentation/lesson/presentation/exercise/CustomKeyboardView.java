/*
 * Draws every key of the current keyboard itself instead of using the default key rendering. Keys
 * whose label occurs in the lowercased search text get the enabled background with black text, and
 * other keys get the disabled background with grey text. Keys queued by animateItem instead get
 * the pressed background drawn slightly larger, with white text. mPaint is shared between the two
 * steps: the background step sets its colour, and the label step then draws with it. Each
 * animateItem call redraws at once and again 400 ms later.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.alnetor.ewaapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CustomKeyboardView extends KeyboardView {

    private final Paint mPaint = new Paint();
    private final Context mContext;
    private String mSourceText = "";
    /**
     * Holds the keys currently being flashed, and a key may appear more than once. Each
     * animateItem call adds one entry and later removes one.
     */
    private List<Keyboard.Key> mKeysAnimated = new ArrayList<>();

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {
            // With no animation pending, every key takes the normal enabled or disabled path.
            if (mKeysAnimated.isEmpty()) {
                drawKeyboard(canvas, key);
            } else {
                if (mKeysAnimated.contains(key)) {
                    Drawable newbackground = mContext.getResources().getDrawable(R.drawable.key_pressed_variant_state);
                    // The pad is 5% of key width, truncated. For width 100 the pad is 5, so the
                    // background spans x-5 to x+105 horizontally and from height/8-5 to
                    // 7*height/8+5 vertically.
                    int pad = (int) (key.width * 0.05);
                    newbackground.setBounds(
                            key.x - pad,
                            key.y + (key.height / 8) - pad,
                            key.x + key.width + pad,
                            key.y + (7 * key.height / 8) + pad);
                    newbackground.draw(canvas);
                    mPaint.setColor(Color.WHITE);
                } else {
                    drawKeyboard(canvas, key);
                }
            }

            mPaint.setTextAlign(Paint.Align.CENTER);
            // Paint text size is in raw pixels, so labels stay 48 px whatever the screen density.
            mPaint.setTextSize(48);

            // A key with no label must carry an icon, which is drawn over the middle half of the
            // key's height.
            if (key.label == null) {
                key.icon.setBounds(
                        key.x,
                        key.y + (key.height / 4),
                        key.x + key.width,
                        key.y + (3 * key.height / 4));
                key.icon.draw(canvas);
            } else {
                // The text is centred horizontally with its baseline at 5/8 of the key height. For
                // height 80 the baseline is y+50.
                canvas.drawText(key.label.toString(), key.x + (key.width / 2), key.y + (5 * key.height / 8), mPaint);
            }
        }

    }

    private void drawKeyboard(Canvas canvas, Keyboard.Key key) {
        Drawable background;
        int color;
        // The match is case-sensitive against the lowercased source text, so a label with
        // uppercase letters never counts as present.
        if (key.label != null && mSourceText.contains(key.label)) {
            background = mContext.getResources().getDrawable(R.drawable.key_enabled);
            color = Color.BLACK;
        } else {
            background = mContext.getResources().getDrawable(R.drawable.key_disabled);
            color = Color.GRAY;
        }
        background.setBounds(
                key.x,
                key.y + (key.height / 8),
                key.x + key.width,
                key.y + (7 * key.height / 8));
        background.draw(canvas);
        mPaint.setColor(color);
    }

    public void setSearchingText(String text) {
        // Locale.ENGLISH keeps lowercasing the same on devices whose default locale has special
        // case rules. A null text throws here.
        this.mSourceText = text.toLowerCase(Locale.ENGLISH);
    }

    public void animateItem(Keyboard.Key key) {
        mKeysAnimated.add(key);
        postDelayed(() -> {
            // Removes the oldest entry, not necessarily this key. Every callback uses the same 400
            // ms delay, so entries expire in the order they were added.
            mKeysAnimated.remove(0);
            invalidate();
        }, 400);
        invalidate();
    }
}
