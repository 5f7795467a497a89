// Stand-in for MVICore's AndroidTimeCapsule (library not served), written from the app's callers.
package com.badoo.mvicore.android

import android.os.Bundle
import android.os.Parcelable

/** Saves registered states into an instance-state Bundle and gives back the ones saved before recreation. */
class AndroidTimeCapsule(savedState: Bundle?) {

    private val restored: Bundle? = savedState?.getBundle(BUNDLE_KEY)?.apply { classLoader = AndroidTimeCapsule::class.java.classLoader }
    private val suppliers = linkedMapOf<String, () -> Parcelable>()

    fun <State : Parcelable> register(key: String, stateSupplier: () -> State) {
        suppliers[key] = stateSupplier
    }

    @Suppress("DEPRECATION")
    operator fun <State : Parcelable> get(key: String): State? = restored?.getParcelable(key)

    fun saveState(outState: Bundle) {
        outState.putBundle(BUNDLE_KEY, Bundle().apply { suppliers.forEach { (key, supplier) -> putParcelable(key, supplier()) } })
    }

    private companion object {
        const val BUNDLE_KEY = "AndroidTimeCapsule"
    }
}
