/*
 * A white-backgrounded card that inflates the book layout when constructed, and fills a cover
 * image, author and title from the library share params via setDescription.
 */
package com.alnetor.share.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.alnetor.share.LibraryShareInstagramParams
import com.alnetor.share.R

class ShareLibraryInstagramView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrSet, defStyleRes) {

    init {
        inflate(context, R.layout.share_book_instagram_layout, this)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
    }

    /**
     * Sets plain strings without HTML parsing, and the layout must supply views with the ids
     * cover, author and book_title.
     */
    fun setDescription(bitmap: Bitmap, params: LibraryShareInstagramParams) {
        findViewById<AppCompatImageView>(R.id.cover).setImageBitmap(bitmap)
        findViewById<TextView>(R.id.author).text = params.author
        findViewById<TextView>(R.id.book_title).text = params.title
    }
}
