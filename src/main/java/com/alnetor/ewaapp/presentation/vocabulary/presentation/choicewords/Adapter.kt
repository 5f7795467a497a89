/*
 * Builds the list-row delegate for the word-choice test: each row shows the word's origin text,
 * takes its selected state from the view item, and reports a tap with whatever item is bound to
 * that row at tap time.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import android.widget.TextView
import com.alnetor.ewaapp.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun testWordsDelegate(wordClickListener: (TestWordViewItem) -> Unit): AdapterDelegate<List<TestWordViewItem>> = adapterDelegateLayoutContainer<TestWordViewItem, TestWordViewItem>(R.layout.vocabulary_test_word_vh) {
    itemView.findViewById<TextView>(R.id.text_word).setOnClickListener { wordClickListener(item) }

    bind {
        itemView.findViewById<TextView>(R.id.text_word).text = item.word.origin
        itemView.findViewById<TextView>(R.id.text_word).isSelected = item.selected
    }
}
