/*
 * Dagger module that wires the recommendations page of the fast onboarding flow. It binds the
 * interactor, repository and courses repository interfaces to their implementations. It then
 * builds the presenter from these, together with the shared onboarding interactor and the course
 * progress repository. Every binding is marked FastOnboardingScope, so each instance is shared
 * within that scope's component.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.di

import com.alnetor.ewaapp.courses.classic.data.repository.CoursesRepositoryImpl
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingScope
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.OnboardingRecommendationsPresenter
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.data.OnboardingRecommendationsRepositoryImpl
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsInteractor
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsInteractorImpl
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class OnboardingRecommendationsModule {

    /**
     * The scope matters here because the interactor keeps the last loaded recommendations in a
     * field. Every user of the interactor within the component therefore sees the same cache.
     */
    @FastOnboardingScope
    @Binds
    abstract fun bindsInteractor(impl: OnboardingRecommendationsInteractorImpl): OnboardingRecommendationsInteractor

    @FastOnboardingScope
    @Binds
    abstract fun bindsRepository(impl: OnboardingRecommendationsRepositoryImpl): OnboardingRecommendationsRepository

    @FastOnboardingScope
    @Binds
    abstract fun bindsCourseRepository(impl: CoursesRepositoryImpl): CoursesRepository

    @Module
    companion object {
        /**
         * Because the presenter is scoped too, repeated injections in the same component return
         * one presenter rather than building new ones.
         */
        @FastOnboardingScope
        @Provides
        @JvmStatic
        fun providePresenter(
            interactor: OnboardingRecommendationsInteractor,
            onboardingInteractor: OnboardingInteractor,
            coursesRepository: CoursesRepository,
            courseProgressRepository: CourseProgressRepository
        ): OnboardingRecommendationsPresenter {
            return OnboardingRecommendationsPresenter(interactor, onboardingInteractor, coursesRepository, courseProgressRepository)
        }
    }

}
