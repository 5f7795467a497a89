/*
 * Maps the current page of an OpenPageModel to a new Fragment instance for that page. The when
 * expression on the page id is the only logic, and ids it does not list yield null. PageFactory
 * holds no state, so each createPage call builds a fresh fragment.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages

import androidx.fragment.app.Fragment
import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingScope
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.OnboardingLeaveEmailFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.OnboardingListFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating.OnboardingProgramCalculatingFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report.OnboardingProgramReportFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.OnboardingRecommendationsFragment
import com.alnetor.ewaapp.onboarding.fastios.presentation.model.OpenPageModel
import javax.inject.Inject

@FastIosOnboardingScope
class PageFactory @Inject constructor() {

    fun createPage(openPageModel: OpenPageModel): Fragment? {
        return when (openPageModel.currentPage.id) {
            // Four question pages share one list fragment class.
            OnboardingPageId.AGE,
            OnboardingPageId.MOTIVATION,
            OnboardingPageId.WAY_TO_LEARN,
            OnboardingPageId.LANGUAGE_LEVEL -> {
                // The page id is passed into the list fragment, so one fragment class can render
                // whichever of the four list pages was requested.
                OnboardingListFragment.createInstance(openPageModel.currentPage.id)
            }
            OnboardingPageId.PERSONAL_PROGRAM_CALCULATING -> {
                OnboardingProgramCalculatingFragment()
            }
            OnboardingPageId.PERSONAL_PROGRAM_REPORT -> {
                OnboardingProgramReportFragment()
            }
            OnboardingPageId.LEAVE_EMAIL -> {
                OnboardingLeaveEmailFragment.newInstance()
            }
            OnboardingPageId.RECOMMENDATION -> {
                OnboardingRecommendationsFragment.newInstance()
            }
            else -> null
        }
    }
}
