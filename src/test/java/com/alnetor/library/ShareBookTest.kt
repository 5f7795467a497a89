package com.alnetor.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.games.ShareDialogTest.Companion.sharedText
import com.alnetor.remoteconfig.ShareSource
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J56: a book's preview has a share button (the server's config allows it for books) that shares the book's link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class ShareBookTest {

    @Test
    fun bookIsSharedFromItsPreview() {
        LibraryTest.signUp()
        assertTrue(until { EwaApp.appComponent.shareContent.isShareButtonSupported(ShareSource.BOOKS) })
        val activity = LibraryTest.link("ewa://books/b-en-1")
        assertTrue(until { "The Little Garden" in StartApp.texts(activity.window.decorView) })
        // The actions: favorite, then share.
        val actions = activity.findViewById<RecyclerView>(R.id.actions_recycler_view)
        assertTrue(until { actions.childCount == 2 })
        actions.getChildAt(1).findViewById<View>(R.id.action_image_button).performClick()
        assertTrue(sharedText(activity).contains(activity.getString(R.string.share_game_link)))
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
