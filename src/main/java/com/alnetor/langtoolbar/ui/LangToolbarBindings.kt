/*
 * Drives the language toolbar by binding two data flows to the view. The language model and the
 * active profile are combined into a ViewState: a list of selectable languages plus the icon of
 * the current one. The view's UI events go through a connector that logs analytics, may start a
 * language change and returns dialog commands. A flag kept inside that connector links a language
 * click to the dismissal that follows it, so the close event is only logged when the dialog is
 * closed without a change.
 */
package com.alnetor.langtoolbar.ui

import com.badoo.binder.connector.Connector
import com.badoo.binder.using
import com.alnetor.arch.bindings.ViewBindings
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.extensions.wrap
import com.alnetor.langtoolbar.analytics.ProfileSwitcherAnalyticsEvent
import com.alnetor.langtoolbar.interop.ComplexLanguageModelObservableProvider
import com.alnetor.langtoolbar.interop.ErrorCodeProvider
import com.alnetor.langtoolbar.interop.LanguageIconProvider
import com.alnetor.langtoolbar.interop.UserInteractorWrapper
import com.alnetor.langtoolbar.ui.adapter.models.LanguageAdapterItem
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class LangToolbarBindings @Inject constructor(
    complexLanguageModelObservableProvider: ComplexLanguageModelObservableProvider,
    private val userInteractorWrapper: UserInteractorWrapper,
    private val eventsLogger: EventLoggerOverall,
    private val languageIconProvider: LanguageIconProvider,
    private val errorCodeProvider: ErrorCodeProvider
) : ViewBindings<LangToolbar>() {


    /**
     * distinctUntilChanged drops models equal to the previous one so the view is not rebuilt for
     * nothing, and observeOn moves delivery to the main thread where the view state is applied.
     */
    private val languagesObservable = complexLanguageModelObservableProvider
        .provideComplexLanguageModelObservableProvider()
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())

    private val activeProfileObservable = userInteractorWrapper.activeProfileObservable
        .observeOn(AndroidSchedulers.mainThread())

    override fun setupConnections(view: LangToolbar) {

        // combineLatest emits nothing until both streams have emitted at least once; after that,
        // any emission from either rebuilds the whole state.
        createDestroyBinder.bind(
            Observables.combineLatest(
                languagesObservable,
                activeProfileObservable
            ) to view using { (model, activeProfile) ->
                LangToolbar.ViewState(
                    model.supportLanguagesToLearn.map {
                        // The last argument marks an item as selected when its code equals the
                        // active profile, so with one matching code exactly one item is marked.
                        LanguageAdapterItem(
                            it.nativeName,
                            languageIconProvider.provideLanguageIcon(it.code),
                            it.code,
                            activeProfile == it.code
                        )
                    }, model.currentLanguageToLearn.let {
                        // The second ViewState argument is only the icon of the current language,
                        // looked up by its code.
                        languageIconProvider.provideLanguageIcon(it.code)
                    }
                )
            }
        )

        createDestroyBinder.bind(
            view to view.commandConsumer using object : Connector<LangToolbar.UiEvent, LangToolbar.Command> {

                // Set when the clicked language differs from the active profile; suppresses the close event on dismiss
                private var isLangChanged = false
                // Each event becomes zero or one command through flatMap; isLangChanged persists
                // across events for the life of this connector instance.
                override fun invoke(events: ObservableSource<out LangToolbar.UiEvent>): ObservableSource<LangToolbar.Command> = events.wrap().flatMap<LangToolbar.Command>{event ->
                    when(event) {
                        is LangToolbar.UiEvent.ShowLanguagesDialog -> {
                            eventsLogger.trackEvent(ProfileSwitcherAnalyticsEvent.Visited)
                            Observable.just(LangToolbar.Command.ShowDialog)}
                        is LangToolbar.UiEvent.LanguageClicked -> {
                            eventsLogger.trackEvent(ProfileSwitcherAnalyticsEvent.DidSelect(event.langCode))
                            // This compares against the current activeProfile value read
                            // synchronously, not against the observable used for the view state.
                            isLangChanged = userInteractorWrapper.activeProfile != event.langCode
                            if (isLangChanged) {
                                // The change runs without being awaited; its completion or error
                                // is only logged, and the dialog is dismissed right away.
                                userInteractorWrapper.changeUserLanguageToLearn(event.langCode)
                                    .subscribeBy(
                                        onComplete = {
                                            eventsLogger.trackEvent(
                                                ProfileSwitcherAnalyticsEvent.SwitchSuccess(
                                                    event.langCode
                                                )
                                            )
                                        },
                                        onError = {
                                            eventsLogger.trackEvent(
                                                ProfileSwitcherAnalyticsEvent.SwitchError(
                                                    errorCodeProvider.provideErrorCode(it),
                                                    it.message,
                                                    event.langCode
                                                )
                                            )
                                        }
                                    )
                            }
                            // The dismiss command is returned whether or not the language actually
                            // changed.
                            Observable.just(LangToolbar.Command.DismissDialog)
                        }
                        is LangToolbar.UiEvent.LanguagesDialogDismissed -> {
                            // After a click that changed the language, the following dismissal
                            // skips CloseTapped; clicking the already active language leaves the
                            // flag false, so the close is still logged.
                            if (isLangChanged.not()) {
                                eventsLogger.trackEvent(
                                    ProfileSwitcherAnalyticsEvent.CloseTapped
                                )
                            }
                            // The flag is reset so the next dialog session starts with no change
                            // recorded.
                            isLangChanged = false
                            Observable.empty<LangToolbar.Command>()}
                    }
                }
            })
    }

    /**
     * Nothing is released here; both bindings are registered on createDestroyBinder.
     */
    override fun clear() {}
}
