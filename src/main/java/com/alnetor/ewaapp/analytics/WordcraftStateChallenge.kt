/*
 * Reports the Wordcraft challenge state with the game's setup alongside the user level and game
 * id, every value taken in as a string.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftStateChallenge(
    private val userLevel: String,
    private val gameId: String,
    private val gameServerUrl: String,
    private val gameMaze: String,
    private val gameField: String,
    private val gameWordRange: String,
    private val gameWords: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_State_Challenge"

    override val afEventName: String
        get() = "wordcraft_state"

    override val afSubtype: String
        get() = "challenge"

    /**
     * Each constructor value maps to one key, and gameWordRange goes out under the plural key
     * game_word_ranges. Values are sent as given with no formatting or checks, so any serialising
     * of the server URL, maze, field, ranges or words has to happen before this event is built.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId,
        "game_server_url" to gameServerUrl,
        "game_maze" to gameMaze,
        "game_field" to gameField,
        "game_word_ranges" to gameWordRange,
        "game_words" to gameWords
    )
}
