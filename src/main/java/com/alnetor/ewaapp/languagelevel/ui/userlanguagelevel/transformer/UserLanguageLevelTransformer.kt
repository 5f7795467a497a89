/*
 * Turns each pair of feature state and optional remote-config test into the fragment's view state.
 * invoke maps the stream one to one. createItems builds one row per available level, and the two
 * private extensions choose each row's title and the test difficulty whose lesson id the row
 * carries. Without a test config the list is empty, but the next button still follows the
 * selection.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.languagelevel.domain.entity.LanguageLevel
import com.alnetor.ewaapp.languagelevel.domain.feature.UserLanguageLevelFeature
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.UserLanguageLevelFragment
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.adapter.models.UserLanguageLevelAdapterItem
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di.UserLanguageLevelScope
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import com.alnetor.remoteconfig.LanguageLevelTest
import io.reactivex.ObservableSource
import java.util.Optional
import javax.inject.Inject

@UserLanguageLevelScope
class UserLanguageLevelTransformer @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider
) : Connector<Pair<UserLanguageLevelFeature.State, Optional<LanguageLevelTest>>, UserLanguageLevelFragment.ViewState> {

    /**
     * Each upstream emission yields exactly one ViewState. The Optional is unwrapped to null so
     * that createItems can handle the missing-config case.
     */
    override fun invoke(states: ObservableSource<out Pair<UserLanguageLevelFeature.State, Optional<LanguageLevelTest>>>): ObservableSource<UserLanguageLevelFragment.ViewState> {
        return states
            .wrap()
            .map { (state, languageLevelTest) ->
                UserLanguageLevelFragment.ViewState(
                    items = createItems(state, languageLevelTest.orElse(null)),
                    isButtonNextEnabled = state.selectedLanguageLevel != null
                )
            }
    }

    private fun createItems(
        state: UserLanguageLevelFeature.State,
        languageLevelTest: LanguageLevelTest?
    ): List<IListItem> {
        val items: MutableList<IListItem> = mutableListOf()
        // No test config means no lesson ids to attach, so an empty list is returned.
        if (languageLevelTest == null) return items

        // Rows keep the order of availableLevels. For example, with MIDDLE selected, the MIDDLE
        // row is checked, every row animates, and its lesson id comes from the DEFAULT difficulty.
        // Before any selection, no row is checked and none animates.
        state.availableLevels.forEach { languageLevel ->
            items += UserLanguageLevelAdapterItem(
                languageLevel = languageLevel,
                title = languageLevel.getTitle(),
                isChecked = languageLevel == state.selectedLanguageLevel,
                animate = state.selectedLanguageLevel != null,
                lessonId = languageLevelTest.getLessonIdByDifficulty(
                    languageLevel.toDifficulty()
                ).lessonId
            )
        }
        return items
    }

    /**
     * Maps four levels onto two difficulties: KNOW_NOTHING and LOW share EASY, and MIDDLE and HIGH
     * share DEFAULT, so paired levels get the same lesson id.
     */
    private fun LanguageLevel.toDifficulty(): LanguageLevelTest.Difficulty =
        when (this) {
            LanguageLevel.KNOW_NOTHING -> LanguageLevelTest.Difficulty.EASY
            LanguageLevel.LOW -> LanguageLevelTest.Difficulty.EASY
            LanguageLevel.MIDDLE -> LanguageLevelTest.Difficulty.DEFAULT
            LanguageLevel.HIGH -> LanguageLevelTest.Difficulty.DEFAULT
        }

    /**
     * Resolves the title through the localization provider. Because the when is exhaustive, adding
     * a LanguageLevel value breaks compilation here and in toDifficulty until both are mapped.
     */
    private fun LanguageLevel.getTitle(): String {
        return l10nResourcesProvider.getString(
            when (this) {
                LanguageLevel.KNOW_NOTHING -> R.string.lang_level_test_self_rating_know_nothing
                LanguageLevel.LOW -> R.string.lang_level_test_self_rating_initial
                LanguageLevel.MIDDLE -> R.string.lang_level_test_self_rating_intermediate
                LanguageLevel.HIGH -> R.string.lang_level_test_self_rating_advanced
            }
        )
    }
}
