package com.alnetor.ewaapp.words

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.infiniteviewpager.view.InfiniteViewPager
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity
import com.alnetor.ewaapp.ui.views.LearningCardPagerItem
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
import stubserver.StubServer
import java.time.Duration

/**
 * J38: the cards exercise, opened with the intent the dashboard builds, shows the first card of the
 * set; a swipe brings the next card and the flip button turns the card to its translation face.
 */
@RunWith(RobolectricTestRunner::class)
class LearningCardsTest {

    private fun cards(view: View): List<LearningCardPagerItem> = when (view) {
        is LearningCardPagerItem -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun cardsShowSwipeAndFlip() {
        EwaApp.appComponent.sessionController.registerAnonymousAccount().blockingGet()
        val intent = LearningCardsActivity.createIntent(RuntimeEnvironment.getApplication(), false)
        val activity = Robolectric.buildActivity(LearningCardsActivity::class.java, intent).setup().get()
        settle()
        val pager = activity.findViewById<InfiniteViewPager>(R.id.viewPager)
        val progress = activity.findViewById<TextView>(R.id.textViewProgress)
        val selected = { cards(pager).single { it.model.isEnabled } }
        assertEquals("1/5", progress.text.toString())
        val first = selected()
        assertTrue(first.model.origin in texts(first))

        pager.setCurrentItem(pager.currentItem + 1, true)
        settle(1000)
        assertEquals("2/5", progress.text.toString())
        val second = selected()
        assertTrue(second.model.origin != first.model.origin && second.model.origin in texts(second))

        second.findViewById<View>(R.id.viewOrigin).findViewById<View>(R.id.btnFlip)
            .let { (it as com.alnetor.ewaapp.ui.views.FlipButton).flipButton.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.INVISIBLE, second.findViewById<View>(R.id.viewOrigin).visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.viewTranslation).visibility)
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
