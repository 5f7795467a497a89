/*
 * Declares the local storage operations for games, words and the launch flag. Default methods
 * compose the abstract ones: one replaces all games with a new set, one clears games and launch
 * options, and one reads the first-launch flag and then records that launch.
 */
package com.alnetor.memento.data.dao

import com.alnetor.memento.data.models.MementoGameDbModel
import com.alnetor.memento.data.models.MementoGameDescription
import com.alnetor.memento.data.models.MementoGameWithWords
import com.alnetor.memento.data.models.MementoLaunchDbModel
import com.alnetor.memento.data.models.MementoWordDbModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface MementoDao {

    fun getGamesDescriptionsByDifficulty(difficulty: Int): Observable<List<MementoGameDescription>>

    fun getGameById(id: String): Single<MementoGameWithWords>

    /**
     * Deletes every stored game first, then inserts each game followed by its words. It blocks on
     * each Completable, so the inserts run in order on the calling thread. An empty list leaves no
     * games stored.
     */
    fun insertGamesWithWords(gamesWithWords: List<MementoGameWithWords>) {
        deleteAllGames()
        gamesWithWords.forEach { gameWithWords ->
            insertGames(gameWithWords.mementoGame).blockingAwait()
            insertWords(*gameWithWords.mementoGameWords.toTypedArray()).blockingAwait()
        }
    }

    fun insertGames(vararg games: MementoGameDbModel): Completable

    fun insertWords(vararg words: MementoWordDbModel): Completable

    fun deleteAllGames()

    fun deleteLaunchOptions()

    fun clearAll() {
        deleteAllGames()
        deleteLaunchOptions()
    }

    fun markGameAsFinished(id: String): Completable

    /**
     * Reads before writing. A missing record counts as a first launch and returns true. The record
     * is then always written with isFirstLaunch set to false.
     */
    fun checkFirstLaunch(): Boolean {
        val firstLaunch = isFirstLaunch()
        markNotFirstLaunch(MementoLaunchDbModel(isFirstLaunch = false))
        return firstLaunch?.isFirstLaunch ?: true
    }

    fun isFirstLaunch(): MementoLaunchDbModel?

    fun markNotFirstLaunch(model: MementoLaunchDbModel)

}
