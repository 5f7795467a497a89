/*
 * Runs as an MVICore feature whose bootstrapper sends Retry as soon as it is built, so the first
 * load needs no wish from the screen. The actor reads the cache, falls back to loading and saving,
 * and maps the outcome to effects, which the reducer folds into State. State is saved to the time
 * capsule, and a state found there is restored instead of the fresh one.
 */
package com.alnetor.library.domain.feature.filters

import android.os.Parcelable
import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library.domain.feature.filters.executors.GetFiltersFromCacheExecutor
import com.alnetor.library.domain.feature.filters.executors.LoadFiltersExecutor
import com.alnetor.library.domain.feature.filters.executors.SaveFiltersExecutor
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.filters.di.FiltersScope
import com.alnetor.library_domain.entity.Filter
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The genres, categories or difficulties to filter the catalog by: from the cache, or from the
 * server (then cached) when the cache has none.
 */
@FiltersScope
class FiltersFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    type: FilterType,
    libraryRepository: LibraryRepository
) : BaseFeature<FiltersFeature.Wish, FiltersFeature.Wish, FiltersFeature.Effect, FiltersFeature.State, Nothing>(
    initialState = timeCapsule[STATE_KEY] ?: State(type = type, filters = emptyList(), isLoading = false, error = null),
    bootstrapper = { Observable.just(Wish.Retry) },
    wishToAction = { it },
    actor = ActorImpl(
        GetFiltersFromCacheExecutor(type, libraryRepository),
        LoadFiltersExecutor(type, libraryRepository),
        SaveFiltersExecutor(type, libraryRepository)
    ),
    reducer = ReducerImpl()
) {

    // The saved copy drops isLoading and error: a restored state that still looked busy would make
    // the actor ignore every Retry, and an old error would show again.
    init {
        timeCapsule.register(STATE_KEY) { state.copy(isLoading = false, error = null) }
    }

    @Parcelize
    data class State(
        val type: FilterType,
        val filters: List<Filter>,
        val isLoading: Boolean,
        val error: Throwable?
    ) : Parcelable

    sealed class Wish {
        object Retry : Wish()
    }

    sealed class Effect {
        object Loading : Effect()
        data class FiltersLoaded(val filters: List<Filter>) : Effect()
        data class ErrorOccurred(val error: Throwable) : Effect()
    }

    class ActorImpl(
        private val getFiltersFromCacheExecutor: GetFiltersFromCacheExecutor,
        private val loadFiltersExecutor: LoadFiltersExecutor,
        private val saveFiltersExecutor: SaveFiltersExecutor
    ) : (State, Wish) -> Observable<out Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> =
            when (wish) {
                // Retry while a load runs emits nothing, so repeated taps start no second load.
                Wish.Retry -> if (state.isLoading) Observable.empty() else load()
            }

        /**
         * Loading is emitted before the result; any failure of cache, server or save becomes
         * ErrorOccurred rather than ending the feature's stream.
         */
        private fun load(): Observable<Effect> =
            getFiltersFromCacheExecutor.execute()
                .flatMap<List<Filter>> { cached ->
                    if (cached.isNotEmpty()) {
                        Single.just(cached)
                    } else {
                        // toSingleDefault passes the loaded list on only once the save completes,
                        // so a failed save fails the whole load and nothing is shown.
                        loadFiltersExecutor.execute().flatMap { loaded ->
                            saveFiltersExecutor.execute(loaded).toSingleDefault(loaded)
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map<Effect> { Effect.FiltersLoaded(it) }
                .onErrorReturn { Effect.ErrorOccurred(it) }
                .toObservable()
                .startWith(Effect.Loading)
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                // Loading clears the last error but keeps the old filters until the new list
                // arrives.
                Effect.Loading -> state.copy(isLoading = true, error = null)
                is Effect.FiltersLoaded -> state.copy(filters = effect.filters, isLoading = false)
                is Effect.ErrorOccurred -> state.copy(isLoading = false, error = effect.error)
            }
    }

    companion object {
        /**
         * Every FiltersFeature uses this one key, so a restored state keeps the filter type it was
         * saved with, not the injected type.
         */
        private val STATE_KEY = FiltersFeature::class.java.name
    }
}
