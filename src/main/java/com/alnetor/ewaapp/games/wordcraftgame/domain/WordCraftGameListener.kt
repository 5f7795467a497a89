package com.alnetor.ewaapp.games.wordcraftgame.domain

/**
 * Same parameters as WordCraftInteractor.checkWord, but the result is not returned.
 */
interface WordCraftGameListener{
    /**
     * Передаёт слово на проверку
     * @param word проверяемое слово
     * @param wordState состояние слова на гриде
     */
    fun checkWord(word: String, wordState: WordOnGridState)
}
