/*
 * Opens the feedback screen for an error report from courses and maps its outcome to a Boolean,
 * true only on RESULT_OK.
 */
package com.alnetor.ewaapp.feedback.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class NewFeedbackContract() : ActivityResultContract<String?, Boolean>() {
    override fun createIntent(context: Context, input: String?): Intent {
        // Source page "Courses", category "error_report"
        return NewFeedbackActivity.newIntent(
            context,
            "Courses",
            "error_report",
            input
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }

    override fun getSynchronousResult(context: Context, input: String?): SynchronousResult<Boolean>? {
        // With a null input the launcher returns false at once and starts no activity; any other
        // input goes through createIntent.
        if (input == null) return SynchronousResult(false)
        return null
    }
}
