/*
 * Declares the lesson flow that a screen drives: loading a lesson, stepping through its sections
 * and exercises, tracking progress, saving and restoring state, and completing the lesson. Results
 * come back through the callback set with setCallBack rather than as return values.
 */
package com.alnetor.ewaapp.presentation.lesson.domain;

import android.os.Bundle;

import com.alnetor.ewaapp.presentation.lesson.data.model.DialogSection;
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainSection;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface LessonInteractor {

    void restoreState(Bundle state);

    Bundle saveState();

    Completable saveProgress();

    void setCallBack(LessonInteractorCallback callBack);

    Completable getLessonWithExercises(String lessonId, boolean repeat);

    void goToNextItem();

    void defineStartingExercise();

    void incrementProgress();

    boolean isLastExerciseInSection();

    void goToExercise(Exercise exercise);

    ArrayList<Exercise> getExercises();

    void completeLesson();

    @Nullable
    String getCourseId();

    /**
     * Receives what the lesson flow produces. In LessonInteractorImpl, each value emitted by the
     * Maybe from showErrorForResult retries the failed lesson completion.
     */
    interface LessonInteractorCallback {

        void provideExercise(Exercise exercise);

        void provideDialogSection(DialogSection section);

        void provideExplainSection(ExplainSection section);

        void lessonCompleted(@Nonnull Integer stars);

        void finishWithError();

        void provideProgressState(int progress);

        void provideProgressMax(int progressMax);

        Maybe<Object> showErrorForResult(Throwable e);

    }
}
