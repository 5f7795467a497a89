package com.alnetor.memento.presentation.chooser

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.commonui.moxy.DialogControl
import com.alnetor.commonui.moxy.dialogControl
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall
import com.alnetor.memento.analytic.MementoAnalyticsEvent
import com.alnetor.memento.domain.MementoInteractor
import com.alnetor.memento.presentation.ProgressCallback
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

/**
 * Reattaching a view starts a new load, because the subscriptions made in attachView end on
 * detach.
 */
internal class ChooserPresenter(
    private val mementoInteractor: MementoInteractor,
    private val errorHandler: ErrorHandlerOverall,
    private val eventsLogger: EventLoggerOverall
) : BaseMoxyPresenter<ChooserView>(), ProgressCallback {

    val errorDialogControl: DialogControl<String, Unit> = dialogControl()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls onFirstViewAttach once per presenter, so Visited is not logged again when the
        // view reattaches.
        eventsLogger.trackEvent(MementoAnalyticsEvent.List.Visited)
    }

    private val showProgressCommand = PublishRelay.create<Boolean>()

    override fun attachView(view: ChooserView?) {
        super.attachView(view)
        // Progress can be requested from any thread, and observeOn makes toggleProgress always run
        // on the main thread.
        showProgressCommand
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { }, onNext = viewState::toggleProgress)
            .untilDetach()
        mementoInteractor.loadGames()
            .doOnError { error ->
                eventsLogger.trackEvent(
                    MementoAnalyticsEvent.List.LoadError(
                        errorDomain = error.message,
                        errorCode = errorHandler.getCodeByError(error)
                    )
                )
            }
            // Loading is retried once the user confirms the error dialog
            .retryWhen { errors ->
                errors
                    .flatMapMaybe { error ->
                        errorDialogControl.showForResult(errorHandler.getMessageByError(error))
                            .doOnSuccess {
                                // A retry only happens when the dialog returns a result. If the
                                // dialog is dismissed without one, loading stays failed.
                                eventsLogger.trackEvent(MementoAnalyticsEvent.List.LoadRetried)
                            }
                    }
            }
            .subscribeBy(onError = { })
            .untilDetach()
    }

    override fun showProgress() {
        showProgressCommand.accept(true)
    }

    override fun hideProgress() {
        showProgressCommand.accept(false)
    }

}
