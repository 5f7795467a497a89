/*
 * Wires the user-language-level screen. The user-level feature state, joined with the level test
 * from the provider, reaches the view through the transformer. Item clicks become level-selection
 * wishes. A Next click both opens the lesson screen and asks the language-level feature to load
 * result ranges for the same lesson id. The toolbar's skip button goes to the callback and its
 * navigation button to a GoBack command. Lesson ids are worked out at click time from the
 * feature's current state through getLessonId and toDifficulty.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel

import com.badoo.binder.named
import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.languagelevel.domain.entity.LanguageLevel
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature
import com.alnetor.ewaapp.languagelevel.domain.feature.UserLanguageLevelFeature
import com.alnetor.ewaapp.languagelevel.domain.provider.LanguageLevelTestProvider
import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di.UserLanguageLevelScope
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.transformer.UserLanguageLevelTransformer
import com.alnetor.extensions.combineWithLatestFrom
import com.alnetor.extensions.toObservable
import com.alnetor.extensions.wrap
import com.alnetor.remoteconfig.LanguageLevelTest

import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType

import java.util.Optional

import javax.inject.Inject

@UserLanguageLevelScope
class UserLanguageLevelBindings @Inject constructor(
    private val transformer: UserLanguageLevelTransformer,
    private val userLanguageLevelFeature: UserLanguageLevelFeature,
    private val languageLevelFeature: LanguageLevelFeature,
    private val languageLevelTestProvider: LanguageLevelTestProvider,
    private val skipClicksCallback: SkipClicksCallback
) : FragmentBindings<UserLanguageLevelFragment>() {

    override fun setupConnections(lifecycleOwner: UserLanguageLevelFragment) {

        // The provider may return null, so the test is wrapped in an Optional before it becomes a
        // stream.
        val languageLevelTestObservable = Optional.ofNullable(languageLevelTestProvider.get()).toObservable()
        viewBinder.bind(
            userLanguageLevelFeature.combineWithLatestFrom(languageLevelTestObservable) to lifecycleOwner using transformer named "UserLanguageLevelViewStateConnection"
        )

        // Only ItemClicked reaches the feature, and the other events map to null, which emits
        // nothing.
        viewBinder.bind(
            lifecycleOwner to userLanguageLevelFeature using { event: UserLanguageLevelFragment.UiEvent ->
                when (event) {
                    is UserLanguageLevelFragment.UiEvent.ItemClicked -> UserLanguageLevelFeature.Wish.SelectLanguageLevel(
                        event.languageLevel
                    )
                    else -> null
                }
            }
        )

        // OpenLessonScreen is sent only if both a lesson id and a selected level exist at the
        // moment of the click, otherwise the click is ignored here.
        viewBinder.bind(
            lifecycleOwner to lifecycleOwner.commandsConsumer
                    using { event: UserLanguageLevelFragment.UiEvent ->
                when (event) {
                    is UserLanguageLevelFragment.UiEvent.NextClicked ->
                            getLessonId(userLanguageLevelFeature.state)
                                ?.let { lessonId ->
                                userLanguageLevelFeature.state.selectedLanguageLevel
                                    ?.let { selectedLanguageLevel ->
                                        UserLanguageLevelFragment.Command.OpenLessonScreen(lessonId, selectedLanguageLevel)
                                    }
                            }
                        else -> null
                    }
                }
        )

        // A second binding on the same NextClicked events loads result ranges for the lesson being
        // opened.
        lifecycleOwner.wrap()
            .ofType<UserLanguageLevelFragment.UiEvent.NextClicked>()
            .let { nextClickedObservable ->
                viewBinder.bind(
                    nextClickedObservable to languageLevelFeature
                        using {
                            // This reads the same state as the command binding, so both bindings
                            // resolve to the same lesson id for a click unless the state changes
                            // in between.
                            getLessonId(userLanguageLevelFeature.state)
                                ?.let(LanguageLevelFeature.Wish::LoadResultsRangesForLesson)
                        }
                )
            }

        // The identity mapping passes every toolbar event through, and the consumer reacts only to
        // skip clicks.
        viewBinder.bind(
            lifecycleOwner.toolbar to Consumer<Any> {
                if (it is ToolbarImpl.UiEvent.SkipButtonClicked) {
                    skipClicksCallback.click()
                }
            } using { event -> event } named "UserLanguageLevelFragmentSkip"
        )

        // Only the toolbar's navigation button produces a command, and it sends GoBack.
        viewBinder.bind(
            lifecycleOwner.toolbar to lifecycleOwner.commandsConsumer
                    using {
                when (it) {
                    is ToolbarImpl.UiEvent.ToolbarNavigationButtonClicked -> UserLanguageLevelFragment.Command.GoBack
                    else -> null
                }
            }
        )
    }

    /**
     * Disposes the user-level feature; this method does not dispose the language-level feature.
     */
    override fun clear() {
        userLanguageLevelFeature.dispose()
    }

    /**
     * The two lower levels map to EASY and the two upper levels to DEFAULT; the when is an
     * exhaustive expression, so a new enum value fails to compile until it is mapped.
     */
    private fun toDifficulty(languageLevel: LanguageLevel): LanguageLevelTest.Difficulty {
        return when (languageLevel) {
            LanguageLevel.KNOW_NOTHING -> LanguageLevelTest.Difficulty.EASY
            LanguageLevel.LOW -> LanguageLevelTest.Difficulty.EASY
            LanguageLevel.MIDDLE -> LanguageLevelTest.Difficulty.DEFAULT
            LanguageLevel.HIGH -> LanguageLevelTest.Difficulty.DEFAULT
        }
    }

    /**
     * Returns null unless both a test and a selected level are present; for example, selecting
     * HIGH gives DEFAULT and then that difficulty's lesson id.
     */
    private fun getLessonId(state: UserLanguageLevelFeature.State): String? {
        return if (state.languageLevelTest != null && state.selectedLanguageLevel != null) {
            state.languageLevelTest.getLessonIdByDifficulty(toDifficulty(state.selectedLanguageLevel)).lessonId
        } else null
    }
}
