/*
 * Maps onboarding page ids, book types and material types to the fixed strings used as analytics
 * values. Each function is marked JvmStatic, so Java code can call it directly on the object.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewaapp.models.MaterialType
import com.alnetor.library_domain.BookType
import kotlin.jvm.JvmStatic

object AnalyticsTypeConverter {
    /**
     * The mapped names are joined with commas and no spaces, keeping list order and duplicates;
     * for example [WELCOME, AGE] gives "signIn,ageRange".
     */
    @JvmStatic
    fun convertOnBoardingWhiteSteps(steps: List<OnboardingPageId>): String {
        return steps.joinToString(",") { step ->
            when (step) {
                OnboardingPageId.WELCOME -> "signIn"
                OnboardingPageId.CHOOSE_LANGUAGE -> "language"
                OnboardingPageId.LANGUAGE_TO_LEARN -> "activeProfile"
                OnboardingPageId.LANGUAGE_LEVEL -> "languageLevel"
                OnboardingPageId.AGE -> "ageRange"
                OnboardingPageId.MOTIVATION -> "motivation"
                OnboardingPageId.WAY_TO_LEARN -> "learningDirection"
                OnboardingPageId.PERSONAL_PROGRAM_CALCULATING -> "program"
                OnboardingPageId.PERSONAL_PROGRAM_REPORT -> "programResults"
                OnboardingPageId.SUBSCRIPTION -> "subscriptions"
                OnboardingPageId.RECOMMENDATION -> "recommendations"
                OnboardingPageId.LEAVE_EMAIL -> "email"
                OnboardingPageId.MOTIVATION_MULTIPLE_SELECTION -> "multiple_motivation"
                OnboardingPageId.WAY_TO_LEARN_MULTIPLE_SELECTION -> "multiple_learningDirection"
                OnboardingPageId.WARMING -> "warming"
                OnboardingPageId.COURSE_OVERVIEW -> "course_overview"
            }
        }
    }

    /**
     * The expression body returns the when result, so every BookType constant needs a branch; the
     * same holds for MaterialType below.
     */
    @JvmStatic
    fun convertBookType(type: BookType) = when(type) {
        BookType.BOOK -> "book"
        BookType.ARTICLE -> "article"
    }

    @JvmStatic
    fun convertMaterialType(type: MaterialType) = when(type) {
        MaterialType.MOVIE -> "movie"
        MaterialType.EPISODE -> "episode"
        MaterialType.BOOK -> "book"
        MaterialType.SEASON -> "season"
        MaterialType.SERIAL -> "serial"
    }
}
