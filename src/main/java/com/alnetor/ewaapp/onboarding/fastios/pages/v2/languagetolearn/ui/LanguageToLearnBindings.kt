/*
 * Connects the language-to-learn screen three ways: feature state flows to the fragment through
 * the transformer, fragment click events become feature wishes, and the feature's LanguageSelected
 * news becomes an updated onboarding page handed to the interactor. The first two bindings go
 * through viewBinder and the news binding through createDestroyBinder, so each lives as long as
 * that binder, which FragmentBindings manages. clear disposes the feature when the bindings are
 * torn down.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.extensions.connectorOf
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingValuePage
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di.LanguageToLearnScope
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.domain.LanguageToLearnFeature
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.transformer.LanguageToLearnTransformer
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
        // The transformer maps each feature state emission into the form the fragment consumes.
        viewBinder.bind(languageToLearnFeature to lifecycleOwner using transformer)
        // Only LanguageClicked is handled here, and it becomes a SelectLanguage wish carrying the
        // clicked language code.
        viewBinder.bind(lifecycleOwner to languageToLearnFeature using {
            when (it) {
                is LanguageToLearnFragment.UiEvent.LanguageClicked -> {
                    LanguageToLearnFeature.Wish.SelectLanguage(it.langCode)
                }
            }
        })

        // A selected language marks the cached language page as completed and hands it to the interactor
        createDestroyBinder.bind(
            languageToLearnFeature.news to Consumer<OnboardingPage> { page ->
                onboardingInteractor.changePage(page)
            } using connectorOf { news: Observable<out LanguageToLearnFeature.News> ->
                news
                    .ofType(LanguageToLearnFeature.News.LanguageSelected::class.java)
                    .flatMapSingle{ selected ->
                        onboardingInteractor.getCachedPageModelObservable()
                            .flatMap { model ->
                                val page = model
                                    .getPageById(OnboardingPageId.LANGUAGE_TO_LEARN)
                                // Only an OnboardingValuePage can take the saved language code, so
                                // any other page type maps to null.
                                val updatedPage = when (page) {
                                    is OnboardingValuePage -> {
                                        page.copy(
                                            savedValue = selected.language.code,
                                            isCompleted = true
                                        )
                                    }
                                    else -> null
                                }
                                // A null update emits nothing, so firstOrError waits for a later
                                // cached model that does hold a value page. If the cached stream
                                // completes first, the Single fails instead.
                                if (updatedPage != null) {
                                    Observable.just(updatedPage)
                                } else {
                                    Observable.empty<OnboardingValuePage>()
                                }

                            }.firstOrError()
                    }
            }
        )
    }

    /**
     * The feature is injected into these bindings, so disposing it is tied to their clear call.
     */
    override fun clear() {
        languageToLearnFeature.dispose()
    }
}
