/*
 * Maps each state of the language-to-learn feature to the view state the fragment renders: a
 * localized title plus one checkable row per available language. As a Connector, it receives the
 * feature's state stream in invoke, wraps it and maps every emitted state through createItems, so
 * each emission yields a complete new ViewState and nothing is kept between states.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.v2.pages.v2.common.adapter.models.OnboardingCheckableAdapterItem
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di.LanguageToLearnScope
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.domain.LanguageToLearnFeature
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.LanguageToLearnFragment
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@LanguageToLearnScope
class LanguageToLearnTransformer @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider,
) : Connector<LanguageToLearnFeature.State, LanguageToLearnFragment.ViewState> {
    override fun invoke(states: ObservableSource<out LanguageToLearnFeature.State>): ObservableSource<LanguageToLearnFragment.ViewState> {
        return states
            .wrap()
            .map { state ->
                LanguageToLearnFragment.ViewState(
                    title = l10nResourcesProvider.getString(R.string.choose_language_to_learn),
                    items = createItems(state)
                )
            }
    }

    /**
     * Rows keep the order of state.languages, and a row is checked only when its code equals
     * selectedLangCode. If no code matches, no row is checked; if several languages share the
     * selected code, all of them are checked.
     */
    private fun createItems(state: LanguageToLearnFeature.State): List<IListItem> {
        return state.languages.map { language ->
            OnboardingCheckableAdapterItem(
                language.nativeName,
                0,
                language.code,
                language.code == state.selectedLangCode
            )
        }
    }
}
