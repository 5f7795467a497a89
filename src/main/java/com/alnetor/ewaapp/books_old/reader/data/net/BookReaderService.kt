/*
 * Declares the network calls the book reader makes: fetching a book with selected fields, reading
 * a window of book content, adding words to learn, saving the reading position and downloading
 * full text from a URL, each returned as an RxJava Single or Completable.
 */
package com.alnetor.ewaapp.books_old.reader.data.net

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.books_old.reader.data.dto.AddWordToLearnRequestDTO
import com.alnetor.ewaapp.books_old.reader.data.dto.BookContentDTO
import com.alnetor.ewaapp.books_old.reader.data.dto.BookDTO
import com.alnetor.ewaapp.books_old.reader.data.dto.SaveBookReaderPositionDTO

import io.reactivex.Completable
import io.reactivex.Single

interface BookReaderService {
    fun getBook(bookId: String, fields: String): Single<ResponseDataWrapper<BookDTO>>
    fun getBookContentPart(bookId: String, limit: Long, skip: Long, includeText: Boolean): Single<ResponseDataWrapper<BookContentDTO>>
    fun addWordsToLearn(model: AddWordToLearnRequestDTO): Completable
    fun saveBookReadPosition(bookId: String, model: SaveBookReaderPositionDTO): Completable
    fun getFullText(url: String): Single<String>
}
