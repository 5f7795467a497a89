/*
 * Loads a book for the reader screen, stores its paragraphs and details in Realm, and then either
 * opens the paywall or shows the text with ads and audio set up. init must run first: it sets the
 * book id and type that every later call reads, binds the data source and selection controller to
 * this book, and starts the io-thread chain getBook → prepareText → onBookPrepared on the main
 * thread. Each Realm step opens the default instance for that step only. User actions and progress
 * callbacks arrive afterwards, and clear releases the selection handler, the data source and the
 * subscriptions.
 */
package com.alnetor.ewaapp.books_old.reader.presentation

import androidx.paging.PagedList
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.BookReaderAudioTapped
import com.alnetor.ewaapp.analytics.BookReaderLearningTapped
import com.alnetor.ewaapp.analytics.BookReaderSetupTapped
import com.alnetor.ewaapp.analytics.BookReaderVisited
import com.alnetor.ewaapp.analytics.BookReaderVisitedByDeepLink
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository
import com.alnetor.ewaapp.books_old.reader.data.BookPositionalDataSource
import com.alnetor.ewaapp.books_old.reader.data.ParagraphUiModel
import com.alnetor.ewaapp.books_old.reader.data.dto.AttributeDTO
import com.alnetor.ewaapp.books_old.reader.data.dto.BookDTO
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.AttributeModel
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookModel
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph
import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig
import com.alnetor.ewaapp.books_old.reader.domain.repository.BookReaderRepository
import com.alnetor.ewaapp.books_old.reader.selectable.SelectionAudioHandler
import com.alnetor.ewaapp.books_old.reader.selectable.SelectionController
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.library_domain.BookType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.concurrent.Executor
import timber.log.Timber

/**
 * The reader: prepares the book (its text split into paragraphs and stored, the reading position
 * taken from the server unless a newer local one waits to be sent), opens the paywall for a paid
 * book the user has no subscription for, shows a tapped word, adds words to learning, keeps the
 * reading position and applies the reader settings. The paragraphs themselves are paged in by
 * the data source.
 */
class BookReaderPresenter(
    private val repository: BookReaderRepository,
    private val dataSource: BookPositionalDataSource,
    private val errorHandler: ErrorHandler,
    private val audiobookControl: AudiobookControl,
    private val audiobookRepository: AudiobookRepository,
    private val readerConfig: ReaderConfig,
    private val preferencesManager: PreferencesManager,
    private val eventsLogger: EventsLogger,
    private val saleInteractor: SaleInteractor,
    private val selectionController: SelectionController
) : NewSafePresenter<BookReaderView>(), ProgressCallback {

    /**
     * Set by init; Realm queries, events and repository calls below all read it, so init has to
     * run before any of them.
     */
    private var bookId = ""
    /**
     * Chooses the interstitial route in onBookPrepared, names events, and is the fallback type in
     * saveBook when the server sends none.
     */
    private var bookType = BookType.BOOK
    private var librarySourcePage = ""
    /**
     * Set in onBookPrepared from the server flag; a null flag counts as no audio.
     */
    private var hasAudio = false
    /**
     * Null until init, so clear uses a safe call.
     */
    private var selectionAudioHandler: SelectionAudioHandler? = null

    /**
     * Called once per screen: the paragraphs are shown (showData) once the book is prepared.
     */
    fun init(bookId: String, bookType: BookType, needStartAudio: Boolean, fromDeeplink: Boolean, librarySourcePage: String) {
        // The fields are set before the load starts because prepareText and saveParagraphs read
        // bookId on the io thread.
        this.bookId = bookId
        this.bookType = bookType
        this.librarySourcePage = librarySourcePage
        selectionController.bookId = bookId
        selectionController.librarySourcePage = librarySourcePage
        selectionAudioHandler = SelectionAudioHandler(selectionController, audiobookControl)
        // The data source pages this book and reports its loading through the ProgressCallback
        // methods below.
        dataSource.setupBookId(bookId)
        dataSource.setProgressCallback(this)
        eventsLogger.trackEvent(
            if (fromDeeplink) BookReaderVisitedByDeepLink(bookId, bookType.name) else BookReaderVisited(bookId, bookType.name, librarySourcePage)
        )
        // Stays visible until onBookPrepared or onError hides it.
        showProgress()
        // toSingleDefault passes the same BookDTO on once the Realm work finishes, and all of it
        // runs on the io thread.
        addDisposable(
            repository.getBook(bookId)
                .flatMap { book -> prepareText(book).toSingleDefault(book) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ book -> onBookPrepared(book, needStartAudio) }, ::onError)
        )
    }

    /**
     * A book is split into paragraphs only the first time it is opened; every opening refreshes
     * its details and, when no local position waits to be sent, the server's reading position.
     */
    private fun prepareText(book: BookDTO): Completable {
        // isDone is set only by saveBook, which runs after the split. A book whose split or save
        // failed has no row or a false flag, so it is split again on the next open.
        val isSplit = Realm.getDefaultInstance().use { realm ->
            realm.where(BookModel::class.java).equalTo("id", bookId).findFirst()?.isDone == true
        }
        val text = if (isSplit) {
            Completable.complete()
        } else {
            // Both requests must succeed; if either fails, the whole chain fails and ends in
            // onError.
            Single.zip(
                repository.getFullText(book.fullTextUrl),
                repository.getBookContent(bookId, 0, 0)
            ) { fullText, content -> saveParagraphs(fullText, content.content.contentAttributes.orEmpty()) }
                .ignoreElement()
        }
        // saveBook has to come after the split because it marks the split as done.
        return text.andThen(Completable.fromAction { saveBook(book) })
    }

    /**
     * Each line of the text is a paragraph; an attribute (heading, image, quote...) belongs to the
     * first paragraph that holds its start.
     */
    private fun saveParagraphs(fullText: String, attributes: List<AttributeDTO>) {
        // All paragraphs go in one transaction, so a failure leaves none stored for this book.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                var start = 0L
                // position is the zero-based line index. start carries over from the previous
                // paragraph: if the first paragraph's endIndex is 9, the second starts at 10.
                fullText.split('\n').forEachIndexed { position, line ->
                    val paragraph = Paragraph(bookId, position.toLong(), line, start)
                    // Both bounds are inclusive and the next paragraph starts one past endIndex,
                    // so an attribute matches at most one paragraph, even if its end runs into
                    // later ones.
                    attributes.filter { it.start >= start && it.start <= paragraph.endIndex }.forEach {
                        // The id is left null here and filled in by createUniqueId.
                        paragraph.attributes.add(AttributeModel(null, it.attributeType.name, bookId, it.start, it.end, it.url, it.title, it.aspectRatio).apply { createUniqueId() })
                    }
                    // insertOrUpdate replaces any existing row with the same primary key instead
                    // of failing.
                    r.insertOrUpdate(paragraph)
                    start = paragraph.endIndex + 1
                }
            }
        }
    }

    /**
     * Creates the row on first open, marked as synchronized so the server position is taken; later
     * opens update the same row.
     */
    private fun saveBook(book: BookDTO) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                val model = r.where(BookModel::class.java).equalTo("id", bookId).findFirst()
                    ?: r.createObject(BookModel::class.java, bookId).apply { isBookmarkSynchronized = true }
                // Uses the first title value, then the origin field when there is no title.
                model.title = book.title?.values?.firstOrNull() ?: book.origin
                model.author = book.authorName
                model.largeImageUrl = book.image?.extraLarge
                model.bookTypeName = (book.bookType ?: bookType).name
                model.isHasAudio = book.hasAudio == true
                model.isDone = true
                // A false flag means a local position is still waiting to be sent, so the server
                // value must not overwrite it. A missing server value gives 0.
                if (model.isBookmarkSynchronized) {
                    model.lastCharacterIndex = book.lastTextPosition ?: 0
                }
            }
        }
    }

    /**
     * Runs on the main thread once the text and details are stored.
     */
    private fun onBookPrepared(book: BookDTO, needStartAudio: Boolean) {
        hideProgress()
        hasAudio = book.hasAudio == true
        val isPremium = preferencesManager.userSubscriptionType == SubscriptionType.PREMIUM
        // Only an explicit isFree == false opens the paywall, and ads need isFree == true. With a
        // null isFree the book is neither paywalled nor shown with ads.
        if (book.isFree == false && !isPremium) {
            // The early return means no text is shown and no audio is prepared.
            doSafely(Runnable { view.openPaymentScreen(false) })
            return
        }
        // Settings are read once and the same snapshot goes to the view.
        val settings = readerConfig.readerSettings
        doSafely(
            Runnable { view.updateByReaderSettings(settings) },
            Runnable { view.showSettingsButton() },
            Runnable { view.showData() },
            Runnable { view.toggleAdsBanner(book.isFree == true && !isPremium) },
            Runnable {
                if (bookType == BookType.BOOK) view.bookRouteInterstitial(isPremium) else view.articleRouteInterstitial(isPremium)
            }
        )
        // Audio is only set up once the paywall check has passed.
        if (hasAudio) prepareAudio(needStartAudio)
    }

    /**
     * The audiobook's playlist is fetched once; the player then plays this book.
     */
    private fun prepareAudio(startPlaying: Boolean) {
        // The content is refreshed before the audiobook is read. If getAudiobook returns null,
        // prepare is skipped.
        addDisposable(
            repository.updateBookContent(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    audiobookRepository.getAudiobook(bookId)?.let(audiobookControl::prepare)
                    doSafely(Runnable { view.showAudioButton(true) })
                    if (startPlaying) audiobookControl.play()
                }, Timber::e)
        )
        // The button follows the player for as long as the presenter lives; addDisposable ties
        // this subscription to clear.
        addDisposable(
            audiobookControl.audiobookIsPlaying()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ playing ->
                    doSafely(Runnable { if (playing) view.playAudioButton() else view.pauseAudioButton() })
                }, Timber::e)
        )
    }

    /**
     * The book's paragraphs, paged in from the reading position on.
     */
    fun createParagraphList(notifyExecutor: Executor, fetchExecutor: Executor): PagedList<ParagraphUiModel> =
        PagedList.Builder(
            dataSource,
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .build()
        )
            .setNotifyExecutor(notifyExecutor)
            .setFetchExecutor(fetchExecutor)
            .build()

    /**
     * The presenter only toggles playback; the button state follows the audiobookIsPlaying
     * subscription.
     */
    fun onAudioButtonClicked() {
        eventsLogger.trackEvent(BookReaderAudioTapped(bookId, bookType.name))
        audiobookControl.togglePlay()
    }

    /**
     * realVolume: the device's media volume, for the word's pronunciation.
     */
    fun onWordClicked(item: PositionClickedItem, realVolume: Int) {
        // A word missing from local storage is ignored without any message.
        val bookWord = repository.getBookWord(bookId, item.bookWordId) ?: return
        val settings = readerConfig.readerSettings
        doSafely(Runnable { view.handlePositionWordClick(item, bookWord, settings, realVolume) })
    }

    /**
     * The word goes to the user's dictionary as learning; the text shows its new status.
     */
    fun addWordToLearn(bookWord: BookWord) {
        // The local status changes only after the server call succeeds; setWordStatus then runs on
        // the io thread and its result goes to the view.
        addDisposable(
            repository.addWordsToLearn(listOf(bookWord.id))
                .andThen(Single.fromCallable { setWordStatus(bookWord.id, BookWord.STATUS_LEARNING) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ word -> doSafely(Runnable { view.updateByBookWord(word) }) }, ::onError)
        )
    }

    /**
     * Both writes share one transaction: the BookWord row, and each copy of the word inside this
     * book's paragraphs.
     */
    private fun setWordStatus(wordId: String, status: String): BookWord =
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                r.where(BookWord::class.java).equalTo("bookId", bookId).equalTo("id", wordId).findFirst()?.status = status
                // The paragraphs shown hold the word too.
                r.where(Paragraph::class.java).equalTo("bookId", bookId).findAll().forEach { paragraph ->
                    paragraph.words.filter { it.id == wordId }.forEach { it.status = status }
                }
            }
            // Read after the transaction commits, so the returned word carries the new status.
            repository.getBookWord(bookId, wordId)
        }

    /**
     * The first paragraph on screen is the reading position.
     */
    fun onParagraphShown(paragraphPosition: Long) {
        // Stored locally on every call; only onLeave sends it.
        repository.saveLocalBookReadPosition(bookId, paragraphPosition)
    }

    /**
     * The reading position is sent when the reader is left.
     */
    fun onLeave() {
        // This call is not added to the presenter's disposables, so clearing the presenter does
        // not cancel it.
        repository.sendBookReadPosition(bookId)
            .subscribe({}, Timber::e)
    }

    fun onSettingsClicked() {
        eventsLogger.trackEvent(BookReaderSetupTapped(bookId, bookType.name))
        doSafely(Runnable { view.showSettings(bookId) })
    }

    fun onLearnWordsClicked() {
        eventsLogger.trackEvent(BookReaderLearningTapped(bookId, bookType.name, librarySourcePage))
        doSafely(Runnable { view.showWords(bookId) })
    }

    /**
     * The settings are read again from readerConfig, so the latest saved values apply.
     */
    fun onSettingsChanged() {
        val settings = readerConfig.readerSettings
        doSafely(Runnable { view.updateByReaderSettings(settings) })
    }

    fun onDarkModeChanged() {
        val settings = readerConfig.readerSettings
        doSafely(Runnable { view.updateByDarkMode(settings.isDarkThemeEnabled) })
    }

    fun isSaleExists(): Boolean = saleInteractor.isSaleExists()

    /**
     * Called both by init and by the data source through ProgressCallback.
     */
    override fun showProgress() {
        doSafely(Runnable { view.showProgress() })
    }

    override fun hideProgress() {
        doSafely(Runnable { view.hideProgress() })
    }

    /**
     * When errorHandler gives no message, the error is only logged and the progress hidden.
     */
    private fun onError(error: Throwable) {
        Timber.e(error)
        hideProgress()
        val message = errorHandler.getMessageByError(error, null) ?: return
        doSafely(Runnable { view.showError(message) })
    }

    /**
     * The selection handler and the data source are released before super.clear.
     */
    override fun clear() {
        selectionAudioHandler?.dispose()
        dataSource.clear()
        super.clear()
    }

    private companion object {
        /**
         * Used both as the page size and as the first load, so the first load and each later load
         * ask for 20 paragraphs.
         */
        const val PAGE_SIZE = 20
    }
}
