/*
 * List row carrying feedback text, possibly null, and a hint.
 */
package com.alnetor.survey.ui.adapter.models

import com.alnetor.recyclerview.IListItem

data class FeedbackAdapterItem(
    val id: String,
    val feedback: String?,
    val feedbackHint: String
) : IListItem
