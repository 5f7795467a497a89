/*
 * Tracks one duel from the current player's side. startDuel loads players, words and settings, and
 * answers then advance through the words in order. The player's own score is summed locally, while
 * opponents' totals arrive ready-made; both go into one DuelStatistic keyed by player id.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

class Duel(private val currentPlayerId: String) {
    private var currentWordIndex = 0
    var duelSettings: DuelSettings? = null
        private set
    var players: Map<String, Player> = emptyMap()
        private set
    private var words: List<Word> = listOf()
    private val duelStat = DuelStatistic()
    private val playerAnswers = mutableListOf<AnswerToWord>()

    fun startDuel(gameStarted: GameStarted, duelSettings: DuelSettings) {
        this.duelSettings = duelSettings
        players = gameStarted.players.map { it.id to it }.toMap()
        currentWordIndex = 0
        words = gameStarted.words
        duelStat.updatePlayers(players.keys.toList())
        // Resetting the index and answers lets the same Duel be started again.
        playerAnswers.clear()
    }

    /**
     *  metod return information about current word question or null if all question was answered
     */
    fun getCurrentWordQuestion() = words.getOrNull(currentWordIndex)

    /**
     * Once every word is answered, the index is past the end and further calls do nothing. For
     * example, with correctScore 10 and incorrectScore 0, answers right, wrong, right score 10, 0
     * and 10, and 20 is applied as the total. Without settings, each answer scores 0.
     */
    fun applyAnswerOfCurrentPlayer(translation: String) {
        val currentWord = words.getOrNull(currentWordIndex)
        if (currentWord != null){
            val correct = translation == currentWord.rightTranslation
            playerAnswers.add(
                AnswerToWord(currentWord.id, correct, duelSettings?.getScoresByCorrect(correct) ?: 0)
            )
            currentWordIndex ++
            updateDuelStat(currentPlayerId, playerAnswers.sumOf { it.score })
        }
    }

    /**
     *  метод применяет информации о ответах других игроков
     */
    fun applyAnswerOfOpponents(answerCorrectness: AnswerCorrectness) {
        // The current player's total comes only from applyAnswerOfCurrentPlayer, so reports about
        // that player are ignored here.
        if (answerCorrectness.playerId != currentPlayerId) {
            updateDuelStat(answerCorrectness.playerId, answerCorrectness.absoluteScore)
        }
    }

    fun getPlayersStats(): List<PlayerStat> {
        return duelStat.playersStats.values.toList()
    }

    /**
     * Returns a copy, so callers cannot change the stored answers.
     */
    fun getPlayerAnswers(): List<AnswerToWord> {
        return playerAnswers.toList()
    }


    private fun updateDuelStat(playerId: String, absoluteScores: Int) {
        duelStat.applyAbsoluteScores(playerId, absoluteScores)
    }
}
