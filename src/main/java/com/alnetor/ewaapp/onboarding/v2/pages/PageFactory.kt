/*
 * Maps the current page id of an OpenPageModel to a newly built onboarding fragment, or to null
 * when the id is not one of those listed here. The four question-style ids share one list
 * fragment, which receives the id so a single class can render each of those questions. Every
 * other listed id gets its own fragment class. A new instance is built on every call, so nothing
 * is reused between calls.
 */
package com.alnetor.ewaapp.onboarding.v2.pages

import androidx.fragment.app.Fragment
import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingScope
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.OnboardingLeaveEmailFragment
import com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.OnboardingListFragment
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating.OnboardingProgramCalculatingFragment
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report.OnboardingProgramReportFragment
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.OnboardingRecommendationsFragment
import com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.OnboardingWelcomeFragment
import com.alnetor.ewaapp.onboarding.v2.presentation.model.OpenPageModel
import javax.inject.Inject

/**
 * As a Dagger scope annotation, this yields one factory instance per FastOnboardingScope
 * component.
 */
@FastOnboardingScope
class PageFactory @Inject constructor() {
    fun createPage(openPageModel: OpenPageModel): Fragment? {
        return when (openPageModel.currentPage.id) {
            OnboardingPageId.WELCOME -> OnboardingWelcomeFragment()

            OnboardingPageId.LANGUAGE_LEVEL,
            OnboardingPageId.WAY_TO_LEARN,
            OnboardingPageId.MOTIVATION,
            OnboardingPageId.AGE ->
                OnboardingListFragment.createInstance(openPageModel.currentPage.id)

            OnboardingPageId.PERSONAL_PROGRAM_CALCULATING -> OnboardingProgramCalculatingFragment()
            OnboardingPageId.PERSONAL_PROGRAM_REPORT -> OnboardingProgramReportFragment()
            OnboardingPageId.LEAVE_EMAIL -> OnboardingLeaveEmailFragment.newInstance()
            OnboardingPageId.RECOMMENDATION -> OnboardingRecommendationsFragment.newInstance()

            else -> null
        }
    }
}
