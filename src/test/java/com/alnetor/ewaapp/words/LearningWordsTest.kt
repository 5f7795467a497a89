/*
 * Tests the pairs and translation presenters and SelectWordAdapter, with the RxJava io and Android
 * main-thread schedulers set to trampoline so every subscription runs on the test thread. The
 * views are inner classes that write the presenter's calls into the shared events list. The
 * translation presenter gets a DictionaryInteractor stub that records reported word ids and
 * returns a Completable chosen by each test. Words come from words(), where id and origin are the
 * same string and the one meaning is the origin plus "-tr".
 */
package com.alnetor.ewaapp.words

import android.app.Application
import com.alnetor.ewaapp.interactors.DictionaryInteractor
import com.alnetor.ewaapp.mvp.contract.LearningMvp
import com.alnetor.ewaapp.mvp.contract.LearningPairsMvp
import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp
import com.alnetor.ewaapp.mvp.presenters.LearningPairsPresenter
import com.alnetor.ewaapp.mvp.presenters.LearningTranslationPresenter
import com.alnetor.ewaapp.ui.adapters.SelectWordAdapter
import com.alnetor.ewaapp.ui.models.TranslationViewModel
import com.alnetor.ewaapp.ui.models.WordViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The pairs exercise goes through the words in sets of five and then ends.
 * Repeating reports only the words answered right the first time, and a failed report keeps
 * the quiz open. Picked words stay with their words when the pick list changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearningWordsTest {

    /**
     * JUnit creates a new instance of the class for each test, so each test starts with an empty
     * list.
     */
    private val events = mutableListOf<String>()

    // Mosby holds its view weakly: the test keeps it
    private val pairsView by lazy { PairsView() }

    @Before
    fun setUp() {
        // Set before every test and undone in tearDown.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Undoes both handlers so tests that run later get the real schedulers.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun pairsGoThroughAllWordsInSetsOfFive() {
        val presenter = LearningPairsPresenter(null, null, null, null, null, null, null)
        // The view is attached before processWords so the first set reaches it.
        presenter.attachView(pairsView)

        // Seven words make sets of 5 and 2: processWords shows five, the first onNextSet shows the
        // remaining two, and the second onNextSet ends the exercise.
        presenter.processWords(words("a", "b", "c", "d", "e", "f", "g"), false)
        presenter.onNextSet()
        presenter.onNextSet()

        assertEquals(listOf("show 5", "show 2", "finished"), events)
        // words still holds all seven after the sets are shown.
        assertEquals(7, presenter.words.size)
    }

    @Test
    fun repeatReportsWordsAnsweredRightAtOnce() {
        val reported = mutableListOf<String>()
        // The stub adds the ids when setWordsAsRepeated is called and adds "sent" only when the
        // returned Completable runs, so reported shows both the ids and that the report was
        // subscribed.
        val presenter = translationPresenter(Completable.fromAction { reported += "sent" }, reported)
        // The view is attached before processWords so showTranslationWords fills its translations.
        val translations = TranslateView().also { presenter.attachView(it) }.let {
            presenter.processWords(words("cat", "dog", "sun"), true)
            it.translations
        }
        assertEquals(3, translations.size)
        // Each translation offers exactly one correct meaning.
        assertTrue(translations.all { t -> t.meanings.count { it.isCorrect } == 1 })

        presenter.onWordTranslated(translations[0], true)
        // dog is answered wrong first, so its later right answer does not count.
        presenter.onWordTranslated(translations[1], false)
        presenter.onWordTranslated(translations[1], true)
        presenter.onWordTranslated(translations[2], true)
        presenter.onCloseClicked(true)

        // cat and sun were right the first time; dog is left out, and "sent" follows the ids.
        assertEquals(listOf("cat", "sun", "sent"), reported)
        assertEquals(listOf("cat", "sun"), presenter.successfullyRepeatedWords.map { it.id })
        assertTrue("close" in events)
    }

    @Test
    fun failedRepeatReportKeepsTheQuizOpen() {
        // The report fails with an error; reported is not checked in this test.
        val presenter = translationPresenter(Completable.error(RuntimeException("offline")), mutableListOf())
        val view = TranslateView().also { presenter.attachView(it) }
        presenter.processWords(words("cat", "dog"), true)

        presenter.onWordTranslated(view.translations[0], true)
        presenter.onCloseClicked(true)

        // No "close" event: the failed report ends before closeScreen.
        assertFalse("close" in events)
    }

    @Test
    fun pickedWordsStayPickedWhenTheListChanges() {
        // The adapter starts with three words in a mutable list.
        val adapter = SelectWordAdapter(RuntimeEnvironment.getApplication(), words("cat", "dog", "sun").toMutableList())
        adapter.setSelectedWords(words("sun"))

        // A word above a picked one is marked known and leaves the list.
        adapter.removeWord(words("cat")[0])
        // The pick must stay on sun, even though removing cat moves sun from index 2 to index 1.
        assertEquals(listOf("sun"), adapter.selectedWords.map { it.origin })

        // A new list starts with nothing picked.
        adapter.setWords(words("sky"))
        // Empty: setWords drops the earlier pick of sun.
        assertEquals(emptyList<String>(), adapter.selectedWords.map { it.origin })
    }

    /**
     * Each call makes new objects; for example, "cat" gets id "cat", origin "cat" and the meaning
     * "cat-tr".
     */
    private fun words(vararg origins: String) = origins.map { origin ->
        WordViewModel().apply {
            mId = origin
            mOrigin = origin
            meaning.add("$origin-tr")
        }
    }

    private fun translationPresenter(result: Completable, reported: MutableList<String>) =
        LearningTranslationPresenter(null, null, null, object : DictionaryInteractor {
            override fun setWordsAsRepeated(wordIds: Collection<String>): Completable {
                reported += wordIds
                return result
            }

            override fun setWordsAsLearnedCompletable(words: Collection<WordViewModel>) = TODO()
            override fun setWordsAsLearningCompletable(words: Collection<WordViewModel>) = TODO()
            override fun setWordsAsLearningCompletable(words: List<String>) = TODO()
            override fun updateLearningWordsCompletable(materialId: String?, materialType: String?, onlyRepeat: Boolean) = TODO()
            override fun updateLearningWordsCompletable(onlyRepeat: Boolean) = TODO()
            override fun getWordsForLearningSingle(materialId: String?, materialType: String?, onlyRepeat: Boolean): Single<Collection<WordViewModel>> = TODO()
            override fun syncWordsCompletable() = TODO()
            override fun setWordAs(wordViewModel: WordViewModel, status: String, fromUser: Boolean) = TODO()
            override fun getLearningWordsFromDbSingle(materialId: String?, isRepeating: Boolean): Single<Collection<WordViewModel>> = TODO()
        }, null, null, null)

    /**
     * Shared view base: closeScreen, onScreenFinished and showError add "close", "finished" and
     * "error" to events, and the other calls do nothing.
     */
    private abstract inner class BaseView : LearningMvp.View {
        override fun openNextActivity() = Unit
        override fun closeScreen() { events += "close" }
        override fun showData() = Unit
        override fun onScreenFinished() { events += "finished" }
        override fun showError(error: Throwable) { events += "error" }
        override fun showMessage(msg: CharSequence) = Unit
        override fun showMessage(resId: Int) = Unit
        override fun showToastError(error: Throwable) = Unit
        override fun showToast(resId: Int) = Unit
        override fun dismissProgress() = Unit
        override fun showProgress() = Unit
    }

    private inner class PairsView : BaseView(), LearningPairsMvp.View {
        /**
         * Records the size of each set shown, for example "show 5".
         */
        override fun showWords(words: Collection<WordViewModel>) { events += "show ${words.size}" }
    }

    private inner class TranslateView : BaseView(), LearningTranslateMvp.View {
        /**
         * Holds the latest list passed to showTranslationWords, and the tests answer from it.
         */
        var translations = listOf<TranslationViewModel>()
        override fun showWords(words: Collection<WordViewModel>) = Unit
        override fun showTranslationWords(words: Collection<TranslationViewModel>) { translations = words.toList() }
        override fun showProgressDialog() = Unit
        override fun dismissProgressDialog() = Unit
    }
}
