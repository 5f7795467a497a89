package com.alnetor.ewaapp.onboarding.common.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The onboarding progress kept in preferences as JSON: the current page and each page's result,
 * keyed by the page id's name.
 */
data class OnboardingSaveModel(
        @SerializedName("currentPageId")
        val currentPageId: String?,
        @SerializedName("pages")
        val pages: Map<String, OnboardingPageResultModel>?
)
