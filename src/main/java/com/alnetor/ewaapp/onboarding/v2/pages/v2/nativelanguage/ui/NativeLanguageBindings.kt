/*
 * Connects the native-language fragment to its feature. Feature state reaches the view through the
 * transformer, and item taps become SelectLanguage wishes. Feature news is consumed twice: each
 * LanguageSelected both switches onboarding to the cached choose-language page carrying the chosen
 * code and posts a locale-update event on the RxBus.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.extensions.connectorOf
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingValuePage
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.di.NativeLanguageScope
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.domain.NativeLanguageFeature
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.transformer.NativeLanguageTransformer
import com.alnetor.ewaapp.onboarding.v2.utils.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.utils.rx.bus.RxBus

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import javax.inject.Inject

@NativeLanguageScope
internal class NativeLanguageBindings @Inject constructor(
    private val transformer: NativeLanguageTransformer,
    private val onboardingInteractor: OnboardingInteractor,
    private val nativeLanguageFeature: NativeLanguageFeature,
    private val rxBus: RxBus,
) : FragmentBindings<NativeLanguageFragment>() {

    override fun setupConnections(lifecycleOwner: NativeLanguageFragment) {
        // The view renders whatever the transformer makes of each feature state.
        viewBinder.bind(nativeLanguageFeature to lifecycleOwner using transformer)
        // ItemSelected is the only UI event, so this when is exhaustive with one branch; the
        // tapped code is forwarded unchanged as langCode.
        viewBinder.bind(lifecycleOwner to nativeLanguageFeature using { uiEvent: NativeLanguageFragment.UiEvent ->
            when (uiEvent) {
                is NativeLanguageFragment.UiEvent.ItemSelected -> NativeLanguageFeature.Wish.SelectLanguage(langCode = uiEvent.code)
            }
        })
        // News passes through onLanguageSelected before changePage, so only LanguageSelected
        // reaches the interactor. For each one the Single takes the first cached model holding a
        // CHOOSE_LANGUAGE value page, skipping models without it, and errors only if the cache
        // completes first.
        createDestroyBinder.bind(
            nativeLanguageFeature.news to Consumer<OnboardingPage> { page -> onboardingInteractor.changePage(page) } using onLanguageSelected()
        )

        // A separate subscription to the same news turns each selected language into
        // UpdateLocaleRxEvent with the same code.
        createDestroyBinder.bind(nativeLanguageFeature.news to rxBus using { news: NativeLanguageFeature.News ->
            when (news) {
                is NativeLanguageFeature.News.LanguageSelected -> OnboardingWhiteRxEvent.UpdateLocaleRxEvent(languageCode = news.language.code)
            }
        })
    }

    override fun clear() {
        // The feature is injected in NativeLanguageScope, so clear disposes that shared scoped
        // instance.
        nativeLanguageFeature.dispose()
    }

    // Maps each selected language to the cached language page with the chosen code saved
    private fun onLanguageSelected() = connectorOf { news: Observable<out NativeLanguageFeature.News> ->
        news.ofType(NativeLanguageFeature.News.LanguageSelected::class.java).flatMapSingle { selectedLanguage ->
            onboardingInteractor.cachedPageModelObservable
                .flatMap { model ->
                    (model.getPageById(OnboardingPageId.CHOOSE_LANGUAGE) as? OnboardingValuePage)
                        ?.copy(savedValue = selectedLanguage.language.code)
                        ?.let { page -> Observable.just(page) }
                        ?: Observable.empty<OnboardingValuePage>()
                }
                .firstOrError()
        }
    }

}
