/*
 * Shows one target word as a vertical strip: a translation line above a row of empty letter cells,
 * covered by a hint layer and a label holding the uppercase word, both transparent at first.
 * setWordCountAndTitle builds the content and records a width estimate for getViewWidth. blink
 * flashes the word as a hint, and wordGuested reveals it for good. The cell row, hint and label
 * are stacked in one FrameLayout in that order, so the word text is drawn on top of the cells.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.ViewUtils
import com.alnetor.extensions.AndroidExtensions

import java.util.Locale

class CollectedWordsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : LinearLayout(context, attrs, defStyleAttrs) {

    val label: AppCompatTextView
    val lettersframeLayout: FrameLayout
    val backgroundHint: FrameLayout
    private val horizontalLayout = LinearLayout(context)
    private val horizontalLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        setOrientation(LinearLayout.HORIZONTAL)
        // The 4-pixel top margin separates the cell row from the translation above it.
        setMargins(0,4,0,0)
    }

    private val wordViews = mutableListOf<View>()
    /**
     * Character count of the word; with the cell size it gives the width estimate.
     */
    private var wordsLength = 0
    /**
     * Pixel width returned by getViewWidth, set in setWordCountAndTitle.
     */
    private var guessedLayoutWidth = 0

    /**
     * Call once per instance: it adds the shared frame, hint and label fields as children, and an
     * Android view can have only one parent.
     */
    fun setWordCountAndTitle(word: String, translate: String, dimension: Float, langCode: String) {
        val wordLayout: FrameLayout
        horizontalLayout.layoutParams = horizontalLayoutParams
        ViewCompat.setLayoutDirection(horizontalLayout, View.LAYOUT_DIRECTION_LTR)
        // A dimension of 5 or less picks the compact size (12sp label and translation, 24dp
        // cells); above 5 it uses a 19sp label, 16sp translation and 30dp cells.
        label.setTextSize(if (dimension <= 5) 12f else 19f )
        val dp = AndroidExtensions.getDpToPx(if (dimension <= 5) 24 else 30)
        // Every cell shares this one square LayoutParams of dp by dp.
        val layoutParams = LayoutParams(dp, dp)
        wordLayout = FrameLayout(context)
        wordsLength = word.length
        // Uppercasing uses the word's language locale so that language-specific case rules apply.
        label.setText(word.toUpperCase(java.util.Locale(langCode)))
        val translateLabel = TextView(context)
        translateLabel.setText(translate)
        translateLabel.textSize = if (dimension <= 5) 12f else 16f
        translateLabel.setMaxLines(1)
        translateLabel.isSingleLine = true
        ViewUtils.applyFilter(translateLabel, BlurMaskFilter.Blur.SOLID)
        translateLabel.setTextColor(ContextCompat.getColor(translateLabel.context, R.color.white))
        translateLabel.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(translateLabel)
        // One cell per character; only the index chooses the cell's background.
        for ((i, _) in word.withIndex()) {
            val cellView = ImageView(context)
            setGravity(Gravity.CENTER)
            cellView.background = ContextCompat.getDrawable(cellView.context, setLetterBackground(word.lastIndex, i))
            cellView.layoutParams = layoutParams
            horizontalLayout.addView(cellView)
        }
        lettersframeLayout.addView(horizontalLayout)
        lettersframeLayout.addView(backgroundHint)
        lettersframeLayout.addView(label)
        wordLayout.addView(lettersframeLayout)
        wordViews.add(horizontalLayout)
        // Measures the translation's text bounds with its own paint, so the width reflects the
        // text size chosen above.
        val textWidth = translateLabel.text.toString().let { text -> Rect().also { translateLabel.paint.getTextBounds(text, 0, text.length, it) }.width() }
        val wordWidth = wordsLength * dp
        // The reported width is the larger of the two: a compact four-letter word gives 4 × 24dp
        // of cells, and a translation whose measured pixels exceed that wins instead.
        guessedLayoutWidth = if (wordWidth > textWidth) wordWidth else textWidth
        addView(wordLayout)
    }

    fun blink(){
        // Six keyframes over 1000 ms give five steps of about 200 ms: fade in, hold for three
        // steps, fade out, ending transparent again.
        val blink = ObjectAnimator.ofFloat(label, View.ALPHA, 0f,1f,1f,1f,1f,0f)
        val blinkBack = ObjectAnimator.ofFloat(backgroundHint, View.ALPHA, 0f,1f,1f,1f,1f,0f)
        AnimatorSet().apply {
            duration = 1000L
            playTogether(blink, blinkBack)
            start()
        }
    }

    /**
     * Sets the same alpha that blink animates, leaving the word and hint fully visible.
     */
    fun wordGuested(){
        label.alpha = 1f
        backgroundHint.alpha = 1f
    }

    /**
     * Holds 0 until setWordCountAndTitle has run.
     */
    fun getViewWidth(): Int{
        return guessedLayoutWidth
    }

    private fun getTextSizeWidth(text: String): Int {
        val bounds = Rect()
        label.paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    /**
     * Runs after the property initializers above, so horizontalLayout and its params already
     * exist; label and hint start at alpha 0 to keep the word hidden.
     */
    init {
        label = AppCompatTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply{
                gravity = Gravity.CENTER
            }
            setGravity(Gravity.CENTER)
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
            setAllCaps(true)
            letterSpacing = 0.3f
            alpha = 0f
            setTypeface(null, Typeface.BOLD)
            background = ContextCompat.getDrawable(context, R.drawable.guessed_view)
        }

        lettersframeLayout = FrameLayout(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            setGravity(Gravity.CENTER)
        }
        backgroundHint = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
            background = ContextCompat.getDrawable(context, R.drawable.guessed_view)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            alpha = 0f
        }
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // Padding is 5 raw pixels on each side, not dp.
        setPadding(5,5,5,5)
    }

    // First cell gets the left edge, the last one the right edge, the rest the middle background.
    private fun setLetterBackground(wordSize: Int, indexOfChar: Int): Int {
        // wordSize receives word.lastIndex, so for a four-letter word index 3 gets the right edge;
        // for a one-letter word index 0 matches first and the lone cell gets the left edge.
        return when (indexOfChar) {
            0 -> R.drawable.letter_left_bg
            wordSize -> R.drawable.letter_right_bg
            else -> R.drawable.letter_bg
        }
    }

}
