/*
 * Keeps the current search query as MVICore feature state. Each Search wish is wrapped in an
 * Execute action, the actor turns it into one SearchQueryChanged effect, and the reducer copies
 * that query into State. The bootstrapper starts nothing and the post-processor and news publisher
 * return null, so the state's query is the only output observers receive.
 */
package com.alnetor.library.domain.feature.search

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.extensions.toObservable
import com.alnetor.library.domain.feature.search.LibrarySearchFeature.Action
import com.alnetor.library.domain.feature.search.LibrarySearchFeature.ActorImpl
import com.alnetor.library.domain.feature.search.LibrarySearchFeature.BootStrapperImpl
import com.alnetor.library.domain.feature.search.LibrarySearchFeature.Effect
import com.alnetor.library.domain.feature.search.LibrarySearchFeature.News
import com.alnetor.library.domain.feature.search.LibrarySearchFeature.NewsPublisherImpl
import com.alnetor.library.domain.feature.search.LibrarySearchFeature.PostProcessorImpl
import com.alnetor.library.domain.feature.search.LibrarySearchFeature.ReducerImpl
import com.alnetor.library.domain.feature.search.LibrarySearchFeature.State
import com.alnetor.library.domain.feature.search.LibrarySearchFeature.Wish
import com.alnetor.library.ui.search.container.di.SearchContainerScope

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Scoped to SearchContainerScope, so everything injected within one such scope shares this
 * instance and its query.
 */
@SearchContainerScope
class LibrarySearchFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule
) : BaseFeature<Wish, Action, Effect, State, News>(
    initialState = State(null),
    bootstrapper = BootStrapperImpl(),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    // Null until the first Search wish; a Search with a null query sets it back to null.
    data class State(
        val searchQuery: String?
    )

    sealed class Wish {
        class Search(val query: String?) : Wish()
    }

    sealed class Action {
        class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        class SearchQueryChanged(val query: String?) : Effect()
    }

    sealed class News

    // An empty stream, so no action runs at startup and the query stays null until a wish arrives.
    class BootStrapperImpl : () -> Observable<Action>{
        override fun invoke(): Observable<Action> {
            return Observable.empty()
        }
    }

    class ActorImpl : (State, Action) -> Observable<out Effect>{
        override fun invoke(state: State, action: Action): Observable<out Effect> {
            return when(action) {
                is Action.Execute -> dispatchWish(action.wish, state)
            }
        }

        /**
         * Each wish maps to exactly one effect; for example, Search("kot") gives
         * SearchQueryChanged("kot"), and after reduction the state's query is "kot".
         */
        private fun dispatchWish(wish: Wish, state: State): Observable<out Effect>{
            return when(wish) {
                is Wish.Search -> Effect.SearchQueryChanged(wish.query).toObservable()
            }
        }
    }

    // Only searchQuery is replaced; since State is a data class, repeating the same query gives a
    // state equal to the previous one.
    class ReducerImpl : (State, Effect) -> State{
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.SearchQueryChanged -> state.copy(searchQuery = effect.query)
            }
        }
    }

    // Returns null for every effect, so no effect triggers a follow-up action.
    class PostProcessorImpl : (Action, Effect, State) -> Action?{
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return null
        }
    }

    // News has no subclasses and this returns null, so the feature publishes no news.
    class NewsPublisherImpl : (Action, Effect, State) -> News?{
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return null
        }
    }
}
