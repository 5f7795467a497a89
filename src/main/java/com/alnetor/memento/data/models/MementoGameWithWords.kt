package com.alnetor.memento.data.models

/**
 * After the no-arg constructor, both lateinit fields are unset, and reading them throws until they
 * are assigned.
 */
class MementoGameWithWords() {

    lateinit var mementoGame: MementoGameDbModel
    lateinit var mementoGameWords: List<MementoWordDbModel>

    constructor(
        game: MementoGameDbModel,
        words: List<MementoWordDbModel>,
    ) : this() {
        mementoGame = game
        mementoGameWords = words
    }
}
