/*
 * Declares the contract for uploading a finished onboarding result, with completion or failure
 * reported through an RxJava Completable.
 */
package com.alnetor.ewaapp.onboarding.chat.domain

import com.alnetor.ewaapp.onboarding.chat.domain.models.OnboardingResult

import io.reactivex.Completable

interface OnboardingRepository {

    fun syncOnboardingResult(onboardingResult: OnboardingResult): Completable
}
