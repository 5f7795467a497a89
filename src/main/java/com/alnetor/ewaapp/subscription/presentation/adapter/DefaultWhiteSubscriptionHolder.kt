/*
 * Binds a non-trial plan row. The header shows the plan length, and the description shows the
 * formatted price followed by a per-period suffix. The checked flag drives the elevation, the
 * selected state and the check icon. A period of 12 is shown as one year and any other value as
 * that many months. Unlimited plans use forever strings instead of a period.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.alnetor.ewa_core.api.models.ProductType
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.utils.extensions.bidiWrap
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.extensions.dpToPx

class DefaultWhiteSubscriptionHolder(itemView: View) : SubscriptionViewHolder(itemView) {
    private val descriptionTextView: TextView = itemView.findViewById(R.id.plan_description_text_view)

    override fun bind(model: SubscriptionRealmItem, checked: Boolean) {
        super.bind(model, checked)
        setHeaderText(getPeriodText(model))
        val price = TextFormatter.formatPrice(model.amountPrice, model.currency).bidiWrap()
        descriptionTextView.text = price + getAdditional(model)
        // A checked row rises by 4 dp and an unchecked row stays flat, alongside the selected
        // state and the icon below.
        itemView.findViewById<RelativeLayout>(R.id.root_layout).elevation = if (checked) 4.dpToPx.toFloat() else 0f
        itemView.findViewById<RelativeLayout>(R.id.root_layout).isSelected = checked
        val imageView = itemView.findViewById<AppCompatImageView>(R.id.icon_check)
        imageView.setVisible(checked)
    }

    private fun getPeriodText(plan: SubscriptionRealmItem): String {
        val result: String

        if (ProductType.UNLIMITED.name == plan.type) {
            result = mContext.getString(R.string.onboarding_subscription_forever)
        } else {
            val period = plan.period
            // Period 12 picks the years plural with quantity 1. Period 6 picks the months plural
            // with quantity 6. Period 24 shows 24 months, not two years.
            val stringId = if (period == 12) R.plurals.subscription_years_plural else R.plurals.subscription_months_plural
            result = mContext.resources.getQuantityString(stringId, if (period == 12) 1 else period, if (period == 12) 1 else period)
        }

        // toUpperCase without arguments uses the device's default locale.
        return result.toUpperCase()
    }

    /**
     * For an unlimited plan the suffix is the forever text. Otherwise it is the period, as in
     * price followed by " / " and one year.
     */
    private fun getAdditional(plan: SubscriptionRealmItem): String {
        return if (ProductType.UNLIMITED.name == plan.type) {
            " ${mContext.getString(R.string.subscription_forever)}"
        } else {
            " / ${getPeriod(plan.period).bidiWrap()}"
        }
    }

    /**
     * Repeats the period mapping from getPeriodText without uppercasing, so any change to the
     * 12-month rule must be made in both places.
     */
    private fun getPeriod(period: Int): String {
        val stringId = if (period == 12) R.plurals.subscription_years_plural else R.plurals.subscription_months_plural
        return mContext.resources.getQuantityString(stringId, if (period == 12) 1 else period, if (period == 12) 1 else period)
    }
}
