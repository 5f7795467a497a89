/*
 * Is a selectable text view that paints background drawables behind annotated spans and then lets
 * the normal text drawing paint over them. Styles registered through setupDrawables go to a
 * TextBgHelper, which is consulted on each onDraw.
 */
package com.alnetor.ewaapp.ui.customSpanText

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import com.alnetor.ewaapp.books_old.reader.selectable.SelectableTextView

class CustomSpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): SelectableTextView(context, attrs, defStyleAttr) {

    private val textBgHelper: TextBgHelper = TextBgHelper()

    init {
        // Lets clickable spans in the text react to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setupDrawables(vararg drawParams: DrawableParam) {
        textBgHelper.addParams(*drawParams)
    }

    override fun onDraw(canvas: Canvas) {
        val layout: Layout? = layout
        val text: CharSequence? = text

        if (text is Spanned && layout != null) {
            val tx = totalPaddingLeft.toFloat()
            val ty = totalPaddingTop.toFloat()

            val saveCount: Int = canvas.save()
            // Layout coordinates start at the text area, so the canvas is shifted by the total
            // padding; restoring in finally keeps the shift out of super.onDraw even if drawing
            // throws.
            canvas.translate(tx, ty)
            try {
                textBgHelper.draw(canvas, text, layout)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }

        // Runs after the backgrounds so glyphs sit on top; it also runs when the text is not
        // Spanned or there is no layout yet, drawing no backgrounds.
        super.onDraw(canvas)
    }
}
