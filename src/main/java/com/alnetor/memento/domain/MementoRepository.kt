/*
 * Data contract for memento games: loading themes, reading them by difficulty or id, reporting
 * finished games with error counts per word, the first-launch flag and clearing stored games.
 */
package com.alnetor.memento.domain

import com.alnetor.memento.domain.entity.Difficulty
import com.alnetor.memento.domain.entity.GameDescription
import com.alnetor.memento.domain.entity.MementoGame
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface MementoRepository {

    fun loadThemes(): Completable

    fun getThemesByDifficulty(difficulty: Difficulty): Observable<List<GameDescription>>

    fun getGameById(id: String): Single<MementoGame>

    fun finishGame(id: String, wordsWithErrors: Map<String, Int>): Single<Int>

    fun isFirstLaunch(): Single<Boolean>

    fun clearAllGames(): Completable
}
