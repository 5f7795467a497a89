/*
 * Drives the words dashboard through Moxy's viewState. It loads the user's progress, keeps the
 * last good result in a field and answers clicks from that stored value. Each load first forces a
 * usage-time sync, then reads cached or fresh progress and pushes word counts, the repeat button
 * state and daily-time progress to the view.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewa_core.domain.UserProgress
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor
import com.alnetor.ewaapp.testpackage.tabs.words.WordsCoordinator
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.extensions.scaremonger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Words dashboard: word counts and the daily goal from the all-time progress; Learn, Repeat,
 * Progress, vocabulary test and daily goal change.
 */
class MainDashboardPresenter(
    private val mainDashboardInteractor: MainDashboardInteractor,
    private val errorHandler: ErrorHandler,
    private val usageTimeController: UsageTimeController,
    private val userInteractor: UserInteractor,
    private val coordinator: WordsCoordinator,
    private val isShowCustomErrorPopUpParams: Boolean
) : BaseMoxyPresenter<MainDashboardView>() {

    /**
     * Starts as a default UserProgress and is replaced only on success. Clicks read the default
     * until the first load succeeds, and the last good value after a failed reload.
     */
    private var progress = UserProgress()
    /**
     * The load in flight, kept so it can be cancelled.
     */
    private var loadDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        load(false)
        // Learning words or changing their state elsewhere updates the cached user's word stats;
        // the progress is then loaded again, so the counts follow.
        userInteractor.getCacheUser()
            .map { it.wordStat }
            .distinctUntilChanged()
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { refresh() }, onError = Timber::e)
            .untilDestroy()
    }

    /**
     * The load is not tied to untilDestroy, so it is disposed here before the interactor and the
     * base class.
     */
    override fun onDestroy() {
        loadDisposable?.dispose()
        mainDashboardInteractor.dispose()
        super.onDestroy()
    }

    fun refresh() {
        load(true)
    }

    fun onRepeatClick() {
        if (progress.wordStat.repeat > 0) viewState.openRepeatingWords() else viewState.openNotWordsToRepeat()
    }

    fun onLearnClicked() {
        // The threshold is the user's set size. With setCount 10, 10 learning words open the
        // learning screen, while 9 show the dialog with 10.
        val setCount = userInteractor.getUser().settings.setCount
        if (progress.wordStat.learning >= setCount) {
            viewState.openLearningWords()
        } else {
            viewState.showNotEnoughWordsToLearnDialog(setCount)
        }
    }

    fun onAddWordsToLearnClick() {
        viewState.openAddToLearWords()
    }

    fun clickOnProgress() {
        coordinator.openUserStatistics(progress.wordStat.wordsProgress)
    }

    fun clickOnVocabularyTest() {
        viewState.openVocabularyTest()
    }

    fun onClickDailyChange() {
        // The goal is stored in milliseconds and truncated to whole minutes: 1,800,000 ms opens
        // the picker at 30.
        viewState.openDailyChange(TimeUnit.MILLISECONDS.toMinutes(progress.dailyActivityGoalTime).toInt())
    }

    fun checkedDailyGoal(minutes: Int) {
        // 30 minutes is sent as 1,800,000 ms. No reload is started here.
        mainDashboardInteractor.updateDailyGoal(TimeUnit.MINUTES.toMillis(minutes.toLong()))
    }

    /**
     * The usage time counted so far is synced first, so today's time includes it. A reload asks
     * the server again; the first load takes the cached progress when there is one.
     */
    private fun load(reload: Boolean) {
        // Cancelling the previous load first keeps an older response from overwriting a newer one.
        loadDisposable?.dispose()
        viewState.toggleProgress(true)
        // The repeat button stays disabled until a result or an error arrives; both paths enable
        // it again.
        viewState.enableRepeatButton(false)
        loadDisposable = usageTimeController.forceSync()
            .onErrorComplete()
            .andThen(
                if (reload) mainDashboardInteractor.loadUserProgress()
                else mainDashboardInteractor.getUserProgress()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .scaremonger(isShowCustomErrorPopUpParams)
            .subscribeBy(onNext = {
                progress = it
                viewState.toggleProgress(false)
                showProgress(it)
            }, onError = {
                Timber.e(it)
                viewState.toggleProgress(false)
                viewState.enableRepeatButton(true)
                viewState.showError(errorHandler.getMessageByError(it))
            })
    }

    private fun showProgress(progress: UserProgress) {
        val stat = progress.wordStat
        viewState.updateWordsCount(stat.repeat, stat.learning, stat.wordsProgress)
        viewState.enableRepeatButton(true)
        // Minutes are truncated: 90,000 ms shows as 1.
        val current = TimeUnit.MILLISECONDS.toMinutes(progress.dailyActivityTime).toInt()
        val total = TimeUnit.MILLISECONDS.toMinutes(progress.dailyActivityGoalTime).toInt()
        // A goal of zero or less gives 0 rather than dividing by it. The ratio is capped at 1, so
        // 45 minutes of a 30-minute goal gives 1.0 and 15 of 30 gives 0.5.
        val percent = if (progress.dailyActivityGoalTime > 0) {
            (progress.dailyActivityTime.toFloat() / progress.dailyActivityGoalTime).coerceAtMost(1f)
        } else 0f
        viewState.updateDailyTimeProgress(current, total, percent)
    }
}
