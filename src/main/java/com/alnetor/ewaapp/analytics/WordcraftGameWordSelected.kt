/*
 * Analytics event for a word choice in a Wordcraft game; it sends the level, game id, answer and
 * wrong combination.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftGameWordSelected(private val userLevel: String,
                                private val gameId: String,
                                private val gameAnswer: String,
                                private val gameWrongCombination: String) : AnalyticEvent() {
    override val eventName = "Wordcraft_Game_WordSelected"
    override val afEventName = "wordcraft_game"
    override val afSubtype = "wordSelected"

    override fun params(): Map<String, String> {
        // All four values are sent under snake_case keys, and the game id goes under content_id,
        // as in the other Wordcraft events.
        return mapOf("user_level" to userLevel,
                     "content_id" to gameId,
                     "game_answer" to gameAnswer,
                     "game_wrong_combination" to gameWrongCombination)
    }

}
