/*
 * Runs a whole lesson for a newly signed-up user by answering each exercise through its own views,
 * while collecting Timber messages. After the loop, it checks that the lesson started
 * LessonResultsActivity and that an interstitial-shown event was logged. The app's ad settings
 * must report lesson interstitials on before the lesson opens, so the test waits for that first.
 */
package com.alnetor.ewaapp.shell

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTypeVariantModel
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.bytext.ChooseByTextExerciseFragment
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
import timber.log.Timber
import java.time.Duration

/**
 * The server's config turns the interstitial after a lesson on; a free user who finishes a
 * lesson sees it, and its close leads to the results.
 */
@RunWith(RobolectricTestRunner::class)
class AdsAroundLessonTest {

    @Test
    fun anInterstitialShowsBeforeTheResults() {
        StartApp.signUp("lessonads@example.com")
        // The test goes on only once the ad settings say so; if until gives up, the assertion
        // fails.
        assertTrue(StartApp.until { Advertising.adSettings.interstitialLessons })
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        // Planted before the lesson starts so the ad's analytics event is caught.
        Timber.plant(tree)

        val intent = Screens.Courses.LessonScreen("l-en-4", false).createIntent(RuntimeEnvironment.getApplication())
        val lesson = Robolectric.buildActivity(LessonActivity::class.java, intent).setup().get()
        // Its two exercises answered right (choose "Two", compose "one"), the main clock moving on.
        var answered: Fragment? = null
        // Up to 600 rounds, each moving the main looper 100 ms on. The loop ends early as soon as
        // the lesson has started another activity.
        for (i in 0 until 600) {
            if (shadowOf(lesson).peekNextStartedActivity() != null) break
            // Skips a fragment whose view isn't created yet and the one just answered, so an
            // exercise still shown during its transition is not answered twice.
            val exercise = lesson.supportFragmentManager.findFragmentByTag("current_exercise")?.takeIf { it.view != null && it !== answered }
            if (exercise is ChooseByTextExerciseFragment) {
                val variants = exercise.requireView().findViewById<ListView>(R.id.variants_list_view)
                // The index of the variant whose model is marked correct; first throws if there is
                // none.
                val right = (0 until variants.adapter.count).first { (variants.adapter.getItem(it) as ChooseByTypeVariantModel).isCorrect }
                variants.performItemClick(variants.getChildAt(right), right, right.toLong())
            } else if (exercise != null) "one".forEach { letter ->
                val letters = exercise.requireView().findViewById<RecyclerView>(R.id.variants_recycler_view)
                // Measuring and laying out at 1080 by 4000 px gives the letter list its child
                // views, which the lookup below needs.
                letters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                letters.layout(0, 0, 1080, 4000)
                letters.children.first { it.findViewById<TextView>(R.id.variant_button).text.toString() == "$letter" }.performClick()
                // Lets each letter's click settle before the next one is looked up.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            }
            // A null lookup keeps the last answered fragment, so it stays excluded in later
            // rounds.
            answered = exercise ?: answered
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Uprooted before the assertions, so a failure does not leave the tree logging into later
        // tests.
        Timber.uproot(tree)
        assertEquals(LessonResultsActivity::class.java.name, shadowOf(lesson).peekNextStartedActivity()?.component?.className)
        assertTrue(logged.toString(), logged.any { it.startsWith("Event Ads_DidShowAd") && "interstitialAd" in it })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
