/*
 * Runs the onboarding step for choosing a native language as an MVICore feature. At start the
 * bootstrapper issues a load; the actor fetches the languages from the use case, reorders them
 * around the system language and emits them, and the reducer stores the list. A SelectLanguage
 * wish is wrapped in Action.Execute. The actor then looks up the code in the current state's list,
 * the reducer records the match, and the news publisher forwards it as news. State is parceled
 * into the time capsule and read back when the feature is constructed.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.domain

import android.os.Parcel
import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.di.NativeLanguageScope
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
) : BaseFeature<NativeLanguageFeature.Wish, NativeLanguageFeature.Action, NativeLanguageFeature.Effect,
        NativeLanguageFeature.State, NativeLanguageFeature.News>(
    initialState = timeCapsule.get(STATE_KEY) ?: State(languages = emptyList()),
    wishToAction = Action::Execute,
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(languageUseCase, systemLanguageProvider),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    init {
        // The lambda reads state only when the capsule saves, so the latest state is what gets
        // written, not the initial one.
        timeCapsule.register(STATE_KEY) { state }
    }

    sealed class Wish {
        data class SelectLanguage(val langCode: String) : Wish()
    }

    sealed class Action {
        object LoadLanguages : Action()
        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        data class LanguageSelected(val language: LanguageModel) : Effect()
        data class LanguagesLoaded(val languages: List<LanguageModel>) : Effect()
    }

    sealed class News {
        data class LanguageSelected(val language: LanguageModel) : News()
    }

    data class State(
        val selectedLanguage: LanguageModel? = null,
        val languages: List<LanguageModel>
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the selection (possibly null), then the count, then each language;
         * createFromParcel must read them back in exactly this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(selectedLanguage, flags)
            out.writeInt(languages.size)
            languages.forEach {
                out.writeParcelable(it, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    // Reads fields in the order writeToParcel wrote them; the count read next
                    // tells how many language entries follow.
                    val selectedLanguage = parcel.readParcelable<LanguageModel>(State::class.java.classLoader)

                    val languagesSize = parcel.readInt()
                    val languages = ArrayList<LanguageModel?>(languagesSize)

                    repeat(languagesSize) {
                        languages.add(parcel.readParcelable<LanguageModel>(State::class.java.classLoader))
                    }

                    @Suppress("UNCHECKED_CAST")
                    return State(selectedLanguage, languages as List<LanguageModel>)
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class BootStrapperImpl : Bootstrapper<Action> {
        override fun invoke(): Observable<Action> {
            // Emits a single LoadLanguages action, which is the only source of the language list.
            return Action.LoadLanguages.toObservable()
        }
    }

    class ActorImpl(
        private val languageUseCase: LanguageUseCase,
        private val systemLanguageProvider: SystemLanguageProvider
    ) : Actor<State, Action, Effect> {

        /**
         * Both branches observe on the Android main thread, so the reducer and news run there
         * whatever thread the use case finished on.
         */
        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.LoadLanguages ->
                    languageUseCase.getLanguages()
                        .map(::sortLanguages)
                        .toObservable()
                        .map { languages -> Effect.LanguagesLoaded(languages) }
                        .observeOn(AndroidSchedulers.mainThread())

                is Action.Execute ->
                    dispatchWish(action.wish, state)
            }

        /**
         * The lookup uses the list already in state, so selecting before languages load, or with
         * an unknown code, yields an empty stream: no effect and no news.
         */
        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> =
            when (wish) {
                is Wish.SelectLanguage -> {
                    (state.languages.find { it.code == wish.langCode }
                        ?.let { Effect.LanguageSelected(it).toObservable<Effect>() }
                        ?: Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }

        // Puts the system language first and English second; English alone goes first for English systems.
        private fun sortLanguages(languages: List<LanguageModel>): List<LanguageModel> {
            // Moves are swaps, not inserts. For a German system and [en, fr, de]: de at 2 swaps
            // with 0 to give [de, fr, en], then en at 2 swaps with 1 to give [de, en, fr]. If the
            // system language is absent, English still moves to index 1.
            return languages.toMutableList().also { list ->
                val systemLangCode = systemLanguageProvider.systemLangCode()
                if (systemLangCode != "en") {
                    list.findFirstAndMove(0) { it.code == systemLangCode }
                    list.findFirstAndMove(1) { it.code == "en" }
                } else {
                    list.findFirstAndMove(0) { it.code == "en" }
                }
            }
        }

        /**
         * Does nothing when no element matches; otherwise it swaps the first match with the
         * element at moveTo.
         */
        private fun <T> MutableList<T>.findFirstAndMove(moveTo: Int, predicate: (T) -> Boolean) {
            indexOfFirst(predicate)
                .takeIf { it != -1 }
                ?.let { Collections.swap(this, it, moveTo) }
        }
    }

    class ReducerImpl : Reducer<State, Effect> {
        /**
         * Each effect replaces one field and keeps the other, so a reload leaves an earlier
         * selection in place.
         */
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.LanguageSelected ->
                    state.copy(
                        selectedLanguage = effect.language,
                    )

                is Effect.LanguagesLoaded ->
                    state.copy(
                        languages = effect.languages
                    )
            }
    }

    class PostProcessorImpl : PostProcessor<Action, Effect, State> {
        /**
         * Never chains a follow-up action after an effect.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? = null
    }

    class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
        /**
         * Only a selection becomes news; loading languages is visible to others only through
         * state.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.LanguageSelected -> News.LanguageSelected(effect.language)
                else -> null
            }
    }

    companion object {
        /**
         * The class name serves as the key, so registration and restore in this class use the same
         * capsule entry.
         */
        private val STATE_KEY: String = NativeLanguageFeature::class.java.name
    }
}
