/*
 * Keeps one collection in MVICore state and refreshes it each time the repository stream emits. On
 * creation the bootstrapper sends ObserveCollection with the injected id. The actor subscribes to
 * the repository on the io scheduler, delivers on the main thread and turns each emission into
 * CollectionLoaded, which the reducer stores. The wish type is Nothing, so nothing from outside
 * can start work. State is saved in the time capsule, so a restored screen shows its last
 * collection before the stream emits again.
 */
package com.alnetor.library.domain.feature.collection

import android.os.Parcelable
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.collection.di.CollectionScope
import com.alnetor.library_domain.entity.Collection
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * A collection from the cache, followed as the cache changes (the recommendations store it).
 */
@CollectionScope
class CollectionFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    collectionId: String,
    libraryRepository: LibraryRepository
) : BaseFeature<Nothing, CollectionFeature.Action, CollectionFeature.Effect, CollectionFeature.State, Nothing>(
    initialState = timeCapsule[STATE_KEY] ?: State(collection = null),
    bootstrapper = { Observable.just(Action.ObserveCollection(collectionId)) },
    wishToAction = { it },
    actor = ActorImpl(libraryRepository),
    reducer = ReducerImpl()
) {

    init {
        // The lambda reads state when the capsule saves, so it stores the state current at that
        // moment.
        timeCapsule.register(STATE_KEY) { state }
    }

    // collection stays null until the first emission, unless it was restored from the capsule.
    @Parcelize
    data class State(val collection: Collection?) : Parcelable

    sealed class Action {
        data class ObserveCollection(val id: String) : Action()
    }

    sealed class Effect {
        data class CollectionLoaded(val collection: Collection) : Effect()
    }

    class ActorImpl(
        private val libraryRepository: LibraryRepository
    ) : (State, Action) -> Observable<out Effect> {
        /**
         * On error the failure is logged and the stream completes empty, so state keeps the last
         * collection and no further updates arrive.
         */
        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.ObserveCollection -> libraryRepository.getCollectionById(action.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map<Effect> { Effect.CollectionLoaded(it) }
                    .doOnError(Timber::e)
                    .onErrorResumeNext(Observable.empty())
            }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.CollectionLoaded -> state.copy(collection = effect.collection)
            }
    }

    companion object {
        private val STATE_KEY = CollectionFeature::class.java.name
    }
}
