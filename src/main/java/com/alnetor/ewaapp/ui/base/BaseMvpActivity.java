/*
 * Deprecated base Mosby MVP activity combining lifecycle navigation logging, an inactivity check,
 * MvpPemView dialogs and toasts, status bar styling and RxJava subscription cleanup. onPause
 * stores a last-active stamp in PreferencesManager, and onResume compares the elapsed time with
 * the inactivity interval. After the first resume of an instance, a long gap refreshes data
 * through the presenter when it is a BasePresenter. Subclasses pass subscriptions to untilDestroy,
 * and onDestroy disposes all of them together.
 */
package com.alnetor.ewaapp.ui.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnetor.dialogs.DialogUtils;
import com.alnetor.ewa_core.utils.LoggingUtils;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.base.MvpPemView;
import com.alnetor.ewaapp.mvp.presenters.BasePresenter;
import com.alnetor.ewaapp.utils.ErrorUtils;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

@Deprecated
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpActivity<V,P>
        implements MvpPemView {

    @Inject protected EventsLogger eventsLogger;
    /**
     * Package-private so the members injector in this package can assign it.
     */
    @Inject PreferencesManager mPreferencesManager;
    @Inject protected RxBus rxBus;

    /**
     * True until the first onResume of this instance ends; that first resume only restamps and
     * never refreshes.
     */
    private boolean isFirstActivityLaunch = true;

    protected Dialog mDialog;

    /**
     * Collects subscriptions added through untilDestroy. A disposed CompositeDisposable disposes
     * anything added afterwards at once, so untilDestroy after onDestroy cancels the subscription
     * right away.
     */
    protected CompositeDisposable destroyDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " created");
    }

    @Override
    protected void onResume() {
        super.onResume();

        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " resumed");

        long millisecondsFromLastAppActive =
                System.currentTimeMillis() - mPreferencesManager.getAppLastActiveMillis();
        // Example: with a 30-minute interval and a stamp 45 minutes old on a later resume, data is
        // refreshed and no stamp is written here; the next onPause writes it. A negative gap, a
        // stamp in the future after a clock change, is handled the same way.
        if (millisecondsFromLastAppActive > mPreferencesManager.getAppInactiveInterval()
                || millisecondsFromLastAppActive < 0) {
            if (isFirstActivityLaunch) {
                mPreferencesManager.setAppLastActiveMillis(System.currentTimeMillis());
            } else {
                onAppResumedFromBackground();
            }
        } else {
            // millisecondsFromLastAppActive is not so big, and is not negative
            mPreferencesManager.setAppLastActiveMillis(System.currentTimeMillis());
        }

        if (isFirstActivityLaunch) {
            isFirstActivityLaunch = false;
        }

    }

    private void onAppResumedFromBackground() {
        Timber.d("onAppResumedFromBackground so its time to update data!");
        // Presenters that do not extend BasePresenter get no refresh, and the long gap is then
        // ignored.
        if (getPresenter() instanceof BasePresenter) {
            BasePresenter presenter = (BasePresenter) getPresenter();
            presenter.updateWordStatAndLevel();
            presenter.updateLearningWords(true);
            presenter.updateLearningWords(false);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " restarted");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " started");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " paused");
        // The stamp written here starts the away period that the next onResume measures.
        mPreferencesManager.setAppLastActiveMillis(System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops every subscription registered through untilDestroy from delivering
        // further events to this destroyed activity.
        destroyDisposable.dispose();
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " destroyed");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " stopped");
    }

    @Override
    public void showProgress() {
        // Posted to the UI thread so presenters may call it from background threads; on the UI
        // thread it runs at once.
        runOnUiThread(
                () -> {
                    mDialog = DialogUtils.createProgressDialog(this);
                    DialogUtils.show(mDialog, this);
                });
    }

    @Override
    public void dismissProgress() {
        runOnUiThread(
                () -> {
                    // The null check makes a repeated dismissal, or one without an earlier
                    // showProgress, do nothing.
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                });
    }

    @Override
    public void showError(Throwable throwable) {
        // Logs the full throwable with its stack trace before showing only its message text.
        Timber.e(throwable);
        DialogUtils.showErrorDialog(this, ErrorUtils.getErrorMessage(throwable), null);
    }

    @Override
    public void showToastError(Throwable throwable) {
        Toast.makeText(this, ErrorUtils.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int msgId) {
        Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int msgId) {
        showMessage(getString(msgId));
    }

    @Override
    public void showMessage(CharSequence message) {
        DialogUtils.showMessageDialog(this, message.toString(), null);
    }

    /**
     * @param colorId is color resource id to set status bar color.
     * @param darkIcons is used to set dark icons on status bar(clock, battery ...) but only if opens OS 6.0 or higher
     *                  if set to true status bar icons are dark if no - light.
     * In case if android version is less than 5.0 Lollipop the color is not set to status bar, just ignored.
     */
    protected void setStatusBarColor(int colorId, boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(colorId));
            // Change status bar icons to dark (from white to dark for Android 6.0+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only the light status bar flag changes; other system UI flags are kept.
                View decorView = getWindow().getDecorView();
                int flags = decorView.getSystemUiVisibility();
                if (darkIcons) {
                    // OR sets just this bit and the AND with its complement below clears just it,
                    // so calling twice with the same darkIcons value leaves the flags unchanged.
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(flags);
            }
        }
    }

    private String getClassName() {
        return this.getClass().getSimpleName();
    }

    protected void untilDestroy(Disposable disposable) {
        // Ties the subscription's lifetime to this activity, so callers need not keep the
        // Disposable.
        destroyDisposable.add(disposable);
    }
}
