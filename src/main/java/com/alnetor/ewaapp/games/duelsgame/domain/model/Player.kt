package com.alnetor.ewaapp.games.duelsgame.domain.model

import com.alnetor.ewa_core.domain.model.Avatar

/**
 * A duel participant as the screens show them: the name and avatar from the player's settings.
 */
data class Player(
    val id: String,
    val name: String,
    val avatar: Avatar,
)
