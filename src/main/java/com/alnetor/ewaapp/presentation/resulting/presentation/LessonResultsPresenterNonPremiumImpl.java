/*
 * Presenter for users without premium access. Before leaving the results screen it may show the
 * subscription or sale offer once. It moves to the next lesson only after a reward or when the
 * next lesson is available. mHasAlreadyShownSubscription enforces the once-only rule, and the
 * inherited promo action decides whether to offer.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.presentation.resulting.NextLessonProvider;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.utils.InternetState;

import timber.log.Timber;

public final class LessonResultsPresenterNonPremiumImpl extends LessonResultsPresenter {

    private final SaleInteractor mSaleInteractor;
    /**
     * Per presenter instance. With the promo action set, the first Back shows the offer, and the
     * next Back goes on to the main screen.
     */
    private boolean mHasAlreadyShownSubscription = false;

    public LessonResultsPresenterNonPremiumImpl(CommonCoursesRepository coursesRepository,
                                                SaleInteractor salesTimerInteractor,
                                                UserInteractor userInteractor,
                                                LessonAnalytics analytics,
                                                LessonWordsRepository lessonWordsRepository,
                                                InternetState internetState,
                                                NextLessonProvider nextLessonProvider,
                                                CourseProgressRepository courseProgressRepository) {
        super(lessonWordsRepository, userInteractor, analytics, internetState, coursesRepository, nextLessonProvider, courseProgressRepository);
        mSaleInteractor = salesTimerInteractor;
    }

    @Override
    public void tryGoToNextLesson() {
        // A reward is consumed before navigating, so a later call needs a new reward to skip the
        // checks.
        if (isRewarded()) {
            setRewarded(false);
            tryIncrementAndGoToNext();
        } else if (showSubscriptionScreen() && !mHasAlreadyShownSubscription) {
            getViewState().showSubscription(mSaleInteractor.isSaleExists());
            mHasAlreadyShownSubscription = true;
        } else
            untilDetach(isNextLessonAvailable()
                    .subscribe(nextIsAvailable -> {
                        if (nextIsAvailable.booleanValue()) tryIncrementAndGoToNext();
                        else getViewState().showSubscription(mSaleInteractor.isSaleExists());
                    }, Timber::e));
    }

    @Override
    public void onReward() {
        // The flag is set first so that tryGoToNextLesson takes its rewarded branch right away.
        setRewarded(true);
        tryGoToNextLesson();
    }

    @Override
    public void tryReturnMain() {
        // Shows the promo offer at most once. Every later call increments progress and returns to
        // the main screen.
        if (showSubscriptionScreen() && !mHasAlreadyShownSubscription) {
            getViewState().showSubscription(mSaleInteractor.isSaleExists());
            mHasAlreadyShownSubscription = true;
        } else
            tryIncrementAndGoToMain();
    }

    private boolean showSubscriptionScreen() {
        // Calling equals on the literal means a null promo action simply gives false.
        return "purchaseSubscription".equals(getPromoAction());
    }
}
