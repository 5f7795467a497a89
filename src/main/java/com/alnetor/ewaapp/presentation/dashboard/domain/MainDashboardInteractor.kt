/*
 * Serves the dashboard's all-time user progress through a BehaviorSubject cache that a repository
 * load fills and that daily-goal changes patch locally before saving them. Subscribers of
 * loadUserProgress or getUserProgress keep receiving each later cache value, so a goal update
 * reaches them without a reload. Settings are read once from the user stream, and dispose cancels
 * only a pending goal update.
 */
package com.alnetor.ewaapp.presentation.dashboard.domain

import com.alnetor.ewa_core.domain.UserProgress
import com.alnetor.ewa_core.domain.UserSettings
import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class MainDashboardInteractor(
    private val userInteractor: UserInteractor,
    private val userRepository: UserRepository
) {
    private val cacheAllTimeProgress = BehaviorSubject.create<UserProgress>()
    /**
     * LATEST backpressure keeps only the newest value when a slow subscriber falls behind.
     */
    private val cacheFlowable = cacheAllTimeProgress.toFlowable(BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
    private var changeDailyGoalDisposable: Disposable? = null

    fun dispose() {
        changeDailyGoalDisposable?.dispose()
    }

    fun loadUserProgress(): Flowable<UserProgress> =
        userRepository.loadUserProgress(UserProgressPeriod.ALL_TIME)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                cacheAllTimeProgress.onNext(it)
            }
            .toFlowable()
            .flatMap { cacheFlowable }

    fun getUserProgress(): Flowable<UserProgress> =
        if (cacheAllTimeProgress.hasValue()) {
            cacheFlowable
        } else {
            loadUserProgress()
        }

    fun getUserSettings(): Single<UserSettings> = userInteractor.getUserFlowable()
        .firstOrError()
        .map { it.settings }

    fun updateDailyGoal(dailyGoalTime: Long) {
        // Cancels an earlier save still running, so only the latest call's save continues.
        changeDailyGoalDisposable?.dispose()
        changeDailyGoalDisposable = Single.just(dailyGoalTime)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { needDailyGoalTime ->
                if (cacheAllTimeProgress.hasValue()) {
                    // The subject replays its current value, so this returns at once because
                    // hasValue was checked.
                    val progress = cacheAllTimeProgress.blockingFirst()
                    val newProgress = progress.copy(dailyActivityGoalTime = needDailyGoalTime)
                    cacheAllTimeProgress.onNext(newProgress)
                }
            }
            .flatMap { userRepository.setDailyGoalTime(it) }
            .subscribe(
                { settings ->
                    Timber.d("Updated daily goal time: ${settings.dailyActivityGoalTime}")

                },
                { e ->
                    Timber.e(e, "Error update daily goal time")

                }
            )
    }
}
