/*
 * Immutable list row carrying only the subscription button's text, compared by value.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models

import com.alnetor.recyclerview.IListItem

data class SubscriptionButtonItem(val subscriptionButtonText: String) : IListItem
