/*
 * Decides whether two survey rows are the same item: two question rows or two feedback rows match
 * by id, and any other pairing falls back to the parent check.
 */
package com.alnetor.survey.ui.adapter

import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem
import com.alnetor.survey.ui.adapter.models.FeedbackAdapterItem
import com.alnetor.survey.ui.adapter.models.QuestionAdapterItem

internal class SurveyDiffCallback : EqualsDiffCallback() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return when {
            // Both rows must be the same type, so a question and a feedback row with equal ids
            // still go to the fallback.
            oldItem is QuestionAdapterItem && newItem is QuestionAdapterItem -> {
                oldItem.id == newItem.id
            }
            oldItem is FeedbackAdapterItem && newItem is FeedbackAdapterItem -> {
                oldItem.id == newItem.id
            }
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }
}
