package com.alnetor.ewaapp.settings.presentation

/**
 * Each text has a literal and a resource id form; all default to unset.
 */
data class JustSettingsItemData(
    // The presenter's names: a row with the right icon is one that is tapped, an important one is
    // shown as dangerous, iconRes is the left icon.
    val showRightIcon: Boolean = false,
    val iconRes: Int? = null,
    val important: Boolean = false,
    var title: String? = null,
    var titleRes: Int? = null,
    var value: String? = null,
    var valueRes: Int? = null,
    var valueEdit:Boolean = false,
    var hintValue: String? = null,
    var hintValueRes: Int? = null,
    var leftIconRes: Int? = iconRes,
    var rightIconRes: Int? = null,
    var clicable: Boolean = showRightIcon,
    var switchable: Boolean? = null,
    var danger: Boolean = important
)
