/*
 * Shows the error dialog when the emitter reports an error, but only while the host lifecycle is
 * between resume and pause. On resume it subscribes itself, and on pause it unsubscribes. Each
 * reported error hands its retry callback to a new dialog, unless one is already shown under the
 * same tag. The call returns a disposable that dismisses the stored dialog.
 */
package com.alnetor.ewaapp.errordialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.example.utilize.scaremonger.ScaremongerDisposable
import com.example.utilize.scaremonger.ScaremongerEmitter
import com.example.utilize.scaremonger.ScaremongerSubscriber

class RetryDialogSubscriber(private val supportFragmentManager: FragmentManager, private val scaremongerEmitter: ScaremongerEmitter)
    : ScaremongerSubscriber, LifecycleObserver {

    private var emitter: ScaremongerEmitter? = null
    private var dialog: ErrorDialogFragment? = null

    override fun onNext(error: Throwable, callback: (Boolean) -> Unit): ScaremongerDisposable {

        // The tag check allows only one dialog at a time. A second error keeps the first dialog
        // and drops its own callback.
        if (supportFragmentManager.findFragmentByTag("ErrorDialogFragment") == null) {
            val fragment = ErrorDialogFragment()
            fragment.retryCallback = callback
            fragment.show(supportFragmentManager, "ErrorDialogFragment")
            dialog = fragment
        }
        // This closes whichever dialog was stored last, which may come from an earlier error when
        // this call showed none.
        return ScaremongerDisposable {
            if (dialog != null && dialog!!.isAdded) {
                dialog?.dismiss()
            }
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        emitter = scaremongerEmitter
        emitter!!.subscribe(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        emitter?.unsubscribe()
    }
}
