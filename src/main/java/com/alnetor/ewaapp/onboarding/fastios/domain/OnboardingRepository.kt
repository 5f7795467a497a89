/*
 * Declares the data operations the onboarding flow relies on: loading, saving and clearing an
 * OnboardingModel, syncing it into a NavigationItem, and reading or storing language codes, the
 * mature-age flag and the user email. Loading and syncing return RxJava Single values, sending the
 * email returns a Completable, and the rest are plain synchronous calls.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain

import com.alnetor.ewaapp.onboarding.fastios.domain.entity.NavigationItem
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import io.reactivex.Completable
import io.reactivex.Single

interface OnboardingRepository {

    fun getOnboardingModel(): Single<OnboardingModel>

    fun saveStateOnboarding(onboardingModel: OnboardingModel)

    fun clearSavedStateOnboarding()

    fun syncOnboardingData(onboardingModel: OnboardingModel): Single<NavigationItem>

    fun getLanguageCode(): String?

    fun getLanguageToLearnCode(): String?

    fun getDefaultValuesForPages(): Map<OnboardingPageId, String?>

    fun saveMatureAge(isMature: Boolean)

    fun saveLanguage(language: String)

    fun saveLanguageToLearnCode(languageToLearnCode: String)

    fun getMatureAgeValueIds(): List<String>

    fun sendUserEmail(email: String): Completable

    fun saveUserEmail(email: String)
}
