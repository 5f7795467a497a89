/*
 * Parcelable lesson card data, holding the lesson id together with its course id and display
 * fields.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationsLessonsViewModel(
    val courseId: String,
    val id: String,
    val title: String,
    val imageUrl: String
) : Parcelable
