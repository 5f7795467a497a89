/*
 * Immutable list row holding a single hint string, compared by value.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models

import com.alnetor.recyclerview.IListItem

data class AnswerHeaderItem(
    val hint: String
): IListItem
