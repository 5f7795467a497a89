/*
 * Room relation that pairs a stored game with every word row whose parentGameId equals the game
 * id; the secondary constructor builds one directly.
 */
package com.alnetor.memento.data.models

import androidx.room.Embedded
import androidx.room.Relation

class MementoGameWithWords() {

    @Embedded
    lateinit var mementoGame: MementoGameDbModel
    @Relation(parentColumn = "id", entityColumn = "parentGameId")
    lateinit var mementoGameWords: List<MementoWordDbModel>

    constructor(
        game: MementoGameDbModel,
        words: List<MementoWordDbModel>,
    ) : this() {
        mementoGame = game
        mementoGameWords = words
    }
}
