/*
 * Decides whether a rating dialog or a survey should follow the reader, keeps that choice as a
 * pending request, and later delivers it as news. RequestSurvey asks the rate controller first and
 * falls back to the survey manager; the reducer stores the outcome both in State and in the
 * companion's pendingRequest. CheckPendingRateDialogRequest reads either copy and emits
 * PendingRequestExists, which the reducer clears and the news publisher turns into SurveyRequested
 * news. A check therefore yields news only after a RequestSurvey has stored a request. State is
 * saved to the time capsule under the class name.
 */
package com.alnetor.library.ui.container.feature

import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.dagger2.PerScreen
import com.alnetor.extensions.toObservable
import com.alnetor.library_domain.interop.LibraryRateController
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Initial state comes from the time capsule when one was saved; otherwise it is seeded from the
 * companion's pendingRequest, so a fresh instance picks up a request left by an earlier one.
 */
@PerScreen
class LibraryRateFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    libraryRateController: LibraryRateController,
    surveyManager: SurveyManager
) : BaseFeature<LibraryRateFeature.Wish, LibraryRateFeature.Action, LibraryRateFeature.Effect, LibraryRateFeature.State, LibraryRateFeature.News>(
    initialState = timeCapsule[STATE_KEY] ?: State(pendingRequest),
    wishToAction = { wish -> Action.Execute(wish) },
    actor = ActorImpl(
        libraryRateController = libraryRateController,
        surveyManager = surveyManager
    ),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    companion object {
        private val STATE_KEY = LibraryRateFeature::class.java.name

        // Shared across feature instances so a pending request outlives the screen
        private var pendingRequest: State.PendingRequest? = null
    }

    init {
        // The lambda reads the current state when the capsule saves, not at registration.
        timeCapsule.register(STATE_KEY) { state }
    }

    @Parcelize
    data class State(
        val pendingRequest: PendingRequest?
    ) : Parcelable {
        @Parcelize
        data class PendingRequest(
            val isRatingRequested: Boolean
        ) : Parcelable
    }

    sealed class Wish {
        object RequestSurvey : Wish()
        object CheckPendingRateDialogRequest : Wish()
    }

    sealed class Action {
        data class Execute(
            val wish: Wish
        ) : Action()
    }

    sealed class Effect {
        object RateDialogRequested : Effect()
        object SurveyRequested : Effect()
        data class PendingRequestExists(
            val pendingRequest: State.PendingRequest
        ): Effect()
    }

    sealed class News {
        data class SurveyRequested(
            val isRatingRequested: Boolean
        ) : News()
    }


    class ActorImpl(
        private val libraryRateController: LibraryRateController,
        private val surveyManager: SurveyManager
    ) : Actor<State, Action, Effect> {

        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
            }

        private fun dispatchWish(wish: Wish, state: State): Observable<out Effect> =
            when (wish) {
                is Wish.RequestSurvey -> {
                    // Rating takes priority: the survey check runs only when canShowRate resolves
                    // to false.
                    libraryRateController.canShowRate()
                        .flatMapObservable { canShowRate ->
                            if (canShowRate) {
                                Effect.RateDialogRequested.toObservable()
                            } else {
                                // If the survey check returns false, the filter leaves nothing, so
                                // no effect is emitted and state stays unchanged.
                                surveyManager
                                    .canShowSurvey(SurveyInPlace.SHOW_AFTER_READER)
                                    .filter { it }
                                    .map<Effect> { Effect.SurveyRequested }
                                    .toObservable()
                            }
                        }
                }
                Wish.CheckPendingRateDialogRequest -> {
                    // With no request in either place, the wish completes without an effect.
                    if (state.pendingRequest == null && pendingRequest == null) {
                        Observable.empty()
                    } else {
                        // The state copy is preferred over the companion copy; at least one of
                        // them is non-null in this branch.
                        Effect.PendingRequestExists(
                            (state.pendingRequest ?: pendingRequest)!!
                        ).toObservable()
                    }
                }
            }
    }

    class ReducerImpl : Reducer<State, Effect> {
        /**
         * Every reduced state's pendingRequest is also written to the companion, keeping both
         * copies equal after each effect.
         */
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                // For example, RequestSurvey with canShowRate true stores
                // PendingRequest(isRatingRequested = true).
                Effect.RateDialogRequested -> state.copy(
                    pendingRequest = State.PendingRequest(isRatingRequested = true)
                )
                Effect.SurveyRequested -> state.copy(
                    pendingRequest = State.PendingRequest(isRatingRequested = false)
                )
                is Effect.PendingRequestExists -> state.copy(pendingRequest = null)
            }.also { pendingRequest = it.pendingRequest }
    }

    class PostProcessorImpl : PostProcessor<Action, Effect, State> {
        /**
         * No effect triggers a follow-up action.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? = null
    }

    class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
        override fun invoke(action: Action, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.PendingRequestExists -> {
                    // A stored PendingRequest(isRatingRequested = false) becomes
                    // SurveyRequested(isRatingRequested = false); every other effect publishes
                    // nothing.
                    News.SurveyRequested(isRatingRequested = effect.pendingRequest.isRatingRequested)
                }
                else -> null
            }
    }
}
