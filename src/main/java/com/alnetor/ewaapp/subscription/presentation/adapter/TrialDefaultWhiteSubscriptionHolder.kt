/*
 * Binds a trial plan row with a fixed header title and a description built from the plan's trial
 * period. It uses the same checked styling as the non-trial holder. The row shows neither the
 * price nor the billing period.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.extensions.dpToPx

class TrialDefaultWhiteSubscriptionHolder(itemView: View) : SubscriptionViewHolder(itemView) {
    private var mDescriptionTextView: TextView


    init {
        // The view is looked up once per holder and then reused every time the holder is bound.
        mDescriptionTextView = itemView.findViewById(R.id.plan_description_text_view)
    }

    override protected fun bind(model: SubscriptionRealmItem, checked: Boolean) {
        super.bind(model, checked)

        setHeaderText(mContext.getString(R.string.llc_onboarding_subscription_continue_to_trial_title))

        setTextDescription(model)
        itemView.findViewById<RelativeLayout>(R.id.root_layout).elevation = if (checked) 4.dpToPx.toFloat() else 0f
        itemView.findViewById<RelativeLayout>(R.id.root_layout).isSelected = checked
        val imageView = itemView.findViewById<AppCompatImageView>(R.id.icon_check)
        imageView.setVisible(checked)
    }

    private fun setTextDescription(model: SubscriptionRealmItem) {

        val text = model.trialPeriod

        // The trial period serves both as the plural quantity and as the format argument. A value
        // of 7 selects the form for 7 and inserts 7. The adapter uses this holder only when
        // trialPeriod is above 0.
        val description = mContext.resources.getQuantityString(R.plurals.llc_onboarding_subscription_continue_to_trial_detail, text, text)
        mDescriptionTextView.text = description
    }


}
