/*
 * Fragment base that ties a Mosby presenter to the fragment lifecycle and implements the shared
 * BaseMvpView display calls. Each lifecycle override logs a navigation event and forwards the
 * matching callback to the presenter. Progress is shown through a single tracked dialog, while
 * errors and messages go through dialog and toast helpers.
 */
package com.alnetor.ewaapp.presentation.base

import android.app.Dialog
import android.os.Bundle
import com.alnetor.dialogs.DialogUtils.createProgressDialog
import com.alnetor.dialogs.DialogUtils.show
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.dialogs.DialogUtils.showMessageDialog
import com.alnetor.ewa_core.utils.LoggingUtils
import com.alnetor.ewaapp.presentation.base.presenters.BasePresenterN
import com.alnetor.ewaapp.presentation.base.views.BaseMvpView
import com.alnetor.ewaapp.utils.ErrorUtils
import com.alnetor.ewaapp.utils.extensions.toast
import com.hannesdorfmann.mosby3.mvp.MvpFragment

/**
 * Base class for any fragment that needs Mosby to manage it.
 */
abstract class BaseFragmentN<V : BaseMvpView, P : BasePresenterN<V>> : MvpFragment<V, P>(),
    BaseMvpView {

    /**
     * Holds the progress dialog on screen, or null. Within this class only showProgress and
     * dismissProgress write it, so at most one progress dialog is tracked at a time.
     */
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoggingUtils.logNavigationEvent("Fragment ${this.javaClass.simpleName} created")
    }

    override fun onStart() {
        super.onStart()
        LoggingUtils.logNavigationEvent("Fragment ${this.javaClass.simpleName} started")
        (presenter as? BasePresenterN<*>)?.onStart()
    }

    override fun onResume() {
        super.onResume()
        LoggingUtils.logNavigationEvent("Fragment ${this.javaClass.simpleName} resumed")
        (presenter as? BasePresenterN<*>)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        LoggingUtils.logNavigationEvent("Fragment ${this.javaClass.simpleName} paused")
        (presenter as? BasePresenterN<*>)?.onPause()
    }

    override fun onStop() {
        super.onStop()
        (presenter as? BasePresenterN<*>)?.onStop()
        LoggingUtils.logNavigationEvent("Fragment ${this.javaClass.simpleName} stopped")
    }

    /**
     * The presenter's onDestroy runs before super.onDestroy. This is the reverse of the start-up
     * callbacks, which call super first.
     */
    override fun onDestroy() {
        (presenter as? BasePresenterN<*>)?.onDestroy()
        super.onDestroy()
        LoggingUtils.logNavigationEvent("Fragment ${this.javaClass.simpleName} destroyed")
    }

    override fun showProgress() {
        // A repeated call while the dialog is visible does nothing, so overlapping loads never
        // stack dialogs.
        if (dialog?.isShowing == true) {
            return
        }
        dialog = requireContext().createProgressDialog()
        dialog?.let { dialog ->
            dialog.show(this)
        }
    }

    override fun dismissProgress() {
        dialog?.dismiss()
        // Clearing the field makes the next showProgress build a fresh dialog instead of reusing a
        // dismissed one.
        dialog = null
    }

    override fun showError(e: Throwable) {
        val errorMessage = ErrorUtils.getErrorMessage(e)
        showErrorDialog(errorMessage)
    }

    override fun showToast(msgId: Int) {
        // activity is null once the fragment is detached; the toast is then silently skipped.
        activity?.toast(getString(msgId))
    }

    override fun showMessage(msgId: Int) {
        showMessage(getString(msgId))
    }

    override fun showMessage(message: CharSequence) {
        showMessageDialog(message.toString())
    }
}
