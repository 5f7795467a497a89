/*
 * Plays a memento game from start to result under Robolectric, against the stub server held by the
 * class rule. The test registers an anonymous account, opens the container activity, picks the
 * first theme on the second difficulty page, dismisses the rules and starts the board. It then
 * matches the words to their cells by id. The main looper's clock is moved by hand: the StartApp
 * helpers wait between steps, play steps the clock in 50 ms slices, and drop fires a full drag
 * onto one cell.
 */
package com.alnetor.memento

import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import android.os.Looper
import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alnetor.ewaapp.EwaApp
import com.alnetor.memento.R
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.games.memento.MementoContainerActivity
import com.alnetor.recyclerview.ListDifferAdapter
import com.alnetor.memento.presentation.game.DragDropHelper
import com.alnetor.memento.presentation.game.MementoGameFragment
import com.alnetor.memento.presentation.game.adapter.models.CarouselAdapterItem
import com.alnetor.memento.presentation.game.adapter.models.GridAdapterItem
import com.alnetor.memento.presentation.result.MementoResultFragment
import com.alnetor.memento.presentation.rules.MementoRulesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.DragEventBuilder
import java.time.Duration

/**
 * A memento theme is picked from the chooser, its rules read, its words matched to their
 * pictures (one wrong drop counted as a mistake), and the result is shown.
 */
@RunWith(RobolectricTestRunner::class)
class MementoGameTest {

    /**
     * Moves the main looper's clock 50 ms at a time so that posted delays and animations run in
     * order, with a short real pause between steps for other threads. For example, play(600) makes
     * 12 steps, and anything under 50 ms makes none.
     */
    private fun play(millis: Long) = repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    /** Drops [item] on the grid cell at [position]. */
    private fun drop(grid: RecyclerView, item: CarouselAdapterItem, position: Int) {
        // The cell must already be laid out: the view holder is null for a position that isn't
        // bound, and the !! then fails.
        val cell = grid.findViewHolderForAdapterPosition(position)!!.itemView
        // The dragged carousel item travels in every event as the drag's local state.
        val data = DragDropHelper.DragData(cell, 0f to 0f, 0f to 0f, item)
        // Each event is placed at the cell's centre; left and top are relative to the grid, so the
        // drop lands on that cell.
        fun event(action: Int, result: Boolean = false) = DragEventBuilder.newBuilder().setAction(action)
            .setX(cell.left + cell.width / 2f).setY(cell.top + cell.height / 2f).setLocalState(data).setResult(result).build()
        grid.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED))
        // The grid's answer to the drop is passed on as the ended event's result, as the platform
        // reports it after a drop.
        val matched = grid.dispatchDragEvent(event(DragEvent.ACTION_DROP))
        grid.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, matched))
        // Lets the drop's updates settle before the next drop reads the adapters again.
        play(600)
    }

    @Test
    fun aThemeIsPlayedToItsResult() {
        // The account is created and waited for before the activity starts.
        EwaApp.appComponent.sessionController.registerAnonymousAccount().blockingGet()
        val activity = Robolectric.buildActivity(MementoContainerActivity::class.java).setup().get()
        settle()
        // Page 1 is the second difficulty, and the second of settling lets its themes appear.
        activity.findViewById<ViewPager2>(R.id.difficulty_view_pager).currentItem = 1
        settle(1000)
        // Takes the last visible fragment that holds a themes list, since the fragments of other
        // pager pages may be attached too.
        val themes = fragments(activity.supportFragmentManager).last { it.isVisible && it.view?.findViewById<View>(R.id.themes_recycler_view) != null }
        themes.requireView().findViewById<RecyclerView>(R.id.themes_recycler_view).getChildAt(0).performClick()
        settle()

        val rules = fragments(activity.supportFragmentManager).filterIsInstance<MementoRulesFragment>().single()
        rules.requireView().findViewById<View>(R.id.got_it_button).performClick()
        settle(1000)
        val game = fragments(activity.supportFragmentManager).filterIsInstance<MementoGameFragment>().single()
        game.requireView().findViewById<View>(R.id.remembered_button).performClick()
        // Uses the looper clock rather than settle, so timed steps after the click run.
        play(1000)

        val grid = game.requireView().findViewById<RecyclerView>(R.id.grid_recycler_view)
        val carousel = game.requireView().findViewById<RecyclerView>(R.id.carousel_recycler_view)
        // The words are read once; cells() reads the grid adapter afresh because its items change
        // after each drop.
        val words = (carousel.adapter as ListDifferAdapter).items.filterIsInstance<CarouselAdapterItem>()
        fun cells() = (grid.adapter as ListDifferAdapter).items.filterIsInstance<GridAdapterItem>()
        assertEquals(4, words.size)

        // A wrong drop: the first word on another word's picture counts one mistake for it.
        drop(grid, words[0], cells().indexOfFirst { it.id != words[0].id })
        assertEquals(1, cells().single { it.id == words[0].id }.mistakesCount)

        // Each cell is looked up by the word's id at the moment of that drop.
        words.forEach { word -> drop(grid, word, cells().indexOfFirst { it.id == word.id }) }
        assertTrue(StartApp.until { fragments(activity.supportFragmentManager).any { it is MementoResultFragment } })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
