/*
 * Event from a settings row: its id, a click flag, and an optional payload.
 */
package com.alnetor.ewaapp.settings.presentation

data class MainSettingAction(
        val id: MainSettingsItemId,
        val click: Boolean = false,
        val data: Any? = null
)
