/*
 * Lazily builds the lesson Dagger component from the app component and from the survey holder's
 * manager and screen factory. It keeps that single instance in a static singleton until clear
 * drops both.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.survey.SurveyComponentHolder;

public final class LessonInjector {

    private LessonComponent mLessonComponent;

    private static LessonInjector sInstance;

    public static LessonInjector getInstance() {
        if (sInstance == null) {
            sInstance = new LessonInjector();
        }
        return sInstance;
    }

    private LessonInjector() {
    }

    private void makeLessonComponent() {
        mLessonComponent = DaggerLessonComponent
                .factory()
                .create(EwaApp.getAppComponent(),
                        SurveyComponentHolder.INSTANCE.get().getSurveyManager(),
                        SurveyComponentHolder.INSTANCE.get().getSurveyScreenFactory()
                        );
    }

    public LessonComponent getLessonComponent() {
        if (mLessonComponent == null) {
            makeLessonComponent();
        }
        return mLessonComponent;
    }

    /**
     * After clear, the next getInstance creates a fresh injector and its first getLessonComponent
     * rebuilds the graph, so code still holding the old component keeps a separate copy.
     */
    public static void clear() {
        if (sInstance != null) {
            sInstance.mLessonComponent = null;
        }
        sInstance = null;
    }

}
