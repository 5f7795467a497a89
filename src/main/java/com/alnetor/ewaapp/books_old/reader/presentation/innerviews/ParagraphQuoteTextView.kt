/*
 * Quote variant of the paragraph text view. It uses a quote layout with a vertical line and
 * italicizes the whole base text. It also widens line spacing to 1.3 and gives the text a partly
 * transparent colour, with both colours switched for the dark theme.
 */
package com.alnetor.ewaapp.books_old.reader.presentation.innerviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.ui.customSpanText.CustomSpanTextView

class ParagraphQuoteTextView @JvmOverloads constructor(
    audiobookControl: AudiobookControl,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ParagraphTextView(audiobookControl, context, attrs, defStyleAttr) {
    override fun initStartText() {
        super.initStartText()

        // 1.toFloat() binds before the subtraction, so the size is one unit below the reader
        // setting.
        findViewById<CustomSpanTextView>(R.id.paragraph_text_view).setTextSize(settings.textSize - 1.toFloat())
        findViewById<View>(R.id.paragraph_quote_vertical_line).setBackgroundColor(Color.parseColor(if (settings.isDarkThemeEnabled) "#FFFFFF" else "#44435d"))
    }

    override fun createBaseSpanBuilder(): SpannableStringBuilder {
        return super.createBaseSpanBuilder().also {
            // The span covers only the text the parent built. With SPAN_EXCLUSIVE_EXCLUSIVE, text
            // appended at the end later does not pick up the italic style.
            it.setSpan(StyleSpan(Typeface.ITALIC), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun getLineSpacingCoeff(): Float = 1.3f

    /**
     * These are the quote line's colours with a leading alpha byte added, so the quote text shows
     * slightly faded.
     */
    override fun getTextColor(): Int = Color.parseColor(if (settings.isDarkThemeEnabled) "#b3FFFFFF" else "#b344435d")

    override fun getLayoutRes(): Int = R.layout.new_book_reader_paragraph_quote
}
