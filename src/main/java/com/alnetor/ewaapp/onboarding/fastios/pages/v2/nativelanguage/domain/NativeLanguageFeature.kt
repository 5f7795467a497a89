/*
 * Drives a native-language picker as an MVICore feature. At start the bootstrapper issues a load
 * action, and the actor fetches the languages and orders them by device language and English. The
 * reducer then stores that list. A selection wish becomes an action and is matched by code against
 * the loaded list. A match is stored as the selected language and also published as news. State is
 * read from the time capsule under the class name at construction and registered with it for
 * saving.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.domain

import android.os.Parcel
import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di.NativeLanguageScope
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider
import com.alnetor.extensions.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections
import javax.inject.Inject

@NativeLanguageScope
class NativeLanguageFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    languageUseCase: LanguageUseCase,
    systemLanguageProvider: SystemLanguageProvider
) : BaseFeature<NativeLanguageFeature.Wish, NativeLanguageFeature.Action, NativeLanguageFeature.Effect, NativeLanguageFeature.State, NativeLanguageFeature.News>(
    initialState = timeCapsule[STATE_KEY] ?: State(languages = emptyList()),
    bootstrapper = BootStrapperImpl(),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(languageUseCase, systemLanguageProvider),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    companion object {
        private val STATE_KEY = NativeLanguageFeature::class.java.name
    }

    init {
        // Registers a supplier of the current state, so the capsule stores whatever the feature
        // holds at save time under the same key that initialState reads.
        timeCapsule.register(STATE_KEY) { state }
    }

    data class State(
        val selectedLanguage: LanguageModel? = null,
        val languages: List<LanguageModel>,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the selected language, then the count, then each element; createFromParcel
            // reads in exactly this order, so both must change together.
            parcel.writeParcelable(selectedLanguage, flags)
            parcel.writeInt(languages.size)
            languages.forEach { parcel.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                val selectedLanguage = parcel.readParcelable<LanguageModel>(State::class.java.classLoader)
                val languageCount = parcel.readInt()
                val languages = ArrayList<LanguageModel?>(languageCount)
                for (i in 0 until languageCount) {
                    languages.add(parcel.readParcelable(State::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return State(selectedLanguage, languages as List<LanguageModel>)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class Wish {
        data class SelectLanguage(val langCode: String) : Wish()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        object LoadLanguages : Action()
    }

    sealed class Effect {
        data class LanguagesLoaded(val languages: List<LanguageModel>) : Effect()
        data class LanguageSelected(val language: LanguageModel) : Effect()
    }

    sealed class News {
        data class LanguageSelected(val language: LanguageModel) : News()
    }

    class BootStrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> {
            // Emits a single load action when the feature starts.
            return Action.LoadLanguages.toObservable()
        }
    }

    class ActorImpl(
        private val languageUseCase: LanguageUseCase,
        private val systemLanguageProvider: SystemLanguageProvider,
    ) : (State, Action) -> Observable<out Effect> {
        override fun invoke(state: State, action: Action): Observable<out Effect> {
            // Loading sorts the fetched list before wrapping it as an effect; both branches switch
            // to the main thread before the reducer sees the effect.
            return when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
                is Action.LoadLanguages -> languageUseCase.getLanguages()
                    .map(::sortLanguages)
                    .toObservable()
                    .map<Effect> { Effect.LanguagesLoaded(languages = it) }
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }

        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> {
            return when (wish) {
                is Wish.SelectLanguage -> {
                    // Matches only against languages already in state, so a wish that arrives
                    // before loading finishes, or carries an unknown code, gives an empty stream:
                    // no state change and no news.
                    val language = state.languages.find { it.code == wish.langCode }
                    (language?.let { Effect.LanguageSelected(language = it).toObservable<Effect>() }
                        ?: Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
        }

        // Puts the device language first and English second; on English devices only English goes first.
        private fun sortLanguages(languages: List<LanguageModel>): List<LanguageModel> {
            return languages.toMutableList().apply {
                var deviceLanguageCode = systemLanguageProvider.systemLangCode()
                when (deviceLanguageCode) {
                    "en" -> {
                        findFirstAndMove(this, 0) { language -> language.code == "en" }
                    }

                    else -> {
                        // Example: [de, en, fr, ru] with device code ru swaps indices 3 and 0,
                        // giving [ru, en, fr, de]; English is then already at index 1. If the
                        // device language is absent, English still goes to index 1 while index 0
                        // keeps its item.
                        findFirstAndMove(this, 0) { language -> language.code == deviceLanguageCode }
                        findFirstAndMove(this, 1) { language -> language.code == "en" }
                    }
                }
            }
        }

        private fun <T> findFirstAndMove(list: MutableList<T>, moveTo: Int, selector: (T) -> Boolean) {
            list.indexOfFirst(selector).takeIf { it != -1 }?.let {
                // Swaps rather than shifts: the element that was at moveTo lands at the found
                // index, and a missing match leaves the list untouched.
                Collections.swap(list, it, moveTo)
            }
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            // Loading replaces the list but keeps any earlier selection; selecting leaves the list
            // as it is.
            return when (effect) {
                is Effect.LanguagesLoaded -> state.copy(languages = effect.languages)
                is Effect.LanguageSelected -> state.copy(selectedLanguage = effect.language)
            }
        }
    }

    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            // No follow-up actions are ever chained from effects.
            return null
        }
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            // Publishes only selections, so news observers hear of each successful selection but
            // not of loading.
            return when (effect) {
                is Effect.LanguageSelected -> News.LanguageSelected(effect.language)
                else -> null
            }
        }
    }
}
