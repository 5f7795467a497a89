/*
 * Footer variant of the paragraph text view: it reuses the parent's text setup, swaps in a footer
 * layout, and shrinks the text below the reader's chosen size.
 */
package com.alnetor.ewaapp.books_old.reader.presentation.innerviews

import android.content.Context
import android.util.AttributeSet

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.ui.customSpanText.CustomSpanTextView

import kotlin.math.max

class ParagraphFooterTextView @JvmOverloads constructor(
    audiobookControl: AudiobookControl,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ParagraphTextView(audiobookControl, context, attrs, defStyleAttr) {

    override fun initStartText() {
        super.initStartText()
        // Text is ten units below the setting but never below MIN_TEXT_SIZE, so a setting of 18
        // gives 13 rather than 8, and 25 gives 15.
        findViewById<CustomSpanTextView>(R.id.paragraph_text_view)
            .setTextSize(max((settings.textSize - 10).toFloat(), MIN_TEXT_SIZE))
    }

    override fun getLayoutRes(): Int = R.layout.new_book_reader_paragraph_footer

    companion object {
        private const val MIN_TEXT_SIZE = 13f
    }
}
