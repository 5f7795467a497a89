/*
 * Wires the language-to-learn screen into the onboarding flow. Feature state is rendered to the
 * fragment through the transformer, and the fragment's click events become feature wishes.
 * Selection news is turned into an updated onboarding page that the interactor switches to. The
 * connections are made in setupConnections, and clear disposes the feature.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.extensions.connectorOf
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingValuePage
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di.LanguageToLearnScope
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.domain.LanguageToLearnFeature
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.transformer.LanguageToLearnTransformer
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@LanguageToLearnScope
class LanguageToLearnBindings @Inject constructor(
    private val transformer: LanguageToLearnTransformer,
    private val languageToLearnFeature: LanguageToLearnFeature,
    private val onboardingInteractor: OnboardingInteractor
) : FragmentBindings<LanguageToLearnFragment>() {

    override fun setupConnections(lifecycleOwner: LanguageToLearnFragment) {
        // Each state the feature emits is mapped by the transformer before it reaches the
        // fragment.
        viewBinder.bind(languageToLearnFeature to lifecycleOwner using transformer)

        viewBinder.bind(
            lifecycleOwner to languageToLearnFeature using { uiEvent: LanguageToLearnFragment.UiEvent ->
                when (uiEvent) {
                    is LanguageToLearnFragment.UiEvent.LanguageClicked -> {
                        // The clicked language code is passed to the feature unchanged as a
                        // selection wish.
                        LanguageToLearnFeature.Wish.SelectLanguage(uiEvent.langCode)
                    }
                }
            }
        )

        // Page changes use createDestroyBinder, which is a separate binder from the view
        // connections above.
        createDestroyBinder.bind(
            languageToLearnFeature.news to Consumer<OnboardingPage> {
                onboardingInteractor.changePage(it)
            } using connectorOf<LanguageToLearnFeature.News, OnboardingValuePage> {
                // Only LanguageSelected news continues; other news types are filtered out.
                it.ofType(LanguageToLearnFeature.News.LanguageSelected::class.java)
                    .flatMapSingle { lang ->
                        onboardingInteractor.cachedPageModelObservable
                            .flatMap { pageModel ->
                                val languageToLearnValuePage =
                                    pageModel.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingValuePage
                                        ?: return@flatMap Observable.empty<OnboardingValuePage>()
                                // The cached LANGUAGE_TO_LEARN page is copied with the chosen code
                                // saved and marked completed. If that page is missing or is not a
                                // value page, the cached model yields nothing. Then firstOrError
                                // waits for a later model and errors if the stream completes
                                // empty.
                                Observable.just(
                                    languageToLearnValuePage.copy(
                                        savedValue = lang.language.code,
                                        isCompleted = true
                                    )
                                )
                            }
                            .firstOrError()
                    }
            }
        )
    }

    override fun clear() {
        // Disposing the feature stops its state and news streams.
        languageToLearnFeature.dispose()
    }

}
