/*
 * Retrofit declarations for the user's dictionary: reads of all, learning, known, learned, repeat,
 * vocabulary and recommended words, and PUT calls that change word status. Every call sends the
 * session in the X-Session-Id header and returns a Single that emits the parsed body once or
 * signals an error. Overloads of one path differ only in which query parameters they send.
 * Primitive int parameters such as skip and limit are always included, while Retrofit omits a
 * query whose String value is null.
 */
package com.alnetor.ewaapp.api.services;

import com.alnetor.ewaapp.api.models.request.DictionaryPutRequestModel;
import com.alnetor.ewaapp.api.models.request.DictionarySetWordsRequestModel;
import com.alnetor.ewaapp.api.models.response.DictionaryPutResponseModel;
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DictionaryService {

    /**
     * Sends only the field filter, with no skip, limit or search.
     */
    @GET("dictionary")
    Single<DictionaryResponseModel> getWords(@Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    /**
     * Paged form: for example, limit 20 with skip 40 asks for the third page of twenty, and a null
     * search is omitted.
     */
    @GET("dictionary")
    Single<DictionaryResponseModel> getWords(@Query("limit") int limit, @Query("skip") int skip, @Query("search") String search, @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    @GET("dictionary/learning")
    Single<DictionaryResponseModel> getLearningWords(@Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    /**
     * Learning words scoped to one material, given by its id and type.
     */
    @GET("dictionary/learning")
    Single<DictionaryResponseModel> getLearningWords(@Query("materialId") String materialId, @Query("type") String type, @Query("_fields") String _fields, @Header("X-Session-Id") String session);

    @GET("dictionary/known")
    Single<DictionaryResponseModel> getKnownWords(@Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    /**
     * Paged variant of the call above; the learned pair below follows the same pattern.
     */
    @GET("dictionary/known")
    Single<DictionaryResponseModel> getKnownWords(@Query("limit") int limit, @Query("skip") int skip, @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    @GET("dictionary/learned")
    Single<DictionaryResponseModel> getLearnedWords(@Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    @GET("dictionary/learned")
    Single<DictionaryResponseModel> getLearnedWords(@Query("limit") int limit, @Query("skip") int skip, @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    /**
     * The three PUT calls share one request body and reply model and differ only in the status
     * path they target.
     */
    @PUT("dictionary/learned")
    Single<DictionaryPutResponseModel> setWordsAsLearned(@Body DictionaryPutRequestModel request, @Header("X-Session-Id") String sessionId);

    @PUT("dictionary/forgotten")
    Single<DictionaryPutResponseModel> setWordsAsForgotten(@Body DictionaryPutRequestModel request, @Header("X-Session-Id") String sessionId);

    @PUT("dictionary/repeated ")
    Single<DictionaryPutResponseModel> setWordsAsRepeated(@Body DictionaryPutRequestModel request, @Header("X-Session-Id") String sessionId);

    /**
     * Sets statuses through the dictionary root with its own request model rather than a
     * per-status path.
     */
    @PUT("dictionary")
    Single<DictionaryPutResponseModel> setWordsStatus(@Body DictionarySetWordsRequestModel model, @Header("X-Session-Id") String sessionId);

    /**
     * The limit is a primitive int, so it is always sent, even as 0.
     */
    @GET("dictionary/repeat")
    Single<DictionaryResponseModel> getRepeatWords(@Query("_fields") String fields, @Query("limit") int limit, @Header("X-Session-Id") String sessionId);

    /**
     * Same path as getWords but filtered by material; it takes skip and no limit.
     */
    @GET("dictionary")
    Single<DictionaryResponseModel> getMaterialWords(@Query("materialId") String materialId, @Query("type") String type, @Query("skip") int skip,
                                                     @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    /**
     * Two vocabulary variants: this one pages by skip and the next caps results by limit; neither
     * takes both.
     */
    @GET("dictionary/vocabulary")
    Single<DictionaryResponseModel> getVocabularyWords(@Query("materialId") String materialId, @Query("type") String type, @Query("skip") int skip,
                                                       @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    @GET("dictionary/vocabulary")
    Single<DictionaryResponseModel> getVocabularyWords(@Query("limit") int limit, @Query("materialId") String materialId, @Query("type") String type,
                                                       @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);


    @GET("dictionary")
    Single<DictionaryResponseModel> searchWords(@Query("search") String word, @Query("skip") int skip, @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    /**
     * The type_words value fills the path segment, so one method covers any word list under
     * dictionary; Retrofit rejects a null value for it.
     */
    @GET("dictionary/{type_words}")
    Single<DictionaryResponseModel> searchWordsByType(@Path("type_words") String type, @Query("search") String word, @Query("skip") int skip, @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    /**
     * Recommended words follow the same pairing: one call without paging, and one with limit and
     * skip.
     */
    @GET("dictionary/recommended")
    Single<DictionaryResponseModel> getRecommendedWords(@Query("materialId") String materialId, @Query("type") String type, @Query("_fields") String _fields, @Header("X-Session-Id") String session);

    @GET("dictionary/recommended")
    Single<DictionaryResponseModel> getRecommendedWords(@Query("limit") int limit, @Query("skip") int skip, @Query("materialId") String materialId,
                                                        @Query("type") String type, @Query("_fields") String _fields, @Header("X-Session-Id") String session);

}
