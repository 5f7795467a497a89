/*
 * Drives the user statistics screen. It loads word statistics and builds a
 * WordsStatsDiapasonCalculator from their available date range and the selected period. It then
 * loads the learned words for the calculator's current window into the graph. Period changes and
 * previous/next navigation rebuild or move the calculator and reload only the graph. Query and
 * word-type changes are passed to the view as a search, while expandState tracks whether search
 * and word list are expanded. All subscriptions share one CompositeDisposable that is disposed in
 * onDestroy.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.presentation.statistic.domain.UserStatisticsInteractor
import com.alnetor.ewaapp.testpackage.tabs.words.WordsCoordinator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import moxy.MvpPresenter

import timber.log.Timber

class UserStatisticsPresenter @Inject constructor(
    private val userStatisticsInteractor: UserStatisticsInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: WordsCoordinator
) : MvpPresenter<UserStatisticsView>() {

    private val subscriptions = CompositeDisposable()

    /**
     * The list order gives the tab order, and the first entry, MONTHS, is the default.
     */
    private val periodsWithProgress = listOf(UserProgressPeriod.MONTHS, UserProgressPeriod.WEEK, UserProgressPeriod.DAY)
    private var selectPeriod = periodsWithProgress.first()

    /**
     * Each handle is kept so that a new load disposes the previous one, and a stale result never
     * reaches the view.
     */
    private var loadStatisticsDesposable: Disposable? = null
    private var loadProgressDesposable: Disposable? = null

    /**
     * Null until the first statistics load succeeds.
     */
    private var calculator : WordsStatsDiapasonCalculator? = null

    private val expandState = SearchWordsExpandState()

    private var currentSearchQuery = ""

    /**
     * The first tag is the default word type.
     */
    private val wordTypes = listOf("vocabulary", "repeated", "learning")
    private var selectWordType = wordTypes.first()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initTabsPeriods(periodsWithProgress, selectPeriod)
        viewState.initTabsWordTypes(wordTypes, selectWordType)
        // The indicator is hidden by the statistics error branch or when a graph load finishes.
        viewState.toggleProgress(true)
        updateStatisticsAndProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    fun setupInitParams(totalLearned: Int){
        viewState.updateTotalWords(totalLearned)
    }

    fun refresh(){
        updateStatisticsAndProgress()
    }

    fun onReadySearch() {
        sendQueryToSearch()
    }

    fun selectPeriod(period: UserProgressPeriod) {
        // Reselecting the current period does nothing.
        if (selectPeriod == period) return
        selectPeriod = period
        // Before statistics arrive, only selectPeriod is stored. It is applied when
        // updateStatisticsAndProgress builds the calculator. Otherwise the old date bounds are
        // reused, so the graph reloads without refetching statistics.
        calculator?.let {
            val minAvailable = it.minAvailableDate
            val maxAvailable = it.maxAvailableDate
            calculator =
                WordsStatsDiapasonCalculator(minAvailable, maxAvailable, selectPeriod)
            updateWordStatsProgress()
        }
    }

    fun toPreviousGraph() {
        // With no calculator, updateWordStatsProgress only hides the progress indicator.
        calculator?.toPrevious()
        updateWordStatsProgress()
    }

    fun toNextGraph() {
        calculator?.toNext()
        updateWordStatsProgress()
    }

    fun onExpandSearch() {
        // Expanding search also marks the word list expanded before the view scrolls.
        if (!expandState.expandSearch) {
            expandState.expandSearch = true
            expandState.expandWords = true
            viewState.scrollDown(expandState)
        }
    }

    fun onCollapseSearch() {
        if (expandState.expandSearch) {
            expandState.expandSearch = false
            viewState.scrollDown(expandState)
        }
    }

    fun onScrollToDown() {
        // Scrolling down into the list marks both parts expanded, while scrolling up clears only
        // the word-list flag.
        if (!expandState.expandWords) {
            expandState.expandSearch = true
            expandState.expandWords = true
            viewState.updateExpandState(expandState)
        }
    }

    fun onScrollToUp() {
        if (expandState.expandWords) {
            expandState.expandWords = false
            viewState.updateExpandState(expandState)
        }
    }

    fun toSearch(query: String) {
        // An unchanged query sends no new search.
        if (query != currentSearchQuery) {
            currentSearchQuery = query
            sendQueryToSearch()
        }
    }

    fun selectWordType(wordType: String) {
        if (wordType != selectWordType) {
            selectWordType = wordType
            sendQueryToSearch()
        }
    }

    fun onBackPressed() {
        coordinator.back()
    }

    private fun updateStatisticsAndProgress(){
        // Disposing the previous load lets repeated refresh calls deliver only the latest
        // statistics.
        loadStatisticsDesposable?.dispose()
        loadStatisticsDesposable = userStatisticsInteractor.getUserWordsStatistics()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userWordsStatistics ->
                viewState.updateCountWordsOnPeriods(mapOf(
                    Pair(UserProgressPeriod.DAY, userWordsStatistics.dayWords),
                    Pair(UserProgressPeriod.WEEK, userWordsStatistics.weekWords),
                    Pair(UserProgressPeriod.MONTHS, userWordsStatistics.monthsWords)
                ))

                // Replacing the calculator keeps the selected period but starts navigation over
                // from the new bounds.
                calculator = WordsStatsDiapasonCalculator(userWordsStatistics.minAvailablePeriod, userWordsStatistics.maxAvailablePeriod, selectPeriod)
                updateWordStatsProgress()
            }, {
                viewState.toggleProgress(false)
                Timber.e(it)
                viewState.showError(errorHandler.getMessageByError(it))
            }).apply {
                subscriptions.add(this)
            }
    }

    private fun updateWordStatsProgress() {
        // Hides the loading indicator, which would otherwise stay visible when no statistics have
        // loaded yet.
        if (calculator == null) viewState.toggleProgress(false)
        calculator?.let { calc ->
            val currentPeriod = calc.currentPeriod
            val currentUserProgressPeriod = calc.userProgressPeriod
            val isAvailablePrevious = calc.isAvailablePrevious
            val isAvailableNext = calc.isAvailableNext

            viewState.updateGraphHeader(
                currentPeriod,
                currentUserProgressPeriod,
                isAvailablePrevious,
                isAvailableNext
            )

            loadProgressDesposable?.dispose()
            // doOnEvent runs on both success and error, so the indicator is hidden either way
            // before the graph or the error is shown.
            loadProgressDesposable = userStatisticsInteractor.getLearnedWordsByPeriod(currentPeriod.first, currentPeriod.second)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent { _, _ -> viewState.toggleProgress(false) }
                .subscribe({
                    viewState.updateGraphGoals(it)
                }, {
                    Timber.e(it)
                    viewState.showError(errorHandler.getMessageByError(it))
                }).apply {
                    subscriptions.add(this)
                }
        }
    }

    /**
     * The view always receives the query and the word type together.
     */
    private fun sendQueryToSearch() {
        viewState.search(currentSearchQuery, selectWordType)
    }
}
