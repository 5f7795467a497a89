/*
 * Letter tile that shows one character in a rounded TextView inside a glow layout and animates
 * success and failure feedback. updateState first resets the letter to grey with primary text. For
 * SUCCESS or FAIL it then chains ViewPropertyAnimator steps through end listeners, while NORMAL
 * and SELECTED stop at the reset. Clicks and enabled state go to the inner TextView, which stays
 * disabled while the state is STATE_SELECTED.
 */
package com.alnetor.ewaapp.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.animation.SimpleAnimationListener;
import com.alnetor.ewaapp.utils.GlowLayoutUtils;

public class LetterButton extends GlowFrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAIL = 2;
    public static final int STATE_SELECTED = 3;
    private String mLetter;

    private int mState = STATE_NORMAL;
    private TextView mLetterView;

    public LetterButton(Context context) {
        super(context);
    }

    public LetterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public LetterButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(final AttributeSet attrs) {
        // The parent setup runs first; the letter view must be added before updateState, because
        // updateState touches mLetterView.
        super.init(attrs);

        mLetterView = new TextView(getContext());
        mLetterView.setTextAppearance(mLetterView.getContext(), R.style.TextAppearance_AppTheme_Letter);
        mLetterView.setGravity(Gravity.CENTER);
        final int size = getResources().getDimensionPixelSize(R.dimen.size_letter);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        addView(mLetterView, params);

        updateState(mState);
    }

    public void updateState(final int state) {
        mState = state;
        // Every state starts from the neutral grey look, so NORMAL and SELECTED simply undo
        // earlier colors, with no animation.
        mLetterView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
        mLetterView.setBackgroundResource(R.drawable.bg_rounded_grey);
        if (mState == STATE_SUCCESS) {
            // A success leaves the button disabled; nothing in this branch re-enables it.
            setEnabled(false);
            // Only the letter view animates. It shrinks to 0.8 and half opacity in 150 ms, then
            // scales back to 1 and fades out in 200 ms while its text grows. Finally it switches
            // to white text on the bordered background at full opacity.
            mLetterView.animate().scaleY(0.8f).scaleX(0.8f).alpha(0.5f).setDuration(150)
                .setListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        animateTextSizeChanged(mLetterView);

                        mLetterView.animate().scaleY(1f).scaleX(1f).alpha(0f).setDuration(200)
                            .setListener(new SimpleAnimationListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mLetterView.setTextColor(ContextCompat.getColor(getContext(),
                                        android.R.color.white));
                                    mLetterView.setBackgroundResource(R.drawable.btn_rounded_bordered);
                                    mLetterView.setAlpha(1f);
                                    // The listener stays attached to the view's shared
                                    // ViewPropertyAnimator, so it is cleared to stop later
                                    // animate() calls from replaying this end step.
                                    mLetterView.animate().setListener(null);
                                }
                            });
                    }
                });
        } else if (mState == STATE_FAIL) {
            // A failure animates the whole button and is temporary. The letter turns pink with a
            // pink glow, the button pulses to 1.4 scale, then returns to grey with a transparent
            // glow and is enabled again.
            setEnabled(false);
            animate().scaleY(0.8f).scaleX(0.8f).alpha(0.5f).setDuration(150)
                .setListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        mLetterView.setTextColor(ContextCompat.getColor(getContext(),
                            android.R.color.white));
                        mLetterView.setBackgroundResource(R.drawable.btn_rounded_pink);
                        GlowLayoutUtils.applyBackgroundTint(LetterButton.this, R.color.pink_light);
                        animate().scaleY(1.4f).scaleX(1.4f).alpha(1f).setDuration(200)
                            .setListener(new SimpleAnimationListener() {
                                @Override
                                public void onAnimationEnd(final Animator animation) {
                                    super.onAnimationEnd(animation);

                                    animate().scaleY(1f).scaleX(1f).setDuration(200)
                                        .setListener(new SimpleAnimationListener() {
                                            @Override
                                            public void onAnimationEnd(final Animator animation) {
                                                super.onAnimationEnd(animation);
                                                mLetterView.setTextColor(ContextCompat
                                                    .getColor(getContext(),
                                                        R.color.text_color_primary));
                                                mLetterView.setBackgroundResource(R.drawable.bg_rounded_grey);
                                                GlowLayoutUtils.applyBackgroundTint(LetterButton.this, android.R.color.transparent);
                                                // Cleared for the same reason as in the success
                                                // path: the old listener would otherwise fire on
                                                // this view's next animation.
                                                animate().setListener(null);
                                                // This goes through the override, so the letter
                                                // stays disabled if the state changed to SELECTED in
                                                // the meantime.
                                                setEnabled(true);
                                            }
                                        });
                                }
                            });
                    }
                });
        }
    }

    /**
     * Grows the text to 1.6 times its size over 200 ms, e.g. from 40 px to 64 px. Pixel units are
     * used because getTextSize returns pixels; passing that number as sp would scale it a second
     * time.
     */
    private void animateTextSizeChanged(final TextView textView) {
        final float size = textView.getTextSize();
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(size, size * 1.6f).setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (float) animation.getAnimatedValue();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
            }
        });
        valueAnimator.start();
    }

    public String getLetter() {
        return mLetter;
    }

    public void setLetter(final String letter) {
        mLetter = letter;
        // A null, empty or single-space letter shows the space label instead. isEmpty is checked
        // first, so a null letter never reaches equalsIgnoreCase, and getLetter still returns the
        // raw value.
        mLetterView.setText(TextUtils.isEmpty(letter) || mLetter.equalsIgnoreCase(" ") ? getContext()
            .getString(R.string.space) : letter);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // Clicks are routed to the inner TextView, so only taps on the letter square count, and a
        // disabled letter view ignores them.
        mLetterView.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // In STATE_SELECTED the letter view stays disabled whatever is passed in. updateState does
        // not call this method, so a new SELECTED state takes effect only on the next setEnabled
        // call.
        mLetterView.setEnabled(mState != STATE_SELECTED && enabled);
    }

}
