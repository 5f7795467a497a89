/*
 * Runs the book share flow in Robolectric with a faked Instagram: the shadow package manager gets
 * its package, an activity, and an intent filter for the story action with JPEG data. After
 * sign-up, the test waits until share is allowed for books, opens the preview from its link and
 * taps the second action twice. The first tap must share text that holds the link string; after
 * settling, the second opens the share dialog, whose Instagram story row must start an intent with
 * the story action and JPEG type.
 */
package com.alnetor.library

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.games.ShareDialogTest.Companion.sharedText
import com.alnetor.library.LibraryTest.Companion.find
import com.alnetor.remoteconfig.ShareSource
import com.alnetor.share.ui.ShareDialogFragment
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A book's preview has a share button (the server's config allows it for books) that shares the book's link,
 * and, through the share dialog, an Instagram story made with the book's cover.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class ShareBookTest {

    @Test
    fun bookIsSharedFromItsPreview() {
        // Instagram is installed and takes stories.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.instagram.android" })
        val stories = ComponentName("com.instagram.android", "com.instagram.android.Stories")
        shadowOf(app.packageManager).addActivityIfNotPresent(stories)
        shadowOf(app.packageManager).addIntentFilterForActivity(stories, IntentFilter(STORY).apply { addDataType("image/jpeg") })
        LibraryTest.signUp()
        // The share button depends on the server's config, so the test waits until it is allowed
        // for books.
        assertTrue(until { EwaApp.appComponent.shareContent.isShareButtonSupported(ShareSource.BOOKS) })
        val activity = LibraryTest.link("ewa://books/b-en-1")
        assertTrue(until { "The Little Garden" in StartApp.texts(activity.window.decorView) })
        // The actions: favorite, then share.
        val actions = activity.findViewById<RecyclerView>(R.id.actions_recycler_view)
        // Two actions appear once share is allowed: favorite at 0, share at 1.
        assertTrue(until { actions.childCount == 2 })
        actions.getChildAt(1).findViewById<View>(R.id.action_image_button).performClick()
        assertTrue(sharedText(activity).contains(activity.getString(R.string.share_game_link)))

        // The Instagram story is made with the book's cover and handed to Instagram.
        LibraryTest.settle()
        actions.getChildAt(1).findViewById<View>(R.id.action_image_button).performClick()
        // Looks the dialog up again on each call, since it is shown later and has a view only once
        // created.
        val dialog = { fragments(activity.supportFragmentManager).firstOrNull { it is ShareDialogFragment && it.view != null } }
        assertTrue(until { dialog()?.let { find(it.requireView()) { v -> v is TextView && v.text == app.getString(R.string.instagram_story) } } != null })
        find(dialog()!!.requireView()) { v -> v is TextView && v.text == app.getString(R.string.instagram_story) }!!.performClick()
        // peekNextStartedActivity reads the started intent without taking it off the queue.
        assertTrue(until { shadowOf(app).peekNextStartedActivity()?.let { it.action == STORY && it.type == "image/jpeg" } == true })
    }

    companion object {
        /**
         * The action the fake stories activity is registered for and the story intent must carry.
         */
        private const val STORY = "com.instagram.share.ADD_TO_STORY"
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
