/*
 * Puts a tinted glow drawable behind a view. init reads the glow type and tint colour from the
 * GlowLayout styled attributes. applyBackground then maps the type to one of six drawables, tints
 * a mutated copy and sets it as the background. applyBackgroundTint instead retints whatever
 * background the view already has, using a colour resource.
 */
package com.alnetor.ewaapp.utils;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alnetor.ewaapp.R;

public class GlowLayoutUtils {

    /**
     * Glow type codes read from the layout attribute; getBackgroundResId maps each one to a
     * drawable, and any unknown value falls back to the square 26 drawable.
     */
    public static final int GLOW_TYPE_SQUARE_26 = 0;
    public static final int GLOW_TYPE_SQUARE_38 = 1;
    public static final int GLOW_TYPE_SQUARE_46 = 2;
    public static final int GLOW_TYPE_CIRCLE_26 = 3;
    public static final int GLOW_TYPE_CIRCLE_38 = 4;
    public static final int GLOW_TYPE_CIRCLE_46 = 5;

    public static void applyBackground(View view, int glowType, int glowColor) {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable glow = DrawableCompat.wrap(ContextCompat.getDrawable(view.getContext(), getBackgroundResId(glowType))).mutate();
        DrawableCompat.setTint(glow, glowColor);
        view.setBackground(glow);
    }

    /**
     * colorId is a colour resource id resolved through the view's context, unlike applyBackground,
     * which takes a resolved colour; a view with no background is left untouched.
     */
    public static void applyBackgroundTint(View view, int colorId) {
        Drawable glow = view.getBackground();
        if (glow != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(glow).mutate();
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(view.getContext(), colorId));
            view.setBackground(wrappedDrawable);
        }
    }

    public static void init(View view, AttributeSet attrs) {
        // Without attributes the view gets type 0, the square 26 glow, and colour 0, which is
        // fully transparent.
        int glowType = 0;
        @ColorInt int glowColor = 0;
        if (attrs != null) {
            TypedArray a = view.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.GlowLayout, 0, 0);
            try {
                // GlowLayout styleable indices: 1 is the glow type, 0 is the glow tint
                glowType = a.getInt(1, 0);
                glowColor = a.getColor(0, 0);
            } finally {
                // The TypedArray is recycled in finally so it is released even if reading an
                // attribute throws.
                a.recycle();
            }
        }
        GlowLayoutUtils.applyBackground(view, glowType, glowColor);
    }

    private static int getBackgroundResId(int glowType) {
        switch (glowType) {
            case GlowLayoutUtils.GLOW_TYPE_SQUARE_38:
                return R.drawable.glow_square_38;
            case GlowLayoutUtils.GLOW_TYPE_SQUARE_46:
                return R.drawable.glow_square_46;
            case GlowLayoutUtils.GLOW_TYPE_CIRCLE_26:
                return R.drawable.glow_circle_26;
            case GlowLayoutUtils.GLOW_TYPE_CIRCLE_38:
                return R.drawable.glow_circle_38;
            case GlowLayoutUtils.GLOW_TYPE_CIRCLE_46:
                return R.drawable.glow_circle_46;
            default:
                return R.drawable.glow_square_26;
        }
    }
}
