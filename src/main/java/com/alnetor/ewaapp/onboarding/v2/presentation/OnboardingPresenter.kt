/*
 * Runs a multi-page onboarding flow. It reads the interactor's cached page model and current
 * navigation state, then sends page, button and progress updates to the view state. Next and back
 * clicks each take one snapshot of the cached model, step it forward or back, report the new
 * current page to the interactor and redraw. The button's title, enabled flag and visibility come
 * from the current page id combined with the navigationState and onboardingPaymentState fields.
 * Leaving the flow goes through syncDataAndGoToPostOnboarding, which saves data, stores the
 * courses view and routes to recommendations, feedback, books or courses.
 */
package com.alnetor.ewaapp.onboarding.v2.presentation

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAgeVisited
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageChooseVisited
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageLevelVisited
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageToLearnVisited
import com.alnetor.ewaapp.onboarding.common.events.OnboardingMotivationVisited
import com.alnetor.ewaapp.onboarding.common.events.OnboardingProgramResultsVisited
import com.alnetor.ewaapp.onboarding.common.events.OnboardingProgramVisited
import com.alnetor.ewaapp.onboarding.common.events.OnboardingSaving
import com.alnetor.ewaapp.onboarding.common.events.OnboardingStartWithoutAccountTapped
import com.alnetor.ewaapp.onboarding.common.events.OnboardingSubscriptionVisited
import com.alnetor.ewaapp.onboarding.common.events.OnboardingViewed
import com.alnetor.ewaapp.onboarding.common.events.OnboardingWayToLearnVisited
import com.alnetor.ewaapp.onboarding.common.presentation.models.OnboardingPaymentState
import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingScope
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.domain.entity.NavigationState
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsInteractor
import com.alnetor.ewaapp.onboarding.v2.presentation.model.AnimationShowPageType
import com.alnetor.ewaapp.onboarding.v2.presentation.model.ButtonState
import com.alnetor.ewaapp.onboarding.v2.presentation.model.OpenPageModel
import com.alnetor.ewaapp.onboarding.v2.utils.languageCode
import com.alnetor.ewaapp.onboarding.v2.utils.languageToLearnCode
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.toObservable
import com.alnetor.remoteconfig.RemoteConfigUseCase

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import timber.log.Timber

@FastOnboardingScope
class OnboardingPresenter @Inject constructor(
    private val onboardingInteractor: OnboardingInteractor,
    private val onboardingRecommendationsInteractor: OnboardingRecommendationsInteractor,
    private val errorHandler: ErrorHandler,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val sessionController: SessionController,
    private val preferencesManager: PreferencesManager,
    private val eventsLogger: EventsLogger,
    private val localNotificationOnboardingInteractor: LocalNotificationOnboardingInteractor,

    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val userInteractor: UserInteractor
) : BaseMoxyPresenter<OnboardingView>() {

    /**
     * Kept so that loadOnboardingPages can dispose the previous combined subscription before
     * starting a new one on refresh.
     */
    private var loadingPagesDisposable: Disposable? = null
    /**
     * Shared by anonymousAuthAndNextPage and syncDataAndGoToPostOnboarding. Both dispose it first,
     * so a pending save is cancelled before either path continues.
     */
    private var nextClickDisposable: Disposable? = null
    /**
     * Disposed when next is pressed again on way-to-learn and when the user goes back from the
     * subscription page, so at most one recommendations request is live.
     */
    private var recommendationsDisposable: Disposable? = null

    /**
     * updateButtonState reads these two fields, so each must be assigned before the button is
     * recomputed, or it draws from the previous value.
     */
    private var navigationState = NavigationState()
    private var buttonState = ButtonState()
    private var onboardingPaymentState = OnboardingPaymentState()

    /**
     * Stays true until the first combined emission after a subscribe. That emission draws the
     * whole page, and later ones only refresh the button.
     */
    private val showNewPage: AtomicBoolean = AtomicBoolean(true)
    /**
     * Set only on the first save attempt and never cleared, so a retried save reports the time
     * measured from the very first attempt.
     */
    private var startSavingTime: Long? = null

    /**
     * Logs the viewed event, calls the base class's first-attach hook directly and then starts the
     * page subscription, so pages appear only after this has been called.
     */
    fun firstInit() {
        eventsLogger.trackEvent(OnboardingViewed())

        super.onFirstViewAttach()

        loadOnboardingPages()
    }

    /**
     * On every attach, it subscribes to navigation state for the attached period, recomputes the
     * button and cancels the onboarding reminder while the screen is visible.
     */
    override fun attachView(view: OnboardingView?) {
        super.attachView(view)

        updateNavigationState()
        updateButtonState()
        localNotificationOnboardingInteractor.cancelNotification()
    }

    /**
     * When the view detaches, it schedules a reminder for the chosen language, or cancels it if no
     * language has been picked yet.
     */
    override fun detachView(view: OnboardingView) {
        super.detachView(view)

        val chosenLanguageCode = onboardingInteractor.chosenLanguageCode
        if (chosenLanguageCode == null) {
            localNotificationOnboardingInteractor.cancelNotification()
        } else {
            localNotificationOnboardingInteractor.startNotification(chosenLanguageCode)
        }
    }

    /**
     * Reloading disposes the old subscription and resets showNewPage, so the current page is drawn
     * again without animation.
     */
    fun refresh() {
        loadOnboardingPages()
    }

    /**
     * Two independent chains run here. A side chain on one model snapshot logs the welcome tap
     * and, on way-to-learn, starts fetching recommendations if the model has a recommendation
     * page. The main chain asks the interactor to advance the model and navigates with the result.
     */
    fun onNextClick() {
        onboardingInteractor.cachedPageModelObservable
            .take(1)
            .doOnNext {
                if (it.currentPageId == OnboardingPageId.WELCOME) {
                    eventsLogger.trackEvent(OnboardingStartWithoutAccountTapped())
                }
                if (it.currentPageId == OnboardingPageId.WAY_TO_LEARN) {
                    if (it.getPageById(OnboardingPageId.RECOMMENDATION) != null) {
                        // Dispose the earlier request so that repeated taps on way-to-learn leave
                        // only one fetch in flight.
                        recommendationsDisposable?.dispose()
                        recommendationsDisposable = onboardingRecommendationsInteractor.getRecommendationsViewModel(
                            it,
                            onboardingInteractor.chosenLanguageCode,
                            onboardingInteractor.onboardingRecommendationsLanguages
                        ).subscribeOn(Schedulers.io()).subscribeBy(
                            onError = {
                                Timber.tag("onboarding").d(it)
                            }
                        )
                        // Also added to destroyDisposables so the fetch is disposed when the
                        // presenter is destroyed.
                        recommendationsDisposable?.let { destroyDisposables.add(it) }
                    }
                }
            }
            .subscribeBy(onError = {
                Timber.e(it)
            })
            .untilDestroy()

        // The success value is the updated model. moveToNextPage still does nothing unless
        // navigationState.allowToNext is true.
        onboardingInteractor.updatePageModelOnNavigateForward()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.tag("onboarding").e(it)
            }, onSuccess = {
                moveToNextPage(it)
            })
            .untilDestroy()
    }

    fun onBackClick() {
        onboardingInteractor.cachedPageModelObservable
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Backing out of the subscription page cancels any recommendations fetch started
                // from way-to-learn.
                if (it?.currentPageId == OnboardingPageId.SUBSCRIPTION) {
                    recommendationsDisposable?.dispose()
                }
                // movePreviousPage itself checks allowToBack, so a snapshot can be taken and still
                // lead to no navigation.
                movePreviousPage(it)
            }
            .subscribeBy(onError = {
                Timber.e(it)
            })
            .untilDestroy()
    }

    /**
     * Recommendations are always requested here. isShowFeedback only takes effect when the
     * recommendations step is skipped.
     */
    fun tryFinishOnboarding(isShowFeedback: Boolean) {
        syncDataAndGoToPostOnboarding(isShowRecommendations = true, isShowFeedback = isShowFeedback)
    }

    /**
     * The subscription page's title, enabled and shown flags all come from this state, so the
     * button is redrawn right after it is stored.
     */
    fun updateButtonByPaymentState(onboardingPaymentState: OnboardingPaymentState) {
        this.onboardingPaymentState = onboardingPaymentState
        updateButtonState()
    }

    /**
     * Pins the interactor's current page to CHOOSE_LANGUAGE before the view rebuilds for the new
     * locale, so the language page stays current through the redraw.
     */
    fun updateLocale(newLanguage: String) {
        onboardingInteractor.changeCurrentPage(OnboardingPageId.CHOOSE_LANGUAGE)
        viewState.updateUiWithNewLocale(newLanguage)
    }

    private fun loadOnboardingPages() {
        loadingPagesDisposable?.dispose()
        // combineLatest emits only after both sources have emitted once, and then again whenever
        // either the page model or the navigation state changes.
        loadingPagesDisposable = Observables.combineLatest(
            onboardingInteractor.cachedPageModelObservable,
            onboardingInteractor.navigationStateForCurrentPage
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Resetting on every subscribe makes the first emission after a refresh draw the
                // full page rather than only the button.
                showNewPage.set(true)
            }
            .subscribeBy(onError = {
                Timber.tag("onboarding").e(it)
                viewState.loadOnboardingError(errorHandler.getMessageByError(it))
            }, onNext = {
                if (showNewPage.getAndSet(false)) {
                    showCurrentPage(AnimationShowPageType.NONE)
                } else {
                    updateButtonState()
                }
            })
        // The non-null assertion holds because the field was assigned just above.
        destroyDisposables.addAll(loadingPagesDisposable!!)
    }

    /**
     * Takes one snapshot and logs a visit event for pages that have one. Other ids, such as
     * WELCOME or LOADING, log nothing. It then shows the page with the given animation and
     * recomputes the button, since the button depends on the page id.
     */
    private fun showCurrentPage(
        animationShowPageType: AnimationShowPageType,
    ) {
        onboardingInteractor.cachedPageModelObservable
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pagesModel ->
                val currentPage = pagesModel.currentPage
                val analyticsEvent = when (currentPage.id) {
                    OnboardingPageId.CHOOSE_LANGUAGE -> OnboardingLanguageChooseVisited
                    OnboardingPageId.LANGUAGE_TO_LEARN -> OnboardingLanguageToLearnVisited
                    OnboardingPageId.AGE -> OnboardingChooseAgeVisited
                    OnboardingPageId.LANGUAGE_LEVEL -> OnboardingLanguageLevelVisited
                    OnboardingPageId.MOTIVATION -> OnboardingMotivationVisited
                    OnboardingPageId.WAY_TO_LEARN -> OnboardingWayToLearnVisited
                    OnboardingPageId.SUBSCRIPTION -> OnboardingSubscriptionVisited
                    OnboardingPageId.PERSONAL_PROGRAM_CALCULATING -> OnboardingProgramVisited
                    OnboardingPageId.PERSONAL_PROGRAM_REPORT -> OnboardingProgramResultsVisited
                    else -> null
                }
                analyticsEvent?.let {
                    eventsLogger.trackEvent(it)
                }

                Timber.tag("onboarding")
                    .d("Page visited. Current: ${currentPage.id}, Pages: ${pagesModel.pages.map { it.id }}")

                val openPageModel = OpenPageModel(
                    currentPage = currentPage,
                    animationShowPageType = animationShowPageType
                )
                viewState.showCurrentPage(openPageModel)
                updateButtonState()
            }
            .subscribeBy(onError = {
                Timber.e(it)
            })
            .untilDestroy()
    }

    /**
     * Stays subscribed for the whole attached period. Each new navigation state is stored before
     * the button is redrawn, and the subscription is disposed on detach.
     */
    private fun updateNavigationState() {
        onboardingInteractor.navigationStateForCurrentPage
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.tag("onboarding").e(it)
            }, onNext = {
                navigationState = it
                updateButtonState()
            })
            .untilDetach()
    }

    /**
     * Builds the button from one model snapshot plus the two state fields. The three when blocks
     * give the title, the enabled flag and the shown flag, in that order.
     */
    private fun updateButtonState() {
        onboardingInteractor.cachedPageModelObservable
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { model ->
                val currentPageId = model.currentPageId

                viewState.updateButtonState(
                    ButtonState(
                        // title
                        when (currentPageId) {
                            // The subscription page uses the payment title unless it is blank. For
                            // example, "" or "  " falls back to button_accept.
                            OnboardingPageId.SUBSCRIPTION -> onboardingPaymentState.buttonTitle.takeIf { it.isNotBlank() }
                                ?: l10nResourcesProvider.getString(R.string.button_accept)

                            OnboardingPageId.WELCOME -> l10nResourcesProvider.getString(R.string.button_accept)
                            else -> l10nResourcesProvider.getString(R.string.btn_continue)
                        },
                        // enabled
                        when (currentPageId) {
                            // Enabled follows payment permission on subscription and is forced off
                            // on recommendation. Every other page follows
                            // navigationState.allowToNext.
                            OnboardingPageId.SUBSCRIPTION -> onboardingPaymentState.allowPayment
                            OnboardingPageId.RECOMMENDATION -> false
                            else -> navigationState.allowToNext
                        },
                        // shown
                        when (currentPageId) {
                            // Hidden while the payment popup is open. For example, showPopup =
                            // true gives shown = false.
                            OnboardingPageId.SUBSCRIPTION -> onboardingPaymentState.showPopup.not()
                            OnboardingPageId.LOADING -> false
                            OnboardingPageId.RECOMMENDATION -> false
                            else -> true
                        }
                    ).also {
                        buttonState = it
                    }
                )
            }
            .subscribeBy(onError = {
                Timber.e(it)
            })
            .untilDestroy()
    }

    private fun moveToNextPage(pagesModel: OnboardingModel) {
        // Nothing happens unless forward navigation is allowed. The branches below are tested in
        // order and the first match wins.
        if (navigationState.allowToNext) {
            when {
                // Welcome with an unauthorized session advances without saving. An authorized
                // session on welcome falls through, so it exits if the next page is RECOMMENDATION
                // and otherwise just moves on.
                pagesModel.isExistsNextPage() && pagesModel.currentPageId == OnboardingPageId.WELCOME && !sessionController.isAuthorized() -> {
                    anonymousAuthAndNextPage()
                }

                pagesModel.isExistsNextPage() && pagesModel.currentPageId == OnboardingPageId.SUBSCRIPTION -> {
                    syncDataAndGoToPostOnboarding(isShowRecommendations = true)
                }

                pagesModel.isExistsNextPage() && pagesModel.nextPageId == OnboardingPageId.RECOMMENDATION -> {
                    syncDataAndGoToPostOnboarding(isShowRecommendations = true)
                }

                pagesModel.isExistsNextPage() -> {
                    moveNext(pagesModel)
                }

                // On the last page, the flow saves and leaves without trying to show
                // recommendations.
                pagesModel.isExistsNextPage().not() -> {
                    syncDataAndGoToPostOnboarding(isShowRecommendations = false)
                }
            }
        }
    }

    private fun moveNext(pagesModel: OnboardingModel) {
        // Read before toNextPage because currentPageId changes afterwards. The LOADING page is
        // then removed so that going back cannot return to it.
        val isLoadingPage = pagesModel.currentPageId == OnboardingPageId.LOADING
        pagesModel.toNextPage()
        if (isLoadingPage) {
            pagesModel.removePageById(OnboardingPageId.LOADING)
        }
        // The interactor is told the new current page before the redraw, since showCurrentPage
        // reads the cached model again.
        onboardingInteractor.changeCurrentPage(pagesModel.currentPageId)
        showCurrentPage(AnimationShowPageType.NEXT)
    }

    private fun movePreviousPage(pagesModel: OnboardingModel?) {
        // A null model does nothing. On the first page, back closes the screen instead of moving.
        if (navigationState.allowToBack) {
            when (pagesModel?.isExistsPreviousPage()) {
                true -> {
                    pagesModel.toPreviousPage()
                    onboardingInteractor.changeCurrentPage(pagesModel.currentPageId)
                    showCurrentPage(AnimationShowPageType.BACK)
                }

                false -> {
                    viewState.close()
                }

                null -> Unit
            }
        }
    }


    /**
     * Cancels any pending save, then advances the interactor's pagesModel directly rather than the
     * snapshot passed to moveToNextPage. If pagesModel is null, nothing moves.
     */
    private fun anonymousAuthAndNextPage() {
        Timber.tag("onboarding").d("Anonymous auth...")
        nextClickDisposable?.dispose()

        onboardingInteractor.pagesModel?.let {
            it.toNextPage()
            onboardingInteractor.changeCurrentPage(it.currentPageId)
            showCurrentPage(AnimationShowPageType.NEXT)
        }
    }

    /**
     * Shows progress and saves onboarding data; progress is hidden again whether the save succeeds
     * or fails. On success, it takes one model snapshot, stores the courses view and routes to the
     * recommendation page, feedback, books or courses. Errors log and show a message.
     */
    private fun syncDataAndGoToPostOnboarding(isShowRecommendations: Boolean, isShowFeedback: Boolean = false) {
        viewState.toggleProgress(true)
        nextClickDisposable?.dispose()
        nextClickDisposable = onboardingInteractor.syncDataBeforeExitOnboarding()
            .doOnSubscribe {
                // Only the first attempt starts the timer and logs the visited event.
                if (startSavingTime == null) {
                    startSavingTime = System.nanoTime()
                    eventsLogger.trackEvent(OnboardingSaving.Visited)
                }
            }
            .doOnSuccess {
                // A missing start gives -1 ns. toSeconds truncates it to 0, and, for example,
                // 2.7e9 ns becomes 2 s.
                val savingTime: Long = startSavingTime.let {
                    if (it == null) {
                        -1
                    } else {
                        System.nanoTime() - it
                    }
                }

                eventsLogger.trackEvent(OnboardingSaving.Finished(TimeUnit.NANOSECONDS.toSeconds(savingTime)))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ -> viewState.toggleProgress(false) }
            .flatMapObservable {
                onboardingInteractor.cachedPageModelObservable
                    .take(1)
                    .flatMap {
                        // ROADMAP when remote config shows a roadmap for the chosen language pair,
                        // else TREE. Routing below runs only after this completes, because of
                        // andThen.
                        userInteractor.setCoursesView(
                            if (checkAvailableRoadmapAfterOnboarding(it)) User.CoursesView.ROADMAP else User.CoursesView.TREE
                        ).andThen(it.toObservable())
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { pageModel ->

                        val isAvailableRoadmapInFuture = checkAvailableRoadmapAfterOnboarding(pageModel)

                        // The recommendation page is shown only when no roadmap is available,
                        // recommendations were requested and the model still has that page.
                        // Leaving from the last page passes false, so it skips to feedback or the
                        // content screens.
                        if (isAvailableRoadmapInFuture.not()
                            && isShowRecommendations
                            && pageModel.getPageById(OnboardingPageId.RECOMMENDATION) != null
                        ) {
                            // moveNext advances the snapshot and reports the new page to the
                            // interactor, so the recommendation page becomes the current page.
                            moveNext(pageModel)
                        } else {
                            if (isShowFeedback) {
                                viewState.goToFeedback()
                            } else {
                                val page =
                                    pageModel.getPageById(OnboardingPageId.WAY_TO_LEARN) as? OnboardingListPage
                                // Books is chosen only when the way-to-learn answer equals "books"
                                // ignoring case. A missing page, a different page type or a null
                                // answer leads to courses.
                                val isBooksPlacementList = page
                                    ?.currentValue?.contentEquals("books", ignoreCase = true) == true
                                if (isBooksPlacementList) {
                                    viewState.openBooks()
                                } else {
                                    viewState.openCourses()
                                }
                            }
                        }
                    }
            }
            .subscribeBy(onError = {
                Timber.tag("onboarding").e(it, "Error when sync onboarding data")
                viewState.showError(errorHandler.getMessageByError(it))
            })

        // The non-null assertion holds because nextClickDisposable was assigned above. Registering
        // it disposes the save chain when the presenter is destroyed.
        destroyDisposables.add(nextClickDisposable!!)
    }

    /**
     * Returns true only when both language codes exist and remote config reports a visible roadmap
     * for that pair. Any missing code gives false.
     */
    private fun checkAvailableRoadmapAfterOnboarding(onboardingModel: OnboardingModel): Boolean {
        return onboardingModel.languageCode()?.let { anotherLanguageCode ->
            onboardingModel.languageToLearnCode()?.let {
                remoteConfigUseCase.config().isRoadmapVisible(anotherLanguageCode, it)
            }
        }
            ?: false
    }
}
