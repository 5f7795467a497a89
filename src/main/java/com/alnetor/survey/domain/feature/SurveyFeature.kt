/*
 * Holds survey settings in an MVICore feature. On start, the bootstrapper emits a load action. The
 * actor fetches settings from the repository off the main thread and turns the result into an
 * effect, which the reducer copies into State. Wishes are wrapped in Execute actions, but
 * dispatching them yields no effects. The post-processor and news publisher return null for every
 * input, so effects never trigger follow-up actions or news.
 */
package com.alnetor.survey.domain.feature

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.extensions.toObservable
import com.alnetor.survey_core.entity.SurveySettings
import com.alnetor.survey_core.repository.SurveyRepository
import io.reactivex.Observable
import io.reactivex.Observable.empty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SurveyFeature(surveyRepository: SurveyRepository) : BaseFeature<SurveyFeature.Wish, SurveyFeature.Action, SurveyFeature.Effect, SurveyFeature.State, SurveyFeature.News>(
    initialState = State(surveySettings = null),
    bootstrapper = SurveyFeature.BootStrapperImpl(),
    wishToAction = { SurveyFeature.Action.Execute(it) },
    actor = SurveyFeature.ActorImpl(surveyRepository = surveyRepository),
    reducer = SurveyFeature.ReducerImpl(),
    postProcessor = SurveyFeature.PostProcessorImpl(),
    newsPublisher = SurveyFeature.NewsPublisherImpl()
) {

    // surveySettings starts as null and keeps that value until a SurveySettingsLoaded effect
    // arrives; the loaded value may itself be null.
    data class State(val surveySettings: SurveySettings?)

    sealed class Wish {

    }

    sealed class Action {
        object GetSurveySettings : Action()
        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        data class SurveySettingsLoaded(val surveySettings: SurveySettings?) : Effect()
    }

    sealed class News

    class BootStrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> {
            // MVICore runs the bootstrapper when the feature is created, so settings are requested
            // once per feature instance.
            return Action.GetSurveySettings.toObservable()
        }
    }

    class ActorImpl(private val surveyRepository: SurveyRepository) :
        (State, Action) -> Observable<out Effect> {
        /**
         * For GetSurveySettings, the repository result is mapped to SurveySettingsLoaded and
         * converted to an Observable. The work subscribes on the io scheduler, and the effect is
         * delivered on the Android main thread.
         */
        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
                is Action.GetSurveySettings -> surveyRepository
                    .provideSurveySettings().map<Effect>(Effect::SurveySettingsLoaded)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }

        /**
         * Every wish reaches the else branch and returns an empty Observable, so wishes never
         * alter State.
         */
        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> =
            when (wish) {
                else -> empty()
            }
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * This is the only effect; it replaces the stored settings with the loaded value,
         * including null.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.SurveySettingsLoaded -> state.copy(surveySettings = effect.surveySettings)
        }
    }

    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        /**
         * Returning null means no action follows any effect.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? = null
    }

    class NewsPublisherImpl : Function3<Action, Effect, State, News?> {
        /**
         * Returning null means no News is ever published.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? = null
    }
}
