/*
 * Dagger component for the fast onboarding flow, tied to FastIosOnboardingScope and built from
 * FastIosOnboardingDependencies plus two modules. It extends the dependency interfaces of several
 * onboarding pages and of the subscription and sale screens. A built instance can therefore be
 * passed to each of those screens as their source of dependencies. Fragments without their own
 * components get their fields filled through the inject methods. The component has to be created
 * through its factory before any injection or hand-off.
 */
package com.alnetor.ewaapp.onboarding.fastios.di

import com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.di.OnboardingLeaveEmailDependencies
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.di.OnboardingListDependencies
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating.OnboardingProgramCalculatingFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report.OnboardingProgramReportFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.OnboardingRecommendationsFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.di.OnboardingRecommendationsModule
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.di.OnboardingWelcomeDependencies
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di.LanguageToLearnDependencies
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.di.LoadingDependencies
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di.NativeLanguageDependencies
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingFragment
import com.alnetor.ewaapp.sales.presentation.sale.di.SaleFragmentDependencies
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.di.ChineseSubscriptionDependencies
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.ThreeTrialsDependencies
import dagger.Component

@FastIosOnboardingScope
@Component(
    dependencies = [FastIosOnboardingDependencies::class],
    modules = [
        FastIosOnboardingModule::class,
        OnboardingRecommendationsModule::class
    ]
)
/**
 * Dagger generates an implementation for every provision method inherited from these interfaces.
 * Each one must be satisfiable from the two modules or from FastIosOnboardingDependencies, or the
 * graph fails to compile.
 */
interface FastIosOnboardingComponent : OnboardingWelcomeDependencies,
    OnboardingListDependencies,
    OnboardingLeaveEmailDependencies,
    NativeLanguageDependencies,
    LanguageToLearnDependencies,
    ThreeTrialsDependencies,
    ChineseSubscriptionDependencies,
    SaleFragmentDependencies,
    LoadingDependencies {

    fun inject(fragment: OnboardingProgramCalculatingFragment)
    fun inject(fragment: OnboardingProgramReportFragment)
    fun inject(fragment: OnboardingRecommendationsFragment)
    fun inject(activity: FastIosOnboardingFragment)

    @Component.Factory
    interface Factory {
        // This is the only way to create the component. The passed object supplies every binding
        // the graph takes from outside.
        fun create(dependencies: FastIosOnboardingDependencies): FastIosOnboardingComponent
    }
}
