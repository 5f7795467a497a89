package com.alnetor.ewaapp.onboarding.v2.pages.v2.common.adapter

import com.alnetor.ewaapp.onboarding.v2.pages.v2.common.adapter.models.OnboardingCheckableAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class OnboardingDiffCallback : EqualsDiffCallback() {
    /**
     * Two checkable items count as the same row when their titles match, so toggling isChecked
     * updates that row in place. Any other pair of items defers to the base class.
     */
    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return when {
            oldItem is OnboardingCheckableAdapterItem
                    && newItem is OnboardingCheckableAdapterItem -> {
                oldItem.title == newItem.title
            }
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }
}
