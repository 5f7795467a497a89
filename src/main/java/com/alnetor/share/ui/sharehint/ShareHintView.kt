/*
 * A hint overlay that fades in over 400 ms on showHint and fades out on hide, switching to
 * INVISIBLE only when the fade-out ends.
 */
package com.alnetor.share.ui.sharehint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.share.R

class ShareHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.share_hint_layout, this)
        // Starts fully transparent so that showHint has something to fade in from.
        alpha = 0f
    }

    /**
     * Joins two string resources with no separator; this runs only when the view is inflated from
     * XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<AppCompatTextView>(R.id.title).text =
            "${resources.getString(R.string.hint_share_to_your_friends)}${
                resources.getString(
                    R.string.share_hint_fire
                )
            }"
    }

    fun showHint() {
        visibility = VISIBLE
        animate()
            .alpha(1f)
            .setDuration(400)
    }

    fun hide() {
        animate()
            .alpha(0f)
            .setDuration(400)
            .withEndAction {
                visibility = INVISIBLE
            }
    }

    /**
     * Cancelling stops a pending fade, and its end action, from running after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animate().cancel()
    }
}
