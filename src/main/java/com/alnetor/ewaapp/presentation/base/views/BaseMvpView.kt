/*
 * Contract that views implement so presenters can show toasts, errors, messages and a progress
 * indicator.
 */
package com.alnetor.ewaapp.presentation.base.views

import androidx.annotation.StringRes
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Base interface for our views.
 */
interface BaseMvpView : MvpView {
    fun showToast(@StringRes msgId: Int)

    fun showError(e: Throwable)

    fun showMessage(@StringRes msgId: Int)

    fun showMessage(message: CharSequence)

    fun showProgress()

    fun dismissProgress()
}
