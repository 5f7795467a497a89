/*
 * A span that opens linkUrl through IntentUtils.tryOpenBrowser when tapped, and draws the link
 * text in a fixed colour with no underline.
 */
package com.alnetor.ewaapp.books_old.reader.presentation

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alnetor.ewaapp.utils.IntentUtils

class LinkClickableSpan(
    private val isDarkThemeEnabled: Boolean,
    private val linkUrl: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        IntentUtils.tryOpenBrowser(widget.context, linkUrl)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#13c6f3")
        ds.isUnderlineText = false
    }
}
