/*
 * Turns each native-language feature state into the native-language fragment's view state as a
 * binder Connector. Every state emitted upstream yields exactly one ViewState, holding a localized
 * title and one checkable item per language. The map only transforms, so the view sees each state
 * change in the order it was emitted.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.common.adapter.models.OnboardingCheckableAdapterItem
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di.NativeLanguageScope
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.domain.NativeLanguageFeature
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.NativeLanguageFragment
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import io.reactivex.ObservableSource
import javax.inject.Inject

/**
 * Scoped to NativeLanguageScope, so one instance is reused within that scope. The title string is
 * looked up again for every state rather than once. When no language is selected,
 * selectedLanguage?.code is null, so no item with a non-null code is checked.
 */
@NativeLanguageScope
class NativeLanguageTransformer @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider,
) : Connector<NativeLanguageFeature.State, NativeLanguageFragment.ViewState> {

    /**
     * One item per language in state order; only the selected language is checked.
     */
    override fun invoke(states: ObservableSource<out NativeLanguageFeature.State>): ObservableSource<NativeLanguageFragment.ViewState> =
        states.wrap().map { state ->
            NativeLanguageFragment.ViewState(
                title = l10nResourcesProvider.getString(R.string.choose_native_language),
                items = state.languages.map { language ->
                    OnboardingCheckableAdapterItem(
                        language.nativeName,
                        0,
                        language.code,
                        language.code == state.selectedLanguage?.code
                    )
                }
            )
        }
}
