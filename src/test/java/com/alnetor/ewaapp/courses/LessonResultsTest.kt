/*
 * Signs up a user, reads the second course's row, then drives LessonActivity through its exercises
 * until it starts another screen, which must be the results with fewer than three stars. The
 * queued CompleteLessonWorker is then built by hand from the spec WorkManager stored and run on
 * the test thread. Only after that are the results screen opened and left, and the course row read
 * again, now expecting the earned stars as progress. The run and runUntil helpers advance the
 * paused main looper and also sleep real time, so work on other threads can finish and post back.
 */
package com.alnetor.ewaapp.courses

import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.await
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.signUp
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.courses.classic.main.MainCoursesFragment
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTypeVariantModel
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.bytext.ChooseByTextExerciseFragment
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsActivity
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.utils.workmanager.workers.CompleteLessonWorker
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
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
 * A free lesson taken to its end (one wrong letter, which costs
 * stars) opens the results; CompleteLessonWorker reports it to the server; the results lead back to
 * the courses, whose list then shows the course's stars.
 */
@RunWith(RobolectricTestRunner::class)
class LessonResultsTest {

    @Test
    fun finishedLessonIsReportedAndRaisesTheCourseProgress() {
        val app = RuntimeEnvironment.getApplication()
        signUp("results@example.com")
        // Baseline for the final check: row 1 gives its title and "0/9"; the last assertion reads
        // the same row expecting "$stars/9".
        assertEquals(listOf("On the road", "0/9"), courseRow(1))

        val lessonScreen = Robolectric.buildActivity(LessonActivity::class.java,
            Screens.Courses.LessonScreen("l-en-4", false).createIntent(app)).setup()
        val lesson = lessonScreen.get()
        // Its exercises (a run before may have saved the lesson part done): the right answer to
        // choose, one wrong letter and then the word to compose.
        while (shadowOf(lesson).peekNextStartedActivity() == null) {
            // Each pass waits for the fragment tagged current_exercise; peekNextStartedActivity
            // does not consume the started intent, so nextStartedActivity below still returns it.
            runUntil { current(lesson) != null }
            val exercise = current(lesson)!!
            if (exercise is ChooseByTextExerciseFragment) {
                val variants = exercise.requireView().findViewById<ListView>(R.id.variants_list_view)
                // Index of the first variant whose model is marked correct; the click uses the
                // list child at that same index.
                val right = (0 until variants.adapter.count).first { (variants.adapter.getItem(it) as ChooseByTypeVariantModel).isCorrect }
                variants.performItemClick(variants.getChildAt(right), right, right.toLong())
            } else {
                // Any exercise that is not choose-by-text is treated as the compose one, and its
                // letter buttons are tapped in the listed order.
                val letters = exercise.requireView().findViewById<RecyclerView>(R.id.variants_recycler_view)
                for (letter in listOf("k", "o", "n", "e")) {
                    // Lays the list out before every tap so childCount and getChildAt see its
                    // current letter buttons; first() throws if no button shows the letter.
                    layOut(letters)
                    (0 until letters.childCount).map { letters.getChildAt(it) }
                        .first { it.findViewById<TextView>(R.id.variant_button).text.toString() == letter }.performClick()
                    run(300)
                }
            }
            // Compares by identity, so a new fragment instance counts as the next exercise even if
            // it is of the same type.
            runUntil { current(lesson) !== exercise || shadowOf(lesson).peekNextStartedActivity() != null }
        }
        val results = shadowOf(lesson).nextStartedActivity
        assertEquals(LessonResultsActivity::class.java.name, results.component?.className)
        // Defaults to 3, so a missing extra fails the next assertion.
        val stars = results.getIntExtra("extra_stars_earned", 3)
        assertTrue(stars < 3)

        // The queued report, run through the app's worker factory as WorkManager runs it once online.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(CompleteLessonWorker::class.java.name).get().last()
        val wm = WorkManagerImpl.getInstance(app)
        // Room rejects database queries on the main thread by default, so the spec is read on the
        // io scheduler and awaited.
        val spec = Single.fromCallable { wm.workDatabase.workSpecDao().getWorkSpec(work.id.toString()) }.subscribeOn(Schedulers.io()).blockingGet()
        // Builds the parameters from the stored input and tags with run attempt 0 and the
        // configuration's own executors and factory, so the factory's dependencies reach the
        // worker.
        val worker = wm.configuration.workerFactory.createWorkerWithDefaultFallback(app, spec.workerClassName, WorkerParameters(work.id,
            spec.input, work.tags, WorkerParameters.RuntimeExtras(), 0, wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)))
        // createWork yields a Single here; blockingGet runs the report against the test server and
        // must give success.
        assertEquals(ListenableWorker.Result.success(), (worker as CompleteLessonWorker).createWork().blockingGet())

        val resultsController = Robolectric.buildActivity(LessonResultsActivity::class.java, results).setup()
        val resultsScreen = resultsController.get()
        // The lesson is torn down only after the results screen is set up from the captured
        // intent.
        lessonScreen.pause().stop().destroy()
        run()
        assertEquals("1", resultsScreen.findViewById<TextView>(R.id.lesson_position_text_view).text.toString())
        resultsScreen.findViewById<View>(R.id.learn_more_layout).performClick()
        run()
        // Tapping learn more must finish the results screen.
        assertTrue(resultsScreen.isFinishing)
        resultsController.pause().stop().destroy()

        // The main screen reopens on the lesson's course; back leads to the course list.
        assertEquals(listOf("On the road", "$stars/9"), courseRow(1, back = true))
    }

    /** The title and the progress of a course in the Courses tab of a new main screen. */
    private fun courseRow(position: Int, back: Boolean = false): List<String> {
        // Each call builds a new main screen, so the row reflects data loaded after the report.
        val main = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        run()
        openCoursesTab(main)
        // Goes back from the course the reopened main screen shows to reach the list.
        if (back) {
            main.onBackPressed()
            run()
        }
        val list = fragments(main.supportFragmentManager).single { it is MainCoursesFragment }
        val courses = list.requireView().findViewById<RecyclerView>(R.id.recycler)
        courses.scrollToPosition(position)
        layOut(courses)
        val row = texts(courses.findViewHolderForAdapterPosition(position)!!.itemView)
        // Title and progress, e.g. "On the road" and "0/9".
        return listOf(row.first(), row.last())
    }

    /** Taps the Courses tab of the bottom navigation. */
    private fun openCoursesTab(activity: Activity) {
        StartApp.openTab(activity, R.string.llcDashboardVC_tabTitle_course)
        run()
    }

    private fun current(activity: LessonActivity) = activity.supportFragmentManager.findFragmentByTag("current_exercise")

    private fun layOut(list: RecyclerView) {
        // A fixed exact 1080 by 4000 size lets the list lay out its rows without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** Lets the app's background work, its players and delayed posts run, moving the main clock on. */
    private fun run(millis: Long = 3000) = repeat((millis / 50).toInt()) {
        // Default 3000 ms gives 60 steps, each moving the main clock 50 ms and sleeping 50 ms of
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun runUntil(condition: () -> Boolean) {
        // At most 150 tries, each advancing the main clock 100 ms and sleeping 50 ms, about 15 s
        // of looper time in all.
        for (i in 0 until 150) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // Asserting once more reports a condition that never held as a test failure.
        assertTrue(condition())
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
