/*
 * Declares the onboarding data operations: RxJava Single and Completable calls to load the model,
 * send an email and sync answers into a navigation target, plus plain getters and setters for
 * languages, age, email and saved state.
 */
package com.alnetor.ewaapp.onboarding.v2.domain

import com.alnetor.ewaapp.onboarding.v2.domain.entity.NavigationItem
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import io.reactivex.Completable
import io.reactivex.Single

interface OnboardingRepository {

    fun getOnboardingModel(): Single<OnboardingModel>
    fun sendUserEmail(email: String): Completable
    fun syncOnboardingData(onboardingModel: OnboardingModel): Single<NavigationItem>

    fun saveLanguage(language: String?)
    fun getLanguageCode(): String?

    fun saveLanguageToLearnCode(languageToLearnCode: String)
    fun getLanguageToLearnCode(): String?

    fun getMatureAgeValueIds(): List<String>
    fun saveMatureAge(isMature: Boolean)

    fun saveUserEmail(email: String)

    fun saveStateOnboarding(onboardingModel: OnboardingModel)
    fun clearSavedStateOnboarding()

    /**
     * Same map shape that OnboardingModel.substituteToEmptyValuePages takes, where null values are
     * skipped.
     */
    fun getDefaultValuesForPages(): Map<OnboardingPageId, String?>
}
