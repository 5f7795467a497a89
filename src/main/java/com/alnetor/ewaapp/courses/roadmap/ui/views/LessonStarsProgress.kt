/*
 * Row of three star images inflated from a layout. setProgress leaves the first countStars stars
 * in their own colours and tints the rest with a fixed colour.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.alnetor.ewaapp.R

class LessonStarsProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val stars: List<AppCompatImageView>

    init {
        inflate(context, R.layout.roadmap_lesson_stars_progress, this)
        // The list order star0, star1, star2 decides which stars count as earned first.
        stars = listOf(
            findViewById(R.id.star0),
            findViewById(R.id.star1),
            findViewById(R.id.star2)
        )
    }

    /**
     * With countStars 2, star0 and star1 keep their colours and star2 is tinted. Values of 3 or
     * more tint none, and 0 or below tint all.
     */
    fun setProgress(countStars: Int) {
        stars.forEachIndexed { index, star ->
            if (index < countStars) {
                star.setColorFilter(Color.TRANSPARENT)
            } else {
                star.setColorFilter(COLOR_TINT)
            }
        }
    }

    companion object {
        private val COLOR_TINT = Color.parseColor("#E6EBF0")
    }
}
