/*
 * Shows subscription plans in a RecyclerView in a fixed order and, when selectable, keeps one
 * checked row. The constructor sorts the list once. If the adapter is selectable, the constructor
 * then preselects a row and reports it to the click listener before any row is bound. A tap moves
 * the check, redraws the old and new rows, and reports the tapped plan. Trial and non-trial plans
 * get different view types and holder classes, but both inflate the same layout.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewa_core.api.models.ProductType
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem

class DefaultWhiteSubscriptionAdapter(
    subscriptionPlans: List<SubscriptionRealmItem>,
    private val clickListener: SubscriptionsAdapter.SubscriptionPlanClickListener,
    private val selectable: Boolean
) : RecyclerView.Adapter<SubscriptionViewHolder>() {

    private var subscriptionPlans: List<SubscriptionRealmItem>
    /**
     * A value of -1 means no row is checked. It stays -1 when the adapter is not selectable or the
     * list is empty.
     */
    private var chekedPosition = -1


    init {
        this.subscriptionPlans = sort(subscriptionPlans)

        if (selectable) {
            // the last plan with a trial period gets preselected
            this.subscriptionPlans.forEachIndexed { index, element ->
                if (element.trialPeriod > 0)
                    chekedPosition = index
            }

            // Without any trial plan the first row is checked. For example, sorted trial periods
            // [0, 0, 7, 3] give index 3, and [0, 0] gives index 0.
            if (chekedPosition == -1 && this.subscriptionPlans.isNotEmpty())
                chekedPosition = 0

            if (chekedPosition >= 0)
                // The listener runs inside the constructor, so it must be ready before the adapter
                // is created.
                clickListener.onSubscriptionPlanClick(this.subscriptionPlans[chekedPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {

        // Only TRIAL_PERIOD_TYPE exceeds the default type, so this branch serves exactly the trial
        // rows.
        if (viewType > DEFAULT_PERIOD_SUBSCRIPTION_TYPE) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.default_subscription_item, parent, false)
            return TrialDefaultWhiteSubscriptionHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.default_subscription_item, parent, false)
            return DefaultWhiteSubscriptionHolder(view)
        }
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val subscription = subscriptionPlans[position]
        holder.bind(subscription, selectable && position == chekedPosition)
        holder.itemView.setOnClickListener {
            if (selectable) {
                // The previous row is redrawn to clear its check before the index moves. Tapping
                // the row that is already checked redraws that one row twice. The listener is
                // called even when the adapter is not selectable.
                notifyItemChanged(chekedPosition)
                this@DefaultWhiteSubscriptionAdapter.chekedPosition = position
                notifyItemChanged(position)
            }
            clickListener.onSubscriptionPlanClick(subscription)
        }
    }

    override fun getItemCount(): Int {
        return subscriptionPlans.size
    }

    override fun getItemViewType(position: Int): Int {
        val trialPeriod = subscriptionPlans[position].trialPeriod

        return if (trialPeriod > 0)
            TRIAL_PERIOD_TYPE
        else
            DEFAULT_PERIOD_SUBSCRIPTION_TYPE
    }

    // unlimited plans first, then regular plans by descending period, then trial and featured plans
    private fun sort(rawList: List<SubscriptionRealmItem>): List<SubscriptionRealmItem> {

        val result = ArrayList<SubscriptionRealmItem>()

        val regularList = ArrayList<SubscriptionRealmItem>()
        val unlimitedList = ArrayList<SubscriptionRealmItem>()
        val featuredList = ArrayList<SubscriptionRealmItem>()

        for (i in rawList) {
            // A trial or featured plan goes to the last group even when its type is UNLIMITED.
            // Within each group, plans keep their input order.
            if (i.trialPeriod > 0 || i.isFeatured) {
                featuredList.add(i)
            } else if (ProductType.UNLIMITED.name == i.type) {
                unlimitedList.add(i)
            } else {
                regularList.add(i)
            }
        }

        // Sorts by descending period, so periods 1, 12, 6 become 12, 6, 1. Because the sort is
        // stable, plans with equal periods keep their input order.
        regularList.sortWith(Comparator<SubscriptionRealmItem> { lhs, rhs -> rhs.period - lhs.period })

        result.addAll(unlimitedList)
        result.addAll(regularList)

        result.addAll(featuredList)

        return result
    }

    companion object {
        const val DEFAULT_PERIOD_SUBSCRIPTION_TYPE = 0
        const val TRIAL_PERIOD_TYPE = 1
    }
}
