/*
 * Drives an onboarding screen where the user picks a language to learn, built as an MVICore
 * feature. On start the bootstrapper sends one LoadLanguages action. The actor then fetches all
 * languages and keeps those listed in the given code's supported profiles, and the reducer stores
 * them. A SelectLanguage wish arrives wrapped in Execute and is looked up in that stored list; on
 * a match the reducer records its code and the news publisher emits LanguageSelected. The time
 * capsule supplies the initial state and receives a supplier of the current state.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.domain

import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.extensions.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.parcel.Parcelize

/**
 * A state restored from the time capsule wins over savedLangToLearn with an empty list.
 * selectedLangCode only feeds the bootstrap load, not State.selectedLangCode.
 */
class LanguageToLearnFeature(
    savedLangToLearn: String?,
    timeCapsule: AndroidTimeCapsule,
    selectedLangCode: String,
    languageUseCase: LanguageUseCase,
) : BaseFeature<LanguageToLearnFeature.Wish, LanguageToLearnFeature.Action,
        LanguageToLearnFeature.Effect, LanguageToLearnFeature.State, LanguageToLearnFeature.News>(
    initialState = timeCapsule.get(STATE_KEY) ?: State(savedLangToLearn, emptyList()),
    bootstrapper = BootStrapperImpl(selectedLangCode),
    wishToAction = Action::Execute,
    actor = ActorImpl(languageUseCase),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * Registering the current-state supplier under STATE_KEY lets the capsule save it, so that
     * timeCapsule.get(STATE_KEY) in initialState can return it after recreation.
     */
    init {
        timeCapsule.register(STATE_KEY) { state }
    }

    @Parcelize
    data class State(
        val selectedLangCode: String? = null,
        val languages: List<LanguageModel>
    ) : Parcelable

    sealed class Wish {

        data class SelectLanguage(val langCode: String) : Wish()
    }

    sealed class Action {

        data class Execute(val wish: Wish) : Action()

        data class LoadLanguages(val langCode: String) : Action()
    }

    sealed class Effect {

        data class LanguagesLoaded(val languages: List<LanguageModel>) : Effect()

        data class LanguageSelected(val language: LanguageModel) : Effect()
    }

    sealed class News {

        data class LanguageSelected(val language: LanguageModel) : News()
    }

    class BootStrapperImpl(
        private val selectedLangCode: String
    ) : () -> Observable<Action> {
        override fun invoke(): Observable<Action> = Action.LoadLanguages(selectedLangCode).toObservable<Action>()
    }

    class ActorImpl(private val languageUseCase: LanguageUseCase) :
        Function2<State, Action, Observable<out Effect>> {
        override fun invoke(state: State, action: Action): Observable<Effect> =
            when (action) {
                is Action.LoadLanguages -> load(action)
                is Action.Execute -> dispatchWish(action.wish, state)
            }

        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> =
            when (wish) {
                is Wish.SelectLanguage -> selectLanguage(wish, state)
            }

        private fun load(action: Action.LoadLanguages): Observable<Effect> =
            languageUseCase.getLanguages()
                .toObservable()
                .flatMap { languages ->
                    val learningLanguage = languages.first { it.code == action.langCode }

                    // keep only the languages supported by the requested language's profiles
                    val filteredLanguages = languages.filter { language ->
                        learningLanguage.supportedProfiles.contains(language.code)
                    }
                    // For example, with languages [en, es, de] and en's supportedProfiles [es,
                    // de], the effect carries [es, de]; en stays out unless it is listed in its
                    // own profiles.
                    Observable.just<Effect>(Effect.LanguagesLoaded(filteredLanguages))
                }
                .observeOn(AndroidSchedulers.mainThread())

        /**
         * Only codes in the already loaded list can be selected. Before loading finishes, or for
         * an unknown code, the result is empty, so state and news stay unchanged.
         */
        private fun selectLanguage(wish: Wish.SelectLanguage, state: State): Observable<Effect> =
            (state.languages.find { it.code == wish.langCode }
                ?.let(Effect::LanguageSelected)
                ?.toObservable<Effect>()
                ?: Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
    }

    class ReducerImpl : Function2<State, Effect, State> {

        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.LanguagesLoaded -> state.copy(languages = effect.languages)
                is Effect.LanguageSelected -> state.copy(selectedLangCode = effect.language.code)
            }
    }

    /**
     * Returning null for every input means no effect ever triggers a follow-up action.
     */
    class PostProcessorImpl : Function3<Action, Effect, State, Action?> {

        override fun invoke(action: Action, effect: Effect, state: State): Action? =
            null
    }

    /**
     * LanguagesLoaded produces no news; only a successful selection is reported outward.
     */
    class NewsPublisherImpl : Function3<Action, Effect, State, News?> {

        override fun invoke(action: Action, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.LanguageSelected -> News.LanguageSelected(effect.language)
                else -> null
            }
    }

    companion object {
        /**
         * One key serves both the restore in initialState and the registration in init.
         */
        private val STATE_KEY = LanguageToLearnFeature::class.java.name
    }
}
