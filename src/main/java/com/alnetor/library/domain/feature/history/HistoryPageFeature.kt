/*
 * Drives the history page for one book type as an MVICore feature. The bootstrapper sends a load
 * action at startup. The actor turns that action, and retry wishes, into a loading effect followed
 * by a loaded or error effect, and the reducer folds these into State. Loading runs on the IO
 * scheduler and results come back on the main thread. State is restored from the time capsule and
 * saved back to it, so a recreated screen starts from its last list.
 */
package com.alnetor.library.domain.feature.history

import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.extensions.toObservable
import com.alnetor.library.di.qualifiers.UserLangQualifier
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.history.page.di.HistoryPageScope
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.LibraryMaterial
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Initial state is the snapshot saved under STATE_KEY when there is one, otherwise an idle, empty
 * State for the given type. Every wish is wrapped as Action.Execute.
 */
@HistoryPageScope
class HistoryPageFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    type: BookType,
    libraryRepository: LibraryRepository,
    @UserLangQualifier
    userLang: String
) : BaseFeature<HistoryPageFeature.Wish, HistoryPageFeature.Action, HistoryPageFeature.Effect,
        HistoryPageFeature.State, HistoryPageFeature.News>(
    initialState = timeCapsule.get(STATE_KEY) ?: State(
        type = type,
        isLoading = false,
        items = emptyList(),
        error = null
    ),
    bootstrapper = BootStrapperImpl(type),
    wishToAction = { wish -> Action.Execute(wish) },
    actor = ActorImpl(LoadHistoryExecutor(type, userLang, libraryRepository),),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    // Parcelable so the time capsule can store it; the saved copy always has isLoading false and
    // error null.
    @Parcelize
    data class State(
        val type: BookType,
        val isLoading: Boolean,
        val items: List<LibraryMaterial>,
        val error: Throwable?
    ) : Parcelable

    sealed class Wish {
        object RetryLoading : Wish()
    }

    sealed class Action {
        data class LoadHistory(val type: BookType) : Action()
        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        object LoadingStarted : Effect()
        class HistoryLoaded(val history: List<LibraryMaterial>) : Effect()
        class ErrorOccurred(val error: Throwable) : Effect()
    }

    sealed class News

    init {
        // The saved state drops the in-progress flag and any error
        timeCapsule.register(STATE_KEY) {
            // The lambda reads state when the snapshot is taken, not at construction, so the
            // latest items are the ones saved.
            state.copy(
                isLoading = false,
                error = null
            )
        }
    }

    class BootStrapperImpl(
        private val type: BookType
    ) : (() -> Observable<Action>) {
        /**
         * Emits a single LoadHistory action, so the first load starts without any wish.
         */
        override fun invoke(): Observable<Action> =
            Action.LoadHistory(type).toObservable()
    }

    class ActorImpl(
        private val loadHistoryExecutor: LoadHistoryExecutor
    ) : (State, Action) -> Observable<out Effect> {

        /**
         * The bootstrap load and a retry both end in loadHistory, so the in-progress guard covers
         * each of them.
         */
        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
                is Action.LoadHistory -> loadHistory(state)
            }

        private fun dispatchWish(wish: Wish, state: State): Observable<out Effect> =
            when (wish) {
                Wish.RetryLoading -> loadHistory(state)
            }

        /**
         * Prevents overlapping loads: while isLoading is true no effects are produced, so a
         * RetryLoading sent during the first load is ignored.
         */
        private fun loadHistory(state: State): Observable<out Effect> =
            when (!state.isLoading) {
                // Emits LoadingStarted first, then HistoryLoaded or ErrorOccurred. onErrorReturn
                // turns a failure into an effect, so the stream completes instead of erroring.
                true -> loadHistoryExecutor.execute().toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map<Effect> { history -> Effect.HistoryLoaded(history) }
                    .onErrorReturn { Effect.ErrorOccurred(it) }
                    .startWith(Effect.LoadingStarted)
                false -> Observable.empty()
            }
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * LoadingStarted clears an earlier error but keeps the old items. An error also keeps the
         * last items, and only loaded history replaces them.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            Effect.LoadingStarted -> state.copy(
                isLoading = true,
                error = null
            )
            is Effect.HistoryLoaded -> state.copy(
                isLoading = false,
                items = effect.history,
                error = null
            )
            is Effect.ErrorOccurred -> state.copy(
                isLoading = false,
                error = effect.error
            )
        }
    }

    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? = null
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? = null
    }

    companion object {
        /**
         * The key is the fully qualified class name, shared by every instance of this feature.
         */
        private val STATE_KEY: String = HistoryPageFeature::class.java.name
    }
}
