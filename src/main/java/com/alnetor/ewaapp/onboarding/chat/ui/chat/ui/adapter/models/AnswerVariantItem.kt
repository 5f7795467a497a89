/*
 * List row pairing an answer's display text with its AnswerPointer; data-class equality compares
 * both fields.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.AnswerPointer
import com.alnetor.recyclerview.IListItem

data class AnswerVariantItem(
    val text: String,
    val pointer: AnswerPointer
): IListItem
