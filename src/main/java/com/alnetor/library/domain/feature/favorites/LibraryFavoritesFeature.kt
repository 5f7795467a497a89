/*
 * Runs a favorites load for the injected language and profile once at start, because the
 * bootstrapper sends RetryLoading, and again each time the UI sends that wish. The actor turns the
 * repository call into Loading followed by either Loaded or ErrorOccurred. The reducer keeps only
 * whether a load is running and the last error; the favorites themselves never enter this state.
 * Wishes pass straight through as actions.
 */
package com.alnetor.library.domain.feature.favorites

import android.os.Parcelable
import com.alnetor.library.di.qualifiers.ActiveProfileQualifier
import com.alnetor.library.di.qualifiers.UserLangQualifier
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.favorites.container.di.FavoritesContainerScope
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Loads the user's favorites from the server into the cache, where the favorites pages read them.
 */
@FavoritesContainerScope
class LibraryFavoritesFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    libraryRepository: LibraryRepository,
    @UserLangQualifier userLang: String,
    @ActiveProfileQualifier activeProfile: String
) : BaseFeature<LibraryFavoritesFeature.Wish, LibraryFavoritesFeature.Wish, LibraryFavoritesFeature.Effect, LibraryFavoritesFeature.State, Nothing>(
    initialState = timeCapsule[STATE_KEY] ?: State(isLoading = false, error = null),
    bootstrapper = { Observable.just(Wish.RetryLoading) },
    wishToAction = { it },
    actor = ActorImpl(libraryRepository, userLang, activeProfile),
    reducer = ReducerImpl()
) {

    init {
        // A restored screen neither keeps loading nor shows an old error; the bootstrapper reloads.
        timeCapsule.register(STATE_KEY) { State(isLoading = false, error = null) }
    }

    // isLoading is true from Loading until Loaded or ErrorOccurred; error holds the last failure
    // until the next load starts.
    @Parcelize
    data class State(
        val isLoading: Boolean,
        val error: Throwable?
    ) : Parcelable

    sealed class Wish {
        /**
         * Serves both as the first load and as a user retry.
         */
        object RetryLoading : Wish()
    }

    sealed class Effect {
        object Loading : Effect()
        object Loaded : Effect()
        data class ErrorOccurred(val error: Throwable) : Effect()
    }

    class ActorImpl(
        private val libraryRepository: LibraryRepository,
        private val userLang: String,
        private val activeProfile: String
    ) : (State, Wish) -> Observable<out Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> =
            when (wish) {
                // A wish that arrives while a load runs yields no effects, so repeated retries
                // don't start parallel requests.
                Wish.RetryLoading -> if (state.isLoading) {
                    Observable.empty()
                } else {
                    // Completion becomes Loaded and a failure becomes ErrorOccurred, so the stream
                    // never errors. Success gives Loading, then Loaded; a failure e gives Loading,
                    // then ErrorOccurred(e).
                    libraryRepository.loadFavorites(userLang, activeProfile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toSingleDefault<Effect>(Effect.Loaded)
                        .onErrorReturn { Effect.ErrorOccurred(it) }
                        .toObservable()
                        .startWith(Effect.Loading)
                }
            }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                // Clearing error here hides an old failure as soon as a retry starts.
                Effect.Loading -> state.copy(isLoading = true, error = null)
                Effect.Loaded -> state.copy(isLoading = false, error = null)
                is Effect.ErrorOccurred -> state.copy(isLoading = false, error = effect.error)
            }
    }

    companion object {
        private val STATE_KEY = LibraryFavoritesFeature::class.java.name
    }
}
