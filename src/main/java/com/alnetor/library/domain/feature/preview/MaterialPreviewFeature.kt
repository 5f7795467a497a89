/*
 * Bootstraps by reading the material from the cache; a hit goes into State, a miss is published as
 * MaterialCacheMissed with the id and type, and RetryGetMaterialFromCache reads it again. A
 * pending read or listen is stored by CreatePendingTask; CheckForPendingCommands turns it into
 * OpenMaterialPreview news once a material is in State, and CancelPendingCommands drops it. State
 * goes into the time capsule and is restored from there when present.
 */
package com.alnetor.library.domain.feature.preview

import android.os.Parcelable
import com.alnetor.library.di.qualifiers.SourcePageQualifier
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.preview.di.MaterialPreviewScope
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.LibraryMaterial
import com.alnetor.extensions.toObservable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The previewed material, read from the cache (followed as it changes). A material not cached yet
 * is announced, so the library loads it, and read again once loaded. A read or listen asked for
 * before paying waits as a pending task until the purchase ends.
 */
@MaterialPreviewScope
class MaterialPreviewFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    id: String,
    type: BookType,
    @SourcePageQualifier librarySourcePage: String,
    libraryRepository: LibraryRepository
) : BaseFeature<MaterialPreviewFeature.Wish, MaterialPreviewFeature.Wish, MaterialPreviewFeature.Effect, MaterialPreviewFeature.State, MaterialPreviewFeature.News>(
    initialState = timeCapsule[STATE_KEY] ?: State(id, type, librarySourcePage, material = null, pendingStartAudio = null),
    bootstrapper = { Observable.just(Wish.RetryGetMaterialFromCache) },
    wishToAction = { it },
    actor = ActorImpl(GetMaterialExecutor(type, id, libraryRepository)),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    // The pending task is not saved, so after recreation CheckForPendingCommands emits nothing
    // until a new CreatePendingTask.
    init {
        timeCapsule.register(STATE_KEY) { state.copy(pendingStartAudio = null) }
    }

    /**
     * pendingStartAudio is set while a read (false) or listen (true) waits for the purchase.
     */
    @Parcelize
    data class State(
        val id: String,
        val type: BookType,
        val librarySourcePage: String,
        val material: LibraryMaterial?,
        val pendingStartAudio: Boolean?
    ) : Parcelable

    sealed class Wish {
        object RetryGetMaterialFromCache : Wish()
        data class CreatePendingTask(val startAudio: Boolean) : Wish()
        object CheckForPendingCommands : Wish()
        object CancelPendingCommands : Wish()
    }

    sealed class Effect {
        data class MaterialLoaded(val material: LibraryMaterial) : Effect()
        object MaterialCacheMissed : Effect()
        data class PendingTaskCreated(val startAudio: Boolean) : Effect()
        data class PendingTaskExecuted(val material: LibraryMaterial, val startAudio: Boolean) : Effect()
        object PendingTaskCancelled : Effect()
    }

    sealed class News {
        data class MaterialCacheMissed(val id: String, val type: BookType) : News()
        data class OpenMaterialPreview(
            val material: LibraryMaterial,
            val startAudio: Boolean,
            val librarySourcePage: String
        ) : News()
    }

    // The executor is built once per feature with the injected type and id, so every read asks for
    // that same material.
    class ActorImpl(
        private val getMaterialExecutor: GetMaterialExecutor
    ) : (State, Wish) -> Observable<out Effect> {

        override fun invoke(state: State, wish: Wish): Observable<out Effect> =
            when (wish) {
                // onErrorReturn ends this stream after MaterialCacheMissed, so the cache is not
                // followed any more until another RetryGetMaterialFromCache subscribes anew.
                Wish.RetryGetMaterialFromCache -> getMaterialExecutor.execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map<Effect> { Effect.MaterialLoaded(it) }
                    // The cache has no such material yet (first() of an empty list fails).
                    .onErrorReturn { Effect.MaterialCacheMissed }
                is Wish.CreatePendingTask -> Effect.PendingTaskCreated(wish.startAudio).toObservable()
                // A pending choice and a material are both needed: pendingStartAudio true with
                // material null emits nothing and keeps the task, so a later check can still run
                // it.
                Wish.CheckForPendingCommands -> {
                    val startAudio = state.pendingStartAudio
                    val material = state.material
                    if (startAudio != null && material != null) {
                        Effect.PendingTaskExecuted(material, startAudio).toObservable()
                    } else {
                        Observable.empty()
                    }
                }
                // Dropping the task emits an effect even when none is pending; the reducer then
                // sets null again.
                Wish.CancelPendingCommands -> Effect.PendingTaskCancelled.toObservable()
            }
    }

    // PendingTaskCreated overwrites an earlier choice, so only the latest read or listen request
    // waits.
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.MaterialLoaded -> state.copy(material = effect.material)
                // A miss leaves State as it is, including any material read before.
                Effect.MaterialCacheMissed -> state
                is Effect.PendingTaskCreated -> state.copy(pendingStartAudio = effect.startAudio)
                is Effect.PendingTaskExecuted, Effect.PendingTaskCancelled -> state.copy(pendingStartAudio = null)
            }
    }

    // The publisher reads id, type and source page from State rather than from the effect.
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? =
            when (effect) {
                Effect.MaterialCacheMissed -> News.MaterialCacheMissed(state.id, state.type)
                is Effect.PendingTaskExecuted -> News.OpenMaterialPreview(effect.material, effect.startAudio, state.librarySourcePage)
                else -> null
            }
    }

    companion object {
        /**
         * Every preview uses this one key, and a restored State keeps the id, type and source page
         * it was saved with.
         */
        private val STATE_KEY = MaterialPreviewFeature::class.java.name
    }
}
