/*
 * Navigation target with an optional section and course id.
 */
package com.alnetor.ewaapp.onboarding.v2.domain.entity

data class NavigationItem(
    val section: String? = null,
    val courseId: String? = null
)
