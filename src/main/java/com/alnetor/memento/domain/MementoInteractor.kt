/*
 * Use-case layer over the repository and dictionary contracts, where each call moves its
 * repository or dictionary work onto the io scheduler. loadGames will not start a second load
 * while one is running. The game list combines the cached user with the repository stream so that
 * adult games are chosen by the user's setting.
 */
package com.alnetor.memento.domain

import com.alnetor.extensions.getValueByPredicate
import com.alnetor.memento.di.dependancies.MementoDictionaryInteractor
import com.alnetor.memento.di.userdeps.MementoUserDeps
import com.alnetor.memento.domain.entity.Difficulty
import com.alnetor.memento.domain.entity.GameDescription
import com.alnetor.memento.domain.entity.MementoGame
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class MementoInteractor(
        private val mementoRepository: MementoRepository,
        private val dictionaryInteractor: MementoDictionaryInteractor,
        private val userInteractor: MementoUserDeps
) {
    private val isLoading = AtomicBoolean(false)

    fun loadGames(): Completable {
        // The flag is read when loadGames is called, not on subscribe. While it is true, callers
        // get an already completed Completable that loads nothing.
        return if(isLoading.get()) {
            Completable.complete()
        } else {
            // doOnEvent clears the flag on completion or error, and doOnDispose clears it on
            // cancel, so a failed or abandoned load does not block later loads.
            mementoRepository.loadThemes()
                .doOnSubscribe { isLoading.set(true) }
                .subscribeOn(Schedulers.io())
                .doOnEvent { isLoading.set(false) }
                .doOnDispose { isLoading.set(false) }
        }
    }

    fun getGamesByDifficulty(difficulty: Difficulty): Observable<List<GameDescription>> {
        // combineLatest emits only after both the user and the games have emitted once, then again
        // whenever either changes. So a change to the adultContent setting re-filters the current
        // list.
        return Observables.combineLatest(
            userInteractor.cacheUser.toObservable(),
            mementoRepository.getThemesByDifficulty(difficulty).subscribeOn(Schedulers.io())
        )
            .map { (user, games) ->
                getValueByPredicate(user.settings::adultContent, games, games.filterNot { it.isAdult })
            }
    }

    fun getGameById(id: String): Single<MementoGame> {
        return mementoRepository.getGameById(id).subscribeOn(Schedulers.io())
    }

    fun finishGame(id: String, wordsWithErrors: HashMap<String, Int>): Single<Int> {
        return mementoRepository.finishGame(id, wordsWithErrors).subscribeOn(Schedulers.io())
    }

    fun markWordsAsLearning(wordsWithErrors: List<String>): Completable {
        return dictionaryInteractor.setWordsAsLearningCompletable(wordsWithErrors).subscribeOn(Schedulers.io())
    }

    fun checkFirstLaunch(): Single<Boolean> {
        return mementoRepository.isFirstLaunch().subscribeOn(Schedulers.io())
    }
}
