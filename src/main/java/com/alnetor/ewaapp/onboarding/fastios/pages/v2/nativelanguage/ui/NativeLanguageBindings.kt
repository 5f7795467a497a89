/*
 * Connects the native-language screen to its feature and to the rest of onboarding. Feature states
 * reach the fragment through the transformer, and taps on a list item become SelectLanguage
 * wishes. Each LanguageSelected news has two effects: an updated language page is handed to the
 * interactor, and a locale update is posted on the bus. Disposing the feature in clear ends this
 * chain.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.extensions.connectorOf
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingValuePage
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di.NativeLanguageScope
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.domain.NativeLanguageFeature
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.transformer.NativeLanguageTransformer
import com.alnetor.ewaapp.onboarding.fastios.utils.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.utils.rx.bus.RxBus

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import javax.inject.Inject

@NativeLanguageScope
class NativeLanguageBindings @Inject constructor(
    private val transformer: NativeLanguageTransformer,
    private val onboardingInteractor: OnboardingInteractor,
    private val nativeLanguageFeature: NativeLanguageFeature,
    private val rxBus: RxBus,
) : FragmentBindings<NativeLanguageFragment>() {

    override fun setupConnections(lifecycleOwner: NativeLanguageFragment) {
        // Each state from the feature passes through the transformer before the fragment gets it,
        // so the fragment never sees raw feature state.
        viewBinder.bind(
            using(nativeLanguageFeature to lifecycleOwner, transformer)
        )
        // The code carried by the tapped item goes unchanged into the SelectLanguage wish.
        viewBinder.bind(
            using(lifecycleOwner to nativeLanguageFeature) { event ->
                when (event) {
                    is NativeLanguageFragment.UiEvent.ItemSelected -> NativeLanguageFeature.Wish.SelectLanguage(event.code)
                }
            }
        )
        // The connector sits between news and consumer, so changePage gets pages rather than news.
        // For example, if the cached model holds a language page and code X is chosen, changePage
        // receives that page with savedValue set to X.
        createDestroyBinder.bind(
            using(
                nativeLanguageFeature.news to Consumer<OnboardingPage> { page ->
                    onboardingInteractor.changePage(page)
                },
                connectorOf { news: Observable<out NativeLanguageFeature.News> ->
                    news.ofType(NativeLanguageFeature.News.LanguageSelected::class.java)
                        .flatMapSingle { language ->
                            onboardingInteractor.getCachedPageModelObservable()
                                .flatMap { onboardingPageModel ->
                                    val chooseLanguagePage = onboardingPageModel.getPageById(OnboardingPageId.CHOOSE_LANGUAGE)
                                        // A missing page, or one that is not a value page, becomes
                                        // null, and the safe calls turn it into an empty
                                        // Observable. firstOrError then keeps the first page that
                                        // any model yields, and it errors if the model stream
                                        // completes without one.
                                        as? OnboardingValuePage
                                    // Skip models without a language page
                                    chooseLanguagePage?.copy(
                                        savedValue = language.language.code
                                    )?.let { page -> Observable.just(page) }
                                        ?: Observable.empty()
                                }
                                .firstOrError()
                        }
                }
            )
        )
        // The same news is also sent as a locale update on the bus, separately from the page
        // change above.
        createDestroyBinder.bind(
            using(nativeLanguageFeature.news to rxBus) {
                when (it) {
                    is NativeLanguageFeature.News.LanguageSelected -> OnboardingWhiteRxEvent.UpdateLocaleRxEvent(it.language.code)
                }
            }
        )
    }

    override fun clear() {
        // The feature is disposed together with these bindings.
        nativeLanguageFeature.dispose()
    }
}
