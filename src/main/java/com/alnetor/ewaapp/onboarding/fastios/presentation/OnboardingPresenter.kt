/*
 * Runs a paged onboarding flow: it watches the interactor's cached page model and navigation
 * state, shows the current page in the view, and recomputes the next button's title, enabled flag
 * and visibility after each change. A forward click asks the interactor to update the model, and
 * moveToNextPage then chooses one of four paths: advance one page, step past the welcome page for
 * an unauthorized session, or save the data and leave for feedback, books, courses or the
 * recommendation page. The mutable fields navigationState and onboardingPaymentState are read by
 * updateButtonState and moveToNextPage, so they must be refreshed before the button is recomputed.
 * firstInit must run for pages to load. Attaching and detaching the view cancels or starts a local
 * reminder notification.
 */
package com.alnetor.ewaapp.onboarding.fastios.presentation

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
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
import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingScope
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.NavigationState
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.OnboardingRecommendationsInteractor
import com.alnetor.ewaapp.onboarding.fastios.presentation.model.AnimationShowPageType
import com.alnetor.ewaapp.onboarding.fastios.presentation.model.ButtonState
import com.alnetor.ewaapp.onboarding.fastios.presentation.model.OpenPageModel
import com.alnetor.ewaapp.onboarding.fastios.utils.languageCode
import com.alnetor.ewaapp.onboarding.fastios.utils.languageToLearnCode
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.scaremonger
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

/**
 * The one Boolean constructor argument is used only as the argument to scaremonger in the save
 * chain.
 */
@FastIosOnboardingScope
class OnboardingPresenter @Inject constructor(
    private val onboardingInteractor: OnboardingInteractor,
    private val onboardingRecommendationsInteractor: OnboardingRecommendationsInteractor,
    private val errorHandler: ErrorHandler,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val sessionController: SessionController,
    private val eventsLogger: EventsLogger,
    private val localNotificationOnboardingInteractor: LocalNotificationOnboardingInteractor,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val userInteractor: UserInteractor,
    private val isShowCustomErrorPopUpParams: Boolean
) : BaseMoxyPresenter<OnboardingView>() {

    /**
     * Each of these is held so that a new run can dispose the previous one before it starts, and
     * so that back navigation can stop a pending recommendations fetch.
     */
    private var loadingPagesDisposable: Disposable? = null
    private var nextClickDisposable: Disposable? = null
    private var recommendationsDisposable: Disposable? = null

    /**
     * Holds the last value pushed by updateNavigationState. Until that first emission, the button
     * and moveToNextPage use the default NavigationState.
     */
    private var navigationState: NavigationState = NavigationState()
    private var buttonState: ButtonState = ButtonState()
    private var onboardingPaymentState: OnboardingPaymentState = OnboardingPaymentState()
    /**
     * Reset to true on every subscribe in loadOnboardingPages, so only the first combined emission
     * after a load renders the page.
     */
    private val showNewPage = AtomicBoolean(true)
    /**
     * Set on the first save attempt and never cleared, so a retried save reports its duration from
     * the first attempt.
     */
    private var startSavingTime: Long? = null


    /**
     * Calls onFirstViewAttach explicitly, then logs the viewed event and starts loading pages.
     */
    fun firstInit() {
        eventsLogger.trackEvent(OnboardingViewed())
        super.onFirstViewAttach()
        loadOnboardingPages()
    }

    /**
     * updateNavigationState subscribes with untilDetach, so it is re-subscribed on every attach.
     * The reminder notification is cancelled while the screen is visible.
     */
    override fun attachView(view: OnboardingView?) {
        super.attachView(view)
        updateNavigationState()
        updateButtonState()
        localNotificationOnboardingInteractor.cancelNotification()
    }

    /**
     * When a chosen language code exists, the reminder starts with that code; otherwise the
     * reminder is cancelled.
     */
    override fun detachView(view: OnboardingView) {
        super.detachView(view)
        onboardingInteractor.getChosenLanguageCode()?.also {
            localNotificationOnboardingInteractor.startNotification(it)
        } ?: localNotificationOnboardingInteractor.cancelNotification()
    }

    fun refresh() {
        loadOnboardingPages()
    }

    /**
     * Starts two subscriptions that are not chained to each other. The first reads the model once
     * for analytics and the recommendations prefetch. The second updates the model for forward
     * navigation and passes the result to moveToNextPage on the main thread.
     */
    fun onNextClick() {
        val disposable = onboardingInteractor.getCachedPageModelObservable()
            .take(1)
            .doOnNext { pageModel ->
                if (pageModel.currentPageId == OnboardingPageId.WELCOME) {
                    eventsLogger.trackEvent(OnboardingStartWithoutAccountTapped())
                }
                // Leaving WAY_TO_LEARN prefetches recommendations, but only when the model
                // contains a RECOMMENDATION page.
                if (pageModel.currentPageId == OnboardingPageId.WAY_TO_LEARN) {
                    if (pageModel.getPageById(OnboardingPageId.RECOMMENDATION) != null) {
                        // Disposing the earlier prefetch keeps only one running when the user
                        // clicks repeatedly.
                        recommendationsDisposable?.dispose()
                        recommendationsDisposable = onboardingRecommendationsInteractor
                            .getRecommendationsViewModel(
                                pageModel,
                                onboardingInteractor.getChosenLanguageCode(),
                                onboardingInteractor.getOnboardingRecommendationsLanguages()
                            )
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(
                                onError = { Timber.tag("onboarding").d(it) }
                            )
                        // The prefetch is also tracked in destroyDisposables, so it ends when the
                        // presenter is destroyed.
                        destroyDisposables.add(recommendationsDisposable!!)
                    }
                }
            }
            .subscribeBy(
                onError = { Timber.e(it) }
            )
        untilDestroy(disposable)

        untilDestroy(
            onboardingInteractor.updatePageModelOnNavigateForward()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.tag("onboarding").e(it) },
                    onSuccess = ::moveToNextPage
                )
        )
    }

    fun onBackClick() {
        untilDestroy(
            onboardingInteractor.getCachedPageModelObservable()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onboardingPageModel ->
                    if (onboardingPageModel?.currentPageId == OnboardingPageId.SUBSCRIPTION) {
                        // Going back from the subscription page stops any recommendations fetch
                        // that is still pending.
                        recommendationsDisposable?.dispose()
                    }
                    movePreviousPage(onboardingPageModel)
                }
                .subscribeBy(
                    onError = { Timber.e(it) }
                )
        )
    }

    fun tryFinishOnboarding(isShowFeedback: Boolean) {
        // Passing true for isShowRecommendations lets the save route to the recommendation page
        // when the roadmap is unavailable.
        syncDataAndGoToPostOnboarding(true, isShowFeedback)
    }

    fun updateButtonByPaymentState(onboardingPaymentState: OnboardingPaymentState) {
        this.onboardingPaymentState = onboardingPaymentState
        updateButtonState()
    }

    fun updateLocale(newLanguage: String) {
        // Pins the interactor's current page to CHOOSE_LANGUAGE before the view rebuilds for the
        // new locale.
        onboardingInteractor.changeCurrentPage(OnboardingPageId.CHOOSE_LANGUAGE)
        viewState.updateUiWithNewLocale(newLanguage)
    }

    private fun loadOnboardingPages() {
        // Disposing the previous subscription makes refresh replace the combined stream instead of
        // stacking a second one.
        loadingPagesDisposable?.dispose()
        loadingPagesDisposable = Observables.combineLatest(
            onboardingInteractor.getCachedPageModelObservable(),
            onboardingInteractor.getNavigationStateForCurrentPage()
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showNewPage.set(true) }
            .subscribeBy(
                onError = {
                    Timber.tag("onboarding").e(it)
                    viewState.loadOnboardingError(errorHandler.getMessageByError(it))
                },
                onNext = {
                    if (showNewPage.getAndSet(false)) {
                        showCurrentPage(AnimationShowPageType.NONE)
                    } else {
                        updateButtonState()
                    }
                }
            )
        // addAll is called here with a single disposable.
        destroyDisposables.addAll(loadingPagesDisposable!!)
    }

    /**
     * Reads the model once and logs a visited event for the listed pages; any other page id logs
     * nothing. It then tells the view to show the page with the given animation.
     */
    private fun showCurrentPage(animationShowPageType: AnimationShowPageType) {
        untilDestroy(
            onboardingInteractor.getCachedPageModelObservable()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onboardingModel ->
                    onboardingModel.currentPage.also { page ->
                        when (page.id) {
                            OnboardingPageId.CHOOSE_LANGUAGE ->
                                OnboardingLanguageChooseVisited
                            OnboardingPageId.LANGUAGE_TO_LEARN ->
                                OnboardingLanguageToLearnVisited
                            OnboardingPageId.AGE ->
                                OnboardingChooseAgeVisited
                            OnboardingPageId.LANGUAGE_LEVEL ->
                                OnboardingLanguageLevelVisited
                            OnboardingPageId.MOTIVATION ->
                                OnboardingMotivationVisited
                            OnboardingPageId.WAY_TO_LEARN ->
                                OnboardingWayToLearnVisited
                            OnboardingPageId.SUBSCRIPTION ->
                                OnboardingSubscriptionVisited
                            OnboardingPageId.PERSONAL_PROGRAM_CALCULATING ->
                                OnboardingProgramVisited
                            OnboardingPageId.PERSONAL_PROGRAM_REPORT ->
                                OnboardingProgramResultsVisited
                            else -> null
                        }?.also(eventsLogger::trackEvent)
                        Timber.tag("onboarding")
                            .d("Page visited. Current: ${page.id}, Pages: ${onboardingModel.getPages().map { it.id }}")
                        viewState.showCurrentPage(
                            OpenPageModel(
                                currentPage = page,
                                animationShowPageType = animationShowPageType
                            )
                        )
                    }

                    // The button depends on the current page, so it is recomputed after every page
                    // change.
                    updateButtonState()
                }
                .subscribeBy(
                    onError = { Timber.e(it) }
                )
        )
    }

    private fun updateNavigationState() {
        untilDetach(
            onboardingInteractor.getNavigationStateForCurrentPage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.tag("onboarding").e(it) },
                    onNext = {
                        navigationState = it
                        updateButtonState()
                    }
                )
        )
    }

    /**
     * Combines the current page id with the two state fields. On SUBSCRIPTION, a blank payment
     * title falls back to the accept string, the button is enabled only when payment is allowed,
     * and it is shown only while no payment popup is shown. RECOMMENDATION is both disabled and
     * hidden. LOADING is hidden but keeps the navigation-state enablement.
     */
    private fun updateButtonState() {
        untilDestroy(
            onboardingInteractor.getCachedPageModelObservable()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { model ->
                    val buttonTitle = when (model.currentPageId) {
                        OnboardingPageId.WELCOME -> l10nResourcesProvider.getString(R.string.button_accept)
                        OnboardingPageId.SUBSCRIPTION -> {
                            val buttonTitle = onboardingPaymentState.buttonTitle
                            if (buttonTitle.isBlank()) {
                                l10nResourcesProvider.getString(R.string.button_accept)
                            } else {
                                onboardingPaymentState.buttonTitle
                            }
                        }
                        else -> l10nResourcesProvider.getString(R.string.btn_continue)
                    }
                    val isNextEnabled = when (model.currentPageId) {
                        OnboardingPageId.SUBSCRIPTION -> onboardingPaymentState.allowPayment
                        OnboardingPageId.RECOMMENDATION -> {
                            false
                        }
                        else -> navigationState.allowToNext
                    }
                    val show = when (model.currentPageId) {
                        OnboardingPageId.SUBSCRIPTION -> !onboardingPaymentState.showPopup
                        OnboardingPageId.LOADING,
                        OnboardingPageId.RECOMMENDATION -> false
                        else -> true
                    }
                    buttonState = ButtonState(
                        buttonTitle,
                        isNextEnabled,
                        show
                    )
                    viewState.updateButtonState(buttonState)
                }
                .subscribeBy(
                    onError = { Timber.e(it) }
                )
        )
    }

    private fun moveToNextPage(pageModel: OnboardingModel) {
        // Nothing happens when navigation forbids going forward.
        if (navigationState.allowToNext) {
            // Branch order matters. An unauthorized welcome page is checked first. An authorized
            // welcome page falls through to moveNext. Leaving SUBSCRIPTION, or heading into
            // RECOMMENDATION, saves with recommendations allowed. The last page saves with them
            // disallowed.
            when {
                pageModel.isExistsNextPage() && pageModel.currentPageId == OnboardingPageId.WELCOME &&
                        !sessionController.isAuthorized() -> {
                    anonymousAuthAndNextPage()
                }
                pageModel.isExistsNextPage() && pageModel.currentPageId == OnboardingPageId.SUBSCRIPTION ->
                    syncDataAndGoToPostOnboarding(true)
                pageModel.isExistsNextPage() && pageModel.getNextPageId() == OnboardingPageId.RECOMMENDATION ->
                    syncDataAndGoToPostOnboarding(true)
                pageModel.isExistsNextPage() -> moveNext(pageModel)
                !pageModel.isExistsNextPage() -> syncDataAndGoToPostOnboarding(false)
            }
        }
    }

    private fun moveNext(model: OnboardingModel) {
        // The LOADING check is taken before advancing, so the loading page is removed from the
        // model once the model has moved past it.
        val isLoadingPage = model.currentPageId == OnboardingPageId.LOADING
        model.toNextPage()
        if (isLoadingPage) {
            model.removePageById(OnboardingPageId.LOADING)
        }
        onboardingInteractor.changeCurrentPage(model.currentPageId)
        showCurrentPage(AnimationShowPageType.NEXT)
    }

    private fun movePreviousPage(pageModel: OnboardingModel?) {
        if (navigationState.allowToBack) {
            // A null model matches the else branch and does nothing. Having no previous page
            // closes the view instead.
            when (pageModel?.isExistsPreviousPage()) {
                true -> {
                    pageModel!!.toPreviousPage()
                    onboardingInteractor.changeCurrentPage(pageModel.currentPageId)
                    showCurrentPage(AnimationShowPageType.BACK)
                }
                false -> {
                    viewState.close()
                }
                else -> Unit
            }
        }
    }

    /**
     * Disposes any pending save, then advances the interactor's pagesModel directly; if pagesModel
     * is null, nothing happens.
     */
    private fun anonymousAuthAndNextPage() {
        Timber.tag("onboarding").d("Anonymous auth...")
        nextClickDisposable?.dispose()
        onboardingInteractor.pagesModel?.also {
            it.toNextPage()
            onboardingInteractor.changeCurrentPage(it.currentPageId)
            showCurrentPage(AnimationShowPageType.NEXT)
        }
    }

    // isShowRecommendations lets the recommendation page open when the roadmap is not available
    private fun syncDataAndGoToPostOnboarding(isShowRecommendations: Boolean, isShowFeedback: Boolean = false) {
        viewState.toggleProgress(true)
        // Disposing first means a repeated call keeps only the latest save running.
        nextClickDisposable?.dispose()
        nextClickDisposable = onboardingInteractor.syncDataBeforeExitOnboarding()
            .doOnSubscribe {
                // The Visited event and the start time are recorded only on the first save
                // attempt.
                if (startSavingTime == null) {
                    startSavingTime = System.nanoTime()
                    eventsLogger.trackEvent(OnboardingSaving.Visited)
                }
            }
            .doOnSuccess {
                // Without a start time the duration is -1 ns, which converts to 0 s; 2,700,000,000
                // ns converts to 2 s because the conversion truncates.
                val timeInNanos = startSavingTime?.let {
                    System.nanoTime() - it
                } ?: -1L
                val timeInSeconds = TimeUnit.NANOSECONDS.toSeconds(timeInNanos)
                eventsLogger.trackEvent(OnboardingSaving.Finished(timeInSeconds))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ ->
                viewState.toggleProgress(false)
            }
            .flatMapObservable {
                // Reads the model once after the sync, persists the courses view, and then
                // re-emits the same model for routing.
                onboardingInteractor.getCachedPageModelObservable()
                    .take(1)
                    .flatMap { model ->
                        userInteractor.setCoursesView(
                            if (checkAvailableRoadmapAfterOnboarding(model)) User.CoursesView.ROADMAP
                            else User.CoursesView.TREE
                        ).andThen(model.toObservable())
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { model ->
                        when {
                            // Routing order: the recommendation page comes first, when the roadmap
                            // is unavailable, recommendations are allowed and the page exists.
                            // Next comes feedback when requested, then books when the WAY_TO_LEARN
                            // list value equals "books" ignoring case, and courses otherwise.
                            !checkAvailableRoadmapAfterOnboarding(model)
                                    && isShowRecommendations
                                    && model.getPageById(OnboardingPageId.RECOMMENDATION) != null ->
                                moveNext(model)
                            isShowFeedback -> viewState.goToFeedback()
                            model.getPageById(OnboardingPageId.WAY_TO_LEARN)
                                    ?.let { it as? OnboardingListPage }?.currentValue
                                ?.contentEquals("books", true) == true ->
                                viewState.openBooks()
                            else -> {
                                viewState.openCourses()
                            }
                        }
                    }
            }
            .scaremonger(isShowCustomErrorPopUpParams)
            .subscribeBy(
                onError = {
                    Timber.tag("onboarding").e(it, "Error when sync onboarding data")
                    viewState.showError(errorHandler.getMessageByError(it))
                }
            )
        // Also tracked in destroyDisposables, so the save ends when the presenter is destroyed.
        destroyDisposables.add(nextClickDisposable!!)
    }

    private fun checkAvailableRoadmapAfterOnboarding(onboardingModel: OnboardingModel) : Boolean {
        // Returns false when either language code is missing; otherwise remote config decides for
        // that language pair.
        val languageCode = onboardingModel.languageCode() ?: return false
        val languageToLearn = onboardingModel.languageToLearnCode() ?: return false
        return remoteConfigUseCase.config().isRoadmapVisible(languageCode, languageToLearn)
    }
}
