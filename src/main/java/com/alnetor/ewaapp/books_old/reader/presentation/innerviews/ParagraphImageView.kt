/*
 * Shows an image paragraph. On setData it takes the paragraph's first IMAGE attribute and hides
 * the whole view when there is none. Otherwise it shows an optional title and loads the image URL
 * with Glide into a ratio image view. The layout is inflated once in init, so setData can be
 * called repeatedly to rebind the same view. Both audio callbacks do nothing, since an image has
 * no playback position to follow.
 */
package com.alnetor.ewaapp.books_old.reader.presentation.innerviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettings
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph
import com.alnetor.ewaapp.models.AttributeType
import com.alnetor.ewaapp.ui.RatioImageView
import com.alnetor.ewaapp.ui.customSpanText.CustomSpanTextView

import kotlin.math.max

class ParagraphImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), InnerView {

    init {
        LayoutInflater.from(context).inflate(R.layout.new_book_reader_paragraph_image, this, true)
    }

    override fun setData(paragraph: Paragraph, settings: BookReaderSettings) {
        val model = paragraph.attributes?.firstOrNull { it.attributeTypeName == AttributeType.IMAGE.name }
        if (model == null) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            setTitle(model.title ?: "",  settings)
            // A missing title or URL becomes an empty string, and a missing aspect ratio defaults
            // to 1.
            setImage(model.url ?: "", model.aspectRatio ?: 1f)
        }
    }

    private fun setTitle(title: String, settings: BookReaderSettings) {
        // A title that is empty or only whitespace hides the title view, but its text is still
        // assigned below.
        findViewById<CustomSpanTextView>(R.id.image_title).visibility = if (title.isNotBlank()) VISIBLE else GONE
        findViewById<CustomSpanTextView>(R.id.image_title).apply {
            // The title is five units smaller than the reader text and never below 10, so a
            // setting of 12 gives 10 and 20 gives 15.
            textSize = max(settings.textSize.toFloat() - 5, 10f)
            setTextColor(Color.parseColor(if (settings.isDarkThemeEnabled) "#FFFFFF" else "#44435d"))
            text = title
        }
    }

    private fun setImage(url: String, ratio: Float) {
        findViewById<RatioImageView>(R.id.ratio_image).setRatio(ratio)
        Glide.with(context).load(url).fitCenter().into(findViewById<RatioImageView>(R.id.ratio_image))
    }

    override fun clearAudioState() {
        //nothing
    }

    override fun updateAudioState(isPlaying: Boolean, audioTime: Long) {
        //nothing
    }
}
