/*
 * Keeps one feedback component in a process-wide singleton, creating it lazily on first request.
 * clear drops both the component and the singleton, so the next request builds a new component
 * with fresh scoped objects.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.EwaApp;

public final class NewFeedBackInjector {

    private static NewFeedBackInjector sInstance;

    private NewFeedBackComponent mNewFeedBackComponent;

    public static NewFeedBackInjector getInstance() {
        if (sInstance == null) {
            sInstance = new NewFeedBackInjector();
        }
        return sInstance;
    }

    private NewFeedBackInjector() {
    }

    public NewFeedBackComponent getNewFeedBackComponent() {
        if(mNewFeedBackComponent == null) {
            // The app component is passed as the dependencies, so its type must implement
            // NewFeedBackDependencies.
            mNewFeedBackComponent = DaggerNewFeedBackComponent.factory().create(EwaApp.getAppComponent());
        }
        return mNewFeedBackComponent;
    }

    public static void clear() {
        if(sInstance != null) {
            sInstance.mNewFeedBackComponent = null;
        }
        sInstance = null;
    }

}
