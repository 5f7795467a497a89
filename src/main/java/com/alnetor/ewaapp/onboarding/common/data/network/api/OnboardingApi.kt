/*
 * Declares the Retrofit endpoints the onboarding flow uses to read recommendations and write user
 * settings, each returning an RxJava Single or Completable that the caller must subscribe to
 * before any request runs. Three of the four calls target the user/settings resource with PUT and
 * differ only in body type and the _fields query value.
 */
package com.alnetor.ewaapp.onboarding.common.data.network.api

import com.alnetor.ewa_core.data.UserSettingsResponse
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.onboarding.common.data.network.model.CoursesViewBody
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnBoardingRequestModel
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnBoardingResponse
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnboardingRecommendationsResponse
import com.alnetor.ewaapp.onboarding.common.data.network.model.SendUserEmailRequestBody

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface OnboardingApi {

    /**
     * The _fields list is fixed in the path, so every call sends it unchanged; it names
     * languageAccent and navigation, which OnBoardingResponse reads but OnBoardingRequestModel
     * never sends.
     */
    @PUT("user/settings?_fields=ageRange,contentAgeRating,languageAccent,motivation,learningDirection,languageLevel,navigation,email")
    fun sendOnboardingData(@Body data: OnBoardingRequestModel): Single<ResponseDataWrapper<OnBoardingResponse>>

    /**
     * Both query values are non-null Strings, so each request carries both lang and languageLevel.
     */
    @GET("onboarding")
    fun getOnBoardingRecommendations(
            @Query("lang") lang: String,
            @Query("languageLevel") level: String
    ): Single<ResponseDataWrapper<OnboardingRecommendationsResponse>>

    /**
     * Completable drops any response body and reports only success or error.
     */
    @PUT("user/settings?_fields=coursesView")
    fun sendCoursesView(@Body body: CoursesViewBody): Completable

    /**
     * Callers that omit fields send _fields=contactEmail, a different key from the email field
     * used by sendOnboardingData.
     */
    @PUT("user/settings")
    fun setUserEmail(
            @Query("_fields") fields: String = "contactEmail",
            @Body body: SendUserEmailRequestBody
    ): Single<ResponseDataWrapper<UserSettingsResponse>>
}
