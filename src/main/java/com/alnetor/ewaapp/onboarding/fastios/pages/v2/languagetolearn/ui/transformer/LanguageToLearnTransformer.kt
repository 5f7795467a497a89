/*
 * Turns the language-choice feature's state stream into view states for LanguageToLearnFragment.
 * Each state becomes a localized title plus one checkable row per language. The binder calls
 * invoke with the stream, and createItems builds the rows from the language list and the selected
 * code.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.common.adapter.models.OnboardingCheckableAdapterItem
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di.LanguageToLearnScope
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.domain.LanguageToLearnFeature
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.LanguageToLearnFragment
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@LanguageToLearnScope
class LanguageToLearnTransformer @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider,
) : Connector<LanguageToLearnFeature.State, LanguageToLearnFragment.ViewState> {

    /**
     * Each incoming state maps to exactly one new view state, and the title string is fetched from
     * the provider again for every state.
     */
    override fun invoke(states: ObservableSource<out LanguageToLearnFeature.State>): ObservableSource<LanguageToLearnFragment.ViewState> =
        states.wrap().map { state ->
            LanguageToLearnFragment.ViewState(
                title = l10nResourcesProvider.getString(R.string.choose_language_to_learn),
                items = createItems(state)
            )
        }

    /**
     * Rows keep the order of state.languages and carry each language code. Only rows whose code
     * equals selectedLangCode are checked: languages en and de with de selected give unchecked,
     * then checked. A selected code that matches no language leaves every row unchecked, and an
     * empty language list gives an empty list.
     */
    private fun createItems(
        state: LanguageToLearnFeature.State
    ): List<IListItem> =
        state.languages.map { language ->
            OnboardingCheckableAdapterItem(
                language.nativeName,
                0,
                language.code,
                language.code == state.selectedLangCode
            )
        }

}
