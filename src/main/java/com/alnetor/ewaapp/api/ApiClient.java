/*
 * Declares the network operations the app uses for dictionary words, books, password changes and
 * support messages; each returns an RxJava Single that emits one response model or one error.
 * Every word and book call takes a qdslFields string last. ApiClientImpl either forwards it as is
 * or packs it into the request body, so callers choose which response fields come back.
 */
package com.alnetor.ewaapp.api;

import com.alnetor.ewa_core.prelogin.models.StatusResponseModelInner;
import com.alnetor.ewaapp.api.models.request.SupportRequestModel;
import com.alnetor.ewaapp.api.models.request.UserPasswordRequestModel;
import com.alnetor.ewaapp.api.models.response.BookResponseModel;
import com.alnetor.ewaapp.api.models.response.DictionaryPutResponseModel;
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel;
import com.alnetor.ewaapp.api.models.response.SuccessResponseModel;
import com.alnetor.library_domain.BookType;

import io.reactivex.Single;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ApiClient {
    Single<DictionaryResponseModel> getWords(String qdslFields);

    Single<SuccessResponseModel> sendTextToSupport(SupportRequestModel supportRequestModel);

    Single<DictionaryResponseModel> searchWords(String search, int skip, String qdslFields);

    /**
     * ApiClientImpl sends a type of "repeated" as "repeat" and passes any other type unchanged.
     */
    Single<DictionaryResponseModel> searchWordsByType(String type, String search, int skip, String qdslFields);

    Single<StatusResponseModelInner> setPassword(UserPasswordRequestModel model);

    Single<DictionaryResponseModel> getMaterialWords(String id, String type, int skip, String qdslFields);

    /**
     * Paged overload; the one-argument form below forwards no limit or skip to the service.
     */
    Single<DictionaryResponseModel> getKnownWords(int limit, int skip, String qdslFields);

    Single<DictionaryResponseModel> getKnownWords(String qdslFields);

    Single<DictionaryResponseModel> getLearnedWords(String qdslFields);

    Single<DictionaryResponseModel> getLearnedWords(int limit, int skip, String qdslFields);

    Single<DictionaryResponseModel> getLearningWords(String qdslFields);

    Single<DictionaryResponseModel> getLearningWords(String id, String type, String qdslFields);

    /**
     * ApiClientImpl supplies Integer.MAX_VALUE for the service's second argument, so callers have
     * no paging control here.
     */
    Single<DictionaryResponseModel> getRepeatWords(String qdslFields);

    Single<DictionaryResponseModel> getRecommendedWords(int limit, int skip, String materialId, String type, String qdslFields);

    /**
     * The two overloads differ only in where the int sits, first or third, so moving the int
     * changes which service call is made.
     */
    Single<DictionaryResponseModel> getVocabularyWords(int limit, String materialId, String type, String qdslFields);

    Single<DictionaryResponseModel> getVocabularyWords(String materialId, String type, int skip, String qdslFields);

    Single<DictionaryPutResponseModel> setWordsAsLearned(List<String> ids, String qdslFields);

    Single<DictionaryPutResponseModel> setWordsAsForgotten(List<String> ids, String qdslFields);

    Single<DictionaryPutResponseModel> setWordsAsRepeated(List<String> ids, String qdslFields);

    /**
     * Each map entry becomes one WordsActionRequestModel built from its key and collection, and
     * all of them go out in a single request.
     */
    Single<DictionaryPutResponseModel> setWordsStatus(Map<String, Collection<String>> status, String qdslFields);

    Single<BookResponseModel> getBooks(BookType bookType, String filter, int skip, int limit, String qdslFields);
}
