/*
 * Builds the adapter delegate for one subscription trial card and animates it between its checked
 * and unchecked looks. Resource sizes and colours are read once per view holder. Each bind then
 * writes the texts and the fixed corners, sets background.isChecked, and builds one AnimatorSet
 * through createAnimations. That set runs every property animator together, starting from each
 * view's current value. A click reports the holder's position through onCheck, and the caller is
 * expected to rebind the items with new checked flags.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.delegates

import android.animation.Animator
import android.animation.AnimatorSet
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.models.TrialAdapterItem
import com.alnetor.ewaapp.utils.extensions.createAlphaAnimator
import com.alnetor.ewaapp.utils.extensions.createCardBackgroundAnimator
import com.alnetor.ewaapp.utils.extensions.createCornersAnimator
import com.alnetor.ewaapp.utils.extensions.createElevationAnimator
import com.alnetor.ewaapp.utils.extensions.createScaleXAnimator
import com.alnetor.ewaapp.utils.extensions.createScaleYAnimator
import com.alnetor.ewaapp.utils.extensions.createStrokeColorAnimator
import com.alnetor.ewaapp.utils.extensions.createStrokeWidthAnimator
import com.alnetor.ewaapp.utils.extensions.createTextColorAnimator
import com.alnetor.ewaapp.utils.extensions.realBackground
import com.alnetor.ewaapp.utils.extensions.setCorners
import com.alnetor.extensions.getColorCompat
import com.alnetor.extensions.getFloatCompat
import com.alnetor.extensions.getValueByPredicate
import com.alnetor.recyclerview.IListItem
import com.google.android.material.card.MaterialCardView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

/**
 * Returns the delegate. onCheck gets the clicked adapter position; the delegate never changes
 * item.checked itself, so a click shows no change until the list is rebound with updated items.
 */
@Suppress("LongParameterList", "LongMethod", "ComplexMethod")
fun TrialAdapterDelegate(onCheck: (position: Int) -> Unit): AdapterDelegate<List<IListItem>> {
    return adapterDelegateLayoutContainer<TrialAdapterItem, IListItem>(
        layout = R.layout.item_subscription_trial
    ) {

        // These are min/max pairs: the unchecked look uses the min value or the inactive colour,
        // and the checked look uses the max value or the active colour.
        val minCornerRadius = context.resources.getDimension(R.dimen.subscription_min_corners_radius)
        val maxCornerRadius = context.resources.getDimension(R.dimen.subscription_max_corners_radius)
        val minScale = context.resources.getFloatCompat(R.dimen.subscriptions_min_scale)
        val maxScale = context.resources.getFloatCompat(R.dimen.subscriptions_max_scale)
        val minStrokeWidth = context.resources.getDimension(R.dimen.subscription_min_stroke_width).toInt()
        val maxStrokeWidth = context.resources.getDimension(R.dimen.subscription_max_stroke_width).toInt()
        val activeStrokeColor = context.getColorCompat(R.color.subscription_three_trials_yellow)
        val inactiveStrokeColor = context.getColorCompat(R.color.subscription_three_trials_gray)
        val activeTextColor = context.getColorCompat(R.color.subscription_three_trials_text_primary_active)
        val inactiveTextColor = context.getColorCompat(R.color.subscription_three_trials_text_primary_inactive)
        val minBackgroundElevation = context.resources.getDimension(R.dimen.subscription_three_trials_min_elevation)
        val maxBackgroundElevation = context.resources.getDimension(R.dimen.subscription_three_trials_max_elevation)

        // Holder-local state shared by the click listener, bind and the detach callback;
        // animations holds the set started by the latest bind.
        var binding = false
        var animations: AnimatorSet? = null

        val background = itemView.findViewById<MaterialCardView>(R.id.background)

        background.setOnClickListener {
            // clicks are ignored while the item is being bound
            if (binding) return@setOnClickListener
            // The position is read when the click happens, not captured at bind, so it stays
            // correct after the item moves in the list.
            onCheck(adapterPosition)
        }

        bind {
            binding = true

            // The previous set must stop before the new animators are built, because they read
            // their start values from the views; otherwise the old set would keep writing over the
            // new run.
            animations?.cancel()

            // Only one bottom corner of the popular badge is rounded: bottom-left for
            // left-to-right layouts, bottom-right for RTL. The other stays null.
            val rightCornerSize = if (item.isRTL) maxCornerRadius else null
            val leftCornerSize = if (item.isRTL.not()) maxCornerRadius else null

            val popularContainer = itemView.findViewById<MaterialCardView>(R.id.popular_container)
            popularContainer.setCorners(
                bottomLeft = leftCornerSize,
                bottomRight = rightCornerSize
            )

            // The outer corners of the first and last cards are fixed at maxCornerRadius here; the
            // inner corners are left for the animation.
            background.setCornersByPosition(item.position, maxCornerRadius)
            // Must run before createAnimations, because createCornersAnimationForPosition picks
            // its target radius from background.isChecked.
            background.isChecked = item.checked

            popularContainer.isVisible = item.popular
            itemView.findViewById<CheckedTextView>(R.id.popular_text).text = item.popularText
            itemView.findViewById<CheckedTextView>(R.id.month_text_view).text = item.period
            itemView.findViewById<CheckedTextView>(R.id.price_per_month_text_view).text = item.perMonthPrice
            itemView.findViewById<CheckedTextView>(R.id.price_text_view).text = item.price
            itemView.findViewById<CheckedTextView>(R.id.price_text_view).textSize = item.priceTextSizeSp
            itemView.findViewById<CheckedTextView>(R.id.price_text_view).isGone = true
            itemView.findViewById<CheckedTextView>(R.id.full_price_text_view).text = item.fullPrice
            itemView.findViewById<CheckedTextView>(R.id.full_price_text_view).isGone = true

            // A zero duration makes the set jump straight to the target state, e.g. on first
            // display, while 200 ms gives a visible transition.
            val duration = if (item.animate) 200L else 0L

            animations = createAnimations(
                holder = this,
                duration = duration,
                minCornerRadius = minCornerRadius,
                maxCornerRadius = maxCornerRadius,
                minScale = minScale,
                maxScale = maxScale,
                minStrokeWidth = minStrokeWidth,
                maxStrokeWidth = maxStrokeWidth,
                colorActive = activeStrokeColor,
                colorInactive = inactiveStrokeColor,
                activeTextColor = activeTextColor,
                inactiveTextColor = inactiveTextColor,
                minElevation = minBackgroundElevation,
                maxElevation = maxBackgroundElevation
            )

            animations?.start()

            binding = false
        }

        // A holder that leaves the window stops its running set, so the animators no longer drive
        // views that are off screen.
        onViewDetachedFromWindow {
            animations?.cancel()
        }
    }
}

/**
 * Returns an unstarted AnimatorSet in which every animator is added with playTogether and shares
 * the set's duration. Each animator goes from the view's current value to the value that
 * item.checked selects, so a cancelled or half-finished run continues from where it stopped.
 */
@Suppress("LongMethod")
private fun createAnimations(
    holder: AdapterDelegateLayoutContainerViewHolder<TrialAdapterItem>,
    duration: Long,
    minCornerRadius: Float,
    maxCornerRadius: Float,
    minScale: Float,
    maxScale: Float,
    minStrokeWidth: Int,
    maxStrokeWidth: Int,
    colorActive: Int,
    colorInactive: Int,
    activeTextColor: Int,
    inactiveTextColor: Int,
    minElevation: Float,
    maxElevation: Float
): AnimatorSet {
    return AnimatorSet().apply {
        this.duration = duration

        // The active or inactive stroke colour, chosen by item.checked; it is reused as the target
        // for the badge background.
        val color = holder.item::checked.getValueByPredicate(
            onTrue = colorActive,
            onFalse = colorInactive
        )

        with(holder) {
            val background = itemView.findViewById<MaterialCardView>(R.id.background)
            background.createStrokeColorAnimator(
                *(
                        background.strokeColorStateList?.let {
                            intArrayOf(
                                it.defaultColor,
                                color
                            )
                        } ?: intArrayOf(
                            color
                        )
                        ),
            ).also { playTogether(it) }

            background.createCornersAnimationForPosition(
                position = item.position,
                minRadius = minCornerRadius,
                maxRadius = maxCornerRadius,
            ).also { playTogether(it) }

            val popularContainer = itemView.findViewById<MaterialCardView>(R.id.popular_container)
            // The animated top corner of the badge is on the same side as its rounded bottom
            // corner. It goes from that corner's current resolved size to maxCornerRadius when
            // checked, or minCornerRadius when not.
            popularContainer.createCornersAnimator(
                animateTopLeft = item.isRTL.not(),
                animateTopRight = item.isRTL,
                animateValues = floatArrayOf(
                    item::isRTL.getValueByPredicate(
                        onTrue = popularContainer.realBackground.topRightCornerResolvedSize,
                        onFalse = popularContainer.realBackground.topLeftCornerResolvedSize
                    ),
                    item::checked.getValueByPredicate(
                        onTrue = maxCornerRadius,
                        onFalse = minCornerRadius
                    ),
                )
            ).also { playTogether(it) }

            // The stroke width is an Int pair, from the current width to maxStrokeWidth when
            // checked or minStrokeWidth when not.
            background.createStrokeWidthAnimator(
                background.strokeWidth,
                item::checked.getValueByPredicate(
                    onTrue = maxStrokeWidth,
                    onFalse = minStrokeWidth
                ),
            ).also { playTogether(it) }

            // The badge fill animates from its current default colour to the same colour as the
            // card stroke.
            popularContainer.createCardBackgroundAnimator(
                popularContainer.cardBackgroundColor.defaultColor,
                color
            ).also { playTogether(it) }

            // both scale animators share the same values
            val scales = floatArrayOf(
                background.scaleX,
                item::checked.getValueByPredicate(maxScale, minScale),
            )
            // Scale goes from the current scaleX to maxScale (checked) or minScale (unchecked),
            // e.g. back to minScale when another card is picked.
            background.createScaleXAnimator(*scales).also { playTogether(it) }
            background.createScaleYAnimator(*scales).also { playTogether(it) }

            val checkedMark = itemView.findViewById<AppCompatCheckBox>(R.id.checkedMark)

            // The check mark fades to fully opaque when checked and fully transparent otherwise.
            checkedMark.createAlphaAnimator(
                checkedMark.alpha,
                item::checked.getValueByPredicate(1.0f, 0.0f)
            ).also { playTogether(it) }

            // The badge, period and both price texts share the same active/inactive colour pair
            // and each start from its current colour.
            itemView.findViewById<CheckedTextView>(R.id.popular_text).createTextColorAnimator(
                itemView.findViewById<CheckedTextView>(R.id.popular_text).currentTextColor,
                item::checked.getValueByPredicate(
                    onTrue = activeTextColor,
                    onFalse = inactiveTextColor
                )
            ).also { playTogether(it) }
            itemView.findViewById<CheckedTextView>(R.id.month_text_view).createTextColorAnimator(
                itemView.findViewById<CheckedTextView>(R.id.month_text_view).currentTextColor,
                item::checked.getValueByPredicate(
                    onTrue = activeTextColor,
                    onFalse = inactiveTextColor
                )
            ).also { playTogether(it) }
            itemView.findViewById<CheckedTextView>(R.id.price_per_month_text_view).createTextColorAnimator(
                itemView.findViewById<CheckedTextView>(R.id.price_per_month_text_view).currentTextColor,
                item::checked.getValueByPredicate(
                    onTrue = activeTextColor,
                    onFalse = inactiveTextColor
                )
            ).also { playTogether(it) }
            itemView.findViewById<CheckedTextView>(R.id.price_text_view).createTextColorAnimator(
                itemView.findViewById<CheckedTextView>(R.id.price_text_view).currentTextColor,
                item::checked.getValueByPredicate(
                    onTrue = activeTextColor,
                    onFalse = inactiveTextColor
                )
            ).also { playTogether(it) }

            // Elevation rises to maxElevation for the checked card and drops to minElevation for
            // the others.
            background.createElevationAnimator(
                background.elevation,
                item::checked.getValueByPredicate(
                    onTrue = maxElevation,
                    onFalse = minElevation
                ),
            ).also { playTogether(it) }
        }
    }
}

/**
 * Animates only the corners that setCornersByPosition left free: the bottom pair for TOP, the top
 * pair for BOTTOM, and all four for CENTER. The target is maxRadius if the card is checked,
 * otherwise minRadius. An unchecked TOP card whose bottom corners sit at maxRadius animates them
 * down to minRadius.
 */
@Suppress("NestedBlockDepth")
private fun MaterialCardView.createCornersAnimationForPosition(
    position: TrialAdapterItem.Position,
    minRadius: Float,
    maxRadius: Float,
): Animator {
    // The card's isChecked must already match the item; the bind sets it before building the set.
    this.run {
        val sizes = floatArrayOf(
            getRadiusForPosition(this, position),
            this::isChecked.getValueByPredicate(onTrue = maxRadius, onFalse = minRadius)
        )

        // The when covers every Position value, so each case returns an animator.
        return when (position) {
            TrialAdapterItem.Position.TOP -> createCornersAnimator(
                animateBottomLeft = true,
                animateBottomRight = true,
                animateValues = sizes
            )
            TrialAdapterItem.Position.BOTTOM -> createCornersAnimator(
                animateTopLeft = true,
                animateTopRight = true,
                animateValues = sizes
            )
            TrialAdapterItem.Position.CENTER -> createCornersAnimator(
                animateTopLeft = true,
                animateTopRight = true,
                animateBottomLeft = true,
                animateBottomRight = true,
                animateValues = sizes
            )
        }
    }
}

/**
 * Gives the start radius for the corner animation. For TOP and BOTTOM it reads the resolved size
 * of one animated corner, bottom-left or top-left, because the card's fixed corners differ from
 * it. CENTER has no fixed corners, so the card's single radius stands for all four.
 */
private fun getRadiusForPosition(
    view: MaterialCardView,
    position: TrialAdapterItem.Position
): Float {
    view.run {
        val realBackground = realBackground

        return when (position) {
            TrialAdapterItem.Position.TOP -> realBackground.bottomLeftCornerResolvedSize
            TrialAdapterItem.Position.BOTTOM -> realBackground.topLeftCornerResolvedSize
            else -> radius
        }
    }
}

/**
 * Fixes the outer corners of the first and last cards at size. CENTER cards get no fixed corners
 * here, and the animation sets all four of them.
 */
private fun MaterialCardView.setCornersByPosition(
    position: TrialAdapterItem.Position,
    size: Float,
) {
    when (position) {
        TrialAdapterItem.Position.TOP -> setCorners(
            topLeft = size,
            topRight = size,
        )
        TrialAdapterItem.Position.BOTTOM -> setCorners(
            bottomLeft = size,
            bottomRight = size,
        )
        else -> {}
    }
}
