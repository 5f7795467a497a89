/*
 * Loads the results screen once getLessonIdConsumer receives the finished lesson's id and course
 * id. The lesson's words become list items. The cached course gives the lesson's 1-based position,
 * and NextLessonProvider then supplies the next lesson. The view receives the position, a flag for
 * its ad router saying whether the next lesson is free or absent, and whether to ask for a rating.
 * mLesson and mNextLesson are filled during loading and steer the later navigation. Subclasses
 * implement the three abstract entry points and reach shared state through isRewarded,
 * getPromoAction and the two navigation helpers.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import androidx.annotation.Nullable;

import com.alnetor.commonui.moxy.BaseMoxyPresenter;
import com.alnetor.ewaapp.courses.classic.common.adapter.mapper.LessonWordsMapper;
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.common.domain.entity.CourseProgress;
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson;
import com.alnetor.ewaapp.courses.common.domain.entity.LessonProgress;
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.presentation.resulting.NextLessonProvider;
import com.alnetor.ewaapp.utils.InternetState;
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem;

import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import timber.log.Timber;

/**
 * Lesson results: the learned phrases, the lesson's place in its course and the way on to the next
 * lesson. The next lesson becomes the active one before the screen leaves, for the next lesson or
 * for the courses. Subclasses decide whether a paywall or an ad comes first.
 */
public abstract class LessonResultsPresenter extends BaseMoxyPresenter<LessonResultsView> {

    /**
     * The ad type passed to the view when the user chooses to watch an ad.
     */
    private static final String ADS_TYPE_REWARDED = "rewardedAd";

    private final LessonWordsRepository mLessonWordsRepository;
    protected final UserInteractor mUserInteractor;
    protected final LessonAnalytics mAnalytics;
    protected final InternetState mInternetState;
    private final CommonCoursesRepository mCoursesRepository;
    private final NextLessonProvider mNextLessonProvider;
    private final CourseProgressRepository mCourseProgressRepository;

    /**
     * Set only by mLessonIdConsumer; load and the navigation methods read these ids after that.
     */
    private String mLessonId;
    private String mCourseId;
    /**
     * The finished lesson as found in the cached course. It stays null if the lesson is not among
     * the course's children.
     */
    @Nullable
    private Lesson mLesson;
    /**
     * Null before loading ends and when the provider finds no next lesson; every check here treats
     * null as no next lesson.
     */
    @Nullable
    private Lesson mNextLesson;
    /**
     * Read and written only through isRewarded and setRewarded; nothing in this class sets it.
     */
    private boolean mRewarded;

    /**
     * Takes (lessonId, courseId) of the finished lesson and loads what the screen shows.
     */
    private final Consumer<Pair<String, String>> mLessonIdConsumer = ids -> {
        // The ids must be stored before load runs, because load reads them.
        mLessonId = ids.getFirst();
        mCourseId = ids.getSecond();
        load();
    };

    protected LessonResultsPresenter(LessonWordsRepository lessonWordsRepository,
                                     UserInteractor userInteractor,
                                     LessonAnalytics analytics,
                                     InternetState internetState,
                                     CommonCoursesRepository coursesRepository,
                                     NextLessonProvider nextLessonProvider,
                                     CourseProgressRepository courseProgressRepository) {
        mLessonWordsRepository = lessonWordsRepository;
        mUserInteractor = userInteractor;
        mAnalytics = analytics;
        mInternetState = internetState;
        mCoursesRepository = coursesRepository;
        mNextLessonProvider = nextLessonProvider;
        mCourseProgressRepository = courseProgressRepository;
    }

    public Consumer<Pair<String, String>> getLessonIdConsumer() {
        return mLessonIdConsumer;
    }

    public abstract void tryGoToNextLesson();

    public abstract void tryReturnMain();

    public abstract void onReward();

    /**
     * True when there is no next lesson or the next one is free.
     */
    protected Single<Boolean> isNextLessonAvailable() {
        // The value is computed when this method is called, not when the Single is subscribed, so
        // a call made before loading ends sees null and yields true.
        return Single.just(mNextLesson == null || mNextLesson.isFree());
    }

    private void load() {
        mAnalytics.lessonResultsVisited();
        // While the words load, the list shows one progress item. On an error it becomes empty, so
        // the progress item does not stay.
        untilDestroy(mLessonWordsRepository.getLessonWords(mLessonId)
                .map(LessonWordsMapper::toAdapterItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> getViewState().setItems(Collections.singletonList(ProgressAdapterItem.INSTANCE)))
                .subscribe(getViewState()::setItems, e -> {
                    Timber.e(e);
                    getViewState().setItems(Collections.emptyList());
                }));

        // Only the first cached course is used.
        untilDestroy(mCoursesRepository.getCourseFromCacheById(mCourseId)
                .firstElement()
                .subscribeOn(Schedulers.io())
                .flatMap(course -> {
                    // Positions are 1-based: a lesson at index 2 gives position 3. A missing
                    // lesson, or a course with no children, gives empty, and defaultIfEmpty below
                    // turns that into 1.
                    List<Lesson> lessons = course.getChildren() == null ? Collections.emptyList() : course.getChildren();
                    for (int i = 0; i < lessons.size(); i++) {
                        if (lessons.get(i).getId().equals(mLessonId)) {
                            mLesson = lessons.get(i);
                            return Maybe.just(i + 1);
                        }
                    }
                    return Maybe.<Integer>empty();
                })
                .defaultIfEmpty(1)
                .flatMap(position -> mNextLessonProvider.provideNextLessonId(mCourseId, mLessonId)
                        .doOnSuccess(next -> mNextLesson = next)
                        .map(next -> position)
                        .defaultIfEmpty(position))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> {
                    getViewState().updateUi(position);
                    // A free or absent next lesson is passed as true, the same rule
                    // isNextLessonAvailable uses. The rating popup is requested only when there is
                    // no next lesson.
                    getViewState().initAdRouter(mNextLesson == null || mNextLesson.isFree(), position);
                    getViewState().showPleaseRatePopUp(mNextLesson == null);
                }, Timber::e));
    }

    public void tryOpenNextLessonOrAdDialog() {
        mAnalytics.lessonResultsLearnTapped();
        // With no next lesson, including before loading ends, the tap goes straight to the
        // courses; otherwise the view picks between the content and the ad dialog.
        if (mNextLesson == null) {
            tryIncrementAndGoToMain();
        } else {
            getViewState().showContentOrAdDialog();
        }
    }

    public void watchAdClicked() {
        getViewState().watchAd(ADS_TYPE_REWARDED);
    }

    public void openSubscriptionScreen() {
        getViewState().showSubscription(false);
    }

    public void trackLessonResultsBackTappedEvent() {
        mAnalytics.lessonResultsBackTapped();
    }

    public void onTrackLessonResultEvent(int starsEarned) {
        // Sends the finished lesson's id together with the star count that the view reports.
        mAnalytics.lessonResultsSent(mLessonId, starsEarned);
    }

    protected final boolean isRewarded() {
        return mRewarded;
    }

    protected final void setRewarded(boolean rewarded) {
        mRewarded = rewarded;
    }

    /**
     * The promo action of the finished lesson, e.g. "purchaseSubscription"; empty when unknown.
     */
    protected final String getPromoAction() {
        return mLesson == null ? "" : mLesson.getPromoAction();
    }

    /**
     * Makes the next lesson active and opens it; with no next lesson, returns to the courses.
     */
    protected final void tryIncrementAndGoToNext() {
        if (mNextLesson == null) {
            tryIncrementAndGoToMain();
            return;
        }
        // Kept in a local, so the callback opens the lesson chosen at this moment even if
        // mNextLesson changes later.
        Lesson next = mNextLesson;
        // Unlike tryIncrementAndGoToMain, an error in activation is only logged here and the
        // screen stays open.
        untilDestroy(activateNextLesson()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getViewState().goToNextLesson(next.getCourseId(), next.getId()), Timber::e));
    }

    /**
     * Makes the next lesson active, if there is one, and returns to its course.
     */
    protected final void tryIncrementAndGoToMain() {
        // When there is a next lesson, its course is the target even if it differs from mCourseId.
        String courseId = mNextLesson == null ? mCourseId : mNextLesson.getCourseId();
        untilDestroy(activateNextLesson()
                .onErrorComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getViewState().goToMainActivity(courseId), Timber::e));
    }

    private Completable activateNextLesson() {
        // Read once, so the whole chain works on the same lesson.
        Lesson next = mNextLesson;
        if (next == null) return Completable.complete();
        // No stored progress for the next lesson leads to saving a new CourseProgress built from
        // it; existing progress is only made active.
        return mCourseProgressRepository.getLessonProgress(next.getId())
                .isEmpty()
                .flatMapCompletable(isEmpty -> isEmpty
                        ? mCourseProgressRepository.saveCourseProgress(
                        new CourseProgress(next.getCourseId(), true, LessonProgress.fromCourseLesson(next, true)))
                        : mCourseProgressRepository.makeLessonActive(next.getId()))
                .subscribeOn(Schedulers.io());
    }
}
