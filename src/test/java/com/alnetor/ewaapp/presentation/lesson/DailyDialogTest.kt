package com.alnetor.ewaapp.presentation.lesson

import android.app.NotificationManager
import android.graphics.Color
import android.widget.ListView
import android.widget.TextView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.signUp
import com.alnetor.ewaapp.notifications.local.NotificationChannelFactory
import com.alnetor.ewaapp.notifications.local.data.exercise.ExercisesCacheDb
import com.alnetor.ewaapp.notifications.local.domain.exercise.Answers
import com.alnetor.ewaapp.notifications.local.domain.exercise.Content
import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise
import com.alnetor.ewaapp.notifications.local.domain.exercise.Message
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTypeVariantModel
import com.alnetor.ewaapp.presentation.lesson.presentation.dialogs.DialogLessonActivity
import com.alnetor.ewaapp.presentation.lesson.presentation.dialogs.FinishDialogFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The daily dialog's notification (the dialogs of the user's courses cached as the app caches
 * them) opens DialogLessonActivity; both lines answered, the finish dialog shows and leads to the app.
 */
@RunWith(RobolectricTestRunner::class)
class DailyDialogTest {

    @Test
    fun dialogFromItsNotificationEndsWithTheFinishDialog() {
        val app = RuntimeEnvironment.getApplication()
        signUp("dialog@example.com")
        val exercises = EwaApp.appComponent.localNotificationExerciseInteractor
        // The app caches the dialogs once the new user is cached, maybe before its languages are set. Cached again
        // (as the next start does), they are made for Russian. Each caching empties the cache before it writes it.
        assertTrue(StartApp.until { exercises.exercises.blockingGet().isNotEmpty() })
        exercises.cacheExercises()
        val cachedFor = { Realm.getDefaultInstance().use { it.where(ExercisesCacheDb::class.java).findFirst()?.userLang } }
        assertTrue(StartApp.until { cachedFor() == "ru" })
        NotificationChannelFactory.showExerciseNotification(app, exercises.exercises.blockingGet().first())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val activity = Robolectric.buildActivity(DialogLessonActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()

        val variants = activity.findViewById<ListView>(R.id.variants_list_view)
        val finish = { activity.supportFragmentManager.findFragmentByTag("DIALOG_FINISH_EXERCISE_FRAGMENT_TAG") as FinishDialogFragment? }
        // Each line's right answer, once the list shows it (no answer is taken while a voice plays).
        assertTrue(StartApp.until(step = 200) {
            val right = (0 until (variants.adapter?.count ?: 0)).firstOrNull { (variants.adapter.getItem(it) as ChooseByTypeVariantModel).isCorrect }
            val button = right?.let { variants.getChildAt(it)?.findViewById<TextView>(R.id.variant_button) }
            if (button != null && button.currentTextColor != Color.WHITE) variants.performItemClick(variants.getChildAt(right), right, right.toLong())
            finish()?.view != null
        })
        finish()!!.requireView().findViewById<TextView>(R.id.btn_continue).performClick()
        assertEquals(AppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDialogLineWithoutACorrectAnswerStillGetsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        val line = Message(answers = Answers(question = "Good morning!"), question = "Hi")
        val exercise = Exercise(content = Content(label = "Morning", messages = RealmList(line)), id = "e1", lessonId = "l1")
        exercise.setTitle("Daily dialog")
        NotificationChannelFactory.showExerciseNotification(app, exercise)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Good morning!", shadowOf(notification).contentText)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
