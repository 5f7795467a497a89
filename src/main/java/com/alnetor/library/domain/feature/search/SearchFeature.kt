/*
 * The actor guards each wish against running loads, and load emits Loading, then a page or an
 * error; the reducer keeps the items, total and flags, and ignores results whose query is no
 * longer the current one. The bootstrapper's RetryLoading loads the first page on a fresh state.
 * State is kept in the time capsule under a key per filter.
 */
package com.alnetor.library.domain.feature.search

import android.os.Parcelable
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.entity.Filter
import com.alnetor.library_domain.entity.FoundMaterials
import com.alnetor.library_domain.entity.LibraryMaterial
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.parcelize.Parcelize

/**
 * Pages through the catalog of the filter's material type, narrowed by the filter and the query.
 * Starts with the first page for no query; a new query starts over, LoadNewPage appends the next
 * page while there are more.
 */
class SearchFeature(
    timeCapsule: AndroidTimeCapsule,
    filter: Filter,
    libraryRepository: LibraryRepository,
    userLang: String
) : BaseFeature<SearchFeature.Wish, SearchFeature.Wish, SearchFeature.Effect, SearchFeature.State, Nothing>(
    initialState = timeCapsule[stateKey(filter)] ?: State(filter, query = null),
    bootstrapper = { Observable.just(Wish.RetryLoading) },
    wishToAction = { it },
    actor = ActorImpl(libraryRepository, userLang),
    reducer = ReducerImpl()
) {

    init {
        // Flags are cleared on save because a restored state that looked busy would never load
        // again: no load would be running to clear them, and every wish checks them.
        timeCapsule.register(stateKey(filter)) { state.copy(isLoading = false, isLoadingMore = false, error = null) }
    }

    @Parcelize
    data class State(
        val filter: Filter,
        val query: String?,
        val items: List<LibraryMaterial> = emptyList(),
        val totalCount: Int = 0,
        val isLoading: Boolean = false,
        val isLoadingMore: Boolean = false,
        val error: Throwable? = null
    ) : Parcelable

    sealed class Wish {
        data class Search(val query: String) : Wish()
        object LoadNewPage : Wish()
        object RetryLoading : Wish()
    }

    sealed class Effect {
        data class Loading(val query: String?, val isFirstPage: Boolean) : Effect()
        data class PageLoaded(val page: FoundMaterials<LibraryMaterial>, val isFirstPage: Boolean) : Effect()
        data class ErrorOccurred(val error: Throwable, val query: String?) : Effect()
    }

    class ActorImpl(
        private val libraryRepository: LibraryRepository,
        private val userLang: String
    ) : (State, Wish) -> Observable<out Effect> {

        override fun invoke(state: State, wish: Wish): Observable<out Effect> =
            when (wish) {
                // The same query again keeps its results.
                is Wish.Search -> if (wish.query == state.query && state.error == null) {
                    // After an error the same query is loaded again from the first page.
                    Observable.empty()
                } else {
                    load(state, wish.query, skip = 0)
                }
                // No next page while a load runs, after an error, or once all items are in. E.g.
                // 20 of 40 loads with skip 20, 40 of 40 stops, and before any page 0 >= 0 also
                // stops.
                Wish.LoadNewPage -> if (state.isLoading || state.isLoadingMore || state.error != null || state.items.size >= state.totalCount) {
                    Observable.empty()
                } else {
                    load(state, state.query, skip = state.items.size)
                }
                Wish.RetryLoading -> if (state.isLoading || state.isLoadingMore) {
                    Observable.empty()
                } else {
                    // Retry continues from items.size: with no items it is a first page that
                    // resets the list, and a restored state with 20 items asks for skip 20 and
                    // appends.
                    load(state, state.query, skip = state.items.size)
                }
            }

        /**
         * A result for another query than the one asked last is dropped by the reducer.
         */
        private fun load(state: State, query: String?, skip: Int): Observable<Effect> =
            libraryRepository.search(userLang, skip, query, state.filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map<Effect> { Effect.PageLoaded(it, isFirstPage = skip == 0) }
                .onErrorReturn { Effect.ErrorOccurred(it, query) }
                .toObservable()
                .startWith(Effect.Loading(query, isFirstPage = skip == 0))
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.Loading -> if (effect.isFirstPage) {
                    // The first page sets the query here, so results of an earlier query still in
                    // flight no longer match and are dropped below.
                    state.copy(query = effect.query, items = emptyList(), totalCount = 0, isLoading = true, isLoadingMore = false, error = null)
                } else {
                    // Later pages keep items and query and only raise isLoadingMore.
                    state.copy(isLoadingMore = true, error = null)
                }
                is Effect.PageLoaded -> when {
                    // A page whose query field differs from the current query is ignored, e.g. one
                    // for 'a' arriving after a search for 'ab' has started.
                    effect.page.query != state.query -> state
                    effect.isFirstPage -> state.copy(
                        items = effect.page.materials,
                        totalCount = effect.page.totalCount,
                        isLoading = false
                    )
                    else -> state.copy(
                        items = state.items + effect.page.materials,
                        totalCount = effect.page.totalCount,
                        isLoadingMore = false
                    )
                }
                is Effect.ErrorOccurred -> if (effect.query != state.query) {
                    state
                } else {
                    // Both flags are cleared because the error may come from a first or a later
                    // page; items loaded so far stay.
                    state.copy(isLoading = false, isLoadingMore = false, error = effect.error)
                }
            }
    }

    // The key relies on Filter's string form, so two filters that print alike would share one
    // saved state.
    companion object {
        // Pages of several filters may share one time capsule.
        private fun stateKey(filter: Filter) = "${SearchFeature::class.java.name}:$filter"
    }
}
