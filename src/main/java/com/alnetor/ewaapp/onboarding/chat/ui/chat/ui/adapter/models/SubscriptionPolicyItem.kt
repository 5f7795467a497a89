/*
 * Immutable list row carrying only the subscription policy text, compared by value.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models

import com.alnetor.recyclerview.IListItem

data class SubscriptionPolicyItem(val subscriptionPolicy: String) : IListItem
