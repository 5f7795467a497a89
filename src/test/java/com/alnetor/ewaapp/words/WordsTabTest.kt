/*
 * Drives the Words tab through Robolectric the way a signed-up user would, tapping real views and
 * reading counters and lists back from the screen. Each test starts in openWordsTab, which signs
 * up a user and opens AppActivity from a link into the shared activity field that counters,
 * openStatistics and fragment all read. Screens the app starts are rebuilt from their recorded
 * intents (see next and pickWords), and the results they would return are handed to the tab with
 * receiveResult. Between steps, play advances the main looper and real time together, so
 * background replies and animations land before the next assertion.
 */
package com.alnetor.ewaapp.words

import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity
import com.alnetor.ewaapp.ui.activities.LearningComposeActivity
import com.alnetor.ewaapp.ui.activities.LearningFinishedActivity
import com.alnetor.ewaapp.ui.activities.LearningPairsActivity
import com.alnetor.ewaapp.ui.activities.LearningTranslateActivity
import com.alnetor.ewaapp.ui.activities.LearningTranslateToOriginActivity
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity
import com.alnetor.ewaapp.ui.adapters.LearningComposePagerAdapter
import com.alnetor.ewaapp.ui.models.WordViewModel
import com.alnetor.ewaapp.api.models.WordModel
import com.alnetor.ewaapp.ui.views.LetterButton
import com.alnetor.ewaapp.ui.views.MeaningView
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The Words tab of a signed-up user, opened with the app's ewa://words link.
 * The dashboard's counters, a daily goal of 30 minutes picked in its dialog, Learn with too few words offers the word selection, three
 * words picked from the list (each fading to its picked colours) go to learning and the dashboard counts them.
 * The statistics list the learning words, a search finds one (and nothing for an unknown
 * word), the word marked learned shows on the dashboard and in the statistics.
 * Five picked words learned through cards, translation to origin (one wrong answer), pairs and
 * typing to the finish screen; the dashboard has them to repeat, and the repeat quiz takes them off.
 * The vocabulary test from the dashboard: five words ticked, their translations checked
 * (two wrong), a result; the words answered right show as known in the statistics.
 */
@RunWith(RobolectricTestRunner::class)
class WordsTabTest {

    /**
     * Set by openWordsTab; every helper that reads the dashboard looks its views up here, so each
     * test must call openWordsTab first.
     */
    private lateinit var activity: AppActivity

    @Test
    fun pickedWordsShowOnTheDashboard() {
        openWordsTab("picker@example.com")
        // The counters read in the order repeat, learn, progress; a new user starts with all three
        // at zero.
        assertEquals(listOf("0", "0", "0"), counters())
        activity.findViewById<View>(R.id.daily_change_button).performClick()
        // 500 ms lets the goal dialog show before its view tree is searched.
        play(500)
        // all flattens the dialog's views in tree order; the third RadioButton is the one expected
        // to set 30 minutes, which the description's ending then checks.
        all(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RadioButton>()[2].performClick()
        play()
        assertTrue(activity.findViewById<TextView>(R.id.daily_description).text.endsWith(", 30"))

        pickThreeWords()

        // Only the middle counter moves: three words to learn, none yet to repeat or in progress.
        assertEquals(listOf("0", "3", "0"), counters())
    }

    @Test
    fun searchedWordMarkedLearnedShowsInStatistics() {
        openWordsTab("searcher@example.com")
        pickThreeWords()
        openStatistics()
        val stats = fragment<UserStatisticsFragment>().requireView()
        // The word-type tab at index 2 is the one expected to list the words just picked.
        stats.findViewById<TabLayout>(R.id.tablayout_word_types).getTabAt(2)!!.select()
        play()
        // The first InnerStatisticWordsFragment found among the activity's fragments; its rows are
        // read with words().
        val list = fragment<InnerStatisticWordsFragment>()
        assertTrue(words(list).containsAll(listOf("morning", "hello")))

        val search = stats.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search_item)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("zzz", false)
        // A query that matches no word leaves no rows; the default play gives the search time to
        // answer.
        play()
        assertEquals(emptyList<String>(), words(list))
        (search.actionView as SearchView).setQuery("mor", false)
        play()
        // "mor" narrows the list to a single row, so child 0, tapped next, is morning.
        assertEquals(listOf("morning"), words(list))
        list.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        // 500 ms lets the word's dialog open as the list's only child fragment, which single()
        // below requires.
        play(500)
        (list.childFragmentManager.fragments.single() as DialogFragment).requireDialog()
            .findViewById<View>(R.id.setLearnedBtn).performClick()
        play()
        // The search is collapsed before back, so back returns to the dashboard instead of closing
        // the search.
        search.collapseActionView()
        activity.onBackPressed()
        play()

        // Marking morning learned takes it from the three to learn: learn goes 3 to 2, while
        // repeat and progress each go 0 to 1.
        assertEquals(listOf("1", "2", "1"), counters())
        openStatistics()
        // All texts of the statistics screen are joined into one string and searched for the
        // learned-today line.
        assertTrue(texts(fragment<UserStatisticsFragment>().requireView()).joinToString().contains("1, Learned today"))
    }

    @Test
    fun learnedWordsAreRepeated() {
        openWordsTab("learner@example.com")
        // With five words picked, the selection offers a dialog with a start button, found as its
        // only DialogFragment.
        val selection = pickWords(5)
        selection.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
            .findViewById<View>(R.id.startButton).performClick()
        play()
        // next skips any intents started earlier until it reaches the cards screen.
        val cards = next<LearningCardsActivity>()
        cards.findViewById<View>(R.id.btnLearned).performClick()
        // This screen shows translations and expects origins, so the reversed map ORIGINS supplies
        // the answers; translate answers the first card wrong once.
        translate(next<LearningTranslateToOriginActivity>(), ORIGINS)
        val pairs = next<LearningPairsActivity>().findViewById<RecyclerView>(R.id.recyclerView)
        // For each pair, the origin cell and then its translation are tapped, each found as the
        // only row with exactly that text; the cells are collected again on each pass because the
        // grid changes after each match.
        for ((origin, translation) in TRANSLATIONS) {
            val cells = (0 until pairs.childCount).map { pairs.getChildAt(it).findViewById<TextView>(R.id.textView) }
            cells.single { it.text.toString() == origin }.performClick()
            cells.single { it.text.toString() == translation }.performClick()
            // 600 ms lets the matched pair settle before the next lookup.
            play(600)
        }
        val compose = next<LearningComposeActivity>()
        // Each pass types the current page's origin letter by letter, matching LetterButtons while
        // ignoring case; the loop ends when the screen finishes itself after the last word.
        while (!compose.isFinishing) {
            val pager = compose.findViewById<ViewPager>(R.id.viewPager)
            val keys = all(compose.findViewById(R.id.keyboardView)).filterIsInstance<LetterButton>()
            (pager.adapter as LearningComposePagerAdapter).getModel(pager.currentItem).origin
                .forEach { c -> keys.first { it.letter.equals(c.toString(), true) }.getChildAt(0).performClick() }
            play(600)
        }
        val finished = next<LearningFinishedActivity>()
        // The finish screen lists each word as "origin - translation"; the full text list serves
        // as the failure message.
        assertTrue(texts(finished.window.decorView).toString(), texts(finished.window.decorView).any { "morning - утро" in it })
        finished.findViewById<View>(R.id.continueButton).performClick()
        play()
        // All five words are now both to repeat and in progress, and none is left to learn.
        assertEquals(listOf("5", "0", "5"), counters())

        activity.findViewById<View>(R.id.button_repeat).performClick()
        // The repeat quiz is started for a result; it is built from that recorded intent.
        val quiz = shadowOf(activity).nextStartedActivityForResult
        val repeat = Robolectric.buildActivity(LearningTranslateActivity::class.java, quiz.intent).setup().get()
        play()
        translate(repeat, TRANSLATIONS)
        // The tab is handed RESULT_OK for the same intent it started, as if the quiz had returned.
        shadowOf(activity).receiveResult(quiz.intent, Activity.RESULT_OK, null)
        play()
        // Repeat goes from 5 to 1, the one card answered wrong first staying to repeat; progress
        // keeps its 5.
        assertEquals(listOf("1", "0", "5"), counters())
    }

    @Test
    fun finishScreenTurnedCountsLearnedWordsOnce() {
        openWordsTab("turner@example.com")
        pickThreeWords()
        // A one-word list built from a WordModel in learning status, given straight to the finish
        // screen.
        val word = WordViewModel().read(WordModel().apply { _id = "w-hello"; origin = "hello"; status = "learning" })
        LearningFinishedActivity.startActivity(activity, listOf(word), null, null, false, false)
        val finished = Robolectric.buildActivity(LearningFinishedActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        play()
        // The learned count after the first showing is the baseline.
        val learned = EwaApp.appComponent.userInteractor.getUser().wordStat.learned
        // recreate replays the screen's creation as on a configuration change; the count must not
        // rise a second time.
        finished.recreate()
        play()
        assertEquals(learned, EwaApp.appComponent.userInteractor.getUser().wordStat.learned)
    }

    @Test
    fun vocabularyTestGivesAResultAndKnownWords() {
        openWordsTab("vocabulary@example.com")
        activity.findViewById<View>(R.id.vocabulary_layout).performClick()
        val test = Robolectric.buildActivity(VocabularyTestActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        play()
        val words = test.findViewById<RecyclerView>(R.id.recycler)
        // Ticks the words in the first five visible rows.
        repeat(5) { words.getChildAt(it).findViewById<View>(R.id.text_word).performClick() }
        test.findViewById<View>(R.id.button_done).performClick()
        play()
        // Questions 0 to 2 get the right translation and 3 and 4 a wrong one: the chosen variant
        // is the first whose single text equals the word's translation exactly when the question
        // index is below 3. For question 3, for example, that is the first variant that does not
        // match.
        repeat(5) { question ->
            val word = test.findViewById<TextView>(R.id.text_view_word).text.toString()
            val variants = test.findViewById<RecyclerView>(R.id.variants_recycler)
            val answer = (0 until variants.childCount).map { variants.getChildAt(it) }
                .first { (texts(it).single() == TRANSLATIONS.getValue(word)) == (question < 3) }
            answer.findViewById<View>(R.id.root_layout).performClick()
            // 2000 ms per answer lets the next question, or after the fifth the result, appear.
            play(2000)
        }
        assertTrue(test.supportFragmentManager.fragments.single() is VocabularyTestResultFragment)

        openStatistics()
        assertTrue(words(fragment<InnerStatisticWordsFragment>()).containsAll(listOf("hello", "friend")))
    }

    private fun openWordsTab(email: String) {
        val component = EwaApp.appComponent
        // Sign-up and the language change (ru, en) run on the io scheduler into a future; the loop
        // keeps the main looper turning in 50 ms steps until the future is done, and get() then
        // rethrows any failure.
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
        val selection = pickWords(3)
        // The header counts the picked words against five.
        assertEquals("3/5", selection.findViewById<TextView>(R.id.bottomSheetHeaderTextView).text.toString())
        // Back finishes the selection with no result, so the tab is then handed RESULT_CANCELED
        // for the intent kept in started.
        selection.onBackPressed()
        play()
        assertTrue(selection.isFinishing)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        play()
    }

    /**
     * The selection intent from the latest pickWords, kept so pickThreeWords can answer it.
     */
    private lateinit var started: ShadowActivity.IntentForResult

    private fun pickWords(count: Int): WordsSelectionActivity {
        // With too few words, Learn opens a dialog whose positive button starts the selection for
        // a result.
        activity.findViewById<View>(R.id.button_lean).performClick()
        play(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        started = shadowOf(activity).nextStartedActivityForResult
        // The screen is restored once, as after the app was ended in the background: its page
        // still follows the switch to the list.
        val state = Bundle()
        // The first instance is set up, its state saved into the Bundle, then torn down; the
        // second is set up from that Bundle, so every step after runs on a restored screen.
        Robolectric.buildActivity(WordsSelectionActivity::class.java, started.intent).setup().saveInstanceState(state).pause().stop().destroy()
        val selection = Robolectric.buildActivity(WordsSelectionActivity::class.java, started.intent).setup(state).get()
        play()
        // Switches the selection to list mode, which has the list RecyclerView.
        selection.findViewById<View>(R.id.modeButton).performClick()
        play(500)
        val list = selection.findViewById<RecyclerView>(R.id.wordSelectionPageListRecyclerView)
        repeat(count) {
            // Scrolling first gives row it a view holder; 100 ms lets it bind.
            list.scrollToPosition(it)
            play(100)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.selectWordOverlayView).performClick()
            // 300 ms after each tap lets the pick animation run.
            play(300)
        }
        // the last tap's word has faded to its picked, clear background
        play(100)
        val picked = list.findViewHolderForAdapterPosition(count - 1)!!.itemView.findViewById<TextView>(R.id.selectWordTextView)
        // When its fade is done, the picked word's background is transparent.
        assertEquals(Color.TRANSPARENT, (picked.background as GradientDrawable).color!!.defaultColor)
        return selection
    }

    /** The next screen the app started, opened with its intent. */
    private inline fun <reified T : Activity> next(): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedActivity
        // Skips intents started for other screens; once none is left, nextStartedActivity has
        // nothing to give and the loop fails.
        while (intent.component!!.className != T::class.java.name) intent = app.nextStartedActivity
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { play() }
    }

    /** Answers each translation card, the first one wrong once, with [answers] by the card's word. */
    private fun translate(screen: Activity, answers: Map<String, String>) {
        // Starts true so the first click picks a wrong meaning, and only that one.
        var wrong = true
        while (!screen.isFinishing) {
            val pager = screen.findViewById<ViewPager>(R.id.viewPager)
            // The shown page is the child whose left edge is nearest the pager's scrollX; with
            // pages at 0, 720 and 1440 and scrollX 720, it picks the second.
            val page = (0 until pager.childCount).map { pager.getChildAt(it) }.minByOrNull { Math.abs(it.left - pager.scrollX) }!!
            val right = answers.getValue(page.findViewById<TextView>(R.id.wordTextView).text.toString())
            // (meaning equals right) != wrong picks a wrong meaning while wrong is true and the
            // right meaning afterward.
            all(page).filterIsInstance<MeaningView>().first { (it.meaning.value == right) != wrong }.getChildAt(0).performClick()
            wrong = false
            play(600)
        }
    }

    /**
     * The view and all its descendants in tree order; a view that is not a group yields only
     * itself.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private fun openStatistics() {
        activity.findViewById<View>(R.id.progress_layout).performClick()
        play()
    }

    /**
     * Read in this order: repeat, learn, progress, which is the order the tests compare against.
     */
    private fun counters() = listOf(R.id.repeat_counter, R.id.learn_counter, R.id.progress_counter)
        .map { activity.findViewById<TextView>(it).text.toString() }

    private fun words(list: Fragment): List<String> {
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Rows that have no originTextView are left out.
        return (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.originTextView)?.text?.toString() }
    }

    /**
     * The first fragment of type T across the activity's fragment manager, as listed by
     * StartApp.fragments; first() throws if there is none.
     */
    private inline fun <reified T : Fragment> fragment(): T = fragments(activity.supportFragmentManager).filterIsInstance<T>().first()

    /** Runs the main looper's clock along with real time, so layouts, animations and replies come in. */
    private fun play(millis: Long = 1500) = repeat((millis / 50).toInt()) {
        // Runs main-looper tasks due within the next 50 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Real time for background threads, whose replies the looper picks up on the next step.
        Thread.sleep(50)
    }

    companion object {
        private val TRANSLATIONS = mapOf("hello" to "привет", "friend" to "друг", "morning" to "утро", "name" to "имя", "thanks" to "спасибо")
        /**
         * Maps each translation back to its origin, for screens that show the translation.
         */
        private val ORIGINS = TRANSLATIONS.entries.associate { (origin, translation) -> translation to origin }
        /**
         * One server for every test in the class.
         */
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
