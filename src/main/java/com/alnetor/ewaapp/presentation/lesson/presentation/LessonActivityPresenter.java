package com.alnetor.ewaapp.presentation.lesson.presentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogSection;
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainSection;
import com.alnetor.ewaapp.presentation.lesson.data.model.Section;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Drives the lesson screen: loads the lesson once, hands each section or exercise the interactor
 * provides to the view, and opens the results when the lesson is done. It lives as long as the
 * lesson component, so it keeps the lesson across a recreated activity; after process death the
 * interactor state comes back from the saved bundle.
 */
public final class LessonActivityPresenter implements LessonInteractor.LessonInteractorCallback {

    public interface View {
        void showExercise(Exercise exercise);

        void showSection(Section section);

        void showProgressMax(int progressMax);

        void showProgress(int progress);

        void showLoading(boolean isLoading);

        void openResults(int starsEarned, String lessonId, String courseId);

        /**
         * Shows the message and leaves the lesson.
         */
        void showErrorAndClose(@Nullable String message);

        /**
         * Shows the message; emits when the user asks to try again.
         */
        Maybe<Object> showErrorForResult(@Nullable String message);
    }

    private final LessonInteractor mInteractor;
    private final ErrorHandler mErrorHandler;
    private final PreferencesManager mPreferencesManager;
    private final LessonAnalytics mAnalytics;

    @Nullable
    private View mView;
    private String mLessonId;
    @Nullable
    private String mLoadedLessonId;
    @Nullable
    private Disposable mLoading;
    @Nullable
    private Throwable mLoadError;

    public LessonActivityPresenter(LessonInteractor interactor,
                                   ErrorHandler errorHandler,
                                   PreferencesManager preferencesManager,
                                   LessonAnalytics lessonAnalytics) {
        mInteractor = interactor;
        mErrorHandler = errorHandler;
        mPreferencesManager = preferencesManager;
        mAnalytics = lessonAnalytics;
    }

    /**
     * Loads the lesson on its first attach; a restored state replaces loading.
     */
    public void attachView(View view, String lessonId, boolean repeat, @Nullable Bundle savedState) {
        mView = view;
        mLessonId = lessonId;
        mInteractor.setCallBack(this);
        if (lessonId != null && lessonId.equals(mLoadedLessonId)) {
            // A load that failed while no view was attached is reported now.
            if (mLoadError != null) view.showErrorAndClose(mErrorHandler.getMessageByError(mLoadError, null));
            return;
        }
        mLoadedLessonId = lessonId;
        if (savedState != null) {
            mInteractor.restoreState(savedState);
            view.showLoading(false);
            return;
        }
        mAnalytics.lessonVisited();
        view.showLoading(true);
        mLoading = mInteractor.getLessonWithExercises(lessonId, repeat)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (mView != null) mView.showLoading(false);
                }, this::onLoadError);
    }

    public void detachView() {
        mView = null;
    }

    /**
     * Called when the lesson screen is left for good.
     */
    public void onDestroy() {
        if (mLoading != null) mLoading.dispose();
        mInteractor.setCallBack(null);
    }

    public Bundle saveState() {
        return mInteractor.saveState();
    }

    public void goToNextExercise() {
        mInteractor.goToNextItem();
    }

    public void incrementProgress() {
        mInteractor.incrementProgress();
    }

    public boolean isExerciseLastInSection() {
        return mInteractor.isLastExerciseInSection();
    }

    public void goToExercise(Exercise exercise) {
        mInteractor.goToExercise(exercise);
    }

    public ArrayList<Exercise> getExercises() {
        return mInteractor.getExercises();
    }

    /**
     * The developer material mode "all" of the dev menu also lets the tester jump to any exercise.
     */
    public boolean isDebugMode() {
        return PreferencesManager.ALL_DEV_MATERIAL_MODE.equals(mPreferencesManager.getDevMaterialViewMode());
    }

    /**
     * Saves where the user is, so the lesson goes on from there next time.
     */
    public void saveProgress() {
        mInteractor.saveProgress().subscribe(() -> { }, Timber::e);
    }

    private void onLoadError(Throwable error) {
        Timber.e(error);
        String message = mErrorHandler.getMessageByError(error, null);
        mAnalytics.lessonLoadError(message, mErrorHandler.getCodeByError(error));
        if (mView != null) mView.showErrorAndClose(message);
        else mLoadError = error;
    }

    @Override
    public void provideExercise(Exercise exercise) {
        mAnalytics.exerciseVisited(exercise);
        if (mView != null) {
            mView.showLoading(false);
            mView.showExercise(exercise);
        }
    }

    @Override
    public void provideDialogSection(DialogSection section) {
        if (mView != null) {
            mView.showLoading(false);
            mView.showSection(section);
        }
    }

    @Override
    public void provideExplainSection(ExplainSection section) {
        if (mView != null) {
            mView.showLoading(false);
            mView.showSection(section);
        }
    }

    @Override
    public void lessonCompleted(@Nonnull Integer stars) {
        if (mView != null) mView.openResults(stars, mLessonId, mInteractor.getCourseId());
    }

    @Override
    public void finishWithError() {
        if (mView != null) mView.showErrorAndClose(null);
    }

    @Override
    public void provideProgressState(int progress) {
        if (mView != null) mView.showProgress(progress);
    }

    @Override
    public void provideProgressMax(int progressMax) {
        if (mView != null) mView.showProgressMax(progressMax);
    }

    @Override
    public Maybe<Object> showErrorForResult(Throwable e) {
        return mView == null ? Maybe.empty() : mView.showErrorForResult(mErrorHandler.getMessageByError(e, null));
    }
}
