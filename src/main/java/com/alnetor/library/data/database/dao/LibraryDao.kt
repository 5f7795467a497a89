/*
 * Reads and writes the cached library through Room. Most methods return RxJava types, so the query
 * runs when the caller subscribes and on the caller's scheduler. The clear methods and several
 * inserts instead run synchronously on the calling thread. Books, articles, favorites and
 * recommendations are keyed by activeProfile and language, and user books are split by a text
 * status column. Bookshelves are joined to their books in memory rather than in SQL, and
 * clearLibrary empties all eight tables in one transaction.
 */
package com.alnetor.library.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alnetor.library.data.database.model.BookshelfDbModel
import com.alnetor.library.data.database.model.BookshelfWithBooks
import com.alnetor.library.data.database.model.CollectionDbModel
import com.alnetor.library.data.database.model.FilterDbModel
import com.alnetor.library.data.database.model.LibraryDbModel
import com.alnetor.library.data.database.model.LibraryRecommendationDbModel
import com.alnetor.library.data.database.model.UserBookDbModel
import com.alnetor.library_domain.BookType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Inserting a row that is already there replaces it, so a refreshed material, filter or user book
 * overwrites its cached copy.
 */
@Dao
abstract class LibraryDao {

    /**
     * Blocks the calling thread on two queries, and the transaction makes both reads see the same
     * data.
     */
    @Transaction
    open fun getBookshelvesWithBooks(): List<BookshelfWithBooks> {
        val bookshelves = getBookshelves().blockingGet()
        // Gathers every shelf's ids into one list; an id on two shelves appears twice, which the
        // IN query tolerates.
        val booksIds = bookshelves.flatMap { it.booksIds }
        // Loads all referenced books in a single IN query through the Maybe variant, which reads
        // once instead of observing the table.
        val books = getBooksById2(*booksIds.toTypedArray()).blockingGet()
        // Each shelf keeps the loaded books whose id is in its booksIds. Order follows the query
        // result, not booksIds, and ids with no stored book are dropped. For example, ids [b2, b1,
        // b9] with stored rows b1 and b2 give [b1, b2].
        return bookshelves.map { bookshelf ->
            BookshelfWithBooks(bookshelf, books.filter { bookshelf.booksIds.contains(it.id) })
        }
    }

    /**
     * Deferred: nothing is deleted until the Completable is subscribed, and the work runs on the
     * subscribing thread.
     */
    fun clearLibrary(): Completable = Completable.fromAction { clearLibraryInternal() }

    /**
     * Room wraps the body in one transaction, so the eight deletes commit together, and an
     * exception rolls all of them back.
     */
    @Transaction
    protected open fun clearLibraryInternal() = run {
        clearRecommendations()
        clearArticles()
        clearBooks()
        clearGenres()
        clearDifficulties()
        clearCatalogues()
        clearUserBooks()
        clearBookshelves()
    }

    /**
     * Protected because getBookshelvesWithBooks, which blocks on it, is its only caller in this
     * class.
     */
    @Query("SELECT * FROM BOOKSHELF")
    protected abstract fun getBookshelves(): Single<List<BookshelfDbModel>>

    /**
     * Room's Observable emits again whenever the BOOK table changes, unlike the one-shot Maybe
     * variant below that runs the same query.
     */
    @Query("SELECT * FROM BOOK WHERE id IN (:ids)")
    abstract fun getBooksById(vararg ids: String): Observable<List<LibraryDbModel.Book>>

    @Query("SELECT * FROM BOOK WHERE id IN (:ids)")
    abstract fun getBooksById2(vararg ids: String): Maybe<List<LibraryDbModel.Book>>

    @Query("SELECT * FROM ARTICLE WHERE id IN (:ids)")
    abstract fun getArticlesById(vararg ids: String): Observable<List<LibraryDbModel.Article>>

    @Query("SELECT * FROM GENRE WHERE type = :type")
    abstract fun getGenresByType(type: BookType): Single<List<FilterDbModel.Genre>>

    @Query("SELECT * FROM COLLECTION WHERE id = :id LIMIT 1")
    abstract fun getCollectionById(id: String): Observable<CollectionDbModel>

    @Query("UPDATE BOOK SET isFavorite = :isFavorite WHERE id = :id")
    abstract fun setFavoriteBook(id: String, isFavorite: Boolean): Completable

    @Query("UPDATE ARTICLE SET isFavorite = :isFavorite WHERE id = :id")
    abstract fun setFavoriteArticle(id: String, isFavorite: Boolean): Completable

    /**
     * The Maybe completes without a value when no row matches this language and profile pair.
     */
    @Query("SELECT * FROM RECOMMENDATION WHERE activeProfile = :activeProfile AND language = :lang")
    abstract fun getLibraryRecommendations(
        lang: String,
        activeProfile: String
    ): Maybe<LibraryRecommendationDbModel>

    @Query("SELECT * FROM COLLECTION")
    abstract fun getCollections(): Single<List<CollectionDbModel>>

    /**
     * SQLite stores Boolean columns as 0 or 1, hence the comparison with 1.
     */
    @Query("SELECT * FROM BOOK WHERE activeProfile = :profile AND language = :lang AND isFavorite = 1")
    abstract fun getFavoriteBooks(lang: String, profile: String): Observable<List<LibraryDbModel.Book>>

    @Query("SELECT * FROM ARTICLE WHERE activeProfile = :profile AND language = :lang AND isFavorite = 1")
    abstract fun getFavoriteArticles(lang: String, profile: String): Observable<List<LibraryDbModel.Article>>

    @Query("SELECT * FROM DIFFICULTY")
    abstract fun getDifficulties(): Single<List<FilterDbModel.Difficulty>>

    /**
     * EXISTS yields 0 or 1, mapped to Boolean. A null fileName never matches, because fileName =
     * NULL is never true in SQL, so the result is false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM USER_BOOK WHERE fileName = :fileName)")
    abstract fun checkBookForExistsByFileName(fileName: String?): Single<Boolean>

    /**
     * Runs synchronously on the calling thread, unlike the Completable inserts, which run on
     * subscription.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBookshelves(vararg bookshelves: BookshelfDbModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRecommendations(recommendations: LibraryRecommendationDbModel)

    /**
     * Deletes only the rows for this language and profile pair; clearRecommendations below removes
     * every row.
     */
    @Query("DELETE FROM RECOMMENDATION WHERE activeProfile = :activeProfile AND language = :lang")
    abstract fun removeLibraryRecommendations(lang: String, activeProfile: String): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserBooks(vararg books: UserBookDbModel): Completable

    @Query("DELETE FROM USER_BOOK WHERE id = :id")
    abstract fun deleteUserBookById(id: String): Completable

    /**
     * 'ERROR' must equal the UserBookStatus constant name that UserBook.toDbModel stores in
     * status; renaming that constant silently changes both queries.
     */
    @Query("SELECT * FROM USER_BOOK WHERE status != 'ERROR'")
    abstract fun getUserBooksWithoutErrors(): Observable<List<UserBookDbModel>>

    @Query("SELECT * FROM USER_BOOK WHERE status = 'ERROR'")
    abstract fun getUserBooksWithErrors(): Single<List<UserBookDbModel>>

    /**
     * 'PROCESSING' must likewise match the stored UserBookStatus name.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM USER_BOOK WHERE status = 'PROCESSING')")
    abstract fun hasBooksInProcessingState(): Single<Boolean>

    /**
     * strftime('%s', 'now') gives epoch seconds, and times 1000 gives milliseconds, so
     * lastRefreshTime is compared as epoch milliseconds. The result is true only when some row's
     * value lies after the current time; at 1,700,000,000 s a row must hold more than
     * 1,700,000,000,000.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM RECOMMENDATION WHERE lastRefreshTime > strftime('%s', 'now') * 1000)")
    abstract fun checkCacheIsTooOld(): Single<Boolean>

    @Query("DELETE FROM USER_BOOK")
    abstract fun clearUserBooks()

    @Query("DELETE FROM COLLECTION")
    abstract fun clearCatalogues()

    @Query("DELETE FROM DIFFICULTY")
    abstract fun clearDifficulties()

    @Query("DELETE FROM GENRE")
    abstract fun clearGenres()

    @Query("DELETE FROM RECOMMENDATION")
    abstract fun clearRecommendations()

    @Query("DELETE FROM ARTICLE")
    abstract fun clearArticles()

    @Query("DELETE FROM BOOK")
    abstract fun clearBooks()

    @Query("DELETE FROM BOOKSHELF")
    abstract fun clearBookshelves()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGenres(vararg genres: FilterDbModel.Genre): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDifficulties(vararg difficulties: FilterDbModel.Difficulty): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCollections(vararg collection: CollectionDbModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBooks(vararg book: LibraryDbModel.Book)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertArticles(vararg book: LibraryDbModel.Article)
}
