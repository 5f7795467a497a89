/*
 * Holds an optional section and course id, both null by default.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain.entity

data class NavigationItem(
    val section: String? = null,
    val courseId: String? = null
)
