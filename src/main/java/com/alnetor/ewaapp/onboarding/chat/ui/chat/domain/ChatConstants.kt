/*
 * Defines one shared Avatar value built from the ic_ewa_avatar drawable.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Avatar

val ewaAvatar = Avatar(
    R.drawable.ic_ewa_avatar
)
