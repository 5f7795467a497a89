/*
 * Draws one stored paragraph as styled text and keeps it in step with word status and audio
 * playback. setData stores the paragraph and settings and builds the spans; updateBookWord
 * rebuilds them after a status change; updateAudioState moves a single highlight span over the
 * text without a rebuild. The paragraph's offsets are book-wide, so each one is turned into a
 * local index by subtracting startIndex and clamping to the text. setData must come before the
 * other calls, since they read lateinit fields.
 */
package com.alnetor.ewaapp.books_old.reader.presentation.innerviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettings
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph
import com.alnetor.ewaapp.books_old.reader.presentation.LinkClickableSpan
import com.alnetor.ewaapp.books_old.reader.presentation.PositionClickedItem
import com.alnetor.ewaapp.books_old.reader.presentation.WordClickableSpan
import com.alnetor.ewaapp.courses.classic.ItemClickListener
import com.alnetor.ewaapp.models.AttributeType
import com.alnetor.ewaapp.ui.customSpanText.CustomSpanTextView
import java.util.concurrent.TimeUnit

/**
 * A paragraph of text: its words can be tapped (coloured by status when highlighting is on), its
 * headings, bold, italic and links are styled, and the sentence being read aloud is marked. A tap
 * on the text while the audiobook runs moves the audio to this paragraph's first sentence.
 */
open class ParagraphTextView @JvmOverloads constructor(
    private val audiobookControl: AudiobookControl,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), InnerTextView {

    /**
     * lateinit: any method reading it before setData throws.
     */
    protected lateinit var paragraph: Paragraph
    protected lateinit var settings: BookReaderSettings
    private var wordClickListener: ItemClickListener<PositionClickedItem>? = null
    /**
     * A single span object is reused, so removing it clears the previous sentence before another
     * is marked.
     */
    private val audioSpan = BackgroundColorSpan(Color.parseColor("#4d13c6f3"))

    /**
     * Looked up on every access; any layout returned by getLayoutRes must contain this id.
     */
    private val textView: CustomSpanTextView
        get() = findViewById(R.id.paragraph_text_view)

    init {
        orientation = VERTICAL
        // getLayoutRes is called from the constructor, so overrides must not read properties of a
        // subclass, which are not set yet.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true)
    }

    @LayoutRes
    protected open fun getLayoutRes(): Int = R.layout.new_book_reader_paragraph_text

    override fun setData(paragraph: Paragraph, settings: BookReaderSettings) {
        this.paragraph = paragraph
        this.settings = settings
        initStartText()
    }

    override fun setBookWordClickListener(wordClickListener: ItemClickListener<PositionClickedItem>) {
        this.wordClickListener = wordClickListener
    }

    /**
     * A word's status changed (it was added to learning): its spans are drawn again.
     */
    override fun updateBookWord(bookWord: BookWord) {
        // Only the first entry with that id is replaced; a word not in this paragraph changes
        // nothing.
        val index = paragraph.words.indexOfFirst { it.id == bookWord.id }
        if (index >= 0) {
            paragraph.words[index] = bookWord
            initStartText()
        }
    }

    /**
     * Gives a y relative to this view's parent. Example: startIndex 100 and textPosition 130 give
     * local offset 30, and the result is the top of the line holding it. Null before layout or
     * outside the paragraph.
     */
    override fun getYByTextPosition(textPosition: Long): Int? {
        val layout = textView.layout ?: return null
        if (textPosition !in paragraph.startIndex..paragraph.endIndex) return null
        return top + textView.top + layout.getLineTop(layout.getLineForOffset((textPosition - paragraph.startIndex).toInt()))
    }

    /**
     * Text size, colour and spacing come from the reader settings; the text with its spans is set
     * as a Spannable so clicked words can find their place.
     */
    protected open fun initStartText() {
        textView.apply {
            textSize = settings.textSize.toFloat()
            setTextColor(getTextColor())
            setLineSpacing(0f, getLineSpacingCoeff())
            paragraphRange = paragraph.startIndex..paragraph.endIndex
            // The SPANNABLE buffer lets updateAudioState cast the text to Spannable and change
            // spans in place.
            setText(createBaseSpanBuilder(), android.widget.TextView.BufferType.SPANNABLE)
            setOnClickListener { seekAudioToParagraph() }
        }
    }

    protected open fun createBaseSpanBuilder(): SpannableStringBuilder {
        val builder = SpannableStringBuilder(paragraph.text)
        val length = builder.length
        // Example: startIndex 100, text length 20, attribute 95..130 → start 0, end 20. Clamping
        // keeps every span inside the text.
        fun local(index: Long) = (index - paragraph.startIndex).toInt().coerceIn(0, length)
        paragraph.attributes.forEach { attribute ->
            val start = local(attribute.start)
            val end = local(attribute.end)
            // Also drops attributes wholly outside the paragraph, since both ends clamp to the
            // same edge.
            if (start >= end) return@forEach
            // Types are compared by name because they are stored as names; any other type gets no
            // span here.
            when (attribute.attributeTypeName) {
                AttributeType.H1.name -> {
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(RelativeSizeSpan(1.4f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                AttributeType.H2.name -> {
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(RelativeSizeSpan(1.2f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                AttributeType.BOLD.name -> builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                AttributeType.ITALIC.name -> builder.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A link with no url gets no span.
                AttributeType.LINK.name -> attribute.url?.let {
                    builder.setSpan(LinkClickableSpan(settings.isDarkThemeEnabled, it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // Word spans are added after the style spans, with one clickable span for each occurrence
        // of the word.
        paragraph.words.forEach { word ->
            val color = getWordColor(word)
            word.positions.forEach { position ->
                val start = local(position.start)
                val end = local(position.end)
                if (start < end) {
                    builder.setSpan(
                        WordClickableSpan(color, word.id) { wordClickListener?.onItemClick(it) },
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return builder
    }

    protected open fun getLineSpacingCoeff(): Float = 1.5f

    protected open fun getTextColor(): Int = Color.parseColor(if (settings.isDarkThemeEnabled) "#FFFFFF" else "#44435d")

    /**
     * With highlighting on, words the user learns or knows get their own colour.
     */
    private fun getWordColor(word: BookWord): Int =
        if (!settings.isWordsHighlightEnabled) {
            // With highlighting off, words take the plain text colour and look like the rest of
            // the text.
            getTextColor()
        } else when (word.status) {
            BookWord.STATUS_LEARNING -> Color.parseColor("#f5a623")
            "learned", "known" -> Color.parseColor("#7ed321")
            else -> Color.parseColor("#13c6f3")
        }

    /**
     * Marks the sentence of this paragraph being read at audioTime (milliseconds).
     */
    override fun updateAudioState(isPlaying: Boolean, audioTime: Long) {
        // Returns early while the text is not Spannable.
        val text = textView.text as? Spannable ?: return
        // Always removed first, so at most one sentence is marked and a paused player leaves none.
        text.removeSpan(audioSpan)
        if (!isPlaying) return
        // Time ranges are inclusive and the first match wins: with replicas 0..1500 and
        // 1500..3000, time 1500 marks the first.
        paragraph.audioReplicas.firstOrNull { audioTime in it.startTime..it.endTime }?.let { replica ->
            val start = (replica.start - paragraph.startIndex).toInt().coerceIn(0, text.length)
            val end = (replica.end - paragraph.startIndex).toInt().coerceIn(0, text.length)
            if (start < end) text.setSpan(audioSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun clearAudioState() {
        (textView.text as? Spannable)?.removeSpan(audioSpan)
    }

    private fun seekAudioToParagraph() {
        // Uses the earliest replica start; a paragraph with no replicas ignores the tap.
        val startTime = paragraph.audioReplicas.minOfOrNull { it.startTime } ?: return
        // Reads the playing state once and seeks only if the audiobook is playing.
        audiobookControl.audiobookIsPlaying().firstElement().subscribe { playing ->
            if (playing) audiobookControl.seekTo(startTime, TimeUnit.MILLISECONDS)
        }
    }
}
