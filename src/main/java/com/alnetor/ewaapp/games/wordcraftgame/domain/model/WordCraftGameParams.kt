/*
 * Game parameters whose defaults give an UNKNOWN language level and an empty id and endpoint.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

import com.alnetor.ewa_core.api.models.SettingsLanguageLevel

data class WordCraftGameParams(
    val userLanguageLevel: SettingsLanguageLevel = SettingsLanguageLevel.UNKNOWN,
    val gameId: String = "",
    val gameEndpoint: String = "",
)
