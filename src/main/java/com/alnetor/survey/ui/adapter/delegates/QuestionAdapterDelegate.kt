/*
 * Builds the list adapter delegate that shows one survey question with a row of five star images
 * and reports star taps as grades. The views are looked up and the click listeners attached once,
 * when a view holder is created. Each bind then writes the question text and redraws the stars
 * from the item's grade through setStarsResources. A tap only calls onClick and does not redraw
 * anything itself. The stars change only when an item with the new grade is bound again.
 */
package com.alnetor.survey.ui.adapter.delegates

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.alnetor.recyclerview.IListItem
import com.alnetor.survey.R
import com.alnetor.survey.domain.entity.QuestionGrade
import com.alnetor.survey.ui.adapter.models.QuestionAdapterItem
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

/**
 * Handles only QuestionAdapterItem entries in a List<IListItem> and inflates
 * R.layout.item_question for each view holder it creates; onClick gets the question id and the
 * tapped grade.
 */
fun QuestionAdapterDelegate(
    onClick: (questionId: String, grade: QuestionGrade) -> Unit
) : AdapterDelegate<List<IListItem>> = adapterDelegate<QuestionAdapterItem, IListItem>(
    R.layout.item_question
) {

    // These lookups run once per created view holder rather than on every bind, so later binds
    // reuse the same five star views.
    val firstStarImageView: AppCompatImageView = findViewById(R.id.first_star_image_view)
    val secondStarImageView: AppCompatImageView = findViewById(R.id.second_star_image_view)
    val thirdStarImageView: AppCompatImageView = findViewById(R.id.third_star_image_view)
    val fourthStarImageView: AppCompatImageView = findViewById(R.id.fourth_star_image_view)
    val fifthStarImageView: AppCompatImageView = findViewById(R.id.fifth_star_image_view)

    // The listeners are attached once, but each lambda reads item when the tap happens, so a
    // recycled holder reports the id of the question it currently shows; the grade comes from the
    // star's position, for example the third star always sends THREE whatever the current grade
    // is.
    firstStarImageView.setOnClickListener { onClick(item.id, QuestionGrade.ONE) }
    secondStarImageView.setOnClickListener { onClick(item.id, QuestionGrade.TWO) }
    thirdStarImageView.setOnClickListener { onClick(item.id, QuestionGrade.THREE) }
    fourthStarImageView.setOnClickListener { onClick(item.id, QuestionGrade.FOUR) }
    fifthStarImageView.setOnClickListener { onClick(item.id, QuestionGrade.FIVE) }

    val questionTextView: MaterialTextView = findViewById(R.id.question_text_view)

    bind {

        questionTextView.text = item.question

        // Grade N makes the first N stars active and the rest inactive, so THREE gives active,
        // active, active, inactive, inactive, and UNKNOWN gives all five inactive; a grade not
        // listed here goes to the else branch and leaves the images as they were.
        when(item.grade) {
            QuestionGrade.UNKNOWN -> setStarsResources(
                firstStarImageView,
                secondStarImageView,
                thirdStarImageView,
                fourthStarImageView,
                fifthStarImageView,
                R.drawable.ic_star_inactive,
                R.drawable.ic_star_inactive,
                R.drawable.ic_star_inactive,
                R.drawable.ic_star_inactive,
                R.drawable.ic_star_inactive
            )
            QuestionGrade.ONE -> setStarsResources(
                firstStarImageView,
                secondStarImageView,
                thirdStarImageView,
                fourthStarImageView,
                fifthStarImageView,
                R.drawable.ic_star_active,
                R.drawable.ic_star_inactive,
                R.drawable.ic_star_inactive,
                R.drawable.ic_star_inactive,
                R.drawable.ic_star_inactive
            )
            QuestionGrade.TWO -> setStarsResources(
                firstStarImageView,
                secondStarImageView,
                thirdStarImageView,
                fourthStarImageView,
                fifthStarImageView,
                R.drawable.ic_star_active,
                R.drawable.ic_star_active,
                R.drawable.ic_star_inactive,
                R.drawable.ic_star_inactive,
                R.drawable.ic_star_inactive
            )
            QuestionGrade.THREE -> setStarsResources(
                firstStarImageView,
                secondStarImageView,
                thirdStarImageView,
                fourthStarImageView,
                fifthStarImageView,
                R.drawable.ic_star_active,
                R.drawable.ic_star_active,
                R.drawable.ic_star_active,
                R.drawable.ic_star_inactive,
                R.drawable.ic_star_inactive
            )
            QuestionGrade.FOUR -> setStarsResources(
                firstStarImageView,
                secondStarImageView,
                thirdStarImageView,
                fourthStarImageView,
                fifthStarImageView,
                R.drawable.ic_star_active,
                R.drawable.ic_star_active,
                R.drawable.ic_star_active,
                R.drawable.ic_star_active,
                R.drawable.ic_star_inactive
            )
            QuestionGrade.FIVE -> setStarsResources(
                firstStarImageView,
                secondStarImageView,
                thirdStarImageView,
                fourthStarImageView,
                fifthStarImageView,
                R.drawable.ic_star_active,
                R.drawable.ic_star_active,
                R.drawable.ic_star_active,
                R.drawable.ic_star_active,
                R.drawable.ic_star_active
            )
            else -> {
                // Nothing to do
            }
        }
    }
}

/**
 * Pairs views and drawables by position, so the first resource goes to the first view and so on;
 * the two argument lists must be passed in the same star order.
 */
private fun setStarsResources(
    firstStarImageView: AppCompatImageView,
    secondStarImageView: AppCompatImageView,
    thirdStarImageView: AppCompatImageView,
    fourthStarImageView: AppCompatImageView,
    fifthStarImageView: AppCompatImageView,
    @DrawableRes firstStarResource: Int,
    @DrawableRes secondStarResource: Int,
    @DrawableRes thirdStarResource: Int,
    @DrawableRes fourthStarResource: Int,
    @DrawableRes fifthStarResource: Int,
) {

    // Each call replaces the whole drawable, so every bind fully resets all five stars whatever
    // they showed before.
    firstStarImageView.setImageResource(firstStarResource)
    secondStarImageView.setImageResource(secondStarResource)
    thirdStarImageView.setImageResource(thirdStarResource)
    fourthStarImageView.setImageResource(fourthStarResource)
    fifthStarImageView.setImageResource(fifthStarResource)
}
