/*
 * Drives NewFeedbackActivity against the stub server after registering an anonymous account. Both
 * tests type the email and message fields; send is enabled only with a non-empty message. The
 * success dialog is found with ShadowDialog.getLatestDialog and read through texts, and settle
 * drains pending work between steps. The second test stops the activity between the tap and the
 * reply, to show the confirmation still appears after resuming.
 */
package com.alnetor.ewaapp.settings

import android.widget.Button
import android.widget.EditText
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The feedback form refuses an empty message (send stays disabled), takes a real one and sends it to support.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormTest {

    @Test
    fun emptyMessageIsRefusedARealOneIsSent() {
        // blockingGet makes the account exist before the activity makes its calls.
        EwaApp.appComponent.sessionController.registerAnonymousAccount().blockingGet()
        val intent = NewFeedbackActivity.newIntent(RuntimeEnvironment.getApplication(), "Settings", "assessment")
        val activity = Robolectric.buildActivity(NewFeedbackActivity::class.java, intent).setup().get()
        val send = activity.findViewById<Button>(R.id.send_feedback_button)
        assertEquals("Send", send.text.toString())

        activity.findViewById<EditText>(R.id.email_edit_text).setText("user@mail.com")
        activity.findViewById<EditText>(R.id.message_edit_text).setText("")
        // A filled email alone doesn't enable sending while the message is empty.
        assertFalse(send.isEnabled)

        activity.findViewById<EditText>(R.id.message_edit_text).setText("The lessons are great")
        assertTrue(send.isEnabled)
        send.performClick()
        settle()
        val done = ShadowDialog.getLatestDialog()
        assertTrue(texts(done.window!!.decorView).contains(activity.getString(R.string.feedback_send_success_message)))
        done.dismiss()
        // The activity finishes once the dialog is dismissed, and the longer settle lets that run
        // before the check.
        settle(300)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFeedbackSentWhileTheAppIsLeftIsConfirmedOnReturn() {
        EwaApp.appComponent.sessionController.registerAnonymousAccount().blockingGet()
        val intent = NewFeedbackActivity.newIntent(RuntimeEnvironment.getApplication(), "Settings", "assessment")
        val controller = Robolectric.buildActivity(NewFeedbackActivity::class.java, intent).setup()
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.email_edit_text).setText("user@mail.com")
        activity.findViewById<EditText>(R.id.message_edit_text).setText("The lessons are great")
        activity.findViewById<Button>(R.id.send_feedback_button).performClick()
        // Stopping before settle lets the reply to the send arrive while the screen isn't visible.
        controller.pause().stop()
        settle()
        controller.start().resume()
        settle(300)
        val done = ShadowDialog.getLatestDialog()
        // done != null is checked inside the assertion, so a missing dialog fails as an assertion
        // and not as a NullPointerException.
        assertTrue(done != null && texts(done.window!!.decorView).contains(activity.getString(R.string.feedback_send_success_message)))
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
