/*
 * ScrollView that passes its XML attributes, or null when built from code, to GlowLayoutUtils.init
 * from every constructor. It does not implement GlowLayout, so it offers no setGlow for changing
 * the glow afterward.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.alnetor.ewaapp.utils.GlowLayoutUtils;

public class GlowScrollView extends ScrollView {
    public GlowScrollView(Context context) {
        super(context);
        init(null);
    }

    public GlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GlowScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public GlowScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        GlowLayoutUtils.init(this, attrs);
    }
}
