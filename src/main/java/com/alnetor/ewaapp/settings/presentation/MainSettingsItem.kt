/*
 * Describes one settings row; group decides separators, and data feeds binding.
 */
package com.alnetor.ewaapp.settings.presentation

data class MainSettingsItem(
    val id: MainSettingsItemId,
    val type: MainSettingsItemType,
    val group: MainSettingsGroup,
    val priorityIndex: Int,
    var data: Any? = null
)
