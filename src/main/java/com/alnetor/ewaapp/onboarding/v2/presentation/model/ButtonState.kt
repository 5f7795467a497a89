/*
 * Holds a button's label and enabled and shown flags, defaulting to empty, disabled and hidden.
 */
package com.alnetor.ewaapp.onboarding.v2.presentation.model

data class ButtonState(val text: String = "", val enable: Boolean = false, val show: Boolean = false)
