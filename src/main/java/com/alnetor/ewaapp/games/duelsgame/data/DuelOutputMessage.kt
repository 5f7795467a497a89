/*
 * Sealed root for outgoing duel messages such as the answer and authentication requests.
 */
package com.alnetor.ewaapp.games.duelsgame.data

sealed class DuelOutputMessage
