/*
 * Presenter for premium users. Both exits go straight to the inherited increment-and-navigate
 * steps, with no subscription offer and no ad gate. Because isNextLessonAvailable always emits
 * true, any inherited logic that asks finds the next lesson open.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.presentation.resulting.NextLessonProvider;
import com.alnetor.ewaapp.utils.InternetState;

import io.reactivex.Single;

public final class LessonResultsPresenterPremiumImpl extends LessonResultsPresenter {

    public LessonResultsPresenterPremiumImpl(CommonCoursesRepository coursesRepository, UserInteractor userInteractor, LessonAnalytics analytics,
                                             LessonWordsRepository lessonWordsRepository, InternetState internetState, NextLessonProvider nextLessonProvider, CourseProgressRepository courseProgressRepository) {
        super(lessonWordsRepository, userInteractor, analytics, internetState, coursesRepository, nextLessonProvider, courseProgressRepository);
    }

    @Override
    public void tryGoToNextLesson() {
        tryIncrementAndGoToNext();
    }

    @Override
    public void tryReturnMain() {
        tryIncrementAndGoToMain();
    }

    /**
     * Kept consistent with the non-premium presenter: it marks the reward and then moves to the
     * next lesson directly.
     */
    @Override
    public void onReward() {
        setRewarded(true);
        tryGoToNextLesson();
    }

    @Override
    protected Single<Boolean> isNextLessonAvailable() {
        return Single.just(true);
    }
}
