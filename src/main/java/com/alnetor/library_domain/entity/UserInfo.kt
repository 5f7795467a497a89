/*
 * Holds the app language, the active profile and the premium flag together.
 */
package com.alnetor.library_domain.entity

data class UserInfo(
    val appLanguage: String,
    val activeProfile: String,
    val isPremium: Boolean,
)
