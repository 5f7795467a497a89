/*
 * Shows a five-star rating with a matching picture and turns a press or drag across the stars into
 * a rating from 0 to 5. bind sets the shown rating and installs a touch listener. The listener
 * makes the stars follow the finger and holds off parent scrolling, and it reports the rating as a
 * settings action only when the touch ends.
 */
package com.alnetor.ewaapp.settings.presentation

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes
import kotlin.math.roundToInt

class RatingSettingsViewHolder(itemView: View,
                               private val interceptScrollCallback: (scroll: Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val starVies = listOf(
        itemView.findViewById<ImageView>(R.id.star1),
        itemView.findViewById<ImageView>(R.id.star2),
        itemView.findViewById<ImageView>(R.id.star3),
        itemView.findViewById<ImageView>(R.id.star4),
        itemView.findViewById<ImageView>(R.id.star5))

    /**
     * Six pictures indexed by rating 0 to 5, so updateStartByRating needs a rate in that range.
     */
    private val ewaImagesRes = listOf(
        R.drawable.ewa_0_star,
        R.drawable.ewa_1_star,
        R.drawable.ewa_2_star,
        R.drawable.ewa_3_star,
        R.drawable.ewa_4_star,
        R.drawable.ewa_5_star)

    init {
        updateStartByRating(0)
    }

    fun bind(id: MainSettingsItemId, ratingStars: Int,
             actionCallback: (action: MainSettingAction) -> Unit) {

        itemView.findViewById<TextView>(R.id.settings_write_review_if_you_like_ewa).setText(
            itemView.context.getLocalizedStringRes(R.string.settings_write_review_if_you_like_ewa))

        // Clamped to 0..5 because the rate indexes the six-entry picture list. For example, 7
        // becomes 5 and -1 becomes 0.
        updateStartByRating(ratingStars.coerceAtLeast(0).coerceAtMost(5))

        registerMotionListener { rating ->
            actionCallback(MainSettingAction(id, data = rating))
        }
    }

    private fun updateStartByRating(rate: Int) {
        // A star is active when its position falls within the rate. Rate 3 lights the first three
        // stars and leaves two off.
        starVies.forEachIndexed { index, star ->
            star.isActivated = index + 1 <= rate
        }

        itemView.findViewById<ImageView>(R.id.ewa_image)
            .setImageResource(ewaImagesRes[rate])
    }

    private fun registerMotionListener(ratingCallback: (rating: Int) -> Unit) {
        // Persists across this listener's events and holds the last in-range rating, or 0 if none
        // was computed.
        var motionRating = 0

        itemView.findViewById<LinearLayout>(R.id.stars_container).setOnTouchListener {
                _, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // Stops the parent from scrolling while the finger slides across the stars.
                    // ACTION_UP or ACTION_CANCEL releases it.
                    interceptScrollCallback(true)

                    // Positions past either end horizontally keep the last value.
                    if (isContain(event, itemView.findViewById<LinearLayout>(R.id.stars_container))) {
                        motionRating = calculateRatingFromMotionEvent(
                            event,
                            itemView.findViewById<LinearLayout>(R.id.stars_container)
                        )
                        updateStartByRating(motionRating)
                    }
                    true
                }
                // The callback fires only on lift or cancel, not during a drag.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    interceptScrollCallback(false)
                    updateStartByRating(motionRating)
                    ratingCallback(motionRating)
                    true
                }
                else -> {
                    true
                }
            }
        }
    }

    private fun isContain(event: MotionEvent, view: View): Boolean {
        return event.x >= 0 && event.x <= view.width
    }

    /**
     * Scales the finger's share of the width to five and rounds. Width 500 with x 230 gives 0.46 *
     * 5 = 2.3, so rating 2, and x 260 gives 2.6, so rating 3. In a right-to-left layout the
     * distance is measured from the right edge. A zero width returns 0 to avoid dividing by zero.
     */
    private fun calculateRatingFromMotionEvent(event: MotionEvent, view: View): Int {
        return if (view.width > 0) {
            ((if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                view.width - event.x
            } else {
                event.x
            } / view.width) * 5).roundToInt()
        } else {
            0
        }
    }
}
