/*
 * Supplies the word grid with one letter button per item and inflates a new layout on every call.
 * dimension only sets the button height: 32dp when it is 5 or less, otherwise 46dp. Width is left
 * to wrap content.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.inflate
import com.alnetor.extensions.dpToPx

class WordCraftGridAdapter(private val items: List<String>, private val dimension: Float) :
    BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val view = parent?.context?.inflate(R.layout.word_craft_button_layout)
        // Throws if parent is null or if the layout has no grid_button.
        val button = view?.findViewById<AppCompatButton>(R.id.grid_button)!!
        val size = (if (dimension <= SMALL_SIZE) SMALL_CELL_SIZE else CELL_SIZE).dpToPx
        button.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, size)
        button.text = items[position]
        return view
    }

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = items.size

    companion object {
        private const val SMALL_CELL_SIZE = 32
        private const val CELL_SIZE = 46
        private const val SMALL_SIZE = 5f
    }
}
