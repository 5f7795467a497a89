package com.alnetor.library

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ProviderInfo
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.Trackers
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.library.LibraryTest.Companion.find
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.library.ui.container.LibraryMainContainerFragment
import com.alnetor.library.ui.container.feature.BookChooserFeature
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

/**
 * The user's own books, from the library home: a file picked in the document picker goes up through
 * BookUploadingWorker, shows in "my books" and is removed from its menu, and an empty one, refused, leaves "my books"; a book the server can't process
 * is removed by RemoveUserBooksWithErrorsWorker with a "translation failed" notification.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h3000dp")
class UserBooksTest {

    @Test
    fun uploadedBookShowsInMyBooksAndIsRemoved() {
        val activity = pick("My story.txt", "Once upon a time a small cat lived by the sea.")
        // The server's title (the file name without its extension) replaces the file name once the book is processed.
        assertTrue(StartApp.until { online(); "My story" in StartApp.texts(activity.window.decorView) })
        // While a book is processed, the bootstrap's and the upload's refreshes each call again 5 s on. One still
        // under way would save the book again after its removal, so it ends first: its call, 5 s on at most, and its
        // save, which a loaded machine has taken over a second to make.
        StartApp.settle(10000)

        var book = find(activity.window.decorView) { it is TextView && it.text.toString() == "My story" }!!
        while (book.findViewById<View>(R.id.menu_button) == null) book = book.parent as View
        book.findViewById<View>(R.id.menu_button).performClick()
        StartApp.settle(500)
        val popup = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.last()
        var remove = find(popup) { it is TextView && it.text.toString() == "Remove book" }!!
        while (remove.parent !is AdapterView<*>) remove = remove.parent as View
        (remove.parent as AdapterView<*>).let { it.performItemClick(remove, it.getPositionForView(remove), 0) }
        assertTrue(StartApp.until { "My story" !in StartApp.texts(activity.window.decorView) })

        // An empty file is refused: its failure is notified and the book leaves "my books".
        val failed = pick("Vacio.txt", "")
        val notifications = shadowOf(failed.getSystemService(NotificationManager::class.java))
        assertTrue(StartApp.until { online(); notifications.allNotifications.any { it.extras.getCharSequence("android.text")?.toString() == "Uploading failed: Vacio.txt" } })
        assertTrue(StartApp.until { StartApp.texts(failed.window.decorView).none { it.startsWith("Vacio") } })
    }

    @Test
    fun unreadableBookIsRemovedWithANotification() {
        // Not a zip: the server marks the epub "error".
        val activity = pick("Broken.epub", "not an epub")
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        assertTrue(StartApp.until {
            online()
            notifications.allNotifications.any { it.extras.getCharSequence("android.text")?.toString()?.contains("Broken.epub") == true }
        })
        assertTrue(StartApp.until { StartApp.texts(activity.window.decorView).none { it.startsWith("Broken") } })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        /** A new user on the library home hands the app [name] as the document picker's result. */
        fun pick(name: String, text: String): AppActivity {
            val activity = LibraryTest.open("ewa://books")
            assertTrue(StartApp.until { "Compilations" in StartApp.texts(activity.window.decorView) })
            // The document comes from the app's own FileProvider (Robolectric doesn't install the manifest's providers).
            Robolectric.buildContentProvider(FileProvider::class.java)
                .create(ProviderInfo().apply { authority = "com.alnetor.ewaapp.fileprovider"; grantUriPermissions = true })
            val file = File(activity.cacheDir, name).apply { writeText(text) }
            val uri = FileProvider.getUriForFile(activity, "com.alnetor.ewaapp.fileprovider", file)
            fragments(activity.supportFragmentManager).first { it is LibraryMainContainerFragment }
                .onActivityResult(BookChooserFeature.SELECT_BOOK_CODE, Activity.RESULT_OK, Intent().setData(uri))
            return activity
        }

        /** The device is online (a validated network), which the workers wait for. */
        fun online() = Trackers.getInstance(RuntimeEnvironment.getApplication(), WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).workTaskExecutor)
            .networkStateTracker.setState(NetworkState(true, true, false, true))
    }
}
