/*
 * List row pairing a question id and display text with its grade.
 */
package com.alnetor.survey.ui.adapter.models

import com.alnetor.recyclerview.IListItem
import com.alnetor.survey.domain.entity.QuestionGrade

data class QuestionAdapterItem(
    val id: String,
    val question: String,
    val grade: QuestionGrade
) : IListItem
