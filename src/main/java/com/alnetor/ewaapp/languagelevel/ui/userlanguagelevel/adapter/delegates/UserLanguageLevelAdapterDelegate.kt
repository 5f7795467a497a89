/*
 * Builds the list delegate for user language level cards. Each bind sets the card's check state
 * and title, then animates elevation, card colour and text colour toward the values for that
 * state. A holder keeps one AnimatorSet at a time: bind cancels the old one before starting a new
 * one, and detaching ends it.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.adapter.delegates

import android.animation.AnimatorSet
import android.graphics.Color.parseColor
import android.view.View
import android.widget.TextView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.languagelevel.domain.entity.LanguageLevel
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.adapter.models.UserLanguageLevelAdapterItem
import com.alnetor.ewaapp.utils.extensions.createCardBackgroundAnimator
import com.alnetor.ewaapp.utils.extensions.createElevationAnimator
import com.alnetor.ewaapp.utils.extensions.createTextColorAnimator
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.getColorCompat
import com.alnetor.extensions.getValueByPredicate
import com.alnetor.recyclerview.IListItem
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun UserLanguageLevelAdapterDelegate(
	onClick: (LanguageLevel) -> Unit
): AdapterDelegate<List<IListItem>> = adapterDelegateLayoutContainer<UserLanguageLevelAdapterItem, IListItem>(R.layout.item_user_language_level) {

		// Target elevation for a checked card, 4 dp converted to pixels; the unchecked target is
		// 0.
		val maxElevation: Float = 4.dpToPx.toFloat()
		val colorActive = context.getColorCompat(R.color.white)
		val colorInactive = parseColor("#F6F6FF")
		val colorTextActive = parseColor("#46494E")
		val colorTextInactive = parseColor("#AAB1BA")


		val cardView: MaterialCardView = containerView!!.findViewById(R.id.material_card_view)
		// The listener is set once per holder, but item is read at click time, so a click reports
		// whichever level is bound now.
		cardView.setOnClickListener { onClick.invoke(item.languageLevel) }

		// Holds the set now running for this holder, so the next bind or a detach can stop it.
		var animations: AnimatorSet? = null

		bind {
			// Cancelling leaves the properties at their mid-way values. The new set then animates
			// on from there, and two sets never drive the same views at once.
			animations?.cancel()

			containerView!!.findViewById<MaterialCardView>(R.id.material_card_view).isChecked = item.isChecked
            containerView!!.findViewById<MaterialTextView>(R.id.title_text_view).text = item.title

			// A zero duration jumps straight to the final state when the item is not to be animated
			animations = createAnimations(this, item::animate.getValueByPredicate(200L, 0L), 0f, maxElevation,
				colorActive, colorInactive, colorTextActive, colorTextInactive)
			animations?.start()
		}

		onViewDetachedFromWindow {
			// end() jumps to the final values, so a card detached mid-animation is not reused with
			// in-between colours.
			animations?.end()
		}
}

/**
 * Each animator starts at the view's current value and ends at a value chosen by item.isChecked.
 * For example, an unchecked card at 0 elevation that becomes checked rises to maxElevation.
 */
private fun createAnimations(holder: AdapterDelegateLayoutContainerViewHolder<UserLanguageLevelAdapterItem>,
							 duration: Long,
							 minElevation: Float,
							 maxElevation: Float,
							 colorActive: Int,
							 colorInactive: Int,
							 colorTextActive: Int,
							 colorTextInactive: Int
): AnimatorSet {
	val elevationAnimator = holder.containerView!!.findViewById<View>(R.id.material_card_view).createElevationAnimator(holder.containerView!!.findViewById<MaterialCardView>(R.id.material_card_view).elevation,
		holder.item::isChecked.getValueByPredicate(maxElevation, minElevation))

	val backgroundColor: Int = holder.item::isChecked.getValueByPredicate(colorActive, colorInactive)
	val cardColorAnimator = holder.containerView!!.findViewById<MaterialCardView>(R.id.material_card_view).createCardBackgroundAnimator(
		holder.containerView!!.findViewById<MaterialCardView>(R.id.material_card_view).cardBackgroundColor.defaultColor, backgroundColor)

	val textColorAnimator = holder.containerView!!.findViewById<TextView>(R.id.title_text_view).createTextColorAnimator(
		holder.containerView!!.findViewById<MaterialTextView>(R.id.title_text_view).currentTextColor, holder.item::isChecked.getValueByPredicate(colorTextActive, colorTextInactive))


	return AnimatorSet().apply {
		playTogether(elevationAnimator, cardColorAnimator, textColorAnimator)
		// Setting the duration on the set applies it to all three animators played together.
		this.duration = duration
	}
}
