/*
 * Base Mosby MVP fragment that logs each lifecycle step as a navigation event tagged with the
 * concrete subclass name, and implements the MvpPemView display calls. Progress is shown through
 * one dialog kept in mDialog, which dismissProgress closes and clears. Messages go to DialogUtils
 * dialogs and toasts; errors are turned into text by ErrorUtils first.
 */
package com.alnetor.ewaapp.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnetor.dialogs.DialogUtils;
import com.alnetor.ewa_core.utils.LoggingUtils;
import com.alnetor.ewaapp.mvp.base.MvpPemView;
import com.alnetor.ewaapp.utils.ErrorUtils;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpFragment<V,P>
        implements MvpPemView {

    /**
     * Progress dialog currently open, or null when none is shown.
     */
    private Dialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle log line is written after the super call returns.
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " created");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " view created");
    }

    @Override
    public void onStart() {
        super.onStart();
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " started");
    }

    @Override
    public void onStop() {
        super.onStop();
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " stopped");
    }

    @Override
    public void onResume() {
        super.onResume();
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " resumed");
    }

    @Override
    public void onPause() {
        super.onPause();
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " paused");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " destroyed");
    }

    @Override
    public void showProgress() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must only be called while attached.
        mDialog = DialogUtils.createProgressDialog(requireContext());
        DialogUtils.show(mDialog, this);
    }


    @Override
    public void dismissProgress() {
        // The null check makes a repeated dismissProgress, or one without an earlier showProgress,
        // do nothing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void showToast(int msgId) {
        Toast.makeText(getContext(), msgId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int msgId) {
        // Resolves the string resource and shows it as a dialog through the CharSequence overload,
        // while showToast shows the same kind of id as a toast.
        showMessage(getString(msgId));
    }

    @Override
    public void showError(Throwable throwable) {
        // Only the message text from ErrorUtils is shown; the throwable itself is not logged here.
        DialogUtils.showErrorDialog(this, ErrorUtils.getErrorMessage(throwable), null);
    }

    @Override
    public void showToastError(Throwable throwable) {
        Toast.makeText(getContext(), ErrorUtils.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(CharSequence message) {
        DialogUtils.showMessageDialog(this, message.toString(), null);
    }

    private String getClassName() {
        // Runtime subclass name, not BaseFragment, so each concrete fragment is told apart in the
        // navigation log.
        return this.getClass().getSimpleName();
    }
}
