/*
 * FrameLayout whose glow background is handled by GlowLayoutUtils. Every constructor passes its
 * XML attributes, or null when built from code, to GlowLayoutUtils.init. setGlow turns a color
 * resource into a color and applies a glow background through the same helper.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.alnetor.ewaapp.utils.GlowLayoutUtils;

public class GlowFrameLayout extends FrameLayout implements GlowLayout {
    public GlowFrameLayout(Context context) {
        super(context);
        init(null);
    }

    public GlowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GlowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public GlowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        GlowLayoutUtils.init(this, attrs);
    }

    @Override
    public void setGlow(int glowType, int glowTint) {
        // glowTint must be a color resource id. It is resolved with ContextCompat.getColor, which
        // throws for an unknown id, so a raw color value can't be passed here.
        GlowLayoutUtils.applyBackground(this, glowType, ContextCompat.getColor(getContext(), glowTint));
    }
}
