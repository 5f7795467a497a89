/*
 * Lifecycle-observing update handler whose state is saved to and restored from a Bundle.
 */
package com.alnetor.ewaapp.utils.inappupdates

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver

interface InAppUpdate : DefaultLifecycleObserver {
    fun restoreState(savedInstanceState: Bundle?)
    fun saveState(outState: Bundle)
    fun completeInAppUpdate()
}
