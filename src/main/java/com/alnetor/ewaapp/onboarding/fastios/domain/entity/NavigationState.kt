/*
 * Holds two flags for going back and going next, both false by default.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain.entity

data class NavigationState(
    val allowToBack: Boolean = false,
    val allowToNext: Boolean = false
)
