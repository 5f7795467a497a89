/*
 * Wraps each ApiService call so the returned Single, Completable or Observable keeps its
 * successful result, but any error is replaced by what ServerExceptionParser.parseRequestException
 * makes of it. ApiClient implements ApiService itself and holds the real service, so it can be
 * passed wherever the interface is expected, and each override forwards to the method of the same
 * name. Only two calls add work before that shared wrapping: signIn rebuilds 403 responses, and
 * the Stripe plan lookup upper-cases the currency. The calls share no state and need no particular
 * order.
 */
package com.alnetor.ewaapp.data.network

import android.annotation.SuppressLint
import com.alnetor.ewa_core.api.models.LanguageRequestModel
import com.alnetor.ewa_core.api.models.requests.AnonymousAuthRequestModel
import com.alnetor.ewa_core.api.models.requests.EmailRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInWithSocialNetworkRequestModel
import com.alnetor.ewa_core.api.models.requests.SignUpRequestModel
import com.alnetor.ewa_core.data.ProfileResponse
import com.alnetor.ewa_core.data.UserSettingsResponse
import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewa_core.network.ServerExceptionParser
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
import com.alnetor.ewaapp.data.network.api.ApiService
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
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.HttpException

/**
 * Класс-обёртка для ApiService. Используется чтобы удобно
 * обрабатывать базовые ошибки, преобразовывать стандартные исключения
 * в более очевидные.
 */
@SuppressLint("CheckResult")
class ApiClient(
        private val apiService: ApiService
) : ApiService {
    /**
     * Like most overrides below, the request is forwarded unchanged, and only its error path is
     * altered, by the Single overload of bindWithDetails.
     */
    override fun getProfile(fields: String): Single<ResponseDataWrapper<ProfileResponse>> {
        return apiService.getProfile(fields)
                .bindWithDetails()
    }

    /**
     * Completable calls go through the Completable overload, so a failure surfaces as the parsed
     * exception while completion passes through untouched.
     */
    override fun putUserParams(params: UserParamsRequest): Completable {
        return apiService.putUserParams(params).bindWithDetails()
    }

    override fun getUserStatistics(): Single<ResponseDataWrapper<UserStatisticsResponse>> {
        return apiService.getUserStatistics()
                .bindWithDetails()
    }

    override fun getWordsStatsByPeriod(dateFrom: String, dateTo: String): Single<ResponseDataWrapper<UserWordsStatsByPeriodResponse>> {
        return apiService.getWordsStatsByPeriod(dateFrom, dateTo)
                .bindWithDetails()
    }

    override fun getUserProgress(period: String): Single<ResponseDataWrapper<UserProgressResponse>> {
        return apiService.getUserProgress(period)
                .bindWithDetails()
    }

    override fun syncUserUsageTime(model: UsageTimeSyncRequestModel): Completable {
        return apiService.syncUserUsageTime(model)
                .bindWithDetails()
    }

    override fun getLearningMaterials(fields: String): Single<ResponseDataWrapper<ProfileResponse>> {
        return apiService.getLearningMaterials(fields)
                .bindWithDetails()
    }

    /**
     * The nullable limit, materialId and type are forwarded as null with no defaults filled in, so
     * any meaning of null is left to ApiService.
     */
    override fun getRecommendedWords(limit: Int?, skip: Int, materialId: String?, type: String?, fields: String): Single<ResponseDataWrapper<WordsSelectionResponseModel>> {
        return apiService.getRecommendedWords(limit, skip, materialId, type, fields)
                .bindWithDetails()
    }

    override fun getRepeatWords(fields: String, limit: Int): Single<ResponseDataWrapper<DictionaryResponseModel>> {
        return apiService.getRepeatWords(
                fields, limit
        ).bindWithDetails()
    }

    override fun sendRequest(requestDTO: NewFeedBackRequestDTO): Single<ResponseDataWrapper<NewFeedBackResponseDTO>> {
        return apiService.sendRequest(
                requestDTO
        ).bindWithDetails()
    }

    /**
     * limit and skip are Long here and are forwarded as they are; the wrapper does no range
     * checking, so zero or negative values reach the service unchanged.
     */
    override fun getBookContentPart(
            bookId: String,
            limit: Long,
            skip: Long,
            includeText: Boolean
    ): Single<ResponseDataWrapper<BookContentDTO>> {
        return apiService.getBookContentPart(
                bookId, limit, skip, includeText
        ).bindWithDetails()
    }

    override fun addWordsToLearn(model: AddWordToLearnRequestDTO): Completable {
        return apiService.addWordsToLearn(model)
                .bindWithDetails()
    }

    override fun saveBookReadPosition(bookId: String, model: SaveBookReaderPositionDTO): Completable {
        return apiService.saveBookReadPosition(bookId, model)
                .bindWithDetails()
    }

    /**
     * Even this plain String result is wrapped, so failures of the text request reach callers in
     * the same parsed form as the other calls.
     */
    override fun getFullText(url: String): Single<String> {
        return apiService.getFullText(url)
                .bindWithDetails()
    }

    /**
     * signIn is the only call here with its own error mapping, applied before the shared one: a
     * 403 HttpException becomes an ApiNetworkException carrying the server's error text, and every
     * other error passes on unchanged.
     */
    override fun signIn(model: SignInRequestModel): Single<SignResponseModel> {
        return apiService.signIn(model)
                .onErrorResumeNext { throwable ->
                    if (throwable is HttpException && throwable.code() == 403) {
                        // The OkHttp error body can be read only once; a missing response or body
                        // leaves the message as an empty string rather than null.
                        val responseBody = throwable.response()?.errorBody()?.string() ?: ""
                        // This converted exception still flows through bindWithDetails below, so
                        // the parser receives an ApiNetworkException here rather than the
                        // HttpException.
                        Single.error(NetworkException.ApiNetworkException(403, 0.403, message = responseBody, originalException = throwable))
                    } else {
                        // Re-emitting the original throwable leaves non-403 failures to the shared
                        // parsing step alone.
                        Single.error(throwable)
                    }
                }
                .bindWithDetails()
    }

    /**
     * signUp, social sign-in, password restore, the account check and anonymous auth use only the
     * shared mapping, so a 403 from them gets no signIn-style rebuilding.
     */
    override fun signUp(model: SignUpRequestModel): Single<SignResponseModel> {
        return apiService.signUp(model)
                .bindWithDetails()
    }

    override fun signInBySocialNetworks(model: SignInWithSocialNetworkRequestModel): Single<SignResponseModel> {
        return apiService.signInBySocialNetworks(model)
                .bindWithDetails()
    }

    override fun restorePassword(model: EmailRequestModel): Single<StatusResponseModel> {
        return apiService.restorePassword(model)
                .bindWithDetails()
    }

    override fun checkAccountExists(authToken: String): Completable {
        return apiService.checkAccountExists(authToken)
                .bindWithDetails()
    }

    override fun anonymousAuth(model: AnonymousAuthRequestModel): Single<SignResponseModel> {
        return apiService.anonymousAuth(model)
                .bindWithDetails()
    }


    override fun signOut(): Completable {
        return apiService.signOut()
                .bindWithDetails()
    }

    /**
     * Each settings setter sends a fields string with its request body and returns the settings
     * wrapped in ResponseDataWrapper; the client adds nothing beyond error conversion.
     */
    override fun setUserNameSettings(
            fields: String,
            model: UpdateUserNameAndAvatarRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> {
        return apiService.setUserNameSettings(fields, model)
                .bindWithDetails()
    }

    override fun setAgeRatingSettings(
            fields: String,
            model: UpdateUserAgeRatingRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> {
        return apiService.setAgeRatingSettings(fields, model)
                .bindWithDetails()
    }

    override fun setWordsSetSettings(
            fields: String,
            model: UpdateUserWordSetRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> {
        return apiService.setWordsSetSettings(fields, model)
                .bindWithDetails()
    }

    override fun setDailyGoalTimeSettings(
            fields: String,
            model: UpdateDailyGoalsTimeRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> {
        return apiService.setDailyGoalTimeSettings(fields, model)
                .bindWithDetails()
    }

    override fun getDialogsCourse(): Single<DialogCourse> {
        return apiService.getDialogsCourse()
                .bindWithDetails()
    }

    override fun sendEmailData(data: SendEmailRequestModel): Completable {
        return apiService.sendEmailData(data)
                .bindWithDetails()
    }

    override fun sendCoursesView(body: CoursesViewBody): Completable {
        return apiService.sendCoursesView(body)
                .bindWithDetails()
    }

    override fun getLessonWithExercisesById(lessonId: String): Single<LessonResponse> {
        return apiService.getLessonWithExercisesById(lessonId)
                .bindWithDetails()
    }

    override fun getLessonWordsById(lessonId: String): Single<LessonWordsResponse> {
        return apiService.getLessonWordsById(lessonId)
                .bindWithDetails()
    }

    override fun chooseLanguage(model: LanguageRequestModel): Single<StatusResponseModel> {
        return apiService.chooseLanguage(model)
                .bindWithDetails()
    }

    override fun getAllStripeSubscriptionPlans(currency: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> {
        // The currency is upper-cased before it is sent, so "usd" is requested as "USD"; other
        // calls pass their strings as given.
        return apiService.getAllStripeSubscriptionPlans(currency.toUpperCase())
                .bindWithDetails()
    }

    override fun getDetailPlansByNames(joinNames: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> {
        return apiService.getDetailPlansByNames(joinNames)
                .bindWithDetails()
    }

    override fun activateSubscription(
            fields: String,
            productId: ActivateSubscriptionRequestModel
    ): Completable {
        return apiService.activateSubscription(fields, productId)
                .bindWithDetails()
    }

    override fun activateHuaweiPay(activateModel: ActivateHuaweiPayRequestModel): Completable {
        return apiService.activateHuaweiPay(activateModel)
                .bindWithDetails()
    }

    /**
     * With an expression body, the return type is whatever ApiService.redeemDiscount returns, and
     * the matching bindWithDetails overload is picked from that static type at compile time.
     */
    override fun redeemDiscount(eventId: String, empty: JsonObject) =
            apiService.redeemDiscount(eventId, empty)
                    .bindWithDetails()

    override fun createVocabularyTest(): Single<ResponseDataWrapper<CreateVocabularyTestResponse>> {
        return apiService.createVocabularyTest()
                .bindWithDetails()
    }

    override fun getVocabularyTestVariants(request: VocabularyTestVariantsRequest): Single<ResponseDataWrapper<AllVariantsVocabularyTestResponse>> {
        return apiService.getVocabularyTestVariants(request)
                .bindWithDetails()
    }

    override fun checkVocabularyTestAnswers(request: VocabularyTestResultRequest): Single<ResponseDataWrapper<VocabularyTestResultResponse>> {
        return apiService.checkVocabularyTestAnswers(request)
                .bindWithDetails()
    }

    override fun getBook(
            bookId: String,
            fields: String,
    ): Single<ResponseDataWrapper<BookDTO>> {
        // Named arguments bind bookId and fields by name, so reordering the interface parameters
        // cannot silently swap these two strings.
        return apiService.getBook(
                bookId = bookId,
                fields = fields,
        ).bindWithDetails()
    }

    override fun uploadRemoteConfig(body: RemoteConfigUploadingBody): Completable {
        return apiService.uploadRemoteConfig(body)
                .bindWithDetails()
    }

    /**
     * Each bindWithDetails overload touches only the error path: onErrorResumeNext swaps the
     * failure for a new error stream built from the parsed throwable, so values and completion
     * reach subscribers unchanged and no retry or fallback value is produced.
     */
    private fun <T> Observable<T>.bindWithDetails(): Observable<T> {
        return this.onErrorResumeNext { throwable: Throwable ->
            Observable.error(handleRequestError(throwable))
        }
    }

    /**
     * Single counterpart, used by every override above whose service call returns a Single.
     */
    private fun <T> Single<T>.bindWithDetails(): Single<T> {
        return this.onErrorResumeNext { throwable: Throwable ->
            Single.error(handleRequestError(throwable))
        }
    }

    /**
     * One overload per stream type lets every override end with the same call while keeping its
     * own return type.
     */
    private fun Completable.bindWithDetails(): Completable {
        return this.onErrorResumeNext { throwable: Throwable ->
            Completable.error(handleRequestError(throwable))
        }
    }

    /**
     * All request errors pass through this one delegation, so changing it changes error conversion
     * for every endpoint at once.
     */
    private fun handleRequestError(requestError: Throwable): Throwable {
        return ServerExceptionParser.parseRequestException(requestError)
    }

}
