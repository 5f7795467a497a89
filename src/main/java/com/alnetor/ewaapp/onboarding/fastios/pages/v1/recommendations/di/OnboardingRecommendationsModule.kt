/*
 * Dagger wiring for the recommendations page inside FastIosOnboardingScope: it binds the
 * repository, interactor and courses repository to their implementations and builds the presenter
 * from them. Every binding here is scoped, so within one component the presenter and any other
 * injector get the same interactor, and with it the interactor's cached recommendation result.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.di

import com.alnetor.ewaapp.courses.classic.data.repository.CoursesRepositoryImpl
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingScope
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.OnboardingRecommendationsPresenter
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.data.OnboardingRecommendationsRepositoryImpl
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.OnboardingRecommendationsInteractor
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.OnboardingRecommendationsInteractorImpl
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.OnboardingRecommendationsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class OnboardingRecommendationsModule {
    @Module
    companion object{
        @FastIosOnboardingScope
        @Provides
        @JvmStatic
        fun providePresenter(
            interactor: OnboardingRecommendationsInteractor,
            onboardingInteractor: OnboardingInteractor,
            coursesRepository: CoursesRepository,
            courseProgressRepository: CourseProgressRepository
        ): OnboardingRecommendationsPresenter {
            return OnboardingRecommendationsPresenter(
                interactor,
                onboardingInteractor,
                coursesRepository,
                courseProgressRepository
            )
        }
    }

    @FastIosOnboardingScope
    @Binds
    abstract fun bindsRepository(impl: OnboardingRecommendationsRepositoryImpl) : OnboardingRecommendationsRepository

    /**
     * CoursesRepository is bound here so the presenter's courses dependency resolves within this
     * scope.
     */
    @FastIosOnboardingScope
    @Binds
    abstract fun bindsCourseRepository(impl: CoursesRepositoryImpl): CoursesRepository

    @FastIosOnboardingScope
    @Binds
    abstract fun bindsInteractor(impl: OnboardingRecommendationsInteractorImpl) : OnboardingRecommendationsInteractor

}
