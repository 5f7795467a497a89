/*
 * Draws a lesson rating as a horizontal row of star images and switches each star between a filled
 * drawable and an empty one.
 */
package com.alnetor.ewaapp.courses.classic.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.alnetor.ewaapp.R

/**
 * Three stars of a lesson's rating: LOW fills one, MIDDLE two, HIGH three, UNSET none.
 */
class LessonRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Rating(val stars: Int) { UNSET(0), LOW(1), MIDDLE(2), HIGH(3) }

    /**
     * The row length comes from HIGH.stars, so three ImageViews are created and added as children
     * in index order.
     */
    private val starViews = List(Rating.HIGH.stars) {
        ImageView(context).also(::addView)
    }

    /**
     * Kotlin runs initializers in declaration order, so starViews already exists here. Moving this
     * block above starViews would make setRating iterate an uninitialized list.
     */
    init {
        orientation = HORIZONTAL
        setRating(Rating.UNSET)
    }

    fun setRating(rating: Rating) {
        // A star is filled when its index is below rating.stars. For example, MIDDLE (2) fills
        // indexes 0 and 1 and leaves index 2 empty.
        starViews.forEachIndexed { index, star ->
            star.setImageResource(
                if (index < rating.stars) R.drawable.ic_star_course_fill else R.drawable.ic_star_course_empty
            )
        }
    }
}
