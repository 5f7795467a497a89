/*
 * Connects the chat onboarding fragment to the chat, payment and onboarding features. The chat
 * state is paired with the payment state and turned into a view model by the transformer. This
 * happens once when the connections are set up, and again after each news that adds or updates
 * visible items. UI events are throttled, then either sent as wishes to the chat feature or passed
 * straight to the payment feature as side effects. Chat and payment news become fragment commands,
 * locale changes, a saved onboarding result or wishes sent back to the chat feature. A private
 * relay turns each added message item into a ShownUiSceneItem wish, and clear disposes the chat
 * and payment features.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui

import com.badoo.binder.connector.Connector
import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature
import com.alnetor.ewaapp.onboarding.chat.ui.chat.di.ChatOnboardingScope
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.BlockSolver
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature.News
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature.Wish
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem.UiSceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.ChatPaymentFeature
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.rootdata.RootDataFlags
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.rootdata.RootDataLoader
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingFragment.Command
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingFragment.UiEvent
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingTransformer.TransformModel
import com.alnetor.ewaapp.onboarding.common.events.OnboardingSubscriptionSkipped
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider
import com.alnetor.extensions.exhaustive
import com.alnetor.extensions.wrap
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ChatOnboardingScope
class ChatOnboardingBindings @Inject constructor(
    private val onboardingFeature: OnboardingFeature,
    private val chatPaymentFeature: ChatPaymentFeature,
    private val rootDataLoader: RootDataLoader,
    private val chatOnboardingFeature: ChatOnboardingFeature,
    private val chatOnboardingTransformer: ChatOnboardingTransformer,
    private val blockSolver: BlockSolver,
    private val systemLanguageProvider: SystemLanguageProvider,
    private val eventsLogger: EventsLogger,
    private val errorHandler: ErrorHandler
) : FragmentBindings<ChatOnboardingFragment>() {

    /**
     * Fires when a Message scene item is added. The binding below turns each emission into
     * Wish.ShownUiSceneItem for the chat feature.
     */
    private val uiSceneItemCallback = PublishRelay.create<Unit>()

    override fun setupConnections(lifecycleOwner: ChatOnboardingFragment) {
        // take(1) renders only the first chat state, paired with the payment state read once at
        // that moment. Later renders come from the combineLatest binding further down.
        viewBinder.bind(
            (chatOnboardingFeature.wrap().map {
                TransformModel(it, chatPaymentFeature.state)
            }.take(1) to lifecycleOwner) using chatOnboardingTransformer
        )

        // EndChat is the only news that produces a command here. Every other news maps to null.
        viewBinder.bind(
            (chatOnboardingFeature.news to lifecycleOwner.commandsConsumer) using { news: News ->
                when (news) {
                    is News.EndChat -> {
                        // An empty progress is only logged. The result is still saved and the
                        // fragment still moves to the next screen.
                        if (news.progress.data.isEmpty()) Timber.tag("onboarding").e("Empty data progress of chat onboarding at the end")
                        // The save is sent before ToNextScreen is returned, so the onboarding
                        // feature receives the result before the navigation command is emitted.
                        onboardingFeature.accept(OnboardingFeature.Wish.SaveResult(news.progress))
                        Command.ToNextScreen
                    }
                    else -> null
                }
            }
        )

        // StartChat resets the locale to the system language, and SaveOnboardingLanguage stores
        // and applies the chosen language. Other news yield null.
        viewBinder.bind(
            chatOnboardingFeature.news to Consumer<News> { news ->
                when (news) {
                    is News.StartChat -> resetLocale()
                    is News.SaveOnboardingLanguage -> updateLocale(news.onboardingLang)
                    else -> null
                }.exhaustive
            }
        )

        viewBinder.bind(
            chatPaymentFeature.news to Consumer<ChatPaymentFeature.News> { news ->
                when (news) {
                    is ChatPaymentFeature.News.EndPurchasing -> {
                        // A finished purchase sends the chat feature the same ShownUiSceneItem
                        // wish that a shown message sends.
                        chatOnboardingFeature.accept(Wish.ShownUiSceneItem)
                    }
                    is ChatPaymentFeature.News.ErrorPurchasing -> {
                        // The error text is resolved by errorHandler and pushed straight into the
                        // fragment's command consumer, not through a binding.
                        val errorMessage = errorHandler.getMessageByError(news.error)
                        val command = Command.ShowPaymentError(errorMessage)
                        lifecycleOwner.commandsConsumer.accept(command)
                    }
                }
            }
        )

        viewBinder.bind(
            (lifecycleOwner to chatOnboardingFeature) using object : Connector<UiEvent, Wish> {
                // throttleFirst keeps the first event and drops the rest for 500 ms, and this
                // applies to every event type. For example, taps at 0 ms and 300 ms give one
                // event, while a third tap at 600 ms passes. SelectPlan, BuyClick and
                // CloseButtonClick are handled inside flatMap and emit nothing, so only answer and
                // email events reach the chat feature through this connector.
                override fun invoke(uiEvents: ObservableSource<out UiEvent>): ObservableSource<Wish> =
                    uiEvents
                        .wrap()
                        .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .flatMap { event ->
                            (when (event) {
                                is UiEvent.SelectAnswer -> Wish.ApplyAnswer(event.pointer)
                                is UiEvent.EnterEmail -> Wish.ApplyEmail(event.pointer, event.email)
                                is UiEvent.SkipEmail -> Wish.SkipEmail(event.pointer)
                                is UiEvent.SelectPlan -> chatPaymentFeature.accept(
                                    ChatPaymentFeature.Wish.SelectPlan(event.planId)
                                ).let { null }
                                is UiEvent.BuyClick -> chatPaymentFeature.accept(
                                    ChatPaymentFeature.Wish.BuyPlan
                                ).let { null }
                                is UiEvent.CloseButtonClick -> {
                                    // The skip is logged before CloseChat is sent straight to the
                                    // chat feature.
                                    eventsLogger.trackEvent(OnboardingSubscriptionSkipped())
                                    chatOnboardingFeature.accept(Wish.CloseChat).let { null }
                                }
                            })?.let { Observable.just<Wish>(it) } ?: Observable.empty<Wish>()
                        }
            }
        )

        // Each relay emission becomes one ShownUiSceneItem wish.
        viewBinder.bind(
            (uiSceneItemCallback.wrap() to chatOnboardingFeature) using { _: Unit -> Wish.ShownUiSceneItem }
        )

        // Re-emit the current chat state after each news that changes the visible items
        val chatStateAfterNews = chatOnboardingFeature.news.wrap()
            .filter { it is News.AddNewUiSceneItem || it is News.UpdateUiChangeValues }
            .doOnNext {
                // Only an added Message item triggers the relay. UpdateUiChangeValues and other
                // item types pass through without it. After this step, switchMap reads the current
                // chat state once and drops an unfinished read if newer news arrives.
                when {
                    it is News.AddNewUiSceneItem && it.uiSceneItem is UiSceneItem.Message ->
                        uiSceneItemCallback.accept(Unit)
                    else -> null
                }.exhaustive
            }
            .switchMap { chatOnboardingFeature.wrap().take(1) }

        // combineLatest waits until both sources have emitted, then emits on either one. A payment
        // state change therefore re-renders with the last chat snapshot, for example when a plan
        // is selected.
        viewBinder.bind(
            (Observables.combineLatest(
                chatStateAfterNews,
                chatPaymentFeature.wrap()
            ) { chatState, paymentState ->
                TransformModel(chatState, paymentState)
            } to lifecycleOwner) using chatOnboardingTransformer
        )

        // The loader's flags are discarded, so the subscription itself is the only effect of this
        // binding.
        startStopBinder.bind(rootDataLoader to Consumer<RootDataFlags> { })

        // blockSolver maps the chat feature's news to wishes that go back into the same feature.
        viewBinder.bind(
            (chatOnboardingFeature.news to chatOnboardingFeature) using blockSolver
        )
    }

    /**
     * Only the chat and payment features are disposed here, and onboardingFeature is left as is.
     */
    override fun clear() {
        chatOnboardingFeature.dispose()
        chatPaymentFeature.dispose()
    }

    /**
     * The language is saved first, then updateLocale is called with no argument.
     */
    private fun updateLocale(lang: String) {
        LocaleManager.saveLanguage(lang)
        LocaleManager.updateLocale()
    }

    private fun resetLocale() {
        // The locale goes back to the device's system language code.
        updateLocale(systemLanguageProvider.systemLangCode())
    }
}
