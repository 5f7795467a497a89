/*
 * Implements the repository by combining a remote API with a local DAO. Loading themes fetches
 * games from the network, keeps those whose word count fits a supported grid, converts them to
 * database models and hands them to the DAO, which replaces all stored games. Reads convert stored
 * rows into domain entities. Finishing a game posts the results, marks the game finished locally
 * when at least one word had zero errors, and then emits the reward from the response.
 */
package com.alnetor.memento.data

import com.alnetor.memento.data.dao.MementoDao
import com.alnetor.memento.data.mapping.toDbModel
import com.alnetor.memento.data.mapping.toEntity
import com.alnetor.memento.data.models.networkmodels.MementoResultBody
import com.alnetor.memento.data.network.MementoApi
import com.alnetor.memento.domain.MementoRepository
import com.alnetor.memento.domain.entity.Difficulty
import com.alnetor.memento.domain.entity.GameDescription
import com.alnetor.memento.domain.entity.GridSize
import com.alnetor.memento.domain.entity.MementoGame
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class MementoRepositoryImpl @Inject constructor(
        private val mementoApi: MementoApi,
        private val mementoDao: MementoDao
) : MementoRepository {

    override fun loadThemes(): Completable =
            mementoApi.getMementoGames()
                    .flatMapCompletable { themeDtos ->
                        Completable.fromAction {
                            // The insert runs inside fromAction, so this blocking DAO work starts
                            // only on subscription, and any exception it throws fails the returned
                            // Completable.
                            mementoDao.insertGamesWithWords(
                                    themeDtos.asSequence()
                                            // keep only games whose word count fills one of the supported grids
                                            .filter { game ->
                                                !game.exercises.isNullOrEmpty() &&
                                                        (game.exercises.size == GridSize.GRID2x2.itemsCount ||
                                                                game.exercises.size == GridSize.GRID3x3.itemsCount ||
                                                                game.exercises.size == GridSize.GRID4x4.itemsCount)
                                            }
                                            .map { it.toDbModel() }
                                            .toList()
                            )
                        }
                    }

    /**
     * Each list the DAO emits is converted element by element, so every emission reaches callers
     * as a fresh list of entities.
     */
    override fun getThemesByDifficulty(difficulty: Difficulty): Observable<List<GameDescription>> =
            mementoDao.getGamesDescriptionsByDifficulty(difficulty.value).map { games ->
                games.map { it.toEntity() }
            }

    override fun getGameById(id: String): Single<MementoGame> =
            mementoDao.getGameById(id).map { it.toEntity() }

    /**
     * For example, {"a" to 0, "b" to 2} sends two exercises and marks the game finished because
     * "a" has no errors, while {"b" to 2} skips the DAO call. An empty map also skips it, because
     * none() is true on an empty collection.
     */
    override fun finishGame(id: String, wordsWithErrors: Map<String, Int>): Single<Int> =
            mementoApi.sendGameResult(MementoResultBody(
                    id,
                    wordsWithErrors.map { (key, errors) ->
                        MementoResultBody.Exercise(key, errors)
                    }
            )).flatMap { response ->
                (if (wordsWithErrors.none { (_, errors) -> errors == 0 }) {
                    Completable.complete()
                } else {
                    mementoDao.markGameAsFinished(id)
                }).andThen(Single.just(response.result.reward))
            }

    /**
     * Deferred with fromAction so the DAO deletes run on subscription rather than when this method
     * is called.
     */
    override fun clearAllGames(): Completable =
            Completable.fromAction { mementoDao.clearAll() }

    /**
     * checkFirstLaunch also writes the flag, so each subscription changes stored state, and later
     * checks return false.
     */
    override fun isFirstLaunch(): Single<Boolean> =
            Single.fromCallable { mementoDao.checkFirstLaunch() }

}
