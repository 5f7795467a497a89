/*
 * Diff rule for onboarding lists: two checkable items count as the same row when their titles
 * match, even if their check state differs; any other pairing falls back to the parent's rule.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.common.adapter

import com.alnetor.ewaapp.onboarding.fastios.pages.v2.common.adapter.models.OnboardingCheckableAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class OnboardingDiffCallback : EqualsDiffCallback() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return if(oldItem is OnboardingCheckableAdapterItem && newItem is OnboardingCheckableAdapterItem){
            oldItem.title == newItem.title
        } else{
            super.areItemsTheSame(oldItem, newItem)
        }
    }

}
