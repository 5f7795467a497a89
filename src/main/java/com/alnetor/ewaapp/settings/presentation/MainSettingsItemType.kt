/*
 * Chooses which layout and view holder the adapter uses per item.
 */
package com.alnetor.ewaapp.settings.presentation

enum class MainSettingsItemType {
    SUBSCRIPTION_BUTTON,
    RATING,
    JUST_ITEM,
    AUTH,
}
