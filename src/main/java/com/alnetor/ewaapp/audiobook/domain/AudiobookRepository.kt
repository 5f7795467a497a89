/*
 * Lookup contract keyed by book id that maps between audio times, paragraph positions and text
 * indexes, and returns a book's audiobook or book model. Every result is nullable, so callers must
 * handle a missing match.
 */
package com.alnetor.ewaapp.audiobook.domain

import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookAudioReplica
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookModel

interface AudiobookRepository {

    fun getAudiobook(bookId: String): Audiobook?

    fun getBookAudioReplicaByAudioTime(bookId: String, audioTime: Long): BookAudioReplica?

    fun getParagraphAudioTimes(bookId: String, paragraphPosition: Long): Pair<Long, Long>?

    fun getTextIndexesByParagraphPosition(bookId: String, paragraphPosition: Long): Pair<Long, Long>?

    fun getParagraphPositionByTextIndex(bookId: String, textIndex: Long): Long?

    fun getParagraphPositionByAudioTime(bookId: String, audioTime: Long): Long?

    fun getBook(bookId: String): BookModel?

}
