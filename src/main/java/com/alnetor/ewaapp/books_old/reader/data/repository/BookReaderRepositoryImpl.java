/*
 * Reads and writes a book's reader data by combining remote calls through the injected service
 * with local Realm storage. Network methods return Rx Single or Completable values that unwrap the
 * response wrapper. Local methods open the default Realm, query or write inside a transaction,
 * copy results out when returning them, and close the instance. The reading position is handled in
 * two steps: saveLocalBookReadPosition records a paragraph's start index on the stored book and
 * marks the bookmark unsynchronized, and sendBookReadPosition later pushes that index to the
 * server and marks it synchronized on success. Reader settings are one stored record, created with
 * defaults on the first read.
 */
package com.alnetor.ewaapp.books_old.reader.data.repository;

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettings;
import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettingsConsts;
import com.alnetor.ewaapp.books_old.reader.data.dto.AddWordToLearnRequestDTO;
import com.alnetor.ewaapp.books_old.reader.data.dto.AddWordToLearnRequestItemDTO;
import com.alnetor.ewaapp.books_old.reader.data.dto.AudioBookDTO;
import com.alnetor.ewaapp.books_old.reader.data.dto.BookContentDTO;
import com.alnetor.ewaapp.books_old.reader.data.dto.BookDTO;
import com.alnetor.ewaapp.books_old.reader.data.dto.SaveBookReaderPositionDTO;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.AudioBookModel;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookModel;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph;
import com.alnetor.ewaapp.books_old.reader.data.net.BookReaderService;
import com.alnetor.ewaapp.books_old.reader.domain.repository.BookReaderRepository;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.Collections;
import java.util.List;

public class BookReaderRepositoryImpl implements BookReaderRepository {

    private final BookReaderService mService;
    /**
     * Supplies the field selection passed with getBook; no other method here uses it.
     */
    private final QdslHelper mQdslHelper;

    public BookReaderRepositoryImpl(BookReaderService service, QdslHelper qdslHelper) {
        mService = service;
        mQdslHelper = qdslHelper;
    }


    @Override
    public Single<BookDTO> getBook(String bookId) {
        // Sends the field list from the helper with the request and unwraps the response wrapper,
        // so subscribers receive the DTO alone.
        return mService.getBook(bookId, mQdslHelper.getBookFields())
                .map(ResponseDataWrapper::getResult);
    }

    @Override
    public Completable updateBookContent(String bookId) {
        // Calls getBookContent with limit and skip both 0 and keeps only the audio metadata from
        // the result.
        return getBookContent(bookId, 0, 0)
                .subscribeOn(Schedulers.io())
                .map(bookContentDTO -> {
                    if (bookContentDTO.getAudio() != null) {
                        AudioBookDTO audioBookData = bookContentDTO.getAudio();

                        // A fresh default Realm is opened inside map because Realm instances are
                        // bound to the thread that opened them; it is closed right after the
                        // transaction.
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(r -> {
                            AudioBookModel audioBookModel = r.where(AudioBookModel.class)
                                    .equalTo("bookId", bookId)
                                    .findFirst();
                            // Acts as an upsert: the audio record keyed by bookId is created only
                            // when absent, so repeated calls overwrite the same record with the
                            // latest URLs and duration.
                            if (audioBookModel == null) {
                                audioBookModel = r.createObject(AudioBookModel.class, bookId);
                            }

                            audioBookModel.setAudioBlobUrl(audioBookData.getAudioBlobUrl());
                            audioBookModel.setPlaylistUrl(audioBookData.getPlaylistUrl());
                            audioBookModel.setDuration(audioBookData.getDuration());
                        });
                        realm.close();
                    }

                    return bookContentDTO;
                })
                .toCompletable();
    }


    @Override
    public Single<BookContentDTO> getBookContent(String bookId, long limit, long skip) {
        // Limit and skip go straight to the service, and the result is unwrapped the same way as
        // in getBook.
        return mService.getBookContentPart(bookId, limit, skip, false).map(ResponseDataWrapper::getResult);
    }

    @Override
    public Single<String> getFullText(String url) {
        // Returns the service's raw string for the URL, with no wrapper to unwrap.
        return mService.getFullText(url);
    }

    @Override
    public Completable addWordsToLearn(List<String> bookWordIdList) {
        // Wraps all ids in one request item tagged "learning". addWordsAsKnown builds the same
        // shape with "known" and calls the same service method, so the tag is the only difference.
        AddWordToLearnRequestDTO dto = new AddWordToLearnRequestDTO(
                Collections.singletonList(
                        new AddWordToLearnRequestItemDTO("learning", bookWordIdList)
                )
        );
        return mService.addWordsToLearn(dto);
    }

    @Override
    public Completable addWordsAsKnown(List<String> bookWordIdList) {
        AddWordToLearnRequestDTO dto = new AddWordToLearnRequestDTO(
                Collections.singletonList(
                        new AddWordToLearnRequestItemDTO("known", bookWordIdList)
                )
        );
        return mService.addWordsToLearn(dto);
    }

    @Override
    public void saveLocalBookReadPosition(String bookId, long lastPositionParagraph) {
        // Сохраняем в realm только если указан неотрицательный номер абзаца
        if (lastPositionParagraph >= 0) {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> {
                // Looks up the paragraph by book and position, and the book by id. If either is
                // missing nothing is written, so an unknown position leaves the stored bookmark
                // unchanged.
                Paragraph paragraph = r.where(Paragraph.class)
                        .equalTo("bookId", bookId)
                        .equalTo("position", lastPositionParagraph)
                        .findFirst();
                BookModel book = r.where(BookModel.class)
                        .equalTo("id", bookId)
                        .findFirst();

                if(book != null && paragraph != null){
                    // Stores the paragraph's character start index, not the paragraph number. It
                    // then clears the synchronized flag so that sendBookReadPosition will push the
                    // value. Example: position 12 with a paragraph starting at index 5400 stores
                    // 5400.
                    book.setLastCharacterIndex(paragraph.getStartIndex());
                    book.setBookmarkSynchronized(false);
                }
            });
            realm.close();
        }
    }

    @Override
    public Completable sendBookReadPosition(String bookId) {
        // These defaults apply when the book is missing; with -1 the check below fails and nothing
        // is sent.
        long lastCharacterIndex = -1;
        boolean bookmarkSynchronized = false;
        // The book is read and the Realm closed at call time on the calling thread, before anyone
        // subscribes. Only primitives are kept because a managed object cannot be read after its
        // Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        BookModel book = realm.where(BookModel.class)
                .equalTo("id", bookId)
                .findFirst();

        if (book != null) {
            lastCharacterIndex = book.getLastCharacterIndex();
            bookmarkSynchronized = book.isBookmarkSynchronized();
        }
        realm.close();

        // Сообщаем об этом на бэк если:
        // 1. Словили позицию книги
        // 2. Закладка ещё не синхронизирована с бэком
        if (lastCharacterIndex >= 0 && !bookmarkSynchronized) {
            // The request runs on io and completion is observed on the Android main thread, so the
            // write below opens its own Realm on the main thread.
            return mService.saveBookReadPosition(bookId, new SaveBookReaderPositionDTO(lastCharacterIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // The bookmark is marked synchronized only after the server completes. On
                    // error the flag stays false, so a later call sends the position again.
                    Realm r = Realm.getDefaultInstance();
                    r.executeTransaction(rl -> {
                        BookModel bookModel = rl.where(BookModel.class)
                                .equalTo("id",bookId)
                                .findFirst();
                        if(bookModel != null) {
                            bookModel.setBookmarkSynchronized(true);
                        }
                    });
                    r.close();
                });
        }

        // With no book, no stored position or an already synchronized bookmark, the method
        // completes at once without a request.
        return Completable.complete();
    }

    @Override
    public BookReaderSettings getReaderSettings() {
        Realm realm = Realm.getDefaultInstance();
        BookReaderSettings settings = realm.where(BookReaderSettings.class).findFirst();
        // On the first read this creates the single record under ONE_INSTANCE_KEY, with
        // highlighting off and the default text size, then queries again to get the managed
        // object.
        if(settings == null){
            realm.executeTransaction( r -> {
                BookReaderSettings important = r.createObject(BookReaderSettings.class, BookReaderSettings.ONE_INSTANCE_KEY);
                important.setWordsHighlightEnabled(false);
                important.setTextSize(BookReaderSettingsConsts.DEFAULT_TEXT_SIZE_SP);
            });
            settings = realm.where(BookReaderSettings.class).findFirst();
        }
        // Returns an unmanaged copy so the caller can read and change it after the Realm is
        // closed. Changes are stored only through saveReaderSettings.
        BookReaderSettings readHook = realm.copyFromRealm(settings);
        realm.close();
        return readHook;
    }

    @Override
    public void saveReaderSettings(BookReaderSettings settings) {
        Realm realm = Realm.getDefaultInstance();
        // insertOrUpdate replaces the stored object that has the same primary key, so passing back
        // the copy from getReaderSettings overwrites the single settings record.
        realm.executeTransaction(r -> r.insertOrUpdate(settings));
        realm.close();
    }

    @Override
    public BookWord getBookWord(String bookId, String bookWordId) {
        Realm realm = Realm.getDefaultInstance();
        BookWord bookWord = realm.where(BookWord.class)
                .equalTo("bookId", bookId)
                .equalTo("id", bookWordId)
                .findFirst();
        // Returns null when no word matches both the book and the id. Otherwise it returns an
        // unmanaged copy, which stays readable after close.
        if(bookWord != null){
            bookWord = realm.copyFromRealm(bookWord);
        }
        realm.close();
        return bookWord;
    }
}
