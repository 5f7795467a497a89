/*
 * Implements ApiClient over three Retrofit service interfaces created once in the constructor.
 * Each method picks one service, forwards its arguments with the session id from
 * PreferencesManager as the final argument, and wraps the returned Single with bindWithError. A
 * few methods reshape input first: they map a words type string or a BookType to the string the
 * service takes, or pack ids and status maps into request body models. The final fields are the
 * only state the class holds.
 */
package com.alnetor.ewaapp.api;

import com.alnetor.ewa_core.network.ServerExceptionParser;
import com.alnetor.ewa_core.prelogin.models.StatusResponseModelInner;
import com.alnetor.ewaapp.api.models.request.DictionaryPutRequestModel;
import com.alnetor.ewaapp.api.models.request.DictionarySetWordsRequestModel;
import com.alnetor.ewaapp.api.models.request.SupportRequestModel;
import com.alnetor.ewaapp.api.models.request.UserPasswordRequestModel;
import com.alnetor.ewaapp.api.models.request.WordsActionRequestModel;
import com.alnetor.ewaapp.api.models.response.BookResponseModel;
import com.alnetor.ewaapp.api.models.response.DictionaryPutResponseModel;
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel;
import com.alnetor.ewaapp.api.models.response.SuccessResponseModel;
import com.alnetor.ewaapp.api.services.BookService;
import com.alnetor.ewaapp.api.services.DictionaryService;
import com.alnetor.ewaapp.api.services.UserService;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.library_domain.BookType;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class ApiClientImpl implements ApiClient {
    private final PreferencesManager mPreferencesManager;
    private final UserService mUserService;
    private final DictionaryService mDictionaryService;
    private final BookService mBookService;

    /**
     * retrofit.create makes one proxy per service interface, so all three share this Retrofit
     * instance's configuration; the constructor itself sends no request.
     */
    public ApiClientImpl(Retrofit retrofit,
                         PreferencesManager preferencesManager) {
        mPreferencesManager = preferencesManager;
        mUserService = retrofit.create(UserService.class);
        mDictionaryService = retrofit.create(DictionaryService.class);
        mBookService = retrofit.create(BookService.class);
    }

    @Override
    public Single<DictionaryResponseModel> getWords(String qdslFields) {
        // getSessionId() runs now, when the Single is built, so a Single created before the stored
        // session id changes still sends the old id.
        return bindWithError(mDictionaryService.getWords(qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> searchWords(String search, int skip, String qdslFields) {
        return bindWithError(mDictionaryService.searchWords(search, skip, qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> searchWordsByType(String type, String search, int skip, String qdslFields) {
        // Only the exact string "repeated" is mapped, e.g. "repeated" becomes "repeat" while
        // "learning" stays "learning"; a null type throws NullPointerException here before any
        // request is built.
        String wordsType = type.equals("repeated") ? "repeat" : type;
        return bindWithError(mDictionaryService.searchWordsByType(wordsType, search, skip, qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> getMaterialWords(String id, String type, int skip, String qdslFields) {
        return bindWithError(mDictionaryService.getMaterialWords(id, type, skip, qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> getKnownWords(int limit, int skip, String qdslFields) {
        return bindWithError(mDictionaryService.getKnownWords(limit, skip, qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> getKnownWords(String qdslFields) {
        return bindWithError(mDictionaryService.getKnownWords(qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> getLearnedWords(int limit, int skip, String qdslFields) {
        return bindWithError(mDictionaryService.getLearnedWords(limit, skip, qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> getLearnedWords(String qdslFields) {
        return bindWithError(mDictionaryService.getLearnedWords(qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> getLearningWords(String qdslFields) {
        return bindWithError(mDictionaryService.getLearningWords(qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> getLearningWords(String id, String type, String qdslFields) {
        return bindWithError(mDictionaryService.getLearningWords(id, type, qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> getRepeatWords(String qdslFields) {
        // Fixes the service's second argument at Integer.MAX_VALUE (2147483647) instead of taking
        // it from the caller.
        return bindWithError(mDictionaryService.getRepeatWords(qdslFields, Integer.MAX_VALUE, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> getRecommendedWords(int limit, int skip, String materialId, String type, String qdslFields) {
        return bindWithError(mDictionaryService.getRecommendedWords(limit, skip, materialId, type, qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryResponseModel> getVocabularyWords(String materialId, String type, int skip, String qdslFields) {
        return bindWithError(mDictionaryService.getVocabularyWords(materialId, type, skip, qdslFields, getSessionId()));
    }

    /**
     * Overload with the int first; the one above takes skip third.
     */
    @Override
    public Single<DictionaryResponseModel> getVocabularyWords(int limit, String materialId, String type, String qdslFields) {
        return bindWithError(mDictionaryService.getVocabularyWords(limit, materialId, type, qdslFields, getSessionId()));
    }

    @Override
    public Single<DictionaryPutResponseModel> setWordsAsLearned(List<String> ids, String qdslFields) {
        // ids and qdslFields travel together in the request body model rather than as separate
        // service arguments; the forgotten and repeated calls below do the same.
        return bindWithError(mDictionaryService.setWordsAsLearned(new DictionaryPutRequestModel(ids, qdslFields), getSessionId()));
    }

    @Override
    public Single<DictionaryPutResponseModel> setWordsAsForgotten(List<String> ids, String qdslFields) {
        return bindWithError(mDictionaryService.setWordsAsForgotten(new DictionaryPutRequestModel(ids, qdslFields), getSessionId()));
    }

    @Override
    public Single<DictionaryPutResponseModel> setWordsAsRepeated(List<String> ids, String qdslFields) {
        return bindWithError(mDictionaryService.setWordsAsRepeated(new DictionaryPutRequestModel(ids, qdslFields), getSessionId()));
    }

    @Override
    public Single<DictionaryPutResponseModel> setWordsStatus(Map<String, Collection<String>> status, String qdslFields) {
        // One WordsActionRequestModel per map entry, in the map's iteration order: a map with two
        // keys yields a two-element list, and an empty map sends an empty list.
        List<WordsActionRequestModel> words = new ArrayList<>();
        for (Map.Entry<String, Collection<String>> s : status.entrySet()) {
            WordsActionRequestModel wordsActionRequestModel = new WordsActionRequestModel(s.getKey(), s.getValue());
            words.add(wordsActionRequestModel);
        }
        return bindWithError(mDictionaryService.setWordsStatus(new DictionarySetWordsRequestModel(words, qdslFields), getSessionId()));
    }

    @Override
    public Single<BookResponseModel> getBooks(BookType bookType, String filter, int skip, int limit, String qdslFields) {
        // BOOK gives "books" and ARTICLE gives "articles"; any other value, null included, gives
        // an empty type string, and the == checks never throw on null.
        String type = bookType == BookType.BOOK
                ? "books"
                : bookType == BookType.ARTICLE
                ? "articles"
                : "";

        return bindWithError(mBookService.getBooks(type, filter, skip, limit, qdslFields, getSessionId()));
    }

    @Override
    public Single<StatusResponseModelInner> setPassword(UserPasswordRequestModel userPasswordRequestModel) {
        // setPassword and sendTextToSupport pass caller-built request models straight through and
        // take no qdslFields.
        return bindWithError(mUserService.setUserPassword(userPasswordRequestModel, getSessionId()));
    }

    @Override
    public Single<SuccessResponseModel> sendTextToSupport(SupportRequestModel supportRequestModel) {
        return bindWithError(mUserService.sendSupportText(supportRequestModel, getSessionId()));
    }

    /**
     * Read from PreferencesManager on every call instead of cached in a field, so each request is
     * built with the latest stored id.
     */
    private String getSessionId() {
        return mPreferencesManager.getSessionId();
    }

    /**
     * Successful values pass through unchanged; any error is replaced by whatever
     * ServerExceptionParser.parseRequestException returns for it, so subscribers see that parsed
     * error rather than the raw one.
     */
    private <T> Single<T> bindWithError(Single<T> observable) {
        return observable.onErrorResumeNext(e -> Single.error(ServerExceptionParser.parseRequestException(e)));
    }
}
