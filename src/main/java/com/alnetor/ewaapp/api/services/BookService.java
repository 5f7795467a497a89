/*
 * Retrofit call that fetches one page of a catalog's books, sent with the session header.
 */
package com.alnetor.ewaapp.api.services;

import com.alnetor.ewaapp.api.models.response.BookResponseModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BookService {

    /**
     * The skip and limit values are always sent, while Retrofit leaves out a String query or
     * header whose value is null.
     */
    @GET("catalogs/{type}")
    Single<BookResponseModel> getBooks(@Path("type") String type, @Query("search") String category, @Query("skip") int skip, @Query("limit") int limit, @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

}
