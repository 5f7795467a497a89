/*
 * Parses an HTML string into styled text, using the flagged Html.fromHtml overload on Android N
 * and later and the older single-argument overload below it.
 */
package com.alnetor.ewaapp.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    private HtmlUtils() {
        throw new IllegalStateException("can't create an object of a class HtmlUtils");
    }

    public static Spanned makeSpanned(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }
}
