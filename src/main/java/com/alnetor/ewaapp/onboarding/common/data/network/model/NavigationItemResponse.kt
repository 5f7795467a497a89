/*
 * Nested navigation target that OnBoardingResponse reads; both parts may be absent.
 */
package com.alnetor.ewaapp.onboarding.common.data.network.model

data class NavigationItemResponse(
        val section: String? = null,
        val courseId: String? = null
)
