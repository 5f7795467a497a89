/*
 * Helpers for Android views: colouring a range of a TextView's text, visibility changes that
 * tolerate null, fades, drawable tinting, outline removal and blurred text. fadeIn, fadeOut and
 * crossFade run on the view's property animator. fadeOutAndHideView and fadeInAndShowImage use an
 * AlphaAnimation with a fixed duration. The visibility setters and the single-view fades ignore a
 * null view and do nothing when the view is already in the target state.
 */
package com.alnetor.ewaapp.utils;

import android.animation.Animator;
import android.graphics.BlurMaskFilter;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.animation.SimpleAnimationListener;

public class ViewUtils {

    /**
     * Duration in milliseconds of the AlphaAnimation fades.
     */
    private static final int ANIMATION_DURATION = 400;

    public static void setColoredText(TextView textView, String text, int color, int startIndex) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // Colours from startIndex to the end of the text; for "Total: 42" with startIndex 7 only
        // "42" is coloured. startIndex must lie within 0..text.length(), or setSpan throws.
        spannableString.setSpan(foregroundColorSpan, startIndex, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);

    }

    public static void setColoredText(TextView textView, String text, int color, int from, int to) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // from is inclusive and to is exclusive, and to must be no smaller than from and no larger
        // than text.length().
        spannableString.setSpan(foregroundColorSpan, from, to, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);

    }

    public static String getTextSafety(EditText editText) {
        // Returns an empty string instead of null when the EditText has no text object.
        return editText.getText() != null ? editText.getText().toString() : "";
    }

    // region Visibility

    public static void visible(View... views) {
        // A null array is ignored; each element goes through the single-view overload, which also
        // skips null elements.
        if (views != null) {
            for (View view : views) {
                visible(view);
            }
        }
    }

    public static void gone(View... views) {
        if (views != null) {
            for (View view : views) {
                gone(view);
            }
        }
    }

    public static void invisible(View... views) {
        if (views != null) {
            for (View view : views) {
                invisible(view);
            }
        }
    }

    public static void gone(View view) {
        // Null views and views that are already GONE are skipped; visible and invisible below
        // follow the same pattern.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void visible(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void invisible(View view) {
        if (view != null && view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setVisible(View view, boolean isVisible) {
        if (isVisible) {
            // false hides the view with GONE, so it gives up its layout space instead of keeping
            // it as INVISIBLE would.
            visible(view);
        } else {
            gone(view);
        }
    }

    public static void applyTextAndVisibility(TextView view, CharSequence text) {
        view.setText(text);
        // Unlike the setters above, this has no null check on the view; null or empty text hides
        // it with GONE.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void applyTranscriptionAndVisibility(TextView textView, CharSequence text) {
        String formattedList = String.format(
                textView.getContext().getString(R.string.text_transcription_formatted),
                text);
        // The formatted text is set even when text is empty, but the view is then hidden.
        textView.setText(formattedList);
        setVisible(textView, !TextUtils.isEmpty(text));
    }

    // endregion Visibility


    // region Animation

    public static void fadeIn(View view) {
        // A view that is already VISIBLE is left alone, even if its alpha is below 1.
        if (view != null
                && view.getVisibility() != View.VISIBLE) {
            // Alpha is set to 0 before showing so the view does not flash at full opacity. No
            // duration is set, so the animation uses the view's current animator duration, which
            // an earlier setDuration on this view may have changed.
            view.setAlpha(0);
            view.setVisibility(View.VISIBLE);
            view.animate()
                    .alpha(1f);
        }
    }

    public static void fadeIn(final View view, long animationDuration) {
        if (view != null
                && view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0);
            view.setVisibility(View.VISIBLE);
            view.animate()
                    .alpha(1f)
                    .setDuration(animationDuration);
        }
    }

    public static void fadeOut(final View view) {
        if (view != null
                && view.getVisibility() != View.GONE) {
            // Only alpha is animated, and the view turns GONE when the animation ends. Its alpha
            // stays 0, so showing it again with visible() leaves it transparent, while fadeIn
            // resets alpha itself.
            view.animate()
                    .alpha(0)
                    .setListener(new SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view.setVisibility(View.GONE);
                            // The view's animator is reused by later animate() calls, so clearing
                            // the listener stops this callback from hiding the view again after a
                            // later animation.
                            view.animate().setListener(null);
                        }
                    });
        }
    }

    public static void crossFade(final View fadeInView, final View fadeOutView) {
        // fadeOutView must not be null. The fade-in starts only after the fade-out ends, so the
        // two run one after another, and fadeOutView ends INVISIBLE, keeping its layout space.
        fadeOutView.animate()
                .alpha(0)
                .setListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fadeOutView.setVisibility(View.INVISIBLE);
                        fadeOutView.animate().setListener(null);
                        fadeIn(fadeInView);
                    }
                });
    }

    // endregion Animation

    public static void setColorFilter(Drawable drawable, @ColorInt int color) {
        if (drawable != null) {
            // mutate() keeps the filter from reaching other drawables loaded from the same
            // resource; SRC_ATOP paints the colour over the drawable's opaque pixels and keeps its
            // transparent areas.
            drawable.mutate();
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
    }

    public static void removeSystemShadow(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view != null) {
            // An outline that is never filled in leaves the view with no shape to cast an
            // elevation shadow from; below Lollipop the outline API does not exist, so the call is
            // skipped.
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) { }
            });
        }
    }

    public static void fadeOutAndHideView(final View view) {
        if (view != null) {
            // AlphaAnimation only changes how the view is drawn, not its properties, so the view
            // must be VISIBLE for the fade to show, and GONE has to be set in the end listener.
            view.setVisibility(View.VISIBLE);
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(ANIMATION_DURATION);

            fadeOut.setAnimationListener(new EndingAnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            });

            view.startAnimation(fadeOut);
        }
    }

    public static void fadeInAndShowImage(final View view) {
        if (view != null) {
            // A parent still draws an INVISIBLE child while an animation runs on it, so the fade
            // shows; the view becomes VISIBLE once the animation ends.
            view.setVisibility(View.INVISIBLE);
            Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setInterpolator(new AccelerateInterpolator());
            fadeIn.setDuration(ANIMATION_DURATION);
            fadeIn.setAnimationListener(new EndingAnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            });
            view.startAnimation(fadeIn);
        }
    }

    /**
     * Base listener with empty start and repeat callbacks, so subclasses only supply
     * onAnimationEnd.
     */
    public abstract static class EndingAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationRepeat(Animation animation) {
            // not used
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // not used
        }
    }

    public static void applyFilter(TextView textView, BlurMaskFilter.Blur style) {
        // BlurMaskFilter is not drawn under hardware acceleration, so the view is switched to a
        // software layer first.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        float textSize = textView.getTextSize();
        // The blur radius scales with text size: 40 px text gives a radius of 4 px.
        BlurMaskFilter filter = new BlurMaskFilter(textSize / 10, style);
        textView.getPaint().setMaskFilter(filter);
    }
}
