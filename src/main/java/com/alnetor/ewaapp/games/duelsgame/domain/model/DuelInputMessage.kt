/*
 * Sealed root of the messages the duel connection delivers to its listener.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

sealed class DuelInputMessage
