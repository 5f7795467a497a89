/*
 * Shows word-game progress as a label and a seek bar that the user cannot move. The children come
 * from result_word_game_layout, which is inflated into this view in onFinishInflate. The getters
 * look up views on each access, so they work only after that.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.content.Context
import android.graphics.BlurMaskFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.ViewUtils

class ResultWordGameView @JvmOverloads constructor(context: Context, attrSet: AttributeSet? = null, defStyleRes: Int = 0) :
    FrameLayout(context, attrSet, defStyleRes) {

    private val progressText: TextView
        get() = findViewById(R.id.progress_text)

    private val progressBar: AppCompatSeekBar
        get() = findViewById(R.id.progress_bar)

    override fun onFinishInflate() {
        super.onFinishInflate()

        inflate(context, R.layout.result_word_game_layout, this)
        ViewUtils.applyFilter(progressText, BlurMaskFilter.Blur.SOLID)
        progressBar.isEnabled = false
    }

    fun increaseProgress(gameProgress: Float, guestedWords: Int, allWords: Int) {
        val progressTextString =
            resources.getString(R.string.games_wordcraft_words_found_label, guestedWords, allWords)
        progressText.text = progressTextString
        // Progress is max scaled by gameProgress and truncated: a max of 100 and 0.35 give 35.
        progressBar.progress = (progressBar.max * gameProgress).toInt()
    }
}
