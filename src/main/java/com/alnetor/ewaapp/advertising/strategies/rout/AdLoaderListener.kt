/*
 * Callback that passes an ad loader's readiness flag to a progress display.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

interface AdLoaderListener {
    fun toggleProgress(isReady: Boolean)
}
