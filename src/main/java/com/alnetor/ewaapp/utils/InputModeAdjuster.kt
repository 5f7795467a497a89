/*
 * While its lifecycle is started, applies the given soft input mode to the window: it remembers
 * the previous mode on start and restores it on stop. A null window makes both steps do nothing.
 */
package com.alnetor.ewaapp.utils

import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alnetor.ewaapp.utils.extensions.softInputMode

class InputModeAdjuster(
    private val window: Window?,
    private val mode: Int,
) : LifecycleObserver {

    private var originalMode: Int? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun setNewSoftInputMode() {
        originalMode = window?.softInputMode
        window?.setSoftInputMode(mode)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun restoreOriginalSoftInputMode() {
        originalMode?.let {
            window?.setSoftInputMode(it)
        }
    }
}
