/*
 * Declares a pair of calls to show and hide progress.
 */
package com.alnetor.memento.presentation

interface ProgressCallback {
    public fun showProgress()
    public fun hideProgress()
}
