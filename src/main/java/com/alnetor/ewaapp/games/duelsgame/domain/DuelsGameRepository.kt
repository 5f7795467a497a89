/*
 * Contract for adding words, by id, to the learning list.
 */
package com.alnetor.ewaapp.games.duelsgame.domain

import io.reactivex.Completable

interface DuelsGameRepository {
    fun addWordsToLearn (wordIds: List<String>) : Completable
}
