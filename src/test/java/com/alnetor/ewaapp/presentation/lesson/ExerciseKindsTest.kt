/*
 * Runs whole lessons through LessonActivity with take(). Each round waits for the fragment tagged
 * "current_exercise", records its kind and answers it through answer(). It then waits until that
 * fragment is replaced or the activity starts another one. answer() picks its way by fragment
 * class, or by whether the screen has a variants list. row() forces a layout so that RecyclerView
 * rows exist, and idle() moves the main looper's clock. The third lesson runs under a newly
 * signed-up user whose languages are changed before it opens.
 */
package com.alnetor.ewaapp.presentation.lesson

import android.graphics.Color
import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTypeVariantModel
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairsExercise
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.pairs.ComposePairsExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.ComposeWordComplexExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.v2.ExplainSectionFragment
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsActivity
import com.alnetor.ewaapp.testpackage.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The seed's two first lessons taken through LessonActivity, opened as the course screen opens
 * them. Each exercise kind's screen shows and takes its answer (the explanations are read to their
 * OK button) until the results open; a wrong pick brings its exercise back before the lesson ends.
 * A user learning Spanish gets the non-English compose-word screens in l-es-1.
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseKindsTest {

    @Test
    fun everyExerciseKindShowsAndTakesItsAnswer() {
        // No wrong pick here, so each of the five screens shows once.
        assertEquals(listOf("ExplainSection", "ChooseByTextExercise", "ListenWordExercise", "ComposeWordSimpleExercise",
            "ComposePairsExercise"), take("l-en-1"))
        // ChooseByImageExercise appears twice: the wrong pick on its first showing brings it back
        // before DialogExercise ends the lesson.
        assertEquals(listOf("ExplainSection", "ChooseByImageExercise", "ChooseByVideoExercise", "ComposeByTextExercise",
            "ComposeByVideoExercise", "ComposeWordComplexExercise", "ChooseByImageExercise", "DialogExercise"),
            take("l-en-2", wrongPickIn = "ChooseByImageExercise"))

        // nanoTime gives each run a fresh address for the new user.
        StartApp.signUp("kinds${System.nanoTime()}@example.com")
        // The languages change before take() builds the activity, so l-es-1 opens for a Spanish
        // learner.
        StartApp.await(EwaApp.appComponent.userInteractor.changeUserLanguages("ru", "es"))
        assertEquals(listOf("ExplainSection", "ChooseByTextExercise", "ComposeSimpleNonEnglishWordExercise",
            "ComposeComplexNonEnglishWordExercise", "ComposeSimpleNonEnglishWordExercise"),
            take("l-es-1", wrongPickIn = "ComposeSimpleNonEnglishWordExercise"))
    }

    /** Takes the lesson to its results; the screens it showed, in order. */
    private fun take(lessonId: String, wrongPickIn: String? = null): List<String> {
        val controller = Robolectric.buildActivity(LessonActivity::class.java,
            Screens.Courses.LessonScreen(lessonId, false).createIntent(RuntimeEnvironment.getApplication())).setup()
        val lesson = controller.get()
        val shown = mutableListOf<String>()
        // peek leaves the started intent in place, so the check after the loop can still take it
        // with nextStartedActivity.
        while (shadowOf(lesson).peekNextStartedActivity() == null) {
            assertTrue(StartApp.until(step = 200) { current(lesson)?.view != null })
            val exercise = current(lesson)!!
            // ExplainSectionFragment becomes "ExplainSection", the form used in the expected
            // lists.
            val kind = exercise.javaClass.simpleName.removeSuffix("Fragment")
            println("$kind " + texts(exercise.requireView()))
            // shown gets the kind only after answering, so a wrong pick happens on the first
            // showing alone and the repeat gets the right answer.
            answer(exercise, wrongPick = kind == wrongPickIn && kind !in shown)
            shown += kind
            // The comparison is by identity, so a new fragment of the same class counts as the
            // next exercise; reaching the results also ends the wait.
            assertTrue(kind, StartApp.until(step = 200) { current(lesson) !== exercise || shadowOf(lesson).peekNextStartedActivity() != null })
        }
        assertEquals(LessonResultsActivity::class.java.name, shadowOf(lesson).nextStartedActivity.component?.className)
        // The activity is torn down so the next take() starts from a fresh LessonActivity.
        controller.pause().stop().destroy()
        return shown
    }

    private fun answer(exercise: Fragment, wrongPick: Boolean) {
        val view = exercise.requireView()
        val variants = view.findViewById<ListView>(R.id.variants_list_view)
        when {
            exercise is ExplainSectionFragment -> {
                val pager = view.findViewById<ViewPager2>(R.id.view_pager)
                // The wait for each page is not asserted, so a page that never settles does not
                // stop the loop before the OK button.
                for (page in 0 until pager.adapter!!.itemCount) {
                    pager.currentItem = page
                    StartApp.until(step = 200) { pager.currentItem == page }
                }
                view.findViewById<View>(R.id.ok_button).performClick()
            }
            exercise is ComposePairsExerciseFragment -> {
                val left = view.findViewById<RecyclerView>(R.id.left_recycler_view)
                val right = view.findViewById<RecyclerView>(R.id.right_recycler_view)
                assertTrue(StartApp.until(step = 200) { left.adapter != null })
                // The pairs come from the fragment's own "extra_exercise" argument, so the taps
                // match the data the screen was built from. The clock moves between the left and
                // right taps so each match is handled before the next.
                for (pair in exercise.requireArguments().getParcelable<ComposePairsExercise>("extra_exercise")!!.uiDataList) {
                    row(left, pair.origin).performClick()
                    idle(200)
                    row(right, pair.translation).performClick()
                    idle(500)
                }
            }
            // Explanations and pairs are matched first, so this branch takes every other screen
            // that has variants_list_view.
            variants != null -> {
                // Choose (by text, image or video) and each line of a dialog: the right variant,
                // until the app marks it right (a dialog takes no answer while its voice plays).
                assertTrue(StartApp.until(step = 200) { variants.adapter != null })
                // The adapter is read afresh on each call, since its items can change while
                // polling.
                val models = { (0 until variants.adapter.count).map { variants.adapter.getItem(it) as ChooseByTypeVariantModel } }
                if (wrongPick) {
                    val wrong = models().indexOfFirst { !it.isCorrect }
                    variants.performItemClick(variants.getChildAt(wrong), wrong, wrong.toLong())
                    idle(500)
                }
                // The result is not asserted here; take() checks afterwards that the exercise was
                // replaced.
                StartApp.until(step = 200) {
                    val right = models().indexOfFirst { it.isCorrect }
                    val button = variants.getChildAt(right)?.findViewById<TextView>(R.id.variant_button)
                    // A right variant whose button text is already white is not tapped again, and
                    // no tap is sent once the fragment is removed.
                    if (exercise.isAdded && button != null && button.currentTextColor != Color.WHITE) {
                        variants.performItemClick(variants.getChildAt(right), right, right.toLong())
                    }
                    !exercise.isAdded
                }
            }
            exercise is ComposeWordComplexExerciseFragment -> {
                // Type the word's letters on the exercise's keyboard.
                val keyboard = view.findViewById<KeyboardView>(R.id.keyboard_view)
                // Each character of the answer finds the key whose first code equals its char
                // code. first throws if the keyboard lacks that letter.
                for (letter in exercise.requireArguments().getParcelable<Exercise>("extra_exercise")!!.correct) {
                    val key = keyboard.keyboard.keys.first { it.codes[0] == letter.code }
                    // A down and an up at the key's centre, shifted by the view's padding, make
                    // one tap.
                    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                        val now = SystemClock.uptimeMillis()
                        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                            key.x + key.width / 2f + keyboard.paddingLeft, key.y + key.height / 2f + keyboard.paddingTop, 0))
                    }
                    idle(100)
                }
            }
            else -> {
                // Compose a word (its letters) or a phrase (its blocks), in order.
                val correct = exercise.requireArguments().getParcelable<Exercise>("extra_exercise")!!.correct
                // For example, "{Hello}, {friend}" gives ["Hello", "friend"]. With no braces,
                // "cat" falls back to ["c", "a", "t"].
                val parts = Regex("\\{([^}]*)\\}").findAll(correct).map { it.groupValues[1] }.toList()
                    .ifEmpty { correct.map { it.toString() } }
                val blocks = view.findViewById<RecyclerView>(R.id.variants_recycler_view)
                if (wrongPick) {
                    // A block that isn't next flashes as wrong.
                    row(blocks, parts[0])
                    // The wrong block is the first tappable row whose texts don't match the first
                    // part, ignoring case.
                    val wrong = (0 until blocks.childCount).map { blocks.getChildAt(it) }
                        .first { it.hasOnClickListeners() && texts(it).none { t -> t.equals(parts[0], ignoreCase = true) } }
                    wrong.performClick()
                    // The list is laid out again so the flash shows on its children before the
                    // check.
                    row(blocks, parts[0])
                    assertTrue((0 until blocks.childCount).any { blocks.getChildAt(it).findViewById<TextView>(R.id.variant_button).currentTextColor == Color.WHITE })
                    idle(500)
                }
                // Parts are tapped in order. row() lays the list out again each time, since each
                // tap changes it.
                for (part in parts) {
                    row(blocks, part).performClick()
                    idle(100)
                }
            }
        }
    }

    /** The first row of [list] that shows [text] and still takes a tap. */
    private fun row(list: RecyclerView, text: String): View {
        // A fixed 1080x2000 measure and layout makes the RecyclerView create its row views without
        // a real frame. Only rows that fit are children, and only those are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.hasOnClickListeners() && texts(it).any { t -> t.equals(text, ignoreCase = true) } }
    }

    /**
     * Null until the lesson's first exercise is added under this tag.
     */
    private fun current(activity: LessonActivity) = activity.supportFragmentManager.findFragmentByTag("current_exercise")

    /** Moves the main clock on (the exercises' delays, timers and animations). */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * One server serves every test in the class.
     */
    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
