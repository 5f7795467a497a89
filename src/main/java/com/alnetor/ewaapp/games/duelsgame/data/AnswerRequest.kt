/*
 * Outgoing duel message whose only field is the answer string the player chose.
 */
package com.alnetor.ewaapp.games.duelsgame.data

data class AnswerRequest(
    val answer: String
) : DuelOutputMessage()
