package com.alnetor.ewaapp.books_old

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.books_old.reader.presentation.BookReaderActivity
import com.alnetor.ewaapp.books_old.reader.presentation.WordClickableSpan
import com.alnetor.ewaapp.ui.customSpanText.CustomSpanTextView
import com.alnetor.library.LibraryTest.Companion.find
import com.alnetor.library.LibraryTest.Companion.open
import com.alnetor.library.LibraryTest.Companion.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/**
 * ewa://books/{id}/read opens the reader on the book's text; a tapped word shows its
 * translation and goes to the dictionary; a phrase selected by a long press and a drag is translated in context; after two pages read, the reader opened again starts where the user left.
 * The reader's settings (a larger text, the dark mode) apply to the shown text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h320dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadBookTest {

    @Test
    fun readTranslateAddAndComeBack() {
        val app = open("ewa://books/b-en-1/read")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BookReaderActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(BookReaderActivity::class.java, started).setup()
        var reader: Activity = controller.get()
        assertTrue(StartApp.until { texts(reader).firstOrNull()?.startsWith("The Little Garden") == true })

        // Tap "garden": its translation pops up; "add" sends it to the dictionary.
        var popup = tap(reader, "garden")
        assertEquals("garden", popup.contentView.findViewById<TextView>(R.id.word_origin_text_view).text.toString())
        assertEquals("сад", popup.contentView.findViewById<TextView>(R.id.word_meanings_text_view).text.toString())
        popup.contentView.findViewById<View>(R.id.word_add_button).performClick()
        settle()
        // Now being learned: no "add" any more.
        popup = tap(reader, "garden")
        assertEquals(View.GONE, popup.contentView.findViewById<View>(R.id.word_add_button).visibility)
        popup.dismiss()

        // A long press on "small" and a drag to "garden." translate the phrase in context (the server's POST context).
        popup = select(reader, "small garden.")
        assertEquals("маленький сад", popup.contentView.findViewById<TextView>(R.id.translate).text.toString())
        popup.dismiss()

        // Read two pages (a screen on, then another, to the book's end), leave, come back.
        val list = reader.findViewById<RecyclerView>(R.id.book_recycler_view)
        repeat(2) {
            list.scrollBy(0, list.height)
            settle()
        }
        assertTrue(texts(reader).last().startsWith("Her friend Tom"))
        val shown = texts(reader).first()
        assertTrue(!shown.startsWith("The Little Garden"))
        reader.finish()
        controller.pause().stop().destroy()
        settle()
        reader = Robolectric.buildActivity(BookReaderActivity::class.java, started).setup().get()
        settle()
        assertEquals(shown, texts(reader).first())

        // A larger text and the dark mode from the reader's settings.
        val textSize = { (find(reader.window.decorView) { it is CustomSpanTextView } as TextView).textSize }
        val before = textSize()
        reader.findViewById<View>(R.id.settings_button).performClick()
        reader.findViewById<View>(R.id.increase_text_size_button).performClick()
        reader.findViewById<View>(R.id.dark_mode_switch_view).performClick()
        assertTrue(StartApp.until { textSize() > before })
        assertEquals(Color.parseColor("#222222"), (reader.findViewById<View>(R.id.root_layout).background as ColorDrawable).color)
    }

    private fun texts(reader: Activity) = StartApp.texts(reader.findViewById(R.id.book_recycler_view))

    /** Taps the first [word] in the text; returns the popup it opens. */
    private fun tap(reader: Activity, word: String): PopupWindow {
        val view = find(reader.window.decorView) { it is CustomSpanTextView && word in it.text } as TextView
        val text = view.text as Spanned
        text.getSpans(0, text.length, WordClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString().equals(word, true) }
            .onClick(view)
        settle()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    }

    /** Long-presses the start of [phrase] in the text and drags to its end; returns the popup the selection opens. */
    private fun select(reader: Activity, phrase: String): PopupWindow {
        val list = reader.findViewById<RecyclerView>(R.id.book_recycler_view)
        val view = find(list) { it is CustomSpanTextView && phrase in it.text } as TextView
        val (v, l) = IntArray(2).also(view::getLocationOnScreen) to IntArray(2).also(list::getLocationOnScreen)
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, index: Int) = view.layout.getLineForOffset(index).let { line ->
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                v[0] - l[0] + view.totalPaddingLeft + view.layout.getPrimaryHorizontal(index) + 1,
                v[1] - l[1] + view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f, 0))
        }
        val start = view.text.indexOf(phrase)
        touch(MotionEvent.ACTION_DOWN, start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        touch(MotionEvent.ACTION_MOVE, start + phrase.length - 1)
        touch(MotionEvent.ACTION_UP, start + phrase.length - 1)
        val before = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(StartApp.until { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.let { it != before && it?.isShowing == true } })
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
