/*
 * Declares the app's main Retrofit endpoints. Each method maps one HTTP verb and path, relative to
 * the Retrofit instance's base URL, to an RxJava type. Single calls emit one decoded body or an
 * error. Completable calls report only success or failure, so no response model is read. Many
 * bodies arrive inside ResponseDataWrapper, and the _fields query, either passed by the caller or
 * fixed in the path, selects which fields the server returns. Several paths are shared by more
 * than one method, told apart only by verb, query or body.
 */
package com.alnetor.ewaapp.data.network.api

import com.alnetor.ewa_core.api.models.LanguageRequestModel
import com.alnetor.ewa_core.api.models.requests.AnonymousAuthRequestModel
import com.alnetor.ewa_core.api.models.requests.EmailRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInWithSocialNetworkRequestModel
import com.alnetor.ewa_core.api.models.requests.SignUpRequestModel
import com.alnetor.ewa_core.data.ProfileResponse
import com.alnetor.ewa_core.data.UserSettingsResponse
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewa_core.network.data.models.UpdateDailyGoalsTimeRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserAgeRatingRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserNameAndAvatarRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserWordSetRequest
import com.alnetor.ewa_core.network.data.models.UserProgressResponse
import com.alnetor.ewa_core.network.data.models.UserStatisticsResponse
import com.alnetor.ewa_core.network.data.models.UserWordsStatsByPeriodResponse
import com.alnetor.ewa_core.prelogin.models.SignResponseModel
import com.alnetor.ewa_core.prelogin.models.StatusResponseModel
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel
import com.alnetor.ewaapp.books_old.reader.data.dto.AddWordToLearnRequestDTO
import com.alnetor.ewaapp.books_old.reader.data.dto.BookContentDTO
import com.alnetor.ewaapp.books_old.reader.data.dto.BookDTO
import com.alnetor.ewaapp.books_old.reader.data.dto.SaveBookReaderPositionDTO
import com.alnetor.ewaapp.courses.classic.data.entity.LessonWordsResponse
import com.alnetor.ewaapp.data.network.model.AllVariantsVocabularyTestResponse
import com.alnetor.ewaapp.data.network.model.CreateVocabularyTestResponse
import com.alnetor.ewaapp.data.network.model.UsageTimeSyncRequestModel
import com.alnetor.ewaapp.data.network.model.UserParamsRequest
import com.alnetor.ewaapp.data.network.model.VocabularyTestResultRequest
import com.alnetor.ewaapp.data.network.model.VocabularyTestResultResponse
import com.alnetor.ewaapp.data.network.model.VocabularyTestVariantsRequest
import com.alnetor.ewaapp.data.network.model.WordsSelectionResponseModel
import com.alnetor.ewaapp.data.network.model.remoteconfig.RemoteConfigUploadingBody
import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackRequestDTO
import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackResponseDTO
import com.alnetor.ewaapp.leaveemail.data.SendEmailRequestModel
import com.alnetor.ewaapp.models.AllSubscriptionPlansResponse
import com.alnetor.ewaapp.notifications.local.domain.exercise.DialogCourse
import com.alnetor.ewaapp.presentation.lesson.data.entity.LessonResponse
import com.alnetor.ewaapp.settings.presentation.coursesview.data.repository.CoursesViewBody
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel
import com.alnetor.ewaapp.subscription.data.model.ActivateSubscriptionRequestModel
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /**
     * Password sign-in, anonymous auth, sign-up and social sign-in all decode into the same
     * SignResponseModel, so callers can handle their results alike.
     */
    @POST("user/session")
    fun signIn(@Body model: SignInRequestModel): Single<SignResponseModel>

    @POST("auth/hello")
    fun anonymousAuth(@Body model: AnonymousAuthRequestModel): Single<SignResponseModel>

    /**
     * Deletes the same user/session resource that signIn creates with POST.
     */
    @DELETE("user/session")
    fun signOut(): Completable

    @POST("users")
    fun signUp(@Body model: SignUpRequestModel): Single<SignResponseModel>

    /**
     * A HEAD response has no body, so the Completable only reflects whether the status is 2xx; the
     * token is sent explicitly in X-Auth-Token for this call.
     */
    @HEAD("auth/hello")
    fun checkAccountExists(@Header("X-Auth-Token") authToken: String): Completable

    @POST("user/session/oauth")
    fun signInBySocialNetworks(@Body model: SignInWithSocialNetworkRequestModel): Single<SignResponseModel>

    @POST("user/restore-password")
    fun restorePassword(@Body model: EmailRequestModel): Single<StatusResponseModel>

    /**
     * Same GET me endpoint as getLearningMaterials; the two differ only in the _fields string the
     * caller passes.
     */
    @GET("me")
    fun getProfile(@Query("_fields") fields: String): Single<ResponseDataWrapper<ProfileResponse>>

    @GET("me/stats")
    fun getUserStatistics(): Single<ResponseDataWrapper<UserStatisticsResponse>>

    /**
     * period is substituted into the path as an encoded segment, so a value such as week requests
     * user/progress/week.
     */
    @GET("user/progress/{period}")
    fun getUserProgress(@Path("period") period: String): Single<ResponseDataWrapper<UserProgressResponse>>

    @PUT("user/language")
    fun chooseLanguage(@Body model: LanguageRequestModel): Single<StatusResponseModel>

    @GET("dictionary/repeat")
    fun getRepeatWords(@Query("_fields") fields: String, @Query("limit") limit: Int): Single<ResponseDataWrapper<DictionaryResponseModel>>

    /**
     * Kotlin defaults give limit 50 and skip 0 when callers omit them; a null limit, materialId or
     * type is left out of the query by Retrofit instead of being sent empty.
     */
    @GET("dictionary/recommended")
    fun getRecommendedWords(@Query("limit") limit: Int? = 50, @Query("skip") skip: Int = 0, @Query("materialId") materialId: String?, @Query("type") type: String?, @Query("_fields") fields: String): Single<ResponseDataWrapper<WordsSelectionResponseModel>>

    @GET("me")
    fun getLearningMaterials(@Query("_fields") fields: String): Single<ResponseDataWrapper<ProfileResponse>>

    @PUT("dictionary")
    fun addWordsToLearn(@Body model: AddWordToLearnRequestDTO): Completable

    @GET("courses/dialogues")
    fun getDialogsCourse(): Single<DialogCourse>

    /**
     * _fields is fixed in the path here, so this call always asks for that field list, unlike the
     * user/settings calls that take fields as a parameter.
     */
    @PUT("user/settings?_fields=ageRange,contentAgeRating,languageAccent,motivation,learningDirection,languageLevel,navigation,email")
    fun sendEmailData(@Body data: SendEmailRequestModel): Completable

    @PUT("user/settings")
    fun setAgeRatingSettings(@Query("_fields") fields: String, @Body model: UpdateUserAgeRatingRequest): Single<ResponseDataWrapper<UserSettingsResponse>>

    /**
     * Same fixed-query pattern, asking only for coursesView.
     */
    @PUT("user/settings?_fields=coursesView")
    fun sendCoursesView(@Body body: CoursesViewBody): Completable

    /**
     * These three PUTs share user/settings and differ only in body type; each emits the updated
     * settings, limited to the requested fields.
     */
    @PUT("user/settings")
    fun setDailyGoalTimeSettings(
        @Query("_fields") fields: String,
        @Body model: UpdateDailyGoalsTimeRequest,
    ): Single<ResponseDataWrapper<UserSettingsResponse>>

    @PUT("user/settings")
    fun setUserNameSettings(
        @Query("_fields") fields: String,
        @Body model: UpdateUserNameAndAvatarRequest,
    ): Single<ResponseDataWrapper<UserSettingsResponse>>

    @PUT("user/settings")
    fun setWordsSetSettings(
        @Query("_fields") fields: String,
        @Body model: UpdateUserWordSetRequest,
    ): Single<ResponseDataWrapper<UserSettingsResponse>>


    @GET("lessons/{id}")
    fun getLessonWithExercisesById(@Path("id") lessonId: String): Single<LessonResponse>

    @GET("lessons/{id}/words")
    fun getLessonWordsById(@Path("id") lessonId: String): Single<LessonWordsResponse>

    /**
     * user/config is also written by uploadRemoteConfig; both PUTs complete without reading a body
     * but send different body types.
     */
    @PUT("user/config")
    fun putUserParams(@Body params: UserParamsRequest): Completable

    /**
     * eventId fills the path, and the caller's JsonObject is serialized as the body, so an empty
     * object goes out as {}.
     */
    @POST("user/message/{eventId}/redeem")
    fun redeemDiscount(@Path("eventId") eventId: String, @Body empty: JsonObject): Completable

    @POST("user/support/requests")
    fun sendRequest(@Body requestDTO: NewFeedBackRequestDTO): Single<ResponseDataWrapper<NewFeedBackResponseDTO>>

    @GET("books/{id}")
    fun getBook(@Path("id") bookId: String, @Query("_fields") fields: String): Single<ResponseDataWrapper<BookDTO>>

    /**
     * limit and skip page through the content as query parameters, and includeText is sent as true
     * or false.
     */
    @GET("books/{id}/read/partial")
    fun getBookContentPart(@Path("id") bookId: String, @Query("limit") limit: Long, @Query("skip") skip: Long, @Query("includeText") includeText: Boolean): Single<ResponseDataWrapper<BookContentDTO>>

    @PUT("books/{id}/touch")
    fun saveBookReadPosition(@Path("id") bookId: String, @Body model: SaveBookReaderPositionDTO): Completable

    @Streaming
    @GET
    fun getFullText(@Url url: String): Single<String>

    @PUT("user/config")
    fun uploadRemoteConfig(@Body body: RemoteConfigUploadingBody): Completable

    /**
     * Both plan lookups use GET plans: this one filters by currency, the next by a single planIds
     * value, so several names must already be joined into one string.
     */
    @GET("plans")
    fun getAllStripeSubscriptionPlans(@Query("currency") currency: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>>

    @GET("plans")
    fun getDetailPlansByNames(@Query("planIds") joinNames: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>>

    /**
     * The request model goes out as the body and fields as the _fields query; the Completable
     * ignores any response body.
     */
    @POST("subscription/android")
    fun activateSubscription(
        @Query("_fields") fields: String,
        @Body productId: ActivateSubscriptionRequestModel
    ): Completable

    @POST("subscription/huawei")
    fun activateHuaweiPay(@Body activateModel: ActivateHuaweiPayRequestModel): Completable

    /**
     * test/vocabulary is one path used with three verbs: GET creates a test, POST fetches
     * variants, and PUT submits answers and emits the result.
     */
    @GET("test/vocabulary")
    fun createVocabularyTest(): Single<ResponseDataWrapper<CreateVocabularyTestResponse>>

    @POST("test/vocabulary")
    fun getVocabularyTestVariants(@Body request: VocabularyTestVariantsRequest): Single<ResponseDataWrapper<AllVariantsVocabularyTestResponse>>

    @PUT("test/vocabulary")
    fun checkVocabularyTestAnswers(@Body request: VocabularyTestResultRequest): Single<ResponseDataWrapper<VocabularyTestResultResponse>>

    /**
     * dateFrom and dateTo are passed as strings unchanged, so their format is whatever the caller
     * builds.
     */
    @GET("me/stats/words")
    fun getWordsStatsByPeriod(@Query("dateFrom") dateFrom: String, @Query("dateTo") dateTo: String): Single<ResponseDataWrapper<UserWordsStatsByPeriodResponse>>

    @POST("user/progress/time")
    fun syncUserUsageTime(@Body model: UsageTimeSyncRequestModel): Completable
}
