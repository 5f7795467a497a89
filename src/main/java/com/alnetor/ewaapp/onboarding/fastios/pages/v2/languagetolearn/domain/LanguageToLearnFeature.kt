/*
 * Drives an onboarding screen where the user picks a language to learn, on top of MVICore's
 * BaseFeature. At start the bootstrapper emits LoadLanguages for the given language code, the
 * actor fetches and filters the language list, and the reducer stores it in State. A
 * SelectLanguage wish is wrapped in Action.Execute, matched against that stored list, written to
 * selectedLangCode by the reducer and also published as News. State is saved in the
 * AndroidTimeCapsule under the class name and restored from it when present.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.domain

import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.extensions.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.parcel.Parcelize

class LanguageToLearnFeature(
    savedLangToLearn: String?,
    timeCapsule: AndroidTimeCapsule,
    selectedLangCode: String,
    languageUseCase: LanguageUseCase
) : BaseFeature<
        LanguageToLearnFeature.Wish,
        LanguageToLearnFeature.Action,
        LanguageToLearnFeature.Effect,
        LanguageToLearnFeature.State,
        LanguageToLearnFeature.News>(
    initialState = timeCapsule[STATE_KEY] ?: State(languages = emptyList(), selectedLangCode = savedLangToLearn),
    bootstrapper = BootStrapperImpl(selectedLangCode),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(languageUseCase),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl(),
) {
    companion object {
        private val STATE_KEY = LanguageToLearnFeature::class.java.name
    }

    init {
        // The lambda reads the current state when the capsule saves, not the state at
        // construction.
        timeCapsule.register(STATE_KEY) { state }
    }

    sealed class Wish {
        data class SelectLanguage(val langCode: String) : Wish()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        data class LoadLanguages(val langCode: String) : Action()
    }

    @Parcelize
    data class State(val selectedLangCode: String? = null, val languages: List<LanguageModel>) : Parcelable

    sealed class Effect {
        data class LanguagesLoaded(val languages: List<LanguageModel>) : Effect()
        data class LanguageSelected(val language: LanguageModel) : Effect()
    }

    sealed class News {
        data class LanguageSelected(val language: LanguageModel) : News()
    }

    // The bootstrapper runs on every construction, including after a restore, so the language list
    // is fetched again each time.
    class BootStrapperImpl(private val selectedLangCode: String) : () -> Observable<Action> {
        override fun invoke(): Observable<Action> {
            return Action.LoadLanguages(selectedLangCode).toObservable()
        }
    }

    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        /**
         * No effect leads to a follow-up action.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? = null
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.LanguagesLoaded -> {
                    state.copy(languages = effect.languages)
                }
                is Effect.LanguageSelected -> {
                    // Only the code is kept, so the selection survives parceling even if the list
                    // is later replaced.
                    state.copy(selectedLangCode = effect.language.code)
                }
            }
        }
    }

    class ActorImpl(
        private val languageUseCase: LanguageUseCase
    ) : (State, Action) -> Observable<out Effect> {
        override fun invoke(state: State, action: Action): Observable<out Effect> {
            return when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
                is Action.LoadLanguages -> {
                    // For example, if the language matching langCode has supportedProfiles ["en",
                    // "es"] and getLanguages returns en, es and fr, the stored list becomes en and
                    // es.
                    languageUseCase.getLanguages()
                        .toObservable()
                        .flatMap {
                            // first throws NoSuchElementException when no language has langCode,
                            // which ends the stream with an error instead of emitting an effect.
                            val selectedLanguage = it.first { language ->
                                language.code == action.langCode
                            }
                            // Keep only the languages the selected language supports
                            Observable.just<Effect>(
                                Effect.LanguagesLoaded(
                                    languages = it.filter { language ->
                                        selectedLanguage.supportedProfiles
                                            .contains(language.code)
                                    }
                                )
                            )
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
        }

        /**
         * Selection matches only against state.languages, so it has an effect only after
         * LanguagesLoaded has been reduced.
         */
        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> {
            return when (wish) {
                is Wish.SelectLanguage -> {
                    (state.languages
                        .find { it.code == wish.langCode }?.let {
                            Effect.LanguageSelected(it).toObservable<Effect>()
                        } ?: Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
        }
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            // Loading the list publishes nothing; only a successful selection reaches news
            // listeners.
            return if (effect is Effect.LanguageSelected) News.LanguageSelected(effect.language) else null
        }
    }
}
