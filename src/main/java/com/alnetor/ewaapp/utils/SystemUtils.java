package com.alnetor.ewaapp.utils;

import android.content.res.Resources;

public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * Density-independent pixels to pixels, rounded: 160 dp at density 2 is 320 px.
     */
    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
