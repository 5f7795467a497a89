package com.alnetor.ewaapp.settings.presentation

/**
 * Each text has a literal and a resource id form; all default to unset.
 */
data class JustSettingsItemData(
    var title: String? = null,
    var titleRes: Int? = null,
    var value: String? = null,
    var valueRes: Int? = null,
    var valueEdit:Boolean = false,
    var hintValue: String? = null,
    var hintValueRes: Int? = null,
    var leftIconRes: Int? = null,
    var rightIconRes: Int? = null,
    var clicable: Boolean = false,
    var switchable: Boolean? = null,
    var danger: Boolean = false
)
