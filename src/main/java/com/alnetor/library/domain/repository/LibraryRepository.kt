/*
 * Declares the library's data operations as RxJava types: server calls and search return Single or
 * Completable, while cache reads return Observable, Single or Maybe. Favourites, recommendations
 * and books are keyed by a language and, for several calls, an active profile. Filters come in two
 * kinds, genres split by BookType and difficulties, and each kind has its own load and save calls.
 */
package com.alnetor.library.domain.repository

import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.LibraryCleaner
import com.alnetor.library_domain.entity.Collection
import com.alnetor.library_domain.entity.Filter
import com.alnetor.library_domain.entity.FoundMaterials
import com.alnetor.library_domain.entity.LibraryMaterial
import com.alnetor.library_domain.entity.Recommendations
import com.alnetor.library_domain.entity.UserBook
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

/**
 * The library's materials, filters and user books: load* ask the server, the *FromCache and
 * *Local members read and change the local cache. Clearing it is [LibraryCleaner.clearLibrary].
 */
interface LibraryRepository : LibraryCleaner {

    /**
     * A Single gives exactly one Recommendations value or an error, and takes only a language,
     * with no profile.
     */
    fun loadLibraryRecommendations(lang: String): Single<Recommendations>

    /**
     * Takes the same userLang and activeProfile pair that getCachedRecommendations reads with,
     * plus a timestamp kept with the entry.
     */
    fun saveLibraryRecommendations(
        timestamp: Long,
        userLang: String,
        activeProfile: String,
        libraryRecommendation: Recommendations
    ): Completable

    /**
     * A Maybe may complete with no value, which callers must handle apart from an error.
     */
    fun getCachedRecommendations(userLang: String, activeProfile: String): Maybe<Recommendations>

    /**
     * An Observable rather than a Single, so it may emit more than once for the same id.
     */
    fun getBookFromCache(id: String): Observable<LibraryMaterial.Book>

    fun getArticleFromCache(id: String): Observable<LibraryMaterial.Article>

    /**
     * Takes no material type; the Local variants below split books from articles.
     */
    fun addToFavorites(id: String): Completable

    fun removeFromFavorites(id: String): Completable

    /**
     * The Local variants change only the cache, one per material type and direction.
     */
    fun addBookToFavoritesLocal(id: String): Completable

    fun addArticleToFavoritesLocal(id: String): Completable

    fun removeBookFromFavoritesLocal(id: String): Completable

    fun removeArticleFromFavoritesLocal(id: String): Completable

    /**
     * Completes without handing back a book; the Completable only reports success or failure.
     */
    fun loadBook(id: String, userLang: String, activeProfile: String): Completable

    fun loadArticle(id: String, userLang: String, activeProfile: String): Completable

    /**
     * Like loadBook, it hands back no list; the favourites are read with the two cache getters
     * below.
     */
    fun loadFavorites(userLang: String, activeProfile: String): Completable

    /**
     * Keyed by the same language and profile pair as loadFavorites.
     */
    fun getFavoriteBooksFromCache(userLang: String, activeProfile: String): Observable<List<LibraryMaterial.Book>>

    fun getFavoriteArticlesFromCache(userLang: String, activeProfile: String): Observable<List<LibraryMaterial.Article>>

    /**
     * One list per subscription, with no stream of later changes.
     */
    fun getDifficultiesFromCache(): Single<List<Filter.Difficulty>>

    /**
     * type picks which genres are returned; the server side has separate calls for book and
     * article genres.
     */
    fun getGenresFromCache(type: BookType): Single<List<Filter.Genre>>

    /**
     * Pairs with loadGenresForBooks and loadGenresForArticles, whose lists can be saved here.
     */
    fun saveGenres(genres: List<Filter.Genre>): Completable

    fun saveDifficulties(difficulties: List<Filter.Difficulty>): Completable

    fun loadGenresForBooks(): Single<List<Filter.Genre>>

    fun loadGenresForArticles(): Single<List<Filter.Genre>>

    fun loadDifficulties(): Single<List<Filter.Difficulty>>

    /**
     * One page of the catalog of filter.type; skip is the offset of the page.
     */
    fun search(lang: String, skip: Int, query: String?, filter: Filter): Single<FoundMaterials<LibraryMaterial>>

    /**
     * History is asked for per language only, with no profile.
     */
    fun loadBooksHistory(lang: String): Single<List<LibraryMaterial.Book>>

    fun loadArticlesHistory(lang: String): Single<List<LibraryMaterial.Article>>

    fun getCollectionById(id: String): Observable<Collection>

    /**
     * Sends the raw file bytes under the given uuid; fileName may be null.
     */
    fun uploadBook(uuid: UUID, fileName: String?, bookBytes: ByteArray): Completable

    fun loadUserBooks(): Single<List<UserBook>>

    fun getUserBooksFromCache(): Observable<List<UserBook>>

    fun saveUserBooks(userBooks: List<UserBook>): Completable

    /**
     * Returns the cached user books that ended in an error state.
     */
    fun getUserBooksWithErrors(): Single<List<UserBook>>

    fun removeUserBookById(id: String): Completable

    /**
     * True when a new row was added; false when a book of that file name is already there.
     */
    fun addUserBookToCache(uuid: UUID, fileName: String?): Single<Boolean>

    /**
     * A single Boolean answer for the whole set of user books, not one per book.
     */
    fun checkUserBooksInProcessingState(): Single<Boolean>
}
