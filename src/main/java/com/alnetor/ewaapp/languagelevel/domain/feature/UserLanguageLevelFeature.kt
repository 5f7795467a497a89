/*
 * Keeps track of the language level the user has picked, as an MVICore feature. A
 * SelectLanguageLevel wish is wrapped in an Execute action. The actor turns that action into a
 * LanguageSelected effect only when the level differs from the current selection, and the reducer
 * copies the level into state. State is parcelled into an AndroidTimeCapsule under a class-name
 * key. When a saved copy exists it becomes the initial state; otherwise a fresh state is built
 * from the provider's test and four fixed levels. Nothing is bootstrapped, post-processed or
 * published as news.
 */
package com.alnetor.ewaapp.languagelevel.domain.feature

import android.os.Parcel
import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewaapp.languagelevel.domain.entity.LanguageLevel
import com.alnetor.ewaapp.languagelevel.domain.provider.LanguageLevelTestProvider
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di.UserLanguageLevelScope
import com.alnetor.extensions.toObservable
import com.alnetor.remoteconfig.LanguageLevelTest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * A fresh state always starts with selectedLanguageLevel null, so nothing is selected until the
 * first wish. A restored state keeps whatever selection was saved.
 */
@UserLanguageLevelScope
class UserLanguageLevelFeature @Inject constructor(
    languageLevelTestProvider: LanguageLevelTestProvider,
    timeCapsule: AndroidTimeCapsule
) : BaseFeature<
                UserLanguageLevelFeature.Wish,
                UserLanguageLevelFeature.Action,
                UserLanguageLevelFeature.Effect,
                UserLanguageLevelFeature.State,
                UserLanguageLevelFeature.News>(
    initialState = timeCapsule[STATE_KEY] ?: State(
        languageLevelTest = languageLevelTestProvider.get(),
        listOf(
            LanguageLevel.KNOW_NOTHING,
            LanguageLevel.LOW,
            LanguageLevel.MIDDLE,
            LanguageLevel.HIGH
        ),
        selectedLanguageLevel = null
    ),
    bootstrapper = BootStrapperImpl(),
    wishToAction = { wish ->
        Action.Execute(wish)
    },
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    data class State(
        val languageLevelTest: LanguageLevelTest?,
        val availableLevels: List<LanguageLevel>,
        val selectedLanguageLevel: LanguageLevel?
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * The write order must match the read order in createFromParcel: test, count, level names,
         * presence flag, then the optional name. For example, levels [LOW, HIGH] with MIDDLE
         * selected write the test, 2, "LOW", "HIGH", 1, "MIDDLE".
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(languageLevelTest)
            out.writeInt(availableLevels.size)
            for (i in availableLevels.indices) {
                out.writeString(availableLevels[i].name)
            }
            // A null selection has no name to write, so a 0/1 flag records whether a name follows.
            // The reader checks this flag before reading a string.
            if (selectedLanguageLevel == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(selectedLanguageLevel.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                val languageLevelTest = parcel.readSerializable() as LanguageLevelTest?
                val levelsSize = parcel.readInt()
                val levels = mutableListOf<LanguageLevel>()
                for (i in 0 until levelsSize) {
                    // valueOf throws IllegalArgumentException if a stored name no longer matches
                    // an enum constant, and !! throws if the string read back is null.
                    levels.add(LanguageLevel.valueOf(parcel.readString()!!))
                }
                val selectedLanguageLevel = if (parcel.readInt() == 0) null else {
                    LanguageLevel.valueOf(parcel.readString()!!)
                }
                return State(languageLevelTest, levels, selectedLanguageLevel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

    }
    sealed class Wish {
        data class SelectLanguageLevel(val languageLevel: LanguageLevel) : Wish()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        data class LanguageSelected(val languageLevel: LanguageLevel) : Effect()
    }

    sealed class News

    class BootStrapperImpl : () -> Observable<Action> {
        /**
         * Empty, so the feature emits no actions on creation and only reacts to wishes.
         */
        override fun invoke(): Observable<Action> = Observable.empty()
    }

    class ActorImpl : (State, Action) -> Observable<out Effect> {
        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
            }

        private fun dispatchWish(wish: Wish, state: State) =
            when (wish) {
                is Wish.SelectLanguageLevel -> dispatchSelectLanguage(wish, state)
            }

        private fun dispatchSelectLanguage(
            wish: Wish.SelectLanguageLevel,
            state: State
        ): Observable<Effect> =
            if (wish.languageLevel != state.selectedLanguageLevel) {
                Effect.LanguageSelected(wish.languageLevel)
                    .toObservable<Effect>()
                    .observeOn(AndroidSchedulers.mainThread())
            } else {
                Observable.empty()
            }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.LanguageSelected -> {
                    state.copy(
                        selectedLanguageLevel = effect.languageLevel
                    )
                }
            }
    }

    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        /**
         * Always null, so no effect ever triggers a follow-up action.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? = null
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        /**
         * Always null, so the empty News class is never emitted.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? = null
    }

    init {
        // Persist the current state so it can be restored after process recreation
        timeCapsule.register(STATE_KEY) {
            state
        }
    }

    companion object {
        /**
         * The same key is used both to look up the saved state for initialState and to register
         * the saver in init, which lets a saved state round-trip between them.
         */
        private val STATE_KEY = UserLanguageLevelFeature::class.java.name
    }
}
