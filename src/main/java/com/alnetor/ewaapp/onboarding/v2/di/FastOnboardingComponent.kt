/*
 * Dagger component for the fast onboarding flow. It is created through its Factory from a
 * FastOnboardingDependencies object and gets its bindings from FastOnboardingModule and
 * OnboardingRecommendationsModule under FastOnboardingScope. Because it also extends the page
 * dependency interfaces, FastOnboardingModule passes this component instance to each page builder.
 * The inject methods fill the fields of four fragments.
 */
package com.alnetor.ewaapp.onboarding.v2.di

import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.di.OnboardingLeaveEmailDependencies
import com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.di.OnboardingListDependencies
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating.OnboardingProgramCalculatingFragment
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report.OnboardingProgramReportFragment
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.OnboardingRecommendationsFragment
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.di.OnboardingRecommendationsModule
import com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.di.OnboardingWelcomeDependencies
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di.LanguageToLearnDependencies
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.di.LoadingDependencies
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.di.NativeLanguageDependencies
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingFragment
import com.alnetor.ewaapp.sales.presentation.sale.di.SaleFragmentDependencies
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.di.ChineseSubscriptionDependencies
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.ThreeTrialsDependencies

import dagger.Component

@FastOnboardingScope
@Component(
    dependencies = [FastOnboardingDependencies::class],
    modules = [FastOnboardingModule::class, OnboardingRecommendationsModule::class]
)
/**
 * Dagger fails at compile time unless every provision method of these page interfaces can be
 * satisfied from the modules or from FastOnboardingDependencies.
 */
interface FastOnboardingComponent :
    OnboardingWelcomeDependencies,
    OnboardingListDependencies,
    OnboardingLeaveEmailDependencies,
    NativeLanguageDependencies,
    LanguageToLearnDependencies,
    ThreeTrialsDependencies,
    ChineseSubscriptionDependencies,
    SaleFragmentDependencies,
    LoadingDependencies {

    @Component.Factory
    interface Factory {
        /**
         * Builds the component. The object passed in stays the source of all upstream bindings for
         * as long as the component lives.
         */
        fun create(dependencies: FastOnboardingDependencies): FastOnboardingComponent
    }

    fun inject(activity: FastOnboardingFragment)
    fun inject(onboardingProgramReportFragment: OnboardingProgramReportFragment)
    fun inject(onboardingProgramCalculatingFragment: OnboardingProgramCalculatingFragment)
    fun inject(onboardingRecommendationsFragment: OnboardingRecommendationsFragment)
}
