/*
 * Checks the entered email and sends it. Validation results drive the send button through
 * viewState. A blank submission only closes the dialog, while a non-blank one goes to the
 * repository, and the emitted value is saved to preferences before closing. All subscriptions
 * share one composite that is disposed on destroy.
 */
package com.alnetor.ewaapp.leaveemail.ui

import android.text.TextUtils
import android.util.Patterns
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailInjector
import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

class LeaveEmailPresenter @Inject constructor(
    private val leaveEmailRepository: LeaveEmailRepository,
    private val prefManager: PreferencesManager
    ) : MvpPresenter<LeaveEmailView>() {

    private val disposables = CompositeDisposable()

    fun onValidateEmail(email: String) {
        viewState.updateButton(isValidEmail(email))
    }

    fun sendEmail(email: String) {
        if (email.isBlank()) {
            viewState.roadNext()
        } else {
            handleEmail(email)
        }
    }

    override fun onDestroy() {
        // Disposing first cancels a pending send, so no callback writes preferences or reaches the
        // view after destruction.
        disposables.dispose()
        super.onDestroy()
        LeaveEmailInjector.clear()
    }

    private fun handleEmail(email: String) {
        // The input is trimmed before sending, and the value saved is the string the repository
        // emits. Errors are only logged and leave the dialog open.
        disposables.add(leaveEmailRepository.sendEmail(email.trim())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ email ->
                prefManager.saveUserEmail(email)
                viewState.roadNext()
            }, Timber::e))
    }

    private fun isValidEmail(email: CharSequence?): Boolean {
        val trimmedString: String = email.toString().trim()
        // Empty input counts as valid: "  " trims to "", returns true, and keeps the button
        // enabled.
        return if (!TextUtils.isEmpty(trimmedString)) {
            validate(trimmedString)
        } else true
    }

    private fun validate(email: String): Boolean {
        val pattern: Pattern = Patterns.EMAIL_ADDRESS
        return pattern.matcher(email).matches()
    }
}
