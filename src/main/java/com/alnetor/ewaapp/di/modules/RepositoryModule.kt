/*
 * Dagger bindings map each repository interface to its implementation as an app-wide singleton.
 * One unscoped provider chooses which courses repository serves the shared CommonCoursesRepository
 * type. It receives both candidate repositories through the @Binds methods below and picks one at
 * injection time from the user's current setting.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.courses.classic.data.repository.CoursesRepositoryImpl
import com.alnetor.ewaapp.courses.classic.data.repository.LessonWordsRepositoryImpl
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.data.repository.CourseProgressRepositoryImpl
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.courses.roadmap.data.repository.RoadmapRepositoryImpl
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.presentation.lesson.data.repository.LessonRepositoryImpl
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
abstract class RepositoryModule {
    @Module
    companion object {
        // Picks the courses source matching the user's chosen courses view
        @Provides
        @JvmStatic
        fun provide(userInteractor: UserInteractor,
                    roadmapRepository: RoadmapRepository,
                    coursesRepository: CoursesRepository): CommonCoursesRepository {
            // The provider has no scope, so the setting is read again on every injection. A
            // consumer created before the user switches views keeps the repository it was given.
            // The when is an expression with no else branch, so a new CoursesView value fails to
            // compile here until it is mapped.
            return when (userInteractor.getUser().coursesView) {
                User.CoursesView.TREE -> coursesRepository
                User.CoursesView.ROADMAP -> roadmapRepository
            }
        }
    }

    @Binds
    @Singleton
    abstract fun provideCoursesRepository(impl: CoursesRepositoryImpl): CoursesRepository

    @Binds
    @Singleton
    abstract fun provideLessonWordsRepository(impl: LessonWordsRepositoryImpl): LessonWordsRepository

    @Binds
    @Singleton
    abstract fun provideRoadmapRepository(impl: RoadmapRepositoryImpl): RoadmapRepository

    @Binds
    @Singleton
    abstract fun provideCourseProgressRepository(impl: CourseProgressRepositoryImpl): CourseProgressRepository

    @Binds
    @Singleton
    abstract fun provideLessonRepository(impl: LessonRepositoryImpl): LessonRepository
}
