/*
 * Lists what the roadmap screen's Dagger component takes from its host. Each method is exposed to
 * any component that names this interface among its dependencies, so the implementing object
 * decides the instances and their lifetimes.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.remoteconfig.RemoteConfigUseCase

/**
 * Methods take no arguments, so each value comes entirely from whatever object implements this
 * interface.
 */
interface RoadmapDependencies {

    fun provideUserInteractor() : UserInteractor

    fun provideLanguageInteractorFacade(): LanguageInteractorFacade

    fun provideCoursesCoordinator(): CoursesCoordinator

    fun provideErrorHandler(): ErrorHandler

    fun provideEventsLogger(): EventsLogger

    fun provideCourseProgressRepository(): CourseProgressRepository

    fun provideRoadmapRepository(): RoadmapRepository

    fun provideAndroidTimeCapsule(): AndroidTimeCapsule

    fun provideDeeplinkManager(): DeeplinkManager

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase

    fun provideL10nResourcesProvider(): L10nResourcesProvider
}
