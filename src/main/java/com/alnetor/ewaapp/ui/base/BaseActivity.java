/*
 * Base activity that refreshes word statistics and learning words when the app returns after a
 * long inactive period. onPause stores the current time as the last-active stamp in
 * PreferencesManager. onResume compares the time since that stamp with the inactivity interval.
 * The first resume of each instance only restamps. Later resumes past the interval, or with a
 * negative gap, call the injected presenter.
 */
package com.alnetor.ewaapp.ui.base;

import android.os.Build;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.presenters.BasePresenter;
import com.alnetor.ewaapp.mvp.presenters.StubPresenter;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseActivity extends BehaviorLanguageActivity {

    @Inject
    protected EventsLogger eventsLogger;

    @Inject
    StubPresenter mPresenter;
    @Inject
    protected PreferencesManager mPreferencesManager;

    /**
     * Cleared at the end of the first onResume, so only that first resume skips the data refresh.
     */
    private boolean isFirstActivityLaunch = true;


    public BasePresenter getBasePresenter() {
        return mPresenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        long millisecondsFromLastAppActive = System.currentTimeMillis() - mPreferencesManager.getAppLastActiveMillis();
        // A negative gap means the stored stamp lies in the future, for example after the device
        // clock moved back, and it is handled like a long absence.
        if (millisecondsFromLastAppActive > mPreferencesManager.getAppInactiveInterval() || millisecondsFromLastAppActive < 0) {
            if (isFirstActivityLaunch) {
                mPreferencesManager.setAppLastActiveMillis(System.currentTimeMillis());
            } else {
                // No stamp is written on this branch; the next onPause writes it.
                onAppResumedFromBackground();
            }
        } else {    // millisecondsFromLastAppActive is not so big, and is not negative
            mPreferencesManager.setAppLastActiveMillis(System.currentTimeMillis());
        }
        if (isFirstActivityLaunch) {
            isFirstActivityLaunch = false;
        }

    }

    private void onAppResumedFromBackground() {
        Timber.d("onAppResumedFromBackground so its time to update data!");
        getBasePresenter().updateWordStatAndLevel();
        getBasePresenter().updateLearningWords(true);
        getBasePresenter().updateLearningWords(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stamping on every pause means the next onResume measures the time since the last pause.
        mPreferencesManager.setAppLastActiveMillis(System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public BasePresenter createPresenter() {
        return mPresenter;
    }

    @Override
    protected void onStop() {
        Timber.d("onStop");
        super.onStop();
    }

    /**
     * colorId is a color resource id, not a color value; before Lollipop the call does nothing.
     */
    protected void setNavigationBarColor(int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(colorId));
        }
    }
}
