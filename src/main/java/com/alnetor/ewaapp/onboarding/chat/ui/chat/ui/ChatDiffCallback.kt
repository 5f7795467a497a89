/*
 * Gives trial plan rows in the chat list an identity based only on planId, and leaves every other
 * item to the base callback's rule.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui

import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.models.TrialAdapterItem
import com.alnetor.recyclerview.IListItem

class ChatDiffCallback : EqualsDiffCallback() {
    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean =
        if (oldItem is TrialAdapterItem && newItem is TrialAdapterItem) {
            // Two trial rows with the same planId count as the same row, even when their other
            // fields differ.
            oldItem.planId == newItem.planId
        } else {
            super.areItemsTheSame(oldItem, newItem)
        }
}
