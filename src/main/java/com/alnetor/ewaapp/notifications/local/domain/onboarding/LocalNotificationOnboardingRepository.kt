/*
 * Reads and writes the onboarding reminder schedule; reading yields a Maybe, which can be empty.
 */
package com.alnetor.ewaapp.notifications.local.domain.onboarding

import io.reactivex.Completable
import io.reactivex.Maybe

interface LocalNotificationOnboardingRepository {
    fun getScheduleNotification(): Maybe<OnboardingNotificationSchedule>
    fun setScheduleNotification(schedule: OnboardingNotificationSchedule): Completable
}
