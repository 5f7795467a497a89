/*
 * Lists what the survey feature needs from its host, supplied through
 * SurveyComponentHolder.dependencyProvider. isUserPremium is the only member with a default body,
 * and it returns true unless an implementation overrides it.
 */
package com.alnetor.survey

import android.content.Context

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.module_injector.BaseFeatureDependencies
import com.alnetor.survey_core.repository.SurveyRepository

interface SurveyFeatureDependencies : BaseFeatureDependencies {
    fun getContext(): Context
    fun getSurveyRepository(): SurveyRepository
    fun getEventLogger(): EventLoggerOverall
    fun getL10ResourcesProvider(): L10nResourcesOverall
    fun isUserPremium(): Boolean = true
    fun getAppInstallTimestamp(): Long
}
