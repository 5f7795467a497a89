/*
 * Image view that shows one of three star drawables chosen from a progress fraction. The drawables
 * are loaded once at construction into a map keyed by resource id. If any of them fails to load,
 * requireNotNull throws. setProgress only swaps which cached drawable is displayed.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.alnetor.ewaapp.R

class CourseStarProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val starsCache = mapOf(
        R.drawable.ic_roadmap_star_empty to requireNotNull(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_roadmap_star_empty, context.theme)
        ),
        R.drawable.ic_roadmap_star to requireNotNull(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_roadmap_star, context.theme)
        ),
        R.drawable.ic_roadmap_star_half to requireNotNull(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_roadmap_star_half, context.theme)
        ),
    )

    init {
        // Starts on the empty star until a real progress is set.
        setProgress(0f)
    }

    fun setProgress(progress: Float) {
        // Only exactly 0 and exactly 1 get the empty and full stars. Any other value, including
        // 0.4, negatives or values above 1, shows the half star.
        val starDrawableResId = when {
            progress == 0f -> R.drawable.ic_roadmap_star_empty
            progress == 1f -> R.drawable.ic_roadmap_star
            else -> R.drawable.ic_roadmap_star_half
        }
        setImageDrawable(starsCache[starDrawableResId])
    }
}
