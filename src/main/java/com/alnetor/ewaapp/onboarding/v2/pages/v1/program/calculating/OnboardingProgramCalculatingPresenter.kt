/*
 * Animates a timed progress bar on an onboarding screen. On first attach it resets the view, then
 * reads the cached page model once. A page that is already completed jumps straight to full
 * progress; otherwise a timer fills the bar at one second per point and, once full, saves the page
 * as completed through the interactor. Every Rx subscription is held in one composite that is
 * disposed in onDestroy.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import moxy.MvpPresenter
import timber.log.Timber

class OnboardingProgramCalculatingPresenter @Inject constructor(
        private val onboardingInteractor: OnboardingInteractor,
        private val errorHandler: ErrorHandler
) : MvpPresenter<OnboardingProgramCalculatingView>() {

    companion object {
        /**
         * String resource ids shown as points. Their count also sets the animation length, so six
         * points give 6000 ms.
         */
        private val All_POINTS = listOf(
                R.string.onboard_program_calculating_course_label,
                R.string.onboard_program_calculating_words_label,
                R.string.onboard_program_calculating_study_duration_label,
                R.string.onboard_program_calculating_books_label,
                R.string.onboard_program_calculating_opponents_label,
                R.string.onboard_program_calculating_plan_ready_label
        )
    }

    private lateinit var page: OnboardingPage
    /**
     * Held separately so the timer can stop itself on completion, and so a restart can drop an
     * earlier timer.
     */
    private var calculatingDisposable: Disposable? = null
    private var startTime: Long = 0
    /**
     * Zero means the timer has not ticked yet; the first tick sets both this and startTime.
     */
    private var calculatingTime: Long = 0
    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        with(viewState) {
            // The points stay hidden until the page is known, so they never appear before the load
            // result decides the progress.
            changeVisiblePoints(visible = false)
            initPoints(points = All_POINTS)
            updateProgress(progress = 0f)
        }

        requestPage()
    }

    override fun onDestroy() {
        subscriptions.dispose()
    }

    private fun requestPage() {
        val disposable = onboardingInteractor
            .cachedPageModelObservable
            .firstOrError()
            .map { model ->
                model.getPageById(onboardingPageId = OnboardingPageId.PERSONAL_PROGRAM_CALCULATING) as OnboardingPage
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                page = it
                if (page.isCompleted)
                    viewState.updateProgress(progress = 1f)
                else {
                    startCalculating()
                }
                viewState.changeVisiblePoints(visible = true)
            },
                {
                    Timber.tag("onboarding").e(it)
                    viewState.showError(
                            errorHandler.getMessageByError(it)
                    )
                })
        subscriptions.add(disposable)

    }

    private fun startCalculating() {
        calculatingDisposable?.dispose()

        // Waits 500 ms, then ticks every 30 ms; each tick moves to the main thread before it
        // touches state or the view.
        val disposable = Observable.interval(500, 30L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (calculatingTime == 0L) {
                    startTime = System.currentTimeMillis()

                    // one second per point, at least one second in total
                    calculatingTime = max(1000 * All_POINTS.size.toLong(), 1000L)
                }
                // Elapsed time divided by calculatingTime, clamped to 0..1. For example, 3000 ms
                // after the first tick with six points gives 3000 / 6000 = 0.5.
                val progress = min(max((System.currentTimeMillis() - startTime).toFloat() / calculatingTime, 0f), 1f)
                if (progress == 1f) {
                    calculatingDisposable?.dispose()

                    // The timer is disposed before the page is saved; the final 1f is still sent
                    // to the view on the next line.
                    markPageAsCompleted()
                }
                viewState.updateProgress(progress = progress)
            }, { t ->
                Timber.e(t)
            })
        calculatingDisposable = disposable
        subscriptions.add(disposable)
    }

    private fun markPageAsCompleted() {
        page = OnboardingPage(id = page.id, isCompleted = true, canSkip = page.canSkip)
        onboardingInteractor.changePage(page = page)
    }
}
