/*
 * Shows a five-segment difficulty bar. A language level is mapped to a Difficult entry, and that
 * entry's count of leading segments is tinted with its colour while the rest lose their tint. The
 * layout is inflated once in init, and the five segment views are kept in order, so index 0 is
 * always the first segment to fill.
 */
package com.alnetor.library.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.alnetor.library.R

class LibraryDifficultProgress @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Segments are held in fill order, and the list size of five matches the largest count in
     * Difficult, which is HARD_FIVE.
     */
    private val viewItems: List<View>

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.library_difficult_progress, this, true)
        viewItems = listOf(
            findViewById(R.id.view1),
            findViewById(R.id.view2),
            findViewById(R.id.view3),
            findViewById(R.id.view4),
            findViewById(R.id.view5)
        )
    }

    /**
     * Several levels share a step; for example, PRE_INTERMEDIATE and INTERMEDIATE both give
     * MEDIUM_THREE. A null level falls to else and clears every segment.
     */
    fun setLanguageLevel(langLevel: SettingsLanguageLevel?) {
        when (langLevel) {
            SettingsLanguageLevel.BEGINNER, SettingsLanguageLevel.INITIAL -> applyDifficult(
                Difficult.EASY_ONE
            )
            SettingsLanguageLevel.ELEMENTARY -> applyDifficult(Difficult.EASY_TWO)
            SettingsLanguageLevel.INTERMEDIATE, SettingsLanguageLevel.PRE_INTERMEDIATE -> applyDifficult(
                Difficult.MEDIUM_THREE
            )
            SettingsLanguageLevel.UPPER_INTERMEDIATE -> applyDifficult(Difficult.MEDIUM_FOUR)
            SettingsLanguageLevel.ADVANCED, SettingsLanguageLevel.UNKNOWN -> applyDifficult(Difficult.HARD_FIVE)
            else -> applyDifficult(null)
        }
    }

    private fun applyDifficult(difficult: Difficult? = null) {
        if (difficult == null) {
            viewItems.forEach { it.backgroundTintList = null }
        } else {
            // Fills the first count segments and clears the rest, so a previously higher level
            // leaves no stale colour. For example, EASY_TWO tints indices 0 and 1 and clears 2 to
            // 4.
            viewItems.forEachIndexed { index, view ->
                if (index < difficult.count) {
                    view.backgroundTintList = ColorStateList.valueOf(Color.parseColor(difficult.colorHex))
                } else {
                    view.backgroundTintList = null
                }
            }
        }
    }

    private companion object {
        /**
         * count is how many segments to fill, and colorHex is parsed by Color.parseColor on every
         * apply.
         */
        private enum class Difficult(val count: Int, val colorHex: String) {
            EASY_ONE(1, "#9DFFF3"),
            EASY_TWO(2, "#00D578"),
            MEDIUM_THREE(3, "#0BBDF3"),
            MEDIUM_FOUR(4, "#FFD600"),
            HARD_FIVE(5, "#FF4343"),
        }
    }

}
