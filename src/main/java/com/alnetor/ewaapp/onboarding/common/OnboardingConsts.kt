/*
 * Maps onboarding answer values (age ranges, language levels, motivations, ways to learn) to
 * icons, display text and analytics events, and also holds key names. Every lookup switches on the
 * raw string, so values must stay distinct across groups; at present none repeat. An unknown value
 * gives 0 or null rather than throwing, which leaves the caller to handle the missing case.
 */
package com.alnetor.ewaapp.onboarding.common

import androidx.annotation.DrawableRes
import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAge18_21
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAge22_35
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAge36_50
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAgeLess18
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAgeMore50
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageLevelAdvancedSelected
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageLevelBeginnerSelected
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageLevelIntermediateSelected
import com.alnetor.ewaapp.onboarding.common.events.OnboardingMotivationCommunicateClicked
import com.alnetor.ewaapp.onboarding.common.events.OnboardingMotivationEducationClicked
import com.alnetor.ewaapp.onboarding.common.events.OnboardingMotivationGoodJobClicked
import com.alnetor.ewaapp.onboarding.common.events.OnboardingMotivationTravelClicked
import com.alnetor.ewaapp.onboarding.common.events.OnboardingMotivationWatchMoviesClicked
import com.alnetor.ewaapp.onboarding.common.events.OnboardingWayToLearnBooks
import com.alnetor.ewaapp.onboarding.common.events.OnboardingWayToLearnCourses
import com.alnetor.ewaapp.onboarding.common.events.OnboardingWayToLearnWords

object OnboardingConsts {

    /**
     * These are key names kept apart from the answer values; none of the lookups below read them.
     */
    const val KEY_ACTIVE_PROFILE = "activeProfile"
    const val KEY_EMAIL = "email"
    const val KEY_LANGUAGE_LEVEL = "languageLevel"
    const val KEY_LANGUAGE = "language"
    const val KEY_LEARNING_DIRECTION = "learningDirection"
    const val KEY_AGE_RANGE = "ageRange"



    //age
    const val AGE_0_17 = "0-17"
    const val AGE_18_21 = "18-21"
    const val AGE_22_35 = "22-35"
    const val AGE_36_50 = "36-50"
    const val AGE_50_PLUS = "50+"

    //languageLevel
    const val LANGUAGE_LEVEL_BEGINNER = "beginner"
    const val LANGUAGE_LEVEL_INTERMEDIATE = "intermediate"
    const val LANGUAGE_LEVEL_ADVANCED = "advanced"
    /**
     * Each default aliases one member of its group, so changing the value of the aliased constant
     * also changes the default.
     */
    const val LANGUAGE_LEVEL_DEFAULT = LANGUAGE_LEVEL_BEGINNER

    //motivation
    const val MOTIVATION_EDUCATION = "education"
    const val MOTIVATION_SKILLS = "skills"
    const val MOTIVATION_BUSINESS = "business"
    const val MOTIVATION_COMMUNICATION = "communication"
    const val MOTIVATION_TRAVELING = "traveling"
    const val MOTIVATION_DEFAULT = MOTIVATION_EDUCATION

    //way to learn
    const val WAY_TO_LEARN_COURSES = "courses"
    const val WAY_TO_LEARN_BOOKS = "books"
    const val WAY_TO_LEARN_WORDS = "words"
    const val WAY_TO_LEARN_DEFAULT = WAY_TO_LEARN_BOOKS

    /**
     * Returns an icon only for motivations and ways to learn. Language levels and ages fall to
     * else and yield 0, so callers get 0 as the no-icon result.
     */
    @DrawableRes
    fun createIconResByValuePage(value: String): Int {
        return when (value) {
            MOTIVATION_EDUCATION -> R.drawable.ic_icon_books_60dp

            WAY_TO_LEARN_COURSES -> R.drawable.ic_icon_film_colored_60dp
            WAY_TO_LEARN_BOOKS -> R.drawable.ic_icon_books_colored_60dp
            WAY_TO_LEARN_WORDS -> R.drawable.ic_icon_study_colored_60dp


            MOTIVATION_SKILLS -> R.drawable.ic_icon_film_60dp
            MOTIVATION_TRAVELING -> R.drawable.ic_icon_travel_60dp
            MOTIVATION_BUSINESS -> R.drawable.ic_icon_job_60dp
            MOTIVATION_COMMUNICATION -> R.drawable.ic_icon_connect_60dp


            else -> 0
        }
    }

    /**
     * Works in two passes. First the value is looked up as a string resource and turned into text
     * by stringResConvert. The age table runs only if that pass gives null. Example:
     * "intermediate" gives stringResConvert of the second level item. "22-35" has no resource, so
     * the first pass yields null and "22-35" is returned as is. "unknown" gives null.
     */
    fun createTextByValuePage(value: String, stringResConvert: (Int) -> String?): String? {
        val result = when(value) {
            LANGUAGE_LEVEL_BEGINNER -> R.string.onboarding_choose_level_first_item
            LANGUAGE_LEVEL_INTERMEDIATE -> R.string.onboarding_choose_level_second_item
            LANGUAGE_LEVEL_ADVANCED -> R.string.onboarding_choose_level_third_item

            MOTIVATION_EDUCATION -> R.string.onboarding_choose_motivation_third_item
            MOTIVATION_SKILLS -> R.string.onboarding_choose_motivation_first_item
            MOTIVATION_TRAVELING -> R.string.onboarding_choose_motivation_second_item
            MOTIVATION_BUSINESS -> R.string.onboarding_choose_motivation_forth_item
            MOTIVATION_COMMUNICATION -> R.string.onboarding_choose_motivation_fifth_item


            WAY_TO_LEARN_COURSES -> R.string.way_to_learn_first_item
            WAY_TO_LEARN_BOOKS -> R.string.way_to_learn_second_item
            WAY_TO_LEARN_WORDS -> R.string.way_to_learn_third_item

            else -> null
        }?.let { stringResConvert(it) }

        return result ?: when(value) {
            // Ages have no string resource, and each one matches itself here, so a value such as
            // "50+" is shown exactly as it is stored.
            AGE_0_17 -> AGE_0_17
            AGE_18_21 -> AGE_18_21
            AGE_22_35 -> AGE_22_35
            AGE_36_50 -> AGE_36_50
            AGE_50_PLUS -> AGE_50_PLUS
            else -> null
        }
    }

    /**
     * Builds a new event object on every call for each known value across all four groups, and
     * returns null for any other value.
     */
    fun createAnalyticEventClickByValuePage(value: String): AnalyticEvent? {
        return when(value) {
            LANGUAGE_LEVEL_BEGINNER -> OnboardingLanguageLevelBeginnerSelected()
            LANGUAGE_LEVEL_INTERMEDIATE -> OnboardingLanguageLevelIntermediateSelected()
            LANGUAGE_LEVEL_ADVANCED -> OnboardingLanguageLevelAdvancedSelected()

            MOTIVATION_EDUCATION -> OnboardingMotivationEducationClicked()
            // Event class names do not follow the value names; MOTIVATION_SKILLS, for instance,
            // gives OnboardingMotivationWatchMoviesClicked, so trace events through this mapping
            // rather than by name.
            MOTIVATION_SKILLS -> OnboardingMotivationWatchMoviesClicked()
            MOTIVATION_TRAVELING -> OnboardingMotivationTravelClicked()
            MOTIVATION_BUSINESS -> OnboardingMotivationGoodJobClicked()
            MOTIVATION_COMMUNICATION -> OnboardingMotivationCommunicateClicked()


            WAY_TO_LEARN_COURSES -> OnboardingWayToLearnCourses()
            WAY_TO_LEARN_BOOKS -> OnboardingWayToLearnBooks()
            WAY_TO_LEARN_WORDS -> OnboardingWayToLearnWords()


            AGE_0_17 -> OnboardingChooseAgeLess18()
            AGE_18_21 -> OnboardingChooseAge18_21()
            AGE_22_35 -> OnboardingChooseAge22_35()
            AGE_36_50 -> OnboardingChooseAge36_50()
            AGE_50_PLUS -> OnboardingChooseAgeMore50()
            else -> null
        }
    }
}
