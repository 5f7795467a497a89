/*
 * Supplies a paging list with paragraph UI models for one book, read from the local Realm
 * database. Paragraphs not yet marked done are first filled in from the repository. loadInitial
 * opens the window at the paragraph holding the book's saved character index, and loadRange serves
 * the windows paging asks for next. When any paragraph in a window is not done,
 * downloadDataAndMakeToUi fetches content for the window's text. It attaches words, audio replicas
 * and heatmap entries to the paragraphs that contain them, marks the window done and emits models.
 * If the download or write fails, the stored paragraphs are returned unchanged. setupBookId must
 * be called before the first load, and clear stops pending downloads.
 */
package com.alnetor.ewaapp.books_old.reader.data;

import androidx.paging.PositionalDataSource;

import com.alnetor.ewaapp.books_old.reader.data.dto.AudioHeatmapDTO;
import com.alnetor.ewaapp.books_old.reader.data.dto.AudioReplicaDTO;
import com.alnetor.ewaapp.books_old.reader.data.dto.BookWordDTO;
import com.alnetor.ewaapp.books_old.reader.data.dto.BookWordPositionDTO;
import com.alnetor.ewaapp.books_old.reader.data.dto.ContentDTO;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookAudioHitmap;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookAudioReplica;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookModel;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmString;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.WordPosition;
import com.alnetor.ewaapp.books_old.reader.domain.repository.BookReaderRepository;
import com.alnetor.ewaapp.books_old.reader.presentation.ProgressCallback;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class BookPositionalDataSource extends PositionalDataSource<ParagraphUiModel> {

    /**
     * Holds every download subscription so clear() can cancel them together; RxJava disposes
     * anything added after that at once.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private final BookReaderRepository mRepository;
    /**
     * Every query filters on this id, so it has to be set before paging starts.
     */
    private String mBookId;
    /**
     * Optional; shown and hidden around each download and set to null by clear().
     */
    private ProgressCallback mProgressCallback;

    public BookPositionalDataSource(BookReaderRepository readerRepository) {
        mRepository = readerRepository;
    }

    public void setupBookId(String bookId) {
        mBookId = bookId;
    }

    public void setProgressCallback(ProgressCallback callback) {
        mProgressCallback = callback;
    }

    /**
     * After this, downloads still in flight no longer reach the paging callbacks.
     */
    public void clear() {
        mProgressCallback = null;
        mCompositeDisposable.dispose();
    }

    @Override
    public void loadInitial(LoadInitialParams params, LoadInitialCallback<ParagraphUiModel> callback) {
        // The window starts at the position of the paragraph holding the saved reading index;
        // between() is inclusive, so a load size of 30 from position 12 covers positions 12 to 41.
        long requestedStartPosition = getStartPosition();
        long requestedEndPosition = requestedStartPosition + params.requestedLoadSize - 1;

        Realm realm = getRealm();
        RealmResults<Paragraph> paragraphs = realm.where(Paragraph.class)
                .equalTo("bookId", mBookId)
                .between("position", requestedStartPosition, requestedEndPosition)
                .sort("position")
                .findAll();
        // An empty result leaves this true, so an empty window goes straight to the callback as an
        // empty list.
        boolean isAllParagraphsDone = true;
        for (Paragraph paragraph : paragraphs) {
            if (!paragraph.isDone()) {
                isAllParagraphsDone = false;
                break;
            }
        }
        if (isAllParagraphsDone) {
            List<ParagraphUiModel> uiModels = makeFinalList(paragraphs);
            // The models are built before close because managed Paragraph objects can no longer be
            // read once their Realm is closed.
            realm.close();
            callback.onResult(uiModels, ((int) requestedStartPosition));
        } else {
            // Reached only with at least one paragraph; the lowest-position paragraph in the
            // window gives the character offset the download starts from.
            Paragraph firstParagraphNotDone = paragraphs.get(0);
            long originStartPosition = firstParagraphNotDone != null ? firstParagraphNotDone.getStartIndex() : 0;
            // The text lengths are summed; paragraphs of 120, 80 and 200 characters ask the
            // repository for 400 characters.
            int requestedTextSize = 0;
            for (Paragraph p : paragraphs) {
                requestedTextSize += p.getText().length();
            }
            realm.close();

            mCompositeDisposable.add(
                    downloadDataAndMakeToUi(requestedStartPosition, requestedEndPosition, requestedTextSize, originStartPosition)
                            .subscribe(
                                    paragraphUiModels -> callback.onResult(paragraphUiModels, (int) requestedStartPosition),
                                    throwable -> {
                                        // The fallback returns stored paragraphs that are still
                                        // not done, so a later load of the same window tries the
                                        // download again.
                                        Timber.e(throwable);
                                        Realm r = getRealm();
                                        List<ParagraphUiModel> uiModels = makeFinalList(getParagraphs(requestedStartPosition, requestedEndPosition, r));
                                        r.close();
                                        callback.onResult(uiModels, (int) requestedStartPosition);
                                    }
                            )
            );
        }
    }

    @Override
    public void loadRange(LoadRangeParams params, LoadRangeCallback<ParagraphUiModel> callback) {
        // The positions come straight from paging; startPosition 40 with loadSize 20 gives
        // positions 40 to 59.
        int requestedStartPosition = params.startPosition;
        int requestedEndPosition = params.startPosition + params.loadSize - 1;

        Realm realm = getRealm();
        RealmResults<Paragraph> paragraphs = realm.where(Paragraph.class)
                .equalTo("bookId", mBookId)
                .between("position", requestedStartPosition, requestedEndPosition)
                .sort("position")
                .findAll();
        // When the range holds no paragraphs, the callback receives an empty list.
        if (paragraphs == null || paragraphs.isEmpty()) {
            // The Realm is closed on every path before the callback, including this early return.
            realm.close();
            callback.onResult(Collections.emptyList());
            return;
        }

        boolean isAllParagraphsDone = true;
        for (Paragraph paragraph : paragraphs) {
            if (!paragraph.isDone()) {
                isAllParagraphsDone = false;
                break;
            }
        }
        if (isAllParagraphsDone) {
            List<ParagraphUiModel> uiModels = makeFinalList(paragraphs);
            realm.close();
            callback.onResult(uiModels);
        } else {
            Paragraph firstParagraphNotDone = paragraphs.get(0);
            long originStartPosition = firstParagraphNotDone != null ? firstParagraphNotDone.getStartIndex() : 0;
            int requestedTextSize = 0;
            for (Paragraph p : paragraphs) {
                requestedTextSize += p.getText().length();
            }
            realm.close();

            // Same flow as in loadInitial, except the range callback takes only the list.
            mCompositeDisposable.add(
                    downloadDataAndMakeToUi(requestedStartPosition, requestedEndPosition, requestedTextSize, originStartPosition)
                            .subscribe(
                                    callback::onResult,
                                    throwable -> {
                                        Timber.e(throwable);
                                        Realm r = getRealm();
                                        List<ParagraphUiModel> uiModels = makeFinalList(getParagraphs(requestedStartPosition, requestedEndPosition, r));
                                        r.close();
                                        callback.onResult(uiModels);
                                    }
                            )
            );
        }
    }

    private Single<List<ParagraphUiModel>> downloadDataAndMakeToUi(long requestedStartPosition,
                                                                   long requestedEndPosition,
                                                                   long requestedTextSize,
                                                                   long originStartPosition) {
        // The progress shows as soon as the Single is built, before subscription; doOnEvent hides
        // it after either a success or an error.
        tryShowProgress();
        // The repository call runs on the io scheduler; the mapping in flatMap runs on the main
        // thread, where the Realm below is opened.
        return mRepository.getBookContent(mBookId, requestedTextSize, originStartPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(bookContentDTO -> makeTextContentForParagraphs(bookContentDTO.getContent(), ((int) requestedStartPosition), ((int) requestedEndPosition)))
                .doOnEvent((paragraphUiModels, throwable) -> tryHideProgress());
    }

    private Single<List<ParagraphUiModel>> makeTextContentForParagraphs(ContentDTO contentDTO, int requestedStartPosition, int requestedEndPosition) {
        // The Realm is opened on the subscribing main thread because executeTransactionAsync
        // reports back on the opening thread; each callback closes this instance.
        return Single.create(emitter -> {
            Realm realm = getRealm();
            // The transaction body runs on a Realm background thread with its own instance r, so
            // all writes here go through r, never through realm.
            realm.executeTransactionAsync(r -> {
                if (contentDTO.getWords() != null) {
                    for (BookWordDTO wDto : contentDTO.getWords()) {
                        BookWord bookWord = makeBookWord(mBookId, wDto, r);
                        for (WordPosition wordPosition : bookWord.getPositions()) {
                            // Picks the lowest-position paragraph whose start and end indexes
                            // fully contain the occurrence; an occurrence crossing a paragraph
                            // boundary matches none and is skipped.
                            Paragraph p = r.where(Paragraph.class)
                                    .equalTo("bookId", mBookId)
                                    .lessThanOrEqualTo("startIndex", wordPosition.getStart())
                                    .greaterThanOrEqualTo("endIndex", wordPosition.getEnd())
                                    .sort("position")
                                    .findFirst();
                            // Paragraphs of three characters or fewer never receive words,
                            // replicas or heatmap entries.
                            if (p != null && p.getText().length() > 3) {
                                // Matching on word id keeps a word listed once per paragraph, even
                                // when it occurs there several times.
                                boolean wordExists = false;
                                for (BookWord word : p.getWords()) {
                                    if (word.getId().equals(bookWord.getId())) {
                                        wordExists = true;
                                        break;
                                    }
                                }
                                if (!wordExists) {
                                    p.getWords().add(bookWord);
                                }
                            }
                        }
                    }
                }

                if (contentDTO.getReplicas() != null) {
                    // Replicas are appended without the id check used for words.
                    for (AudioReplicaDTO replicaDTO : contentDTO.getReplicas()) {
                        BookAudioReplica replica = makeBookReplica(mBookId, replicaDTO, r);
                        Paragraph p = r.where(Paragraph.class)
                                .equalTo("bookId", mBookId)
                                .lessThanOrEqualTo("startIndex", replica.getStart())
                                .greaterThanOrEqualTo("endIndex", replica.getEnd())
                                .sort("position")
                                .findFirst();
                        if (p != null && p.getText().length() > 3) {
                            p.getAudioReplicas().add(replica);
                        }
                    }
                }

                if (contentDTO.getHeatmap() != null) {
                    // Heatmap entries follow the same containment and length rules as replicas.
                    for (AudioHeatmapDTO hitmapDTO : contentDTO.getHeatmap()) {
                        BookAudioHitmap hitmap = makeBookHitmap(mBookId, hitmapDTO, r);
                        Paragraph p = r.where(Paragraph.class)
                                .equalTo("bookId", mBookId)
                                .lessThanOrEqualTo("startIndex", hitmap.getStart())
                                .greaterThanOrEqualTo("endIndex", hitmap.getEnd())
                                .sort("position")
                                .findFirst();
                        if (p != null && p.getText().length() > 3) {
                            p.getHitmap().add(hitmap);
                        }
                    }
                }

            }, () -> {
                // This runs back on the opening thread after the commit and marks the whole window
                // done, so later loads of these positions skip the download.
                List<Paragraph> dataResult = setParagraphsDone(requestedStartPosition, requestedEndPosition, realm);
                List<ParagraphUiModel> uiModels = makeFinalList(dataResult);
                realm.close();
                emitter.onSuccess(uiModels);

            }, error -> {
                // The error reaches the loader's subscriber, which falls back to the stored
                // paragraphs.
                realm.close();
                emitter.onError(error);
            });
        });
    }

    /**
     * Reuses a stored word matching both book id and word id; only a new word gets an id, origin,
     * transcription, audio URL and meanings. The status is overwritten on every call. The DTO's
     * positions are appended to the word's list whether the word is new or reused, and the caller
     * reads that list.
     */
    private BookWord makeBookWord(String bookId, BookWordDTO wordDTO, Realm realm) {
        String wordId = wordDTO.get_id();
        BookWord bookWord = realm.where(BookWord.class)
                .equalTo("bookId", bookId)
                .equalTo("id", wordId)
                .findFirst();
        if (bookWord == null) {
            bookWord = new BookWord();
            bookWord.setId(wordId);
            bookWord.setBookId(bookId);
            bookWord.createUniqueId();
            bookWord.setOrigin(wordDTO.getOrigin());
            bookWord.setTranscription(wordDTO.getTranscription());
            bookWord.setAudio(wordDTO.getAudio() != null ? wordDTO.getAudio().getUrl() : null);
            for (String meaning : wordDTO.getMeanings()) {
                // Each meaning becomes its own RealmString created in this transaction.
                RealmString string = realm.createObject(RealmString.class);
                string.setText(meaning);
                bookWord.getMeanings().add(string);
            }
        }
        bookWord.setStatus(wordDTO.getStatus());
        if (wordDTO.getPositions() != null) {
            for (BookWordPositionDTO wordPosition : wordDTO.getPositions()) {
                WordPosition pos = realm.createObject(WordPosition.class);
                pos.setStart(wordPosition.getStart());
                pos.setEnd(wordPosition.getEnd());
                pos.setLength(wordPosition.getLength());
                pos.setWordId(wordId);
                pos.setBookId(bookId);
                bookWord.getPositions().add(pos);
            }
        }
        // The word is saved by insertOrUpdate, but the object handed back is the one built or
        // found here, which the caller iterates for positions.
        realm.insertOrUpdate(bookWord);
        return bookWord;
    }

    /**
     * Each call creates and stores a new replica with a fresh unique id; it never looks up an
     * existing one.
     */
    private BookAudioReplica makeBookReplica(String bookId, AudioReplicaDTO dto, Realm realm) {
        BookAudioReplica replica = new BookAudioReplica();
        replica.setBookId(bookId);
        replica.setStart(dto.getStart());
        replica.setEnd(dto.getEnd());
        replica.setLength(dto.getLength());
        replica.setStartTime(dto.getStartTime());
        replica.setEndTime(dto.getEndTime());
        replica.setDuration(dto.getDuration());
        replica.createUniqueId();
        realm.insertOrUpdate(replica);
        return replica;
    }

    private BookAudioHitmap makeBookHitmap(String bookId, AudioHeatmapDTO dto, Realm realm) {
        BookAudioHitmap hitmap = new BookAudioHitmap();
        hitmap.setBookId(bookId);
        hitmap.setStart(dto.getStart());
        hitmap.setEnd(dto.getEnd());
        hitmap.setLength(dto.getLength());
        hitmap.setStartTime(dto.getStartTime());
        hitmap.setEndTime(dto.getEndTime());
        hitmap.setDuration(dto.getDuration());
        hitmap.createUniqueId();
        realm.insertOrUpdate(hitmap);
        return hitmap;
    }

    /**
     * Used by the error fallbacks to reread the window from a fresh Realm.
     */
    private List<Paragraph> getParagraphs(long requestedStartPosition, long requestedEndPosition, Realm realm) {
        return realm.where(Paragraph.class)
                .equalTo("bookId", mBookId)
                .between("position", requestedStartPosition, requestedEndPosition)
                .sort("position")
                .findAll();
    }

    /**
     * Null or empty input gives an immutable empty list; otherwise there is one model per
     * paragraph in input order.
     */
    private List<ParagraphUiModel> makeFinalList(List<Paragraph> rawList) {
        if (rawList == null || rawList.isEmpty()) {
            return Collections.emptyList();
        }
        List<ParagraphUiModel> finalList = new ArrayList<>();
        for (Paragraph data : rawList) {
            finalList.add(new ParagraphUiModel(data));
        }
        return finalList;
    }

    /**
     * Runs a synchronous transaction on the instance passed in; the position range is inclusive at
     * both ends.
     */
    private List<Paragraph> setParagraphsDone(int requestedStartPosition, int requestedEndPosition, Realm realm) {
        realm.beginTransaction();
        RealmResults<Paragraph> paragraphs = realm.where(Paragraph.class)
                .equalTo("bookId", mBookId)
                .between("position", requestedStartPosition, requestedEndPosition)
                .sort("position")
                .findAll();
        for (Paragraph paragraph : paragraphs) {
            paragraph.setDone(true);
        }
        realm.commitTransaction();
        return paragraphs;
    }

    private void tryShowProgress() {
        if (mProgressCallback != null) {
            mProgressCallback.showProgress();
        }
    }

    private void tryHideProgress() {
        if (mProgressCallback != null) {
            mProgressCallback.hideProgress();
        }
    }

    /**
     * With no stored book the index is 0. If no paragraph spans the index, the last paragraph is
     * used when it starts at or before it. With index 5000 and a last paragraph spanning 4800 to
     * 4950, the start is that paragraph's position. With no match at all the position is 0.
     */
    private long getStartPosition() {
        Realm realm = getRealm();
        BookModel bookModel = realm.where(BookModel.class).equalTo("id", mBookId).findFirst();
        long currentPosition = bookModel != null ? bookModel.getLastCharacterIndex() : 0;
        Paragraph currentParagraph = realm.where(Paragraph.class)
                .equalTo("bookId", mBookId)
                .lessThanOrEqualTo("startIndex", currentPosition)
                .greaterThanOrEqualTo("endIndex", currentPosition)
                .sort("position")
                .findFirst();
        if (currentParagraph == null) {
            Paragraph lastParagraph = realm.where(Paragraph.class)
                    .equalTo("bookId", mBookId)
                    .sort("position")
                    .findAll()
                    .last(null);
            if (lastParagraph != null && lastParagraph.getStartIndex() <= currentPosition) {
                currentParagraph = lastParagraph;
            }
        }
        long position = currentParagraph != null ? currentParagraph.getPosition() : 0;
        realm.close();
        return position;
    }

    /**
     * Each call opens a new reference to the default Realm, which its caller must close.
     */
    private Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
