/*
 * Acts as the library data layer, sending each request either to the remote `libraryApi` or to the
 * local `libraryDao` cache and converting between API, database and domain models. Recommendations
 * take a two-step path: the caller loads them from the network, then saves them, which splits them
 * into book, article, collection and bookshelf rows plus a record of top-level ids keyed by
 * language and profile. `getCachedRecommendations` later rebuilds them from those rows. Favorites,
 * user-uploaded books and filters each pair a network call with a cache read or write. Search and
 * history go only to the network. Server field selectors come from the companion templates, with
 * the user language formatted into `title(%s)`.
 */
package com.alnetor.library.data.repository

import com.alnetor.dagger2.PerFeature
import com.alnetor.ewa_core.utils.Four
import com.alnetor.library.data.database.dao.LibraryDao
import com.alnetor.library.data.database.mapping.toDbModel
import com.alnetor.library.data.database.mapping.toEntity
import com.alnetor.library.data.database.model.BookshelfDbModel
import com.alnetor.library.data.database.model.LibraryDbModel
import com.alnetor.library.data.database.model.LibraryRecommendationDbModel
import com.alnetor.library.data.network.api.LibraryApi
import com.alnetor.library.data.network.mapping.toArticleDbModel
import com.alnetor.library.data.network.mapping.toBookDbModel
import com.alnetor.library.data.network.mapping.toEntity
import com.alnetor.library.data.network.models.AddBookToFavoriteRequestBody
import com.alnetor.library.data.network.models.BookApiModel
import com.alnetor.library.data.network.models.UserBookApiModel
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Bookshelf
import com.alnetor.library_domain.entity.Collection
import com.alnetor.library_domain.entity.Filter
import com.alnetor.library_domain.entity.FoundMaterials
import com.alnetor.library_domain.entity.LibraryMaterial
import com.alnetor.library_domain.entity.Recommendations
import com.alnetor.library_domain.entity.UserBook
import com.alnetor.library_domain.entity.UserBookStatus
import com.alnetor.library.data.database.model.FilterDbModel
import com.alnetor.library.data.database.model.UserBookDbModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no mutable state of its own; every piece of data lives behind `libraryApi` or
 * `libraryDao`.
 */
@PerFeature
class LibraryRepositoryImpl @Inject constructor(
    private val libraryApi: LibraryApi,
    private val libraryDao: LibraryDao
) : LibraryRepository {

    /**
     * Only fetches; nothing is cached until the caller passes the result to
     * `saveLibraryRecommendations`.
     */
    override fun loadLibraryRecommendations(lang: String): Single<Recommendations> =
        libraryApi.getRecommendations(createRecommendationLibraryFields(lang)).map { dto ->
            dto.result.toEntity()
        }

    /**
     * All work runs synchronously inside `fromAction` at subscription time. Rows are inserted
     * first and the recommendation record last, and the record only stores ids that refer to those
     * rows.
     */
    override fun saveLibraryRecommendations(
        timestamp: Long,
        userLang: String,
        activeProfile: String,
        libraryRecommendation: Recommendations
    ): Completable = Completable.fromAction {
        // Materials nested inside collections are flattened and stored as ordinary rows, so later
        // id lookups such as `getCollectionById` can find them.
        val booksFromCatalogues = libraryRecommendation.collections
            .flatMap(Collection::materials)
            .filterIsInstance<LibraryMaterial.Book>()
            .map { it.toDbModel(userLang, activeProfile) }
        val articlesFromCatalogues = libraryRecommendation.collections
            .flatMap(Collection::materials)
            .filterIsInstance<LibraryMaterial.Article>()
            .map { it.toDbModel(userLang, activeProfile) }
        val collections = libraryRecommendation.collections
            .map(Collection::toDbModel)
        // Books come from bookshelves, from the top-level list and from collections. `toSet` drops
        // duplicates that are equal, so a book that is both shelved and recommended is inserted
        // once.
        val books = (
                libraryRecommendation.bookshelves.map { it.materials.map { book -> book.toDbModel(userLang, activeProfile) } }.flatten() +
                        libraryRecommendation.books.map { it.toDbModel(userLang, activeProfile) } +
                        booksFromCatalogues
                ).toSet()
        val articles = (
                libraryRecommendation.articles.map { it.toDbModel(userLang, activeProfile) } +
                        articlesFromCatalogues
                ).toSet()
        // A bookshelf row stores only the ids of its materials. The book rows themselves are
        // written through `books` above.
        val bookshelves = libraryRecommendation.bookshelves
            .map { BookshelfDbModel(it.id, it.title, it.materials.map(LibraryMaterial::id).toSet()) }
        libraryDao.insertBooks(*books.toTypedArray())
        libraryDao.insertArticles(*articles.toTypedArray())
        libraryDao.insertCollections(*collections.toTypedArray())
        libraryDao.insertBookshelves(*bookshelves.toTypedArray())
        // Only top-level book and article ids are recorded. `userLang` and `activeProfile` form
        // the key that `getCachedRecommendations` later queries by.
        libraryDao.insertRecommendations(
            LibraryRecommendationDbModel(
                timestamp = timestamp,
                bookIds = libraryRecommendation.books.map(LibraryMaterial.Book::id),
                articleIds = libraryRecommendation.articles.map(LibraryMaterial.Article::id),
                lang = userLang,
                activeProfile = activeProfile
            )
        )
    }

    /**
     * Returns an empty Maybe when the cache is stale or holds no record for this language and
     * profile. Otherwise it joins the recorded ids with the stored rows.
     */
    override fun getCachedRecommendations(
        userLang: String,
        activeProfile: String
    ): Maybe<Recommendations> = libraryDao.checkCacheIsTooOld().flatMapMaybe { cacheIsTooOld ->
        // An outdated cache is wiped and yields no recommendations
        if (cacheIsTooOld) {
            // Stale data is cleared. The resulting `Completable` converted with `toMaybe`
            // completes without a value, so the later stages are skipped.
            libraryDao.clearLibrary().toMaybe()
        } else {
            // This lookup is keyed by language and profile, so a record saved under another
            // profile is not returned.
            libraryDao.getLibraryRecommendations(userLang, activeProfile)
        }
    }.flatMapSingleElement { recommendations ->
        val books = libraryDao.getBooksById(*recommendations.bookIds.toTypedArray())
            .subscribeOn(Schedulers.io())
            .firstOrError()
        // `firstOrError` takes one snapshot of the observable query and turns it into a `Single`;
        // it errors if the query completes without emitting.
        val articles = libraryDao.getArticlesById(*recommendations.articleIds.toTypedArray())
            .subscribeOn(Schedulers.io())
            .firstOrError()
        // Collections are read without their materials, and below they are turned into entities
        // with an empty material list.
        val collections = libraryDao.getCollections()
            .subscribeOn(Schedulers.io())
        // `getBookshelvesWithBooks` is a blocking call, so it is wrapped in `fromCallable` to run
        // on the io scheduler like the other three sources.
        val bookshelves = Single.fromCallable { libraryDao.getBookshelvesWithBooks() }
            .subscribeOn(Schedulers.io())
        // All four queries run concurrently, and the zip fails if any one fails. `Four` is
        // destructured in the following `map`.
        Singles.zip(
            books,
            articles,
            collections,
            bookshelves
        ) { rBooks, rArticles, rCollections, rBookshelves -> Four(rBooks, rArticles, rCollections, rBookshelves) }
    }.map { (books, articles, catalogs, bookshelves) ->
        Recommendations(
            books = books.map(LibraryDbModel.Book::toEntity),
            articles = articles.map(LibraryDbModel.Article::toEntity),
            collections = catalogs.map { it.toEntity(emptyList()) },
            bookshelves = bookshelves.map { bookshelf ->
                Bookshelf(
                    bookshelf.bookshelf.id,
                    bookshelf.bookshelf.title,
                    bookshelf.books.map(LibraryDbModel.Book::toEntity)
                )
            }
        )
    }

    /**
     * `first()` throws when no row has this id, which ends the stream with an error. An existing
     * row is emitted again each time the query re-emits.
     */
    override fun getBookFromCache(id: String): Observable<LibraryMaterial.Book> = libraryDao.getBooksById(id)
        .map { it.first().toEntity() }

    override fun getArticleFromCache(id: String): Observable<LibraryMaterial.Article> = libraryDao.getArticlesById(id)
        .map { it.first().toEntity() }

    /**
     * Changes only the server. The cached `isFavourite` flag is updated separately through the
     * `*Local` methods.
     */
    override fun addToFavorites(id: String): Completable = libraryApi.addBookToFavorite(AddBookToFavoriteRequestBody(id))

    override fun removeFromFavorites(id: String): Completable = libraryApi.removeBookFromFavorite(id)

    /**
     * The `*Local` variants only flip the cached flag and make no network call.
     */
    override fun addBookToFavoritesLocal(id: String): Completable = setFavorite(BookType.BOOK, id, true)

    override fun addArticleToFavoritesLocal(id: String): Completable = setFavorite(BookType.ARTICLE, id, true)

    override fun removeBookFromFavoritesLocal(id: String): Completable = setFavorite(BookType.BOOK, id, false)

    override fun removeArticleFromFavoritesLocal(id: String): Completable = setFavorite(BookType.ARTICLE, id, false)

    override fun loadBook(
        id: String,
        userLang: String,
        activeProfile: String
    ): Completable {
        // `MATERIAL_FIELDS` has one placeholder, inside `title(%s)`. For `"en"` it yields
        // `"_id,origin,title(en),image,..."`.
        val fields = String.format(MATERIAL_FIELDS, userLang)
        // If the mapper returns null for the server's response, the returned `Completable`
        // finishes without writing anything.
        return loadAndSaveMaterial(
            id,
            fields
        ) { it.toBookDbModel(userLang, activeProfile) }
    }

    override fun loadArticle(
        id: String,
        userLang: String,
        activeProfile: String
    ): Completable {
        val fields = String.format(MATERIAL_FIELDS, userLang)
        return loadAndSaveMaterial(
            id,
            fields
        ) { it.toArticleDbModel(userLang, activeProfile) }
    }

    /**
     * Caches each favorite as a book or article row. Callers then observe them through
     * `getFavoriteBooksFromCache` and `getFavoriteArticlesFromCache`.
     */
    override fun loadFavorites(userLang: String, activeProfile: String): Completable {
        val fields = String.format(MATERIAL_FIELDS, userLang)
        val materialFields = String.format(MATERIALS, fields)
        // The nesting builds `learningMaterials(material(_id,origin,title(en),...))` for `"en"`.
        val learningFields = String.format(LEARNING_MATERIAL, materialFields)
        return libraryApi.getFavorites(learningFields)
            .flatMapCompletable { dto ->
                val favorites = dto.favorites ?: return@flatMapCompletable Completable.complete()
                Completable.fromAction {
                    // Items are split by `bookType`. Any item the mapper cannot convert is dropped
                    // by `mapNotNull`.
                    val books = favorites.filter { it.bookType == BookType.BOOK }
                    libraryDao.insertBooks(
                        *books.mapNotNull {
                            it.toBookDbModel(userLang, activeProfile)
                        }
                            .toTypedArray()
                    )
                    val articles = favorites.filter { it.bookType == BookType.ARTICLE }
                    libraryDao.insertArticles(
                        *articles.mapNotNull {
                            it.toArticleDbModel(userLang, activeProfile)
                        }
                            .toTypedArray()
                    )
                }
            }
    }

    /**
     * Emits a fresh list whenever the DAO query re-emits, already converted to domain books.
     */
    override fun getFavoriteBooksFromCache(userLang: String, activeProfile: String): Observable<List<LibraryMaterial.Book>> =
        libraryDao.getFavoriteBooks(userLang, activeProfile)
            .map { it.map(LibraryDbModel.Book::toEntity) }

    override fun getFavoriteArticlesFromCache(userLang: String, activeProfile: String): Observable<List<LibraryMaterial.Article>> =
        libraryDao.getFavoriteArticles(userLang, activeProfile)
            .map { it.map(LibraryDbModel.Article::toEntity) }

    /**
     * The `when` has no `else`, so it compiles only because `ARTICLE` and `BOOK` cover every
     * `BookType`. A new type needs a branch here.
     */
    private fun setFavorite(type: BookType, id: String, isFavorite: Boolean): Completable = when (type) {
        BookType.ARTICLE -> libraryDao.setFavoriteArticle(id, isFavorite)
        BookType.BOOK -> libraryDao.setFavoriteBook(id, isFavorite)
    }

    /**
     * Generic over the database model so books and articles can share one fetch-and-store path.
     * The `reducer` picks which model the response becomes.
     */
    private fun <T : LibraryDbModel> loadAndSaveMaterial(
        id: String,
        fields: String,
        reducer: (BookApiModel) -> T?
    ): Completable = libraryApi.getBook(id, fields)
        .flatMapCompletable { dto ->
            dto.result.let(reducer)?.let { libraryDbModel ->
                Completable.fromAction {
                    // The insert is chosen by runtime type. Any other `LibraryDbModel` subtype, if
                    // one exists, is not written, yet the call still completes.
                    when (libraryDbModel) {
                        is LibraryDbModel.Article -> libraryDao.insertArticles(libraryDbModel)
                        is LibraryDbModel.Book -> libraryDao.insertBooks(libraryDbModel)
                    }
                }
            } ?: Completable.complete()
        }

    /**
     * Reads filters from the cache only. The `load*` methods fetch them and the `save*` methods
     * store them.
     */
    override fun getDifficultiesFromCache(): Single<List<Filter.Difficulty>> = libraryDao.getDifficulties()
        .map { it.map(FilterDbModel.Difficulty::toEntity) }

    override fun getGenresFromCache(type: BookType): Single<List<Filter.Genre>> = libraryDao.getGenresByType(type)
        .map { it.map(FilterDbModel.Genre::toEntity) }

    override fun saveGenres(genres: List<Filter.Genre>): Completable = libraryDao.insertGenres(*genres.map(Filter.Genre::toDbModel).toTypedArray())

    override fun saveDifficulties(difficulties: List<Filter.Difficulty>): Completable =
        libraryDao.insertDifficulties(*difficulties.map(Filter.Difficulty::toDbModel).toTypedArray())

    override fun loadGenresForBooks(): Single<List<Filter.Genre>> = loadGenresByType(BookType.BOOK)

    override fun loadGenresForArticles(): Single<List<Filter.Genre>> = loadGenresByType(BookType.ARTICLE)

    /**
     * Each genre is tagged with the requested `type` during mapping, so book and article genres
     * stay apart in the cache.
     */
    private fun loadGenresByType(type: BookType): Single<List<Filter.Genre>> = libraryApi
        .getGenres(type, null, null)
        .map { dto ->
            dto.result.items.map { it.toEntity(type) }
        }

    /**
     * The result is returned, not cached; callers persist it through `saveDifficulties`.
     */
    override fun loadDifficulties(): Single<List<Filter.Difficulty>> = libraryApi
        .getDifficulties()
        .map { dto -> dto.result.items.map { it.toEntity() } }

    /**
     * Passes the `filter` to `SearchMapper`, which acts as the per-item mapper for
     * `searchInternal`.
     */
    override fun search(
        lang: String,
        skip: Int,
        query: String?,
        filter: Filter
    ): Single<FoundMaterials<LibraryMaterial>> = searchInternal(
        lang,
        skip,
        query,
        filter,
        SearchMapper(filter)
    )

    /**
     * Pages are fixed at 50 items and `skip` is the offset, so `skip = 100` requests items 100 to
     * 149. Items the mapper rejects are dropped, so the list can hold fewer entries than
     * `totalCount` implies.
     */
    private fun <T : LibraryMaterial> searchInternal(
        lang: String,
        skip: Int,
        query: String?,
        filter: Filter,
        reducer: (BookApiModel) -> T?
    ): Single<FoundMaterials<T>> {
        val type = filter.type
        // Wraps the material fields in `items(...)`, giving `items(_id,origin,title(en),...)` for
        // `"en"`.
        val fields = String.format(ITEMS, String.format(MATERIAL_FIELDS, lang))
        val filters = filter.getFilters()
        return libraryApi.searchBooks(
            bookType = type,
            skip = skip,
            limit = 50,
            search = query,
            fields = fields,
            filters = filters
        ).map { dto ->
            val page = dto.result
            FoundMaterials(
                query,
                page.books.mapNotNull(reducer),
                page.totalCount
            )
        }
    }

    /**
     * History is fetched per type and never cached.
     */
    override fun loadBooksHistory(lang: String): Single<List<LibraryMaterial.Book>> = loadHistoryInternal(
        BookType.BOOK,
        lang,
        LoadBooksHistoryMapper
    )

    override fun loadArticlesHistory(lang: String): Single<List<LibraryMaterial.Article>> = loadHistoryInternal(
        BookType.ARTICLE,
        lang,
        LoadArticlesHistoryMapper
    )

    /**
     * Uses the same `items(...)` selector as search. Entries the mapper returns null for are
     * dropped from the list.
     */
    private fun <T : LibraryMaterial> loadHistoryInternal(
        type: BookType,
        lang: String,
        reducer: (BookApiModel) -> T?
    ): Single<List<T>> {
        val fields = String.format(ITEMS, String.format(MATERIAL_FIELDS, lang))
        return libraryApi.getHistory(type, fields).map { dto ->
            dto.result.items.mapNotNull(reducer)
        }
    }

    /**
     * `switchMapSingle` drops an unfinished book lookup when the collection row emits again. Books
     * are read once per collection emission, so a change to a book alone does not re-emit.
     */
    override fun getCollectionById(id: String): Observable<Collection> = libraryDao.getCollectionById(id).switchMapSingle { collection ->
        libraryDao.getBooksById(*collection.booksIds.toTypedArray())
            .firstOrError()
            .map { books -> collection.toEntity(books) }
    }

    /**
     * The file is sent as raw `application/octet-stream` bytes. `ignoreElement` discards the
     * response body, keeping only success or error.
     */
    override fun uploadBook(uuid: UUID, fileName: String?, bookBytes: ByteArray): Completable =
        libraryApi.uploadBook(uuid, bookBytes.toRequestBody("application/octet-stream".toMediaType()), fileName).ignoreElement()

    /**
     * Entries that `toEntity` maps to null are left out of the list.
     */
    override fun loadUserBooks(): Single<List<UserBook>> = libraryApi
        .getUserBooks()
        .map { dto -> dto.result.mapNotNull(UserBookApiModel::toEntity) }

    /**
     * Only rows without errors are observed here. Failed ones are read through
     * `getUserBooksWithErrors`.
     */
    override fun getUserBooksFromCache(): Observable<List<UserBook>> = libraryDao.getUserBooksWithoutErrors()
        .map { userBooks -> userBooks.map(UserBookDbModel::toEntity) }

    override fun saveUserBooks(userBooks: List<UserBook>): Completable = libraryDao.insertUserBooks(*userBooks.map(UserBook::toDbModel).toTypedArray())

    override fun getUserBooksWithErrors(): Single<List<UserBook>> = libraryDao.getUserBooksWithErrors()
        .map { userBooks -> userBooks.map(UserBookDbModel::toEntity) }

    /**
     * The server delete runs first, and the local row is removed only after it succeeds. If the
     * server call fails, the cached row stays.
     */
    override fun removeUserBookById(id: String): Completable = libraryApi.deleteUserBook(id).andThen(
        Completable.defer {
            // `defer` builds the DAO `Completable` only once the remote delete has completed.
            libraryDao.deleteUserBookById(id)
        }
    )

    /**
     * Returns true after inserting a new row and false when a user book with this `fileName`
     * already exists. For example, an existing file makes `filter` empty, so `toSingle(false)`
     * emits false.
     */
    override fun addUserBookToCache(uuid: UUID, fileName: String?): Single<Boolean> = libraryDao.checkBookForExistsByFileName(fileName)
        .filter { userBookExists -> !userBookExists }
        .flatMapSingleElement {
            // The new row starts in `PROCESSING` with zero progress, uses the upload `uuid` as its
            // id and stores the current time in epoch seconds.
            libraryDao.insertUserBooks(
                UserBookDbModel(
                    id = uuid.toString(),
                    author = null,
                    Instant.now().epochSecond,
                    imageUri = null,
                    progress = 0.0,
                    title = null,
                    status = UserBookStatus.PROCESSING.name,
                    fileName = fileName
                )
            ).toSingleDefault(true)
        }
        .toSingle(false)

    /**
     * Answered entirely from the cache, with no network call.
     */
    override fun checkUserBooksInProcessingState(): Single<Boolean> = libraryDao.hasBooksInProcessingState()

    /**
     * Also used by `getCachedRecommendations` when the cache is too old.
     */
    override fun clearLibrary(): Completable = libraryDao.clearLibrary()

    /**
     * These templates are filled with `String.format` and nest inside one another to form server
     * field selectors.
     */
    companion object {
        private const val RECOMMENDATIONS_ARTICLES_FIELDS = "articles(%s)"
        private const val RECOMMENDATIONS_BOOK_FIELDS = "books(%s)"
        private const val COMPILATIONS = "compilations(_id,origin,title(%s),image,materials(%s))"
        private const val BOOKSHELVES = "bookshelves(_id,origin,title(%s),image,materials(%s))"
        // The single `%s` takes the language code and is the only placeholder in this template.
        private const val MATERIAL_FIELDS = "_id,origin,title(%s),image,languageLevel,annotation,externalUrl,isFree,isOriginal," +
                "authorName,textUrl,hasAudio,duration,form,isFavourite"
        private const val ITEMS = "items(%s)"
        private const val LEARNING_MATERIAL = "learningMaterials(%s)"
        private const val MATERIALS = "material(%s)"
        // `COMPILATIONS` and `BOOKSHELVES` take two arguments: the language for their own title
        // and the material fields for their contents. For `"en"` the result includes
        // `compilations(_id,origin,title(en),image,materials(_id,...,title(en),...))`.
        // `trimIndent` removes the shared leading whitespace.
        private fun createRecommendationLibraryFields(lang: String): String {
            val articlesFields = String.format(RECOMMENDATIONS_ARTICLES_FIELDS, String.format(MATERIAL_FIELDS, lang))
            val booksFields = String.format(RECOMMENDATIONS_BOOK_FIELDS, String.format(MATERIAL_FIELDS, lang))
            val compilations = String.format(COMPILATIONS, lang, String.format(MATERIAL_FIELDS, lang))
            val bookshelves = String.format(BOOKSHELVES, lang, String.format(MATERIAL_FIELDS, lang))
            return """
                $articlesFields,
                $booksFields,
                $compilations,
                $bookshelves,
            """.trimIndent()
        }
    }
}
