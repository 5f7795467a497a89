/*
 * Drives the onboarding program-calculating page. On first attach it primes the view with the
 * point labels hidden and progress at zero, then loads the cached page model once. If that page is
 * already completed, progress jumps straight to full. Otherwise a timer waits 500 ms, then ticks
 * every 30 ms and pushes a clamped 0–1 progress value to the view. When progress reaches 1, the
 * timer is disposed and a completed copy of the page is handed to the interactor. Every
 * subscription is held in one composite that is disposed when the presenter is destroyed.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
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

class OnboardingProgramCalculatingPresenter
@Inject constructor(
    private val onboardingInteractor: OnboardingInteractor,
    private val errorHandler: ErrorHandler
) : MvpPresenter<OnboardingProgramCalculatingView>() {

    companion object {
        /**
         * These label resources are shown as points. The list size also sets the total animation
         * length, one POINT_ANIMATION_DURATION per entry.
         */
        private val All_POINTS = listOf(
            R.string.onboard_program_calculating_course_label,
            R.string.onboard_program_calculating_words_label,
            R.string.onboard_program_calculating_study_duration_label,
            R.string.onboard_program_calculating_books_label,
            R.string.onboard_program_calculating_opponents_label,
            R.string.onboard_program_calculating_plan_ready_label
        )
        private const val DELAY_POINT_BEFORE_START = 500L
        private val POINT_ANIMATION_DURATION = 1000L
    }

    private val subscriptions = CompositeDisposable()

    // Kept in its own field so a restart can dispose the previous timer. It is also added to
    // subscriptions so that destroying the presenter stops it.
    private var calculatingDisposable: Disposable? = null
    private var startTime: Long = 0
    // Zero means the timer has not ticked yet. With six labels, the first tick sets it to 6 × 1000
    // = 6000 ms.
    private var calculatingTime = 0L

    private lateinit var page: OnboardingPage

    override fun onFirstViewAttach() {
        viewState.changeVisiblePoints(false)
        viewState.initPoints(All_POINTS)
        viewState.updateProgress(0f)
        requestPage()
    }

    override fun onDestroy() {
        subscriptions.dispose()
    }

    private fun requestPage() {
        val disposable = onboardingInteractor.getCachedPageModelObservable()
            .firstOrError()
            .map { it.getPageById(OnboardingPageId.PERSONAL_PROGRAM_CALCULATING) as OnboardingPage }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                page = model
                if (model.isCompleted) {
                    viewState.updateProgress(1f)
                } else  {
                    startCalculating()
                }
                // The labels become visible only once the page has loaded, in either branch.
                viewState.changeVisiblePoints(true)
            }, {
                Timber.tag("onboarding").e(it)
                viewState.showError(errorHandler.getMessageByError(it))
            })

        subscriptions.add(disposable)
    }

    private fun startCalculating() {
        // Disposes any earlier timer so two of them never drive progress at once.
        calculatingDisposable?.dispose()

        calculatingDisposable = Observable.interval(
            DELAY_POINT_BEFORE_START, 30L, TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The first tick fixes the start moment and the total duration
                if (calculatingTime == 0L) {
                    startTime = System.currentTimeMillis()
                    // max keeps the total at no less than one duration, even if the label list
                    // were empty, so the division below never divides by zero.
                    calculatingTime = max(POINT_ANIMATION_DURATION * All_POINTS.size, POINT_ANIMATION_DURATION)
                }
                // Elapsed time over the total, clamped to 0..1. For example, 3000 ms into 6000 ms
                // gives 0.5.
                val progress =
                    min(max((System.currentTimeMillis() - startTime).toFloat() / calculatingTime, 0f), 1f)
                // The final value of 1 is still sent to the view on this tick, after the timer is
                // disposed.
                if (progress == 1f) {
                    calculatingDisposable?.dispose()
                    markPageAsCompleted()
                }
                viewState.updateProgress(progress)
            }, {
                Timber.e(it)
            })

        subscriptions.add(calculatingDisposable!!)
    }

    private fun markPageAsCompleted() {
        // Rebuilds the page with isCompleted set to true, keeping its id and canSkip.
        page = OnboardingPage(page.id, true, page.canSkip)
        onboardingInteractor.changePage(page)
    }

}
