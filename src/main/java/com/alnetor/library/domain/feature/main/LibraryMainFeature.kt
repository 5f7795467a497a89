/*
 * Drives the library main screen as an MVICore feature. On start the bootstrapper emits a load
 * action, and the actor turns it into Loading and then either UserBooksLoaded or ErrorOccurred
 * effects from the repository cache. The reducer folds those effects into the book list, the
 * loading flag and the error. Wishes are wrapped as Execute actions but yield no effects. State is
 * saved to the time capsule under a class-name key and read back as the initial state.
 */
package com.alnetor.library.domain.feature.main

import android.os.Parcelable

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.extensions.toObservable
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.main.di.LibraryMainScope
import com.alnetor.library_domain.entity.UserBook

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlinx.android.parcel.Parcelize

private typealias State = LibraryMainFeature.State
private typealias Action = LibraryMainFeature.Action
private typealias Effect = LibraryMainFeature.Effect
private typealias News = LibraryMainFeature.News

@LibraryMainScope
class LibraryMainFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    libraryRepository: LibraryRepository
) : BaseFeature<LibraryMainFeature.Wish, Action, Effect, State, News>(
    initialState = timeCapsule[STATE_KEY] ?: State(listOf(), isLoading = false, error = null),
    bootstrapper = BootStrapperImpl(),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(libraryRepository),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    @Parcelize
    data class State(
        val userBooks: List<UserBook>,
        val isLoading: Boolean,
        val error: Throwable?
    ) : Parcelable

    sealed class Wish

    sealed class Action {
        object LoadUserBooks : Action()
        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        object Loading : Effect()
        data class UserBooksLoaded(val userBooks: List<UserBook>) : Effect()
        data class ErrorOccurred(val error: Throwable) : Effect()
    }

    sealed class News

    class BootStrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> = Action.LoadUserBooks.toObservable()
    }

    class ActorImpl(
        private val libraryRepository: LibraryRepository
    ) : (State, Action) -> Observable<out Effect> {
        /**
         * Shared across loads: each new load emits on it first, which ends the previous load's
         * stream through takeUntil.
         */
        private val cancelSignal = PublishSubject.create<Unit>()

        override fun invoke(state: State, action: Action): Observable<out Effect> {
            return when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
                is Action.LoadUserBooks -> loadUserBooks()
            }
        }

        /**
         * Every wish maps to no effects, so wishes leave the state unchanged.
         */
        private fun dispatchWish(wish: Wish, state: State): Observable<out Effect> =
            Observable.empty()

        private fun loadUserBooks(): Observable<out Effect> {
            // Cancels any load still in progress
            cancelSignal.onNext(Unit)
            // Errors become an ErrorOccurred effect, so the stream completes instead of failing.
            // Loading is emitted first on the subscribing thread, and results arrive on the main
            // thread. The cancel signal fired before this stream subscribes, and PublishSubject
            // does not replay it, so this load is not cut short.
            return libraryRepository.getUserBooksFromCache()
                .map<Effect> { Effect.UserBooksLoaded(it) }
                .subscribeOn(Schedulers.io())
                .onErrorReturn { Effect.ErrorOccurred(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Effect.Loading as Effect)
                .takeUntil(cancelSignal)
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * Example: from (books=[a], loading=false, error=E), Loading gives ([a], true, null), then
         * UserBooksLoaded([b]) gives ([b], false, null); ErrorOccurred keeps the old list.
         */
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.Loading -> state.copy(isLoading = true, error = null)
                is Effect.ErrorOccurred -> state.copy(isLoading = false, error = effect.error)
                is Effect.UserBooksLoaded ->
                    state.copy(
                        userBooks = effect.userBooks,
                        isLoading = false,
                        error = null
                    )
            }
    }

    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return null
        }
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return null
        }
    }

    init {
        // The saved snapshot drops the loading flag and the error, so a restored screen shows only
        // the books while the bootstrapper starts a fresh load.
        timeCapsule.register(STATE_KEY) {
            state.copy(
                isLoading = false,
                error = null
            )
        }
    }

    companion object {
        /**
         * The same key is used both to read the initial state and to register the save.
         */
        private val STATE_KEY = LibraryMainFeature::class.java.name
    }
}
