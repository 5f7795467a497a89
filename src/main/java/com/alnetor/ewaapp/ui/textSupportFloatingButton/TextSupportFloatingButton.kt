/*
 * Lets a FloatingActionButton show a text label by drawing the string into a bitmap with a white
 * paint and setting that bitmap as the button's image drawable. Both setText overloads end in
 * textAsBitmap, which sizes the bitmap to the text's measured width and to the font's line height.
 */
package com.alnetor.ewaapp.ui.textSupportFloatingButton

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.alnetor.extensions.AndroidExtensions
import com.google.android.material.floatingactionbutton.FloatingActionButton

class TextSupportFloatingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    /**
     * The text size is 16 dp converted to pixels once, at construction; because this paint is
     * public, changes to it only affect later setText calls.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.LEFT
        textSize = AndroidExtensions.getDpToPx(16).toFloat()
        color = Color.WHITE
    }

    fun setText(string: String) {
        setImageDrawable(textAsBitmap(string))
    }

    fun setText(@StringRes stringId: Int) {
        setText(resources.getString(stringId))
    }

    private fun textAsBitmap(text: String): Drawable {
        val baseline = -paint.ascent() // ascent() is negative
        // The height spans ascent to descent so descenders are not clipped; for example, an ascent
        // of -30 and a descent of 8 give a 38 px bitmap.
        val height = (baseline + paint.descent() + 0f).toInt()
        val image = Bitmap.createBitmap((paint.measureText(text) + 0f).toInt(), height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        canvas.drawText(text, 0f, baseline, paint)
        return BitmapDrawable(resources, image)
    }
}
