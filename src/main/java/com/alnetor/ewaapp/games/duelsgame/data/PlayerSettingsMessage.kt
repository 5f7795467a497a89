/*
 * Display name and avatar string nested in a player's settings.
 */
package com.alnetor.ewaapp.games.duelsgame.data

data class PlayerSettingsMessage(
    val name: String?,
    val avatar: String?,
) : DuelInputMessage()
