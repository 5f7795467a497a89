/*
 * Pairs a player with their stat; DuelPlayersStatsDTO matches entries by player.id.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.tdo

import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import com.alnetor.ewaapp.games.duelsgame.domain.model.PlayerStat

data class PlayerStatDTO(val player: Player, val playersStats: PlayerStat)
