/*
 * Follows the language-level test from its first launch out of Courses to the lesson it
 * recommends. It opens the Courses tab for a new user and captures the started intent. It then
 * builds LanguageLevelTestInteropActivity from that intent and steps through the welcome page and
 * the level picker. A loop answers each choose-by-text exercise correctly until the result
 * fragment appears. Finally the result must name the level in English or Russian, and "Start
 * learning" must launch LessonActivity and finish the test screen.
 */
package com.alnetor.ewaapp.languagelevel

import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.courses.RoadmapTest
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.languagelevel.ui.interop.LanguageLevelTestInteropActivity
import com.alnetor.ewaapp.languagelevel.ui.result.LanguageLevelResultFragment
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.UserLanguageLevelFragment
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTypeVariantModel
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.bytext.ChooseByTextExerciseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The first visit to the Courses tab in the roadmap view opens the language-level test (remote
 * config `languageLevelTest`): welcome, own level, the test lesson, the result with its level, and
 * "Start learning" opens the recommended lesson.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LanguageLevelTestFlowTest {

    @Test
    fun firstCoursesVisitTakesTheLevelTest() {
        val main = RoadmapTest.openCourses("level@example.com")
        // Opening Courses doesn't start the test screen at once, so the wait runs until an
        // activity start is recorded.
        assertTrue(until { shadowOf(main).peekNextStartedActivity() != null })
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LanguageLevelTestInteropActivity::class.java.name, intent.component?.className)

        // The activity is built from the captured intent, so it receives whatever extras the app
        // put in it.
        val test = Robolectric.buildActivity(LanguageLevelTestInteropActivity::class.java, intent).setup().get()
        assertTrue(until { test.findViewById<View>(R.id.button_next)?.isShown == true })
        test.findViewById<View>(R.id.button_next).performClick()
        // A missing fragment, view or list counts as 0 rows, so the wait goes on until the level
        // list has at least one row.
        assertTrue(until { find<UserLanguageLevelFragment>(test)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0 > 0 })
        val levels = find<UserLanguageLevelFragment>(test)!!.requireView()
        // Picks the first level card in the list.
        levels.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.material_card_view).performClick()
        until { levels.findViewById<View>(R.id.button_next).isEnabled }
        levels.findViewById<View>(R.id.button_next).performClick()

        // The test lesson: each right answer brings the next exercise, then the result.
        while (find<LanguageLevelResultFragment>(test) == null) {
            // After each answer, either the next exercise's view or the result fragment must
            // appear.
            assertTrue(until { find<ChooseByTextExerciseFragment>(test)?.view != null || find<LanguageLevelResultFragment>(test) != null })
            // Once the result has arrived there is no exercise left to answer, so the loop ends.
            val exercise = find<ChooseByTextExerciseFragment>(test) ?: break
            val variants = exercise.requireView().findViewById<ListView>(R.id.variants_list_view)
            // Takes the index of the first variant whose model has isCorrect set; first() throws
            // if none is marked correct.
            val right = (0 until variants.adapter.count).first { (variants.adapter.getItem(it) as ChooseByTypeVariantModel).isCorrect }
            // The row at that index is passed as the clicked view, with the same index as both its
            // position and its id.
            variants.performItemClick(variants.getChildAt(right), right, right.toLong())
            // The next exercise is posted 800 ms (main clock) after the answer, and the lesson takes one step per 500 ms.
            assertTrue(until(step = 100) {
                // !== compares instances, so a new fragment of the same class counts as the next
                // exercise.
                find<ChooseByTextExerciseFragment>(test) !== exercise || find<LanguageLevelResultFragment>(test) != null
            })
        }
        // The level is matched in English or Russian, so the check passes in either locale.
        assertTrue(until { "Intermediate" in texts(test.window.decorView) || "Средний" in texts(test.window.decorView) })
        test.findViewById<View>(R.id.button_start_learning).performClick()
        assertTrue(until { shadowOf(test).peekNextStartedActivity() != null })
        val lesson = shadowOf(test).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, lesson.component?.className)
        // Tapping "Start learning" also finishes the test screen.
        assertTrue(test.isFinishing)
    }

    /**
     * Returns the first fragment of type T among those fragments() lists for the manager, or null
     * if there is none.
     */
    private inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
