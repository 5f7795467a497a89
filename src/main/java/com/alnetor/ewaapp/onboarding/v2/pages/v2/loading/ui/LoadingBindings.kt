/*
 * Wires the loading page to the onboarding feature. The feature's state reaches the fragment
 * through LoadingTransformer, and retry clicks go back to the feature as Retry. Every state is
 * also turned into a page update on the interactor that marks LOADING completed once the account
 * exists and the config is initialized. The interactor's page stream then leads to one
 * ToNextOnboardingPageRxEvent on the bus, so navigation depends on changePage feeding
 * cachedPageModelObservable.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.extensions.connectorOf
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.domain.feature.OnboardingFeature
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.di.LoadingScope
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.transformer.LoadingTransformer
import com.alnetor.ewaapp.onboarding.v2.utils.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.extensions.wrap
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@LoadingScope
class LoadingBindings @Inject constructor(
    private val transformer: LoadingTransformer,
    private val onboardingFeature: OnboardingFeature,
    internal val onboardingInteractor: OnboardingInteractor,
    private val rxBus: RxBus,
) : FragmentBindings<LoadingFragment>() {

    /**
     * Only pages with id LOADING pass, so a completed page of any other kind never posts the
     * next-page event from here.
     */
    private val loadingPageObservable: Observable<OnboardingPage> = onboardingInteractor
        .cachedPageModelObservable
        .map { onboardingModel -> onboardingModel.currentPage }
        .filter { page -> page.id == OnboardingPageId.LOADING }

    override fun setupConnections(lifecycleOwner: LoadingFragment) {
        viewBinder.bind(onboardingFeature to lifecycleOwner using transformer)
        viewBinder.bind(lifecycleOwner to onboardingFeature using { uiEvent ->
            when (uiEvent) {
                is LoadingFragment.UiEvent.RetryClicked -> OnboardingFeature.Wish.Retry
            }
        })
        // For each state, a copy of the current LOADING page is sent to changePage with
        // isCompleted recomputed, and canSkip is carried over. For example, if the account exists
        // but the config is not yet initialized, the page is sent with isCompleted false.
        createDestroyBinder.bind(onboardingFeature to Consumer<InnerCommand> { command ->
            when (command) {
                is InnerCommand.UpdatePage -> onboardingInteractor.changePage(command.page)
            }
        } using connectorOf { states: Observable<out OnboardingFeature.State> ->
            states.flatMap { state ->
                // The loading page is completed once the account exists and the config is initialized
                val page = onboardingInteractor.pagesModel
                    ?.currentPage
                    ?.takeIf { it.id == OnboardingPageId.LOADING }
                    ?.let { page ->
                        InnerCommand.UpdatePage(
                            OnboardingPage(
                                id = page.id,
                                isCompleted = state.isAnonymousAccountExist &&
                                        state.isConfigInitialized,
                                canSkip = page.canSkip
                            )
                        )
                    }
                // When the page model is null or another page is current, the state emits nothing,
                // so changePage is not called.
                page?.let { result -> Observable.just(result) } ?: Observable.empty()
            }
        })
        // take(1) limits this to one next-page event per binding, even if completed LOADING pages
        // keep arriving.
        createDestroyBinder.bind(loadingPageObservable to rxBus using connectorOf { pages ->
            pages
                .wrap()
                .filter { page -> page.isCompleted }
                .take(1)
                .map { OnboardingWhiteRxEvent.ToNextOnboardingPageRxEvent }
        })
    }

    override fun clear() {
    }

    private sealed class InnerCommand {
        data class UpdatePage(val page: OnboardingPage) : InnerCommand()
    }
}
