/*
 * Groups settings rows; the adapter adds separators wherever adjacent items' groups differ.
 */
package com.alnetor.ewaapp.settings.presentation

enum class MainSettingsGroup{
    SUBSCRIPTION,
    RATING,
    FEEDBACK,
    SHARE,
    AUTH,
    USER_INFO,
    NOTIFICATIONS,
    USER_SETTINGS,
    POLICY,
    LOGOUT
}
