/*
 * Loads one test result through the interactor and stores it in testResult. It drives the view:
 * progress while loading, then the known-word count and localized level. Share visibility follows
 * the build flavor. The button starts disabled and is enabled only after a successful load, so a
 * tap can't act before testResult is set. The one subscription is disposed when the presenter is
 * destroyed.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest

import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.VocabularyTestResultRetryTapped
import com.alnetor.ewaapp.analytics.VocabularyTestResultVisited
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestResult
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.MvpPresenter

import timber.log.Timber

class VocabularyTestResultPresenter @Inject constructor(
    private val vocabularyTestInteractor: VocabularyTestInteractor,
    private val errorHandler: ErrorHandler,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val eventsLogger: EventsLogger,
) : MvpPresenter<VocabularyTestResultView>() {

    /**
     * Stays null until a load succeeds. onClickShare and onRefresh use it as the "loaded" flag.
     */
    private var testResult: TestResult? = null
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventsLogger.trackEvent(VocabularyTestResultVisited())
        viewState.toggleVisibleButtonShare(BuildHelper.isFlavorEwa())
        viewState.toggleEnableButtonShare(false)
        loadResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    fun onClickShare() {
        // A tap while nothing is loaded does nothing.
        testResult?.let { result ->
            viewState.shareKnownWords(result.knownWords)
        }
    }

    fun onRefresh() {
        // This guard stops a second load, and a second retry event, once a result is held.
        if (testResult == null) {
            eventsLogger.trackEvent(VocabularyTestResultRetryTapped())
            loadResult()
        }
    }

    fun onClose() {
        viewState.close()
    }

    private fun loadResult() {
        viewState.toggleProgress(true)
        // The result is observed on the main thread, so every viewState call runs there. doOnEvent
        // hides progress on both success and error, before either subscriber callback runs.
        vocabularyTestInteractor.getResult()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ ->
                viewState.toggleProgress(false)
            }
            .subscribe({
                testResult = it
                // languageLevel.signId is resolved to a localized string before it reaches the
                // view.
                viewState.updateKnownData(it.knownWords, l10nResourcesProvider.getString(it.languageLevel.signId))
                viewState.toggleEnableButtonShare(true)
            }, {
                Timber.e(it)
                // Errors are logged and mapped to a user-facing message. testResult stays null, so
                // a retry is still possible.
                viewState.showError(errorHandler.getMessageByError(it))
            })
            .also { subscriptions.add(it) }

    }

}
