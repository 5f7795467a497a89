package com.alnetor.library

import com.alnetor.ewaapp.StartApp.Companion.await
import com.alnetor.ewaapp.StartApp.Companion.fragments
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.books_old.reader.presentation.BookReaderActivity
import com.alnetor.ewaapp.rate.old.PleaseRateDialog
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import com.alnetor.library.R
import com.alnetor.library.ui.collection.CollectionFragment
import com.alnetor.library.ui.history.page.HistoryPageFragment
import com.alnetor.library.ui.preview.MaterialPreviewFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1400dp")
/**
 * The library tab of a new user, from the app's own links: the home with the seed books,
 * articles and collections; a search finds a book by its title, and nothing for "zzzz"; the preview reads a free book and sends a premium one to the
 * paywall; a favorite goes to the server in the background and shows in the favorites, a book read shows in the history; a collection
 * from its link and from the home; a genre lists its books; back from the reader, the rate dialog.
 */
class LibraryTest {

    @Test
    fun homeShowsTheSeedMaterials() {
        val texts = StartApp.texts(open("ewa://books").window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("The Little Garden", "Coffee around the world", "Cozy reads")))
    }

    @Test
    fun previewReadsFreeBooksAndPaywallsPremiumOnes() {
        signUp()
        var activity = link("ewa://books/b-en-1")
        assertTrue(StartApp.until { StartApp.texts(activity.window.decorView).containsAll(listOf("The Little Garden", "Listen")) })
        click(activity, "Read")
        assertEquals(BookReaderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity = link("ewa://books/b-en-2")
        click(activity, "Read")
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun favoriteIsKeptByTheServer() {
        signUp()
        var activity = link("ewa://books/b-en-1")
        val actions = activity.findViewById<RecyclerView>(R.id.actions_recycler_view)
        actions.getChildAt(0).findViewById<View>(R.id.action_image_button).performClick()
        // ToggleFavoritesWorker sends it.
        settle(5000)
        activity = link("ewa://books")
        click(activity, "Favorite")
        assertTrue(StartApp.texts(activity.window.decorView).contains("The Little Garden"))
    }

    @Test
    fun readBookShowsInTheHistory() {
        signUp()
        val preview = link("ewa://books/b-en-1")
        click(preview, "Read")
        Robolectric.buildActivity(BookReaderActivity::class.java, shadowOf(preview).nextStartedActivity).setup()
        settle()
        val activity = link("ewa://books")
        click(activity, "History")
        assertTrue(StartApp.until { fragments(activity.supportFragmentManager).filterIsInstance<HistoryPageFragment>()
            .any { "The Little Garden" in StartApp.texts(it.requireView()) } })
    }

    @Test
    fun searchTheCatalogue() {
        val activity = open("ewa://books")
        click(activity, "Search")
        val search = activity.findViewById<MaterialToolbar>(R.id.toolbar).menu.getItem(0).actionView as SearchView
        search.setQuery("london", false)
        settle()
        var texts = StartApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), "A Day in London" in texts && "The Little Garden" !in texts)
        search.setQuery("zzzz", false)
        settle()
        texts = StartApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Not found" in texts && "A Day in London" !in texts)
    }

    @Test
    fun collectionFromItsLinkAndFromTheHome() {
        var activity = open("ewa://collections/col-en-1")
        // A collection lists its books.
        assertTrue(StartApp.until { StartApp.texts(activity.window.decorView).containsAll(listOf("Cozy reads", "The Little Garden")) })
        click(activity, "The Little Garden")
        assertTrue(StartApp.until { fragments(activity.supportFragmentManager).any { it is MaterialPreviewFragment && it.isResumed } })

        activity = link("ewa://books")
        assertTrue(StartApp.until { "Cozy reads" in StartApp.texts(activity.window.decorView) })
        click(activity, "Cozy reads")
        assertTrue(StartApp.until { fragments(activity.supportFragmentManager).any { it is CollectionFragment && it.isResumed } })
    }

    @Test
    fun genreFilterListsItsBooks() {
        val activity = open("ewa://books")
        assertTrue(StartApp.until { "Genre" in StartApp.texts(activity.window.decorView) })
        click(activity, "Genre")
        assertTrue(StartApp.until { StartApp.texts(activity.window.decorView).containsAll(listOf("Fairy tales", "Travel")) })
        click(activity, "Travel")
        assertTrue(StartApp.until { StartApp.texts(activity.window.decorView).let { "A Day in London" in it && "The Little Garden" !in it } })
    }

    @Test
    fun rateDialogAfterReading() {
        signUp()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://books/b-en-1"), RuntimeEnvironment.getApplication(), AppActivity::class.java)
        val controller = Robolectric.buildActivity(AppActivity::class.java, intent).setup()
        val activity = controller.get()
        assertTrue(StartApp.until { "Read" in StartApp.texts(activity.window.decorView) })
        click(activity, "Read")
        // Back from the reader, the library asks a new reader for a rating.
        controller.pause().stop().restart().start().resume()
        assertTrue(StartApp.until { fragments(activity.supportFragmentManager).any { it is PleaseRateDialog } })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        /** A new user (English learned from Russian) opens [link] in the app. */
        fun open(link: String): AppActivity {
            signUp()
            return link(link)
        }

        /** A new user who learns English from Russian. */
        fun signUp() {
            StartApp.signUp("reader-${UUID.randomUUID()}@example.com")
        }

        /** The app started by [link]. */
        fun link(link: String): AppActivity {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), AppActivity::class.java)
            return Robolectric.buildActivity(AppActivity::class.java, intent).setup().get().also { settle() }
        }

        /** Lets background work finish and the screen lay itself out. */
        /** The main thread's timed steps (the search's debounce) run first, then what they start gets real time. */
        fun settle(millis: Long = 3000) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            StartApp.settle(millis)
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }

        /** Taps the nearest clickable view around the shown text [text]. */
        fun click(activity: android.app.Activity, text: String) {
            var view: View? = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }
                ?: error("no \"$text\" in ${StartApp.texts(activity.window.decorView)}")
            while (view != null && !view.isClickable) view = view.parent as? View
            view!!.performClick()
            settle()
        }

        fun find(view: View, match: (View) -> Boolean): View? = when {
            match(view) -> view
            view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), match) }.firstOrNull()
            else -> null
        }

    }
}
