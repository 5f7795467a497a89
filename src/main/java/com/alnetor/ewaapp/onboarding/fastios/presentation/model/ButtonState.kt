/*
 * Immutable button description; the defaults give empty text, disabled and hidden.
 */
package com.alnetor.ewaapp.onboarding.fastios.presentation.model

data class ButtonState(
    val text: String = "",
    val enable: Boolean = false,
    val show: Boolean = false,
)
