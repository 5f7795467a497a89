package com.alnetor.ewaapp.words

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity
import com.google.android.material.tabs.TabLayout
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/**
 * The Words tab of a signed-up user, opened with the app's ewa://words link.
 * J35/J37: the dashboard's counters, Learn with too few words offers the word selection, three
 * words picked from the list go to learning and the dashboard counts them.
 * J40/J41: the statistics list the learning words, a search finds one (and nothing for an unknown
 * word), the word marked learned shows on the dashboard and in the statistics.
 * J42: the vocabulary test from the dashboard: five words ticked, their translations checked
 * (two wrong), a result; the words answered right show as known in the statistics.
 */
@RunWith(RobolectricTestRunner::class)
class WordsTabTest {

    private lateinit var activity: AppActivity

    @Test
    fun pickedWordsShowOnTheDashboard() {
        openWordsTab("picker@example.com")
        assertEquals(listOf("0", "0", "0"), counters())

        pickThreeWords()

        assertEquals(listOf("0", "3", "0"), counters())
    }

    @Test
    fun searchedWordMarkedLearnedShowsInStatistics() {
        openWordsTab("searcher@example.com")
        pickThreeWords()
        openStatistics()
        val stats = fragment<UserStatisticsFragment>().requireView()
        stats.findViewById<TabLayout>(R.id.tablayout_word_types).getTabAt(2)!!.select()
        play()
        val list = fragment<InnerStatisticWordsFragment>()
        assertTrue(words(list).containsAll(listOf("morning", "hello")))

        val search = stats.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search_item)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("zzz", false)
        play()
        assertEquals(emptyList<String>(), words(list))
        (search.actionView as SearchView).setQuery("mor", false)
        play()
        assertEquals(listOf("morning"), words(list))
        list.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        play(500)
        (list.childFragmentManager.fragments.single() as DialogFragment).requireDialog()
            .findViewById<View>(R.id.setLearnedBtn).performClick()
        play()
        search.collapseActionView()
        activity.onBackPressed()
        play()

        assertEquals(listOf("1", "2", "1"), counters())
        openStatistics()
        assertTrue(texts(fragment<UserStatisticsFragment>().requireView()).joinToString().contains("1, Learned today"))
    }

    @Test
    fun vocabularyTestGivesAResultAndKnownWords() {
        openWordsTab("vocabulary@example.com")
        activity.findViewById<View>(R.id.vocabulary_layout).performClick()
        val test = Robolectric.buildActivity(VocabularyTestActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        play()
        val words = test.findViewById<RecyclerView>(R.id.recycler)
        repeat(5) { words.getChildAt(it).findViewById<View>(R.id.text_word).performClick() }
        test.findViewById<View>(R.id.button_done).performClick()
        play()
        val right = mapOf("hello" to "привет", "friend" to "друг", "morning" to "утро", "name" to "имя", "thanks" to "спасибо")
        repeat(5) { question ->
            val word = test.findViewById<TextView>(R.id.text_view_word).text.toString()
            val variants = test.findViewById<RecyclerView>(R.id.variants_recycler)
            val answer = (0 until variants.childCount).map { variants.getChildAt(it) }
                .first { (texts(it).single() == right.getValue(word)) == (question < 3) }
            answer.findViewById<View>(R.id.root_layout).performClick()
            play(2000)
        }
        assertTrue(test.supportFragmentManager.fragments.single() is VocabularyTestResultFragment)

        openStatistics()
        assertTrue(words(fragment<InnerStatisticWordsFragment>()).containsAll(listOf("hello", "friend")))
    }

    private fun openWordsTab(email: String) {
        val component = EwaApp.appComponent
        component.sessionController.signUpByLogin(email, "secret").ignoreElement()
            .andThen(component.userInteractor.changeUserLanguages("ru", "en"))
            .subscribeOn(Schedulers.io()).toSingleDefault(Unit).toFuture()
            .let { done -> while (!done.isDone) play(50); done.get() }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://words"), RuntimeEnvironment.getApplication(), AppActivity::class.java)
        activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        play()
    }

    /** Learn → "not enough words" → the word selection in list mode: three words, then back. */
    private fun pickThreeWords() {
        activity.findViewById<View>(R.id.button_lean).performClick()
        play(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val selection = Robolectric.buildActivity(WordsSelectionActivity::class.java, started.intent).setup().get()
        play()
        selection.findViewById<View>(R.id.modeButton).performClick()
        play(500)
        val list = selection.findViewById<RecyclerView>(R.id.wordSelectionPageListRecyclerView)
        repeat(3) {
            list.getChildAt(it).findViewById<View>(R.id.selectWordOverlayView).performClick()
            play(300)
        }
        assertEquals("3/5", selection.findViewById<TextView>(R.id.bottomSheetHeaderTextView).text.toString())
        selection.onBackPressed()
        play()
        assertTrue(selection.isFinishing)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        play()
    }

    private fun openStatistics() {
        activity.findViewById<View>(R.id.progress_layout).performClick()
        play()
    }

    private fun counters() = listOf(R.id.repeat_counter, R.id.learn_counter, R.id.progress_counter)
        .map { activity.findViewById<TextView>(it).text.toString() }

    private fun words(list: Fragment): List<String> {
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.originTextView)?.text?.toString() }
    }

    private inline fun <reified T : Fragment> fragment(): T = fragments(activity.supportFragmentManager).filterIsInstance<T>().first()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Runs the main looper's clock along with real time, so layouts, animations and replies come in. */
    private fun play(millis: Long = 3000) = repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start(0).pointApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
