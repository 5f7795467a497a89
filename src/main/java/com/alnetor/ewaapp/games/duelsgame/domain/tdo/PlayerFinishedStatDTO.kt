/*
 * Pairs a player with their finished-duel stat, the element type split by DuelFinishedStatsDTO.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.tdo

import com.alnetor.ewaapp.games.duelsgame.domain.model.FinishedPlayerStat
import com.alnetor.ewaapp.games.duelsgame.domain.model.Player

data class PlayerFinishedStatDTO(val player: Player, val finishedPlayerStat: FinishedPlayerStat)
