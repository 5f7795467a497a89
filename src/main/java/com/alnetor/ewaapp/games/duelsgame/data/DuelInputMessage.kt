/*
 * Sealed root for incoming duel messages, so a when over its subclasses can be exhaustive.
 */
package com.alnetor.ewaapp.games.duelsgame.data

sealed class DuelInputMessage
