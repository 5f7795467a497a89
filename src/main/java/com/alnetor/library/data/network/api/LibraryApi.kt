/*
 * Retrofit interface for the library HTTP endpoints: user books and history, recommendations,
 * catalog search with genre and difficulty filters, favorites, single-book lookup, and book upload
 * and deletion. Each call returns an RxJava Single or Completable, so no request is sent until it
 * is subscribed. Most payloads arrive inside ResponseDataWrapper. getFavorites returns a bare
 * FavoritesApiResponse, whose nested JSON shape is read by FavoritesResponseDeserializer. Adding
 * and removing favorites both go through the user/learning path.
 */
package com.alnetor.library.data.network.api

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.library.data.network.models.AddBookToFavoriteRequestBody
import com.alnetor.library.data.network.models.BookApiModel
import com.alnetor.library.data.network.models.BookUploadingApiResponse
import com.alnetor.library.data.network.models.BooksPageApiModel
import com.alnetor.library.data.network.models.DifficultyApiModel
import com.alnetor.library.data.network.models.FavoritesApiResponse
import com.alnetor.library.data.network.models.GenreApiModel
import com.alnetor.library.data.network.models.ItemsResponseWrapper
import com.alnetor.library.data.network.models.RecommendationsApiResponse
import com.alnetor.library.data.network.models.UserBookApiModel
import com.alnetor.library_domain.BookType
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.UUID

interface LibraryApi {

    @GET("user/books")
    fun getUserBooks(
    ): Single<ResponseDataWrapper<List<UserBookApiModel>>>

    @GET("user/history/{type}")
    fun getHistory(
        @Path("type") type: BookType,
        @Query("_fields") fields: String
    ): Single<ResponseDataWrapper<ItemsResponseWrapper<BookApiModel>>>

    /**
     * When the caller omits limit, it defaults to 15.
     */
    @GET("recommendations")
    fun getRecommendations(
        @Query("_fields") fields: String,
        @Query("limit") limit: Int = 15
    ): Single<ResponseDataWrapper<RecommendationsApiResponse>>

    @GET("catalogs/{type}")
    fun searchBooks(
        @Path("type") bookType: BookType,
        @Query("search") search: String?,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("_fields") fields: String,
        @QueryMap filters: @JvmSuppressWildcards Map<String, Any>
    ): Single<ResponseDataWrapper<BooksPageApiModel>>

    /**
     * A null fields or genreId drops that parameter. With the defaults, a single call fetches at
     * most the first 250 genres.
     */
    @GET("catalogs/{type}/genres")
    fun getGenres(
        @Path("type") type: BookType,
        @Query("_fields") fields: String?,
        @Query("filter[genreId]") genreId: String?,
        @Query("limit") limit: Int = 250,
        @Query("skip") skip: Int = 0
    ): Single<ResponseDataWrapper<ItemsResponseWrapper<GenreApiModel>>>

    @GET("catalogs/books/difficulties")
    fun getDifficulties(): Single<ResponseDataWrapper<ItemsResponseWrapper<DifficultyApiModel>>>

    /**
     * The response is not wrapped in ResponseDataWrapper; the Gson adapter for
     * FavoritesApiResponse unpacks it.
     */
    @GET("me")
    fun getFavorites(@Query("_fields") fields: String): Single<FavoritesApiResponse>

    @POST("user/learning")
    fun addBookToFavorite(
        @Body request: AddBookToFavoriteRequestBody
    ): Completable

    @DELETE("user/learning/{id}")
    fun removeBookFromFavorite(
        @Path("id") bookId: String
    ): Completable

    /**
     * The leading slash makes this path resolve from the host root and skip any path segment in
     * the base URL, unlike the relative paths on the other endpoints.
     */
    @DELETE("/user/books/{bookId}")
    fun deleteUserBook(
        @Path("bookId") id: String
    ): Completable

    @GET("books/{id}")
    fun getBook(
        @Path("id") bookId: String,
        @Query("_fields") fields: String
    ): Single<ResponseDataWrapper<BookApiModel>>

    /**
     * The UUID is written into the path through its string form. The body is sent exactly as the
     * caller built it, and a null fileName drops the filename parameter.
     */
    @POST("user/books/{bookId}")
    fun uploadBook(
        @Path("bookId") uuid: UUID,
        @Body body: RequestBody,
        @Query("filename") fileName: String?
    ): Single<ResponseDataWrapper<BookUploadingApiResponse>>

}
