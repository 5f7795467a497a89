/*
 * Supplies a delegate that renders SubscriptionPolicyItem entries by inflating
 * chat_subscription_policy and writing the item's policy text into its text view.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.SubscriptionPolicyItem
import com.alnetor.recyclerview.IListItem
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun SubscriptionPolicy(): AdapterDelegate<List<IListItem>> {
    return adapterDelegate<SubscriptionPolicyItem, IListItem>(R.layout.chat_subscription_policy) {
        val policyTextView = itemView.findViewById<MaterialTextView>(R.id.policy_text_view)

        // Only the text is rebound on reuse, and this view gets no click handling.
        bind {
            policyTextView.text = item.subscriptionPolicy
        }
    }
}
