/*
 * Single-field data class holding an Int drawable resource reference.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models

data class Avatar(
    val drawableRes: Int
)
