/*
 * Back and next permission flags, both false unless set.
 */
package com.alnetor.ewaapp.onboarding.v2.domain.entity

data class NavigationState(
    val allowToBack: Boolean = false,
    val allowToNext: Boolean = false
)
