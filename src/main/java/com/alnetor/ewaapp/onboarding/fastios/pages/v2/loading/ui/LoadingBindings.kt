/*
 * Wires the loading page. The onboarding feature's state is rendered through LoadingTransformer,
 * and retry taps go back to the feature as a wish. Each feature state rewrites the cached loading
 * page's completion flag. A further binding watches the cached page model and posts one
 * move-to-next-page event on the RxBus once the loading page is completed.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.extensions.connectorOf
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.domain.feature.OnboardingFeature
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.di.LoadingScope
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.transformer.LoadingTransformer
import com.alnetor.ewaapp.onboarding.fastios.utils.rxbus.OnboardingWhiteRxEvent
import com.alnetor.extensions.wrap
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@LoadingScope
class LoadingBindings @Inject constructor(
    private val transformer: LoadingTransformer,
    private val onboardingFeature: OnboardingFeature,
    private val onboardingInteractor: OnboardingInteractor,
    private val rxBus: RxBus,
) : FragmentBindings<LoadingFragment>() {

    /**
     * Single-case sealed type, so the consumer's when stays exhaustive; UpdatePage carries the
     * page handed to changePage.
     */
    private sealed class InnerCommand {
        data class UpdatePage(val page: OnboardingPage) : InnerCommand()
    }

    /**
     * Keeps only emissions whose current page is LOADING, so changes on other pages never reach
     * the next-page binding.
     */
    private val loadingPageObservable = onboardingInteractor.getCachedPageModelObservable()
        .map { it.currentPage }
        .filter { it.id == OnboardingPageId.LOADING }

    /**
     * The completion binding copies the current LOADING page, keeping id and canSkip. It sets
     * isCompleted only when isAnonymousAccountExist and isConfigInitialized both hold, and emits
     * nothing if pagesModel is null or another page is current.
     */
    override fun setupConnections(lifecycleOwner: LoadingFragment) {

        viewBinder.bind(onboardingFeature to lifecycleOwner using transformer)

        // RetryClicked, the only UiEvent case handled, becomes the feature's Retry wish.
        viewBinder.bind(lifecycleOwner to onboardingFeature using { event ->
            when (event) {
                is LoadingFragment.UiEvent.RetryClicked -> OnboardingFeature.Wish.Retry
            }
        })

        // Marks the loading page as completed once the account exists and the config is initialized
        createDestroyBinder.bind(onboardingFeature to Consumer<InnerCommand> { command ->
            when (command) {
                is InnerCommand.UpdatePage -> onboardingInteractor.changePage(command.page)
            }
        } using connectorOf { input: Observable<out OnboardingFeature.State> ->
            input.flatMap { featureState: OnboardingFeature.State ->
                onboardingInteractor.pagesModel?.currentPage
                    ?.takeIf { currentPage -> currentPage.id == OnboardingPageId.LOADING }
                    ?.let { page ->
                        InnerCommand.UpdatePage(
                            page = OnboardingPage(
                                id = page.id,
                                isCompleted = featureState.isAnonymousAccountExist && featureState.isConfigInitialized,
                                canSkip = page.canSkip,
                            )
                        )
                    }
                    ?.let { Observable.just(it) }
                    ?: Observable.empty()
            }
        })

        // take(1) posts the next-page event at most once, even if a completed loading page is
        // emitted again; incomplete pages post nothing.
        createDestroyBinder.bind(loadingPageObservable to rxBus using connectorOf { pageObservable ->
            pageObservable
                .wrap()
                .filter { page -> page.isCompleted }
                .take(1)
                .map { OnboardingWhiteRxEvent.ToNextOnboardingPageRxEvent }
        })
    }

    /**
     * Nothing to release, since every connection is made on the binders in setupConnections.
     */
    override fun clear() = Unit
}
