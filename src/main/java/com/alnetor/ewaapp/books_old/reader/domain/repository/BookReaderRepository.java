/*
 * Declares the data operations the book reader relies on. Loading a book, its content from a
 * paragraph and word position, and its full text are asynchronous RxJava Singles. Marking word ids
 * to learn or as known, sending the read position and updating content are Completables. Reader
 * settings, the local read position and single word lookups are plain synchronous calls.
 */
package com.alnetor.ewaapp.books_old.reader.domain.repository;

import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettings;
import com.alnetor.ewaapp.books_old.reader.data.dto.BookContentDTO;
import com.alnetor.ewaapp.books_old.reader.data.dto.BookDTO;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface BookReaderRepository {
    Single<BookDTO> getBook(String bookId);
    Single<BookContentDTO> getBookContent(String bookId, long paragraphPosition, long wordPosition);
    Single<String> getFullText(String bookId);
    BookReaderSettings getReaderSettings();
    Completable addWordsToLearn(List<String> bookWordIds);
    Completable addWordsAsKnown(List<String> bookWordIds);
    Completable sendBookReadPosition(String bookId);
    Completable updateBookContent(String bookId);
    void saveLocalBookReadPosition(String bookId, long paragraphPosition);
    BookWord getBookWord(String bookId, String wordId);
    void saveReaderSettings(BookReaderSettings readerSettings);
}
