/*
 * Adds word-level operations to the paragraph view contract: a listener for clicks on words,
 * refreshing a single word, and mapping a text position to a Y offset, which may be null.
 */
package com.alnetor.ewaapp.books_old.reader.presentation.innerviews

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord
import com.alnetor.ewaapp.books_old.reader.presentation.PositionClickedItem
import com.alnetor.ewaapp.courses.classic.ItemClickListener

interface InnerTextView : InnerView {

    fun setBookWordClickListener(wordClickListener: ItemClickListener<PositionClickedItem>)

    fun updateBookWord(bookWord: BookWord)

    fun getYByTextPosition(textPosition: Long): Int?
}
