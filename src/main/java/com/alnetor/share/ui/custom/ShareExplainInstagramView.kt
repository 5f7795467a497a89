/*
 * A white-backgrounded card that inflates its own layout at construction. setDescription then
 * shows a cover bitmap and three HTML-formatted texts (description, original and translation)
 * taken from the explanation share params.
 */
package com.alnetor.share.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.alnetor.share.InstagramExplanationShareParams
import com.alnetor.share.R

class ShareExplainInstagramView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrSet, defStyleRes) {

    init {
        inflate(context, R.layout.share_explain_instagram_layout, this)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
    }

    /**
     * Each child is looked up by id on every call, so the inflated layout must contain cover,
     * explain_desc, original_text and translation_text; legacy mode turns the markup into styled
     * spans.
     */
    fun setDescription(bitmap: Bitmap, params: InstagramExplanationShareParams) {
        findViewById<ImageView>(R.id.cover).setImageBitmap(bitmap)
        findViewById<TextView>(R.id.explain_desc).text =
            HtmlCompat.fromHtml(params.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        findViewById<TextView>(R.id.original_text).text =
            HtmlCompat.fromHtml(params.originalText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        findViewById<TextView>(R.id.translation_text).text =
            HtmlCompat.fromHtml(params.translation, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
