/*
 * Runs one lesson: it loads the lesson with its stored progress, turns the raw exercises into
 * sections held in a SectionContainer, and feeds dialog sections, explain sections and single
 * exercises one at a time to the LessonInteractorCallback. The container, the current section, the
 * progress fraction and its per-exercise step are shared state that the loading, stepping, saving
 * and finishing paths all read and change. getLessonWithExercises must finish, or restoreState
 * must run, before stepping, because the stepping methods need the container. goToNextSection
 * saves progress before it advances. Running out of sections scores the lesson by failure counts
 * and reports the stars earned.
 */
package com.alnetor.ewaapp.presentation.lesson.domain;

import android.os.Bundle;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.courses.common.domain.entity.CourseProgress;
import com.alnetor.ewaapp.courses.common.domain.entity.LessonProgress;
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.presentation.lesson.data.converter.ExerciseConverter;
import com.alnetor.ewaapp.presentation.lesson.data.converter.SectionConverter;
import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.LessonItem;
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogSection;
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ExerciseSection;
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainSection;
import com.alnetor.ewaapp.presentation.lesson.data.model.Section;
import com.alnetor.ewaapp.presentation.lesson.data.model.SectionContainer;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import timber.log.Timber;

public final class LessonInteractorImpl implements LessonInteractor {

    /**
     * Progress is kept as a fraction of this value; it is capped at this value only when saved,
     * and it is multiplied by 100 for the callback's integer percentages.
     */
    private static final double PROGRESS_MAX = 1D;

    private final LessonRepository mLessonRepository;
    private final ExerciseConverter mExerciseConverter;
    private final SectionConverter mSectionConverter;

    private final LessonAnalytics lessonAnalytics;
    private final CompleteLessonDelegate completeLessonDelegate;
    private final CommonCoursesRepository coursesRepository;
    private final LocalProgressDelegate localProgressDelegate;
    private final CourseProgressRepository mCourseProgressRepository;

    /**
     * Each callback use checks for null, so work done while no callback is set changes state
     * without reporting anything.
     */
    @Nullable
    private LessonInteractorCallback mCallback;

    /**
     * Null until a lesson loads or state is restored; several methods report finishWithError when
     * it is null.
     */
    @Nullable
    private SectionContainer mContainer;

    /**
     * Section last taken from the container; an exercise section is stepped through item by item
     * with next.
     */
    @Nullable
    private Section mCurrentSection;

    /**
     * Grows by mStep on each incrementProgress call and is not capped until saved.
     */
    private double mProgress;
    /**
     * Fraction that one exercise adds, set to PROGRESS_MAX divided by the exercise count when the
     * container is built.
     */
    private double mStep;
    /**
     * Both ids come from the loaded lesson or from restoreState; saving progress and finishing the
     * lesson use them.
     */
    private String mLessonId;
    private String courseId;

    public LessonInteractorImpl(
            LessonRepository lessonRepository,
            ExerciseConverter exerciseConverter,
            SectionConverter sectionConverter,
            LessonAnalytics lessonAnalytics,
            CourseProgressRepository courseProgressRepository,
            ErrorHandler errorHandler,
            CompleteLessonDelegate completeLessonDelegate,
            CommonCoursesRepository coursesRepository,
            LocalProgressDelegate localProgressDelegate) {
        mLessonRepository = lessonRepository;
        mExerciseConverter = exerciseConverter;
        mSectionConverter = sectionConverter;
        this.lessonAnalytics = lessonAnalytics;
        mCourseProgressRepository = courseProgressRepository;
        this.completeLessonDelegate = completeLessonDelegate;
        this.coursesRepository = coursesRepository;
        this.localProgressDelegate = localProgressDelegate;
    }

    /**
     * Resumes the saved section only when its index is at least 0 and below the last index. For
     * example, with 4 sections a saved index of 2 resumes with the saved progress, while 3 or -1
     * restarts at -1 with progress 0. The step is then 1 divided by the exercise count, so 20
     * exercises give 0.05 each.
     */
    void createSectionContainer(List<ExerciseItem> rawExercises, LessonProgress lessonProgress) {
        List<Exercise> exercises = mExerciseConverter.convert(rawExercises);
        List<Section> sections = mSectionConverter.convert(exercises);

        int activeSectionIndex;
        if (lessonProgress.getLastActiveSection() >= 0 && lessonProgress.getLastActiveSection() < sections.size() - 1) {
            activeSectionIndex = lessonProgress.getLastActiveSection();
            mProgress = lessonProgress.getProgress();
        } else {
            activeSectionIndex = -1;
            mProgress = 0;
        }

        mContainer = new SectionContainer(activeSectionIndex, sections);
        mStep = PROGRESS_MAX / mContainer.getExercisesCount();

        if (mCallback != null) {
            // The cast applies to PROGRESS_MAX before the multiply, giving 100; the progress value
            // is truncated, so 0.456 reports 45.
            mCallback.provideProgressMax((int)PROGRESS_MAX * 100);
            mCallback.provideProgressState((int)(mProgress * 100));
        }
    }

    /**
     * Takes the next section from the container and hands it to the callback. Dialog and explain
     * sections are passed whole, while an exercise section passes only its first item. Empty
     * sections and unknown types call this method again for the following section, so it reports
     * finishWithError once no section remains. Unlike goToNextSection, it does not save progress
     * first.
     */
    @Override
    public void defineStartingExercise() {
        if (mContainer == null || !mContainer.hasNext() || !mContainer.sectionsHaveExercises()) {
            if (mCallback != null) {
                mCallback.finishWithError();
            }
            return;
        }

        mCurrentSection = mContainer.next();

        switch (mCurrentSection.getType()) {
            case "dialog":
                if (mCurrentSection.hasNext()) {
                    if (mCallback != null) {
                        mCallback.provideDialogSection((DialogSection) mCurrentSection);
                    }
                } else {
                    defineStartingExercise();
                }
                break;
            case "explain":
                if (mCurrentSection.hasNext()) {
                    if (mCallback != null) {
                        mCallback.provideExplainSection((ExplainSection) mCurrentSection);
                    }
                } else {
                    defineStartingExercise();
                }
                break;
            case "exercise":
                if (mCurrentSection.hasNext()) {
                    if (mCallback != null) {
                        mCallback.provideExercise(mCurrentSection.next());
                    }
                } else {
                    defineStartingExercise();
                }
                break;
            default:
                Timber.e("LessonInteractorImpl, defineStartingExercise. Unknown type %s", mCurrentSection.getType());
                defineStartingExercise();
                break;
        }
    }

    /**
     * Adds one step and reports the truncated percentage; a step of 0.05 adds about 5 per call,
     * though truncation can show one less when the double sum lands just under a whole percent.
     */
    @Override
    public void incrementProgress() {
        mProgress += mStep;
        if (mCallback != null) {
            mCallback.provideProgressState((int) (mProgress * 100));
        }
    }

    /**
     * True when no section is current, or when the current one is an ExerciseSection that reports
     * its last item; any section that is not an ExerciseSection gives false.
     */
    @Override
    public boolean isLastExerciseInSection() {
        if (mCurrentSection == null) {
            Timber.e("LessonInteractorImpl, isLastExerciseInSection() mCurrentSection == null %s", mContainer);
        }

        return mCurrentSection == null
                || mCurrentSection instanceof ExerciseSection
                && ((ExerciseSection) mCurrentSection).isLastExerciseInSection();
    }

    @Override
    public void setCallBack(LessonInteractorCallback callBack) {
        mCallback = callBack;
    }

    /***
     *
     * @param lessonId id of lesson
     * @param repeat set to true if we want to load repeat exercises
     * @return completable that completes when lesson is ready for execution
     */
    @Override
    public Completable getLessonWithExercises(String lessonId, boolean repeat) {
        Completable getLesson;
        Completable loadCourses;
        // A null id reports finishWithError and returns an already complete result, so the caller
        // sees success with nothing loaded.
        if (lessonId == null) {
            getLesson = Completable.complete();
            loadCourses = Completable.complete();
            if (mCallback != null) {
                mCallback.finishWithError();
            }
        } else {
            // Fills the courses cache only when the repository reports a miss; errors are dropped
            // so that a failed cache fill never fails the merged result.
            loadCourses = coursesRepository.isCacheMissed()
                    .subscribeOn(Schedulers.io())
                    .filter(it -> it)
                    .flatMapCompletable(__ -> coursesRepository.fillCache())
                    .onErrorComplete();
            // Loads the lesson on the io scheduler and records its ids. It then takes the lesson's
            // stored progress, or, when none exists, creates and saves a new course progress entry
            // built from the lesson and uses that.
            getLesson = mLessonRepository.getLessonWithExercisesById(lessonId)
                    .doOnSuccess(response -> lessonAnalytics.lessonLoad(lessonId))
                    .subscribeOn(Schedulers.io())
                    .flatMap(response -> {
                        LessonItem lesson = response.getResult().getLesson();
                        mLessonId = lesson.getLessonId();
                        courseId = lesson.getCourseId();
                        return mCourseProgressRepository.getLessonProgress(lesson.getLessonId())
                                .switchIfEmpty(Single.defer(() -> {
                                    LessonProgress lessonProgress = LessonProgress.fromLessonItem(lesson, true);
                                    CourseProgress courseProgress = new CourseProgress(
                                            lesson.getCourseId(),
                                            true,
                                            lessonProgress
                                    );
                                    return mCourseProgressRepository.saveCourseProgress(courseProgress)
                                            .toSingleDefault(lessonProgress);
                                }))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess(lessonProgress -> {
                                    // Building the sections and handing off the first section
                                    // happen on the main thread, where the callbacks are made;
                                    // repeat selects the repeatable exercise list instead of the
                                    // normal one.
                                    List<ExerciseItem> exercises = repeat
                                            ? lesson.getRepeatableExercises()
                                            : lesson.getExercises();
                                    createSectionContainer(exercises, lessonProgress);
                                });
                    })
                    .doOnSuccess(position -> defineStartingExercise())
                    .ignoreElement();
        }
        // Completes when both the lesson work and the cache work complete; an error from loading
        // the lesson reaches the caller.
        return Completable.mergeArray(getLesson, loadCourses);
    }

    /**
     * Inside an exercise section, this gives the next exercise. Once that section is exhausted, or
     * when a dialog section, an explain section or no section is current, it moves on through
     * goToNextSection.
     */
    @Override
    public void goToNextItem() {
        if (mCurrentSection != null
                && mCurrentSection.getType().equals("exercise")) {
            if (mCurrentSection.hasNext()) {
                if (mCallback != null) {
                    mCallback.provideExercise(mCurrentSection.next());
                }
            } else {
                goToNextSection();
            }

        } else {
            goToNextSection();
        }
    }

    /**
     * These keys must match the ones read in restoreState; the callback is not saved and must be
     * set again after a restore.
     */
    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("container", mContainer);
        bundle.putParcelable("currentSection", mCurrentSection);
        bundle.putDouble("progress", mProgress);
        bundle.putDouble("step", mStep);
        bundle.putString("lessonId", mLessonId);
        bundle.putString("courseId", courseId);
        return bundle;
    }

    /**
     * Missing keys come back as null or 0.0, which leaves the interactor as if no lesson were
     * loaded.
     */
    @Override
    public void restoreState(Bundle state) {
        mContainer = state.getParcelable("container");
        mCurrentSection = state.getParcelable("currentSection");
        mProgress = state.getDouble("progress");
        mStep = state.getDouble("step");
        mLessonId = state.getString("lessonId");
        courseId = state.getString("courseId");
    }

    /**
     * Saves progress first and advances only after the save completes, so the saved position is
     * the one before the move. saveCurrentProgress swallows its errors, so the advance still runs.
     * Empty sections are logged and skipped by calling this method again, which saves once more.
     * Unknown types fall to defineStartingExercise, and with no sections left the lesson is
     * finished.
     */
    private void goToNextSection() {
        if (mContainer == null) {
            if (mCallback != null) {
                mCallback.finishWithError();
            }
            return;
        }

        if (mContainer.hasNext()) {
            Runnable runNextSection = () -> {
                mCurrentSection = mContainer.next();
                switch (mCurrentSection.getType()) {
                    case "dialog":
                        if (mCurrentSection.hasNext()) {
                            if (mCallback != null) {
                                mCallback.provideDialogSection((DialogSection) mCurrentSection);
                            }
                        } else {
                            logEmptySection();
                            goToNextSection();
                        }
                        break;
                    case "explain":
                        if (mCurrentSection.hasNext()) {
                            if (mCallback != null) {
                                mCallback.provideExplainSection((ExplainSection) mCurrentSection);
                            }
                        } else {
                            logEmptySection();
                            goToNextSection();
                        }
                        break;
                    case "exercise":
                        if (mCurrentSection.hasNext()) {
                            if (mCallback != null) {
                                mCallback.provideExercise(mCurrentSection.next());
                            }
                        } else {
                            logEmptySection();
                            goToNextSection();
                        }
                        break;
                    default:
                        Timber.e("LessonInteractorImpl, goToNextSection. Unknown type %s", mCurrentSection.getType());
                        defineStartingExercise();
                        break;
                }
            };


            // runNextSection runs on the main thread, because saveCurrentProgress observes there.
            saveCurrentProgress().subscribe(runNextSection::run, Timber::e);
        } else {
            finishLesson();
        }

    }


    private void logEmptySection() {
        if (mCurrentSection != null) {
            // we go to next section when current has no items to provide.
            Timber.e("LessonInteractorImpl, logEmptySection. section has no item in it %s", mCurrentSection.getType());
        }
    }


    /**
     * Collects each exercise's fail count by id from every section except explain sections and
     * hands that map to completeLessonDelegate. It then scores the lesson and stores the stars
     * earned through localProgressDelegate.
     */
    private void finishLesson() {
        if (mContainer == null) {
            if (mCallback != null) {
                mCallback.finishWithError();
            }
            return;
        }

        Map<String, Integer> exercisesFailedMap = new HashMap<>();

        List<Section> sections = mContainer.getSections();
        for (Section section : sections) {

            if (section.getType().equals("explain")) continue;

            List<Exercise> exercises = section.getExercises();
            for (Exercise exercise : exercises) {
                // A repeated id keeps the last count seen and is counted once in the totals.
                exercisesFailedMap.put(exercise.getId(), exercise.getFailsCount());
            }
        }

        completeLessonDelegate.completeLesson(exercisesFailedMap);

        int totalExercises = exercisesFailedMap.size();
        int totalFailsCount = 0;
        for (Map.Entry<String, Integer> pair : exercisesFailedMap.entrySet()) {
            totalFailsCount += pair.getValue();
        }

        // For example, 10 exercises with 2 fails give 0.8 and 2 stars, and 1 fail gives 0.9 and 3
        // stars. With no exercises, 0/0 gives NaN, which passes no threshold and yields 0 stars.
        float progress = calculateProgress(totalFailsCount, totalExercises);
        int starsEarned = calculateStarsEarned(progress);
        localProgressDelegate.completeLesson(courseId, mLessonId, starsEarned)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // Reached only after the stored completion succeeds, and on the main thread.
                    if (mCallback != null) {
                        mCallback.lessonCompleted(starsEarned);
                    }
                })
                .retryWhen(errors -> {
                    // On each failure the callback's Maybe decides what happens: a value it emits
                    // resubscribes and retries the completion. Without a callback, the empty
                    // Flowable ends the stream with no retry.
                    if (mCallback != null) {
                        return errors.flatMapMaybe(e -> mCallback.showErrorForResult(e));
                    } else {
                        return Flowable.empty();
                    }
                })
                .subscribe(() -> {}, Timber::e);
    }


    /**
     * Reads the stored progress for the lesson and saves a copy that keeps its id, course and
     * active flag but takes progress capped at PROGRESS_MAX and the container's current position.
     * If nothing is stored, nothing is saved. Errors are logged and turned into completion, the
     * result is delivered on the main thread, and with no container it completes at once.
     */
    private Completable saveCurrentProgress() {
        if (mContainer == null) return Completable.complete();

        return mCourseProgressRepository.getLessonProgress(mLessonId)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(lessonProgress -> mCourseProgressRepository.saveLessonProgress(
                        lessonProgress.copy(
                                lessonProgress.getId(),
                                lessonProgress.getCourseId(),
                                Math.min(PROGRESS_MAX, mProgress),
                                mContainer.getCurrentPosition(),
                                lessonProgress.isActive()
                        )
                ))
                .onErrorResumeNext(e -> {
                    Timber.e(e);
                    return Completable.complete();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable saveProgress() {
        return saveCurrentProgress();
    }

    /**
     * Shows the section or exercise that holds the given exercise without changing the current
     * section or progress. Explain and explainWord items find their explain section, and dialog
     * items their dialog section, by list equality. Any other type is matched by id in any
     * section, and the passed object is provided. With no match, or no callback, nothing happens.
     */
    @Override
    public void goToExercise(Exercise exercise) {
        if (mContainer == null) {
            if (mCallback != null) {
                mCallback.finishWithError();
            }
            return;
        }

        List<Section> sections = mContainer.getSections();

        String type = exercise.getType();
        if ("explain".equals(type) || "explainWord".equals(type)) {
            for (Section section : sections) {
                if (!"explain".equals(section.getType())) {
                    continue;
                }
                if (section.getExercises().contains(exercise)) {
                    if (mCallback != null) {
                        mCallback.provideExplainSection((ExplainSection) section);
                        return;
                    }
                }
            }
        } else if ("dialog".equals(type)) {
            for (Section section : sections) {
                if (!"dialog".equals(section.getType())) {
                    continue;
                }
                if (section.getExercises().contains(exercise)) {
                    if (mCallback != null) {
                        mCallback.provideDialogSection((DialogSection) section);
                        return;
                    }
                }
            }

        } else {
            // Matches by id and provides the exercise passed in, once, at the first match.
            for (Section section : sections) {
                List<Exercise> exercisesRaw = section.getExercises();
                for (Exercise exerciseRaw : exercisesRaw) {
                    if (exerciseRaw.getId().equals(exercise.getId())) {
                        if (mCallback != null) {
                            mCallback.provideExercise(exercise);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike finishLesson, this includes explain sections; a lesson that has not loaded gives an
     * empty list.
     */
    @Override
    public ArrayList<Exercise> getExercises() {
        ArrayList<Exercise> result = new ArrayList<>();
        if (mContainer == null) return result;
        List<Section> sections = mContainer.getSections();
        for (Section section : sections) {
            result.addAll(section.getExercises());
        }
        return result;
    }


    @Override
    public void completeLesson() {
        finishLesson();
    }

    /**
     * Null until a lesson is loaded or restored.
     */
    @Override
    @Nullable
    public String getCourseId() {
        return courseId;
    }

    /**
     * Share of exercises not failed; more fails than exercises gives a negative value.
     */
    private float calculateProgress(int failsCount, int exercisesCount) {
        return 1 - (float) failsCount / (float) exercisesCount;
    }

    /**
     * Thresholds are inclusive: 0.90 and up gives 3, 0.60 and up gives 2, 0.30 and up gives 1, and
     * anything lower gives 0.
     */
    private int calculateStarsEarned(float progress) {
        if (progress >= 0.90f) {
            return 3;
        } else if (progress >= 0.60f) {
            return 2;
        } else if (progress >= 0.30f) {
            return 1;
        } else {
            return 0;
        }
    }

}
