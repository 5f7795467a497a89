/*
 * Nothing loads until UpdateUserInfo brings a language and profile: the actor emits
 * UserInfoChanged, the reducer resets State to them, and the post-processor sends
 * LoadRecommendations. A load emits Loading, then the recommendations or an error, and is cut
 * short by a subject the actor fires on every change of user info. There is no bootstrapper.
 */
package com.alnetor.library.domain.feature.recommendations

import com.alnetor.dagger2.PerScreen
import com.alnetor.extensions.toObservable
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.entity.Recommendations
import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The library home's recommendations (books, articles, collections and bookshelves) of the user's
 * language and profile: from the cache when there, else from the server, then cached.
 */
@PerScreen
class RecommendationsFeature @Inject constructor(
    libraryRepository: LibraryRepository
) : BaseFeature<RecommendationsFeature.Wish, RecommendationsFeature.Action, RecommendationsFeature.Effect, RecommendationsFeature.State, Nothing>(
    initialState = State(userLang = null, activeProfile = null, recommendations = null, isLoading = false, error = null),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(libraryRepository),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl()
) {

    data class State(
        val userLang: String?,
        val activeProfile: String?,
        val recommendations: Recommendations?,
        val isLoading: Boolean,
        val error: Throwable?
    )

    sealed class Wish {
        /**
         * A new language or profile drops the recommendations of the old one and loads anew.
         */
        data class UpdateUserInfo(val userLang: String, val activeProfile: String) : Wish()
        object LoadRecommendations : Wish()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        data class UserInfoChanged(val userLang: String, val activeProfile: String) : Effect()
        object Loading : Effect()
        data class RecommendationsLoaded(val recommendations: Recommendations) : Effect()
        data class ErrorOccurred(val error: Throwable) : Effect()
    }

    class ActorImpl(
        private val libraryRepository: LibraryRepository
    ) : (State, Action) -> Observable<out Effect> {

        /**
         * Carries no data, only the moment of change; every running load listens to it through
         * takeUntil.
         */
        private val userInfoChanges = PublishSubject.create<Unit>()

        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.Execute -> when (val wish = action.wish) {
                    is Wish.UpdateUserInfo ->
                        if (wish.userLang != state.userLang || wish.activeProfile != state.activeProfile) {
                            // Fired synchronously before UserInfoChanged reaches the reducer, so a
                            // load of the old language or profile ends without a result before the
                            // new one starts and cannot overwrite the reset State.
                            userInfoChanges.onNext(Unit)
                            Effect.UserInfoChanged(wish.userLang, wish.activeProfile).toObservable()
                        } else {
                            // Same language and profile: nothing happens and the recommendations
                            // shown stay.
                            Observable.empty()
                        }
                    Wish.LoadRecommendations -> load(state)
                }
            }

        /**
         * takeUntil comes after onErrorReturn, so a change of user info stops the load whether it
         * would succeed or fail, while Loading, added after it, is still emitted.
         */
        private fun load(state: State): Observable<out Effect> {
            // A load needs both language and profile; without them LoadRecommendations emits
            // nothing.
            val userLang = state.userLang ?: return Observable.empty()
            val activeProfile = state.activeProfile ?: return Observable.empty()
            // A load already running makes this wish a no-op; UserInfoChanged sets isLoading back
            // to false, so the reload after a change is never blocked.
            if (state.isLoading) return Observable.empty()
            // The server is asked only when the cache yields nothing, with the language alone; its
            // result is saved under language, profile and the current time, and emitted only once
            // the save completes, so a failed save fails the load.
            return libraryRepository.getCachedRecommendations(userLang, activeProfile)
                .switchIfEmpty(
                    libraryRepository.loadLibraryRecommendations(userLang).flatMap { recommendations ->
                        libraryRepository.saveLibraryRecommendations(
                            System.currentTimeMillis(),
                            userLang,
                            activeProfile,
                            recommendations
                        ).toSingleDefault(recommendations)
                    }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map<Effect> { Effect.RecommendationsLoaded(it) }
                .onErrorReturn { Effect.ErrorOccurred(it) }
                .toObservable()
                .takeUntil(userInfoChanges)
                .startWith(Effect.Loading)
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.UserInfoChanged -> state.copy(
                    userLang = effect.userLang,
                    activeProfile = effect.activeProfile,
                    recommendations = null,
                    isLoading = false,
                    error = null
                )
                // Loading clears the last error but keeps any recommendations shown until new ones
                // arrive.
                Effect.Loading -> state.copy(isLoading = true, error = null)
                is Effect.RecommendationsLoaded -> state.copy(recommendations = effect.recommendations, isLoading = false)
                is Effect.ErrorOccurred -> state.copy(isLoading = false, error = effect.error)
            }
    }

    // A changed language or profile loads its recommendations.
    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        /**
         * The action runs against the State already reduced by UserInfoChanged, so load reads the
         * new language and profile with isLoading false.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? =
            if (effect is Effect.UserInfoChanged) Action.Execute(Wish.LoadRecommendations) else null
    }
}
