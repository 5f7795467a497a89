/*
 * Per-page onboarding state holding an id, a completion flag, the current and saved single values,
 * and a list of multiple selections; every field may be null.
 */
package com.alnetor.ewaapp.onboarding.common.data.network.model

import com.google.gson.annotations.SerializedName

data class OnboardingPageResultModel (
        @SerializedName("id")
        val id: String?,
        @SerializedName("isCompleted")
        val isCompleted: Boolean?,
        @SerializedName("currentValue")
        val currentValue: String?,
        @SerializedName("savedValue")
        val savedValue: String?,
        @SerializedName("multipleSelectedValues")
        val savedMultipleValues: List<String>?
)
