/*
 * Supplies a delegate for SubscriptionButtonItem entries that inflates
 * chat_subscription_button_vh, shows the item's button text, and forwards taps to the caller's
 * onClick.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.SubscriptionButtonItem
import com.alnetor.recyclerview.IListItem
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun SubscriptionButtonAdapterDelegate(
    onClick: () -> Unit,
): AdapterDelegate<List<IListItem>> {
    return adapterDelegate<SubscriptionButtonItem, IListItem>(R.layout.chat_subscription_button_vh) {
        val buttonTextView = itemView.findViewById<MaterialTextView>(R.id.button_text)

        // The listener is set once per view holder, not per bind, and onClick gets no item, so
        // every button row triggers the same action.
        buttonTextView.setOnClickListener {
            onClick()
        }

        bind {
            buttonTextView.text = item.subscriptionButtonText
        }
    }
}
