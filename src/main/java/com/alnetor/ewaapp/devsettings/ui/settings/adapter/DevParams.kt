/*
 * Groups the developer-settings values into one data class, so two instances are equal exactly
 * when every listed field is equal.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter

import com.alnetor.remoteconfig.ToggleConfigSource

data class DevParams(
    val notifications: List<String>,
    val exerciseNotificationInterval: Long,
    val firebaseId: String,
    val deviceId: String,
    val googleAdvertisingId : String?,
    val configSourceToggles: List<ToggleConfigSource>,
    val userLanguages: Pair<String, String>,
    val smartlookEnable: Boolean
)
