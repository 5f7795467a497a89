/*
 * Identifies list rows for diffing. Trial rows are matched by period, and every other pair falls
 * back to the EqualsDiffCallback rule.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter

import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.models.TrialAdapterItem
import com.alnetor.recyclerview.IListItem

class ThreeTrialsDiffCallback : EqualsDiffCallback() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return if (oldItem is TrialAdapterItem && newItem is TrialAdapterItem) {
            // A trial row with the same period but a different checked or price value still counts
            // as one row, which is updated in place.
            oldItem.period == newItem.period
        } else {
            super.areItemsTheSame(oldItem, newItem)
        }
    }
}
