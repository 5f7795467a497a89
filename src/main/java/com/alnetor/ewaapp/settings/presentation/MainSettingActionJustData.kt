/*
 * Payload of a row event: the edited text or the new switch state.
 */
package com.alnetor.ewaapp.settings.presentation

data class MainSettingActionJustData(
        val editedValue: String? = null,
        val switched: Boolean? = null
)
