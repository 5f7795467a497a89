package com.alnetor.ewaapp.presentation.lesson

import android.os.Looper
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTypeVariantModel
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.bytext.ChooseByTextExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.ComposeWordSimpleExerciseFragment
import com.alnetor.ewaapp.testpackage.Screens
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The lesson opens from the intent the course screen builds, loads from the server, and a
 * right answer to its first exercise (choose by text) brings the next one (compose the word).
 */
@RunWith(RobolectricTestRunner::class)
class TakeLessonTest {

    @Test
    fun rightAnswerOpensTheNextExercise() {
        val intent = Screens.Courses.LessonScreen("l-en-4", false).createIntent(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(LessonActivity::class.java, intent).setup()
        val activity = controller.get()
        settle()
        val first = activity.supportFragmentManager.findFragmentByTag("current_exercise")
        assertEquals(ChooseByTextExerciseFragment::class.java, first?.javaClass)

        val variants = first!!.requireView().findViewById<ListView>(R.id.variants_list_view)
        val right = (0 until variants.adapter.count).first { (variants.adapter.getItem(it) as ChooseByTypeVariantModel).isCorrect }
        variants.performItemClick(variants.getChildAt(right), right, right.toLong())
        // The right answer's voice plays first (the player's clock has to move on).
        var next: Fragment = first
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            next = activity.supportFragmentManager.findFragmentByTag("current_exercise") ?: next
            if (next !== first) break
        }
        assertEquals(ComposeWordSimpleExerciseFragment::class.java, next.javaClass)
        // The user leaves the lesson; the next one starts afresh.
        activity.finish()
        controller.pause().stop().destroy()
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
