/*
 * Keeps the onboarding flow's data: it assembles the page list, restores and saves progress in
 * preferences, sends the answers to the server and stores the language, age flag and email
 * choices. getOnboardingModel first calls getPagesOrder, which reuses the stored order or builds
 * one from the remote config and stores it. createPage then builds each page, and the saved JSON
 * is laid over those fresh pages. saveStateOnboarding writes the JSON that getOnboardingModel
 * later reads, and clearSavedStateOnboarding removes both the progress and the stored order.
 * syncOnboardingData turns the page values into one request and maps the reply to a
 * NavigationItem.
 */
package com.alnetor.ewaapp.onboarding.fastios.data.repository

import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.common.OnboardingConsts
import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnBoardingRequestModel
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnboardingSaveModel
import com.alnetor.ewaapp.onboarding.common.data.network.model.SendUserEmailRequestBody
import com.alnetor.ewaapp.onboarding.fastios.data.mapping.getResultByPageId
import com.alnetor.ewaapp.onboarding.fastios.data.mapping.toEntity
import com.alnetor.ewaapp.onboarding.fastios.data.mapping.toSaveModel
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingRepository
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.NavigationItem
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingValuePage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.getValueByPageId
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Builds the pages from the remote config (the page order is kept in preferences, so a resumed
 * onboarding keeps its order) and restores the saved progress over them.
 */
class OnboardingRepositoryImpl @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val onboardingApi: OnboardingApi,
    private val remoteConfigUseCase: RemoteConfigUseCase
) : OnboardingRepository {

    /**
     * One Gson instance serves every read and write of both the progress JSON and the stored page
     * order.
     */
    private val gson = Gson()

    /**
     * Nothing runs until the Single is subscribed, and any exception thrown inside the callable
     * becomes the Single's error instead of escaping to the caller.
     */
    override fun getOnboardingModel(): Single<OnboardingModel> = Single.fromCallable {
        // A LinkedHashMap keeps insertion order, so the map iterates in page order.
        val pages = LinkedHashMap<OnboardingPageId, OnboardingPage>()
        getPagesOrder().forEach { pages[it] = createPage(it) }
        // getPagesOrder always yields at least one id, so first() finds a starting page; that page
        // (WELCOME on the config path) stays current unless saved progress names another.
        val model = OnboardingModel(pages.keys.first(), pages)

        // A blank string means nothing was saved, and JSON that fails to parse is treated the same
        // way, so unreadable progress leaves every page fresh instead of failing the Single.
        val saveModel = preferencesManager.onboardingState
            .takeIf { it.isNotBlank() }
            ?.let { runCatching { gson.fromJson(it, OnboardingSaveModel::class.java) }.getOrNull() }
        if (saveModel != null) {
            // A copy of the values is walked, so the loop is not disturbed if updatePage writes
            // back into the same map; pages with no saved result keep their fresh state, because
            // return@forEach only skips to the next page.
            pages.values.toList().forEach { page ->
                val result = saveModel.getResultByPageId(page.id) ?: return@forEach
                // A missing completion flag counts as not completed.
                val isCompleted = result.isCompleted ?: false
                // canSkip and the list's values always come from the freshly built page, so the
                // current config setting applies to resumed pages too; only completion and the
                // chosen value come from the saved result.
                model.updatePage(
                    when (page) {
                        is OnboardingListPage ->
                            OnboardingListPage(page.id, isCompleted, page.canSkip, page.values, result.currentValue)
                        is OnboardingValuePage -> page.copy(isCompleted = isCompleted, savedValue = result.savedValue)
                        else -> OnboardingPage(page.id, isCompleted, page.canSkip)
                    }
                )
            }
            // The saved current page is matched by enum name; a null or unknown name leaves the
            // first page current.
            OnboardingPageId.values().find { it.name == saveModel.currentPageId }
                ?.let(model::updateCurrentPositionByPageId)
        }
        model
    }

    override fun saveStateOnboarding(onboardingModel: OnboardingModel) {
        // Writes the form that getOnboardingModel parses back, replacing any earlier progress.
        preferencesManager.onboardingState = gson.toJson(onboardingModel.toSaveModel())
    }

    override fun clearSavedStateOnboarding() {
        // A blank value makes getOnboardingModel skip the restore step.
        preferencesManager.onboardingState = ""
        // Null is passed for the stored order; getPagesOrder reuses a stored order only when it is
        // non-blank and names at least one known page id.
        preferencesManager.setOnboardingPagesOrder(null)
    }

    /**
     * The request is built as soon as this is called, not on subscribe, so it captures the values
     * the model holds at that moment.
     */
    override fun syncOnboardingData(onboardingModel: OnboardingModel): Single<NavigationItem> {
        // Each field takes the value of one page; a blank email is passed as null.
        val request = OnBoardingRequestModel(
            ageRange = onboardingModel.getValueByPageId(OnboardingPageId.AGE),
            languageLevel = onboardingModel.getValueByPageId(OnboardingPageId.LANGUAGE_LEVEL),
            learningDirection = onboardingModel.getValueByPageId(OnboardingPageId.WAY_TO_LEARN),
            motivation = onboardingModel.getValueByPageId(OnboardingPageId.MOTIVATION),
            email = onboardingModel.getValueByPageId(OnboardingPageId.LEAVE_EMAIL)?.takeIf { it.isNotBlank() }
        )
        // A reply without result or navigation maps to a default NavigationItem instead of an
        // error; a failed request still reaches the subscriber as an error.
        return onboardingApi.sendOnboardingData(request)
            .map { it.result?.navigation?.toEntity() ?: NavigationItem() }
    }

    /**
     * Reads back what saveLanguage stores.
     */
    override fun getLanguageCode(): String? = preferencesManager.onboardingLanguage

    /**
     * Reads back what saveLanguageToLearnCode stores.
     */
    override fun getLanguageToLearnCode(): String? = preferencesManager.onboardingLanguageToLearn

    /**
     * Only four pages have an entry; AGE maps to null, so it has no default, and any page not
     * listed has no entry at all.
     */
    override fun getDefaultValuesForPages(): Map<OnboardingPageId, String?> = mapOf(
        OnboardingPageId.LANGUAGE_LEVEL to OnboardingConsts.LANGUAGE_LEVEL_DEFAULT,
        OnboardingPageId.MOTIVATION to OnboardingConsts.MOTIVATION_DEFAULT,
        OnboardingPageId.WAY_TO_LEARN to OnboardingConsts.WAY_TO_LEARN_DEFAULT,
        OnboardingPageId.AGE to null
    )

    /**
     * Only the flag is kept; the chosen age id itself is not written here.
     */
    override fun saveMatureAge(isMature: Boolean) {
        preferencesManager.saveIsUserAgeOnboardMature(isMature)
    }

    override fun saveLanguage(language: String) {
        preferencesManager.onboardingLanguage = language
    }

    override fun saveLanguageToLearnCode(languageToLearnCode: String) {
        preferencesManager.onboardingLanguageToLearn = languageToLearnCode
    }

    /**
     * A chosen age id is in this list when it is one of the last three AGES values; AGE_0_17 and
     * AGE_18_21 are not in it.
     */
    override fun getMatureAgeValueIds(): List<String> =
        listOf(OnboardingConsts.AGE_22_35, OnboardingConsts.AGE_36_50, OnboardingConsts.AGE_50_PLUS)

    /**
     * ignoreElement drops the reply body, so the Completable only signals completion or the
     * request's error.
     */
    override fun sendUserEmail(email: String): Completable =
        onboardingApi.setUserEmail(body = SendUserEmailRequestBody(email)).ignoreElement()

    /**
     * Stores the email locally only; sendUserEmail is the call that reaches the server.
     */
    override fun saveUserEmail(email: String) {
        preferencesManager.saveUserEmail(email)
    }

    /**
     * Welcome and the two language pages come first, then the configured content pages (the
     * default ones when the config names none this variant knows), then loading, subscription and
     * the recommendations when they are enabled.
     */
    private fun getPagesOrder(): List<OnboardingPageId> {
        // A stored order is returned as it is, without adding the fixed pages or removing
        // duplicates. Names no longer in OnboardingPageId are dropped, e.g. ["WELCOME","GONE"]
        // gives [WELCOME]; blank, unparsable or all-unknown input falls through to the config.
        preferencesManager.onboardingPagesOrder
            .takeIf { it.isNotBlank() }
            ?.let { json -> runCatching { gson.fromJson(json, Array<String>::class.java) }.getOrNull() }
            ?.mapNotNull { name -> OnboardingPageId.values().find { it.name == name } }
            ?.takeIf { it.isNotEmpty() }
            ?.let { return it }

        // The config is read once here for both the content pages and the recommendation flag.
        val config = remoteConfigUseCase.config()
        // Config names unknown to OnboardingPageId are skipped, and repeated names survive until
        // distinct below.
        val contentPages = config.onboardingOrderPagesContentPart
            .mapNotNull { configPage -> OnboardingPageId.values().find { it.name == configPage.name } }
            .ifEmpty { DEFAULT_CONTENT_PAGES }
        // distinct keeps each id at its first place: content [AGE, LOADING, AGE] with
        // recommendations off gives WELCOME, CHOOSE_LANGUAGE, LANGUAGE_TO_LEARN, AGE, LOADING,
        // SUBSCRIPTION, and a WELCOME in the content part is dropped because it already leads.
        val order = (listOf(OnboardingPageId.WELCOME, OnboardingPageId.CHOOSE_LANGUAGE, OnboardingPageId.LANGUAGE_TO_LEARN) +
                contentPages +
                listOf(OnboardingPageId.LOADING, OnboardingPageId.SUBSCRIPTION) +
                listOfNotNull(OnboardingPageId.RECOMMENDATION.takeIf { config.onboardingRecommendationEnabled }))
            .distinct()
        // Stored as a JSON array of enum names, which the first branch of this method reads back
        // on later calls.
        preferencesManager.setOnboardingPagesOrder(gson.toJson(order.map { it.name }))
        return order
    }

    /**
     * Pages not named below become plain pages that start incomplete and cannot be skipped.
     */
    private fun createPage(pageId: OnboardingPageId): OnboardingPage {
        // The config is read again for every page, and its skip flag applies only to the four list
        // pages.
        val canSkip = remoteConfigUseCase.config().onboardingCanSkipQuestions
        return when (pageId) {
            // These three pages hold a single value and are built with their id alone.
            OnboardingPageId.CHOOSE_LANGUAGE,
            OnboardingPageId.LANGUAGE_TO_LEARN,
            OnboardingPageId.LEAVE_EMAIL -> OnboardingValuePage(pageId)
            // Each list page gets its fixed choices from the companion lists below, in their
            // listed order.
            OnboardingPageId.LANGUAGE_LEVEL -> OnboardingListPage(pageId, canSkip = canSkip, values = LANGUAGE_LEVELS)
            OnboardingPageId.AGE -> OnboardingListPage(pageId, canSkip = canSkip, values = AGES)
            OnboardingPageId.MOTIVATION -> OnboardingListPage(pageId, canSkip = canSkip, values = MOTIVATIONS)
            OnboardingPageId.WAY_TO_LEARN -> OnboardingListPage(pageId, canSkip = canSkip, values = WAYS_TO_LEARN)
            else -> OnboardingPage(pageId, false, false)
        }
    }

    companion object {
        /**
         * Used only when the config names no known content page.
         */
        private val DEFAULT_CONTENT_PAGES = listOf(
            OnboardingPageId.LANGUAGE_LEVEL,
            OnboardingPageId.AGE,
            OnboardingPageId.MOTIVATION,
            OnboardingPageId.WAY_TO_LEARN,
            OnboardingPageId.PERSONAL_PROGRAM_CALCULATING,
            OnboardingPageId.PERSONAL_PROGRAM_REPORT,
            OnboardingPageId.LEAVE_EMAIL
        )
        /**
         * Choice ids for the LANGUAGE_LEVEL list page.
         */
        private val LANGUAGE_LEVELS = listOf(
            OnboardingConsts.LANGUAGE_LEVEL_BEGINNER,
            OnboardingConsts.LANGUAGE_LEVEL_INTERMEDIATE,
            OnboardingConsts.LANGUAGE_LEVEL_ADVANCED
        )
        /**
         * All five age ids; getMatureAgeValueIds returns the last three of them.
         */
        private val AGES = listOf(
            OnboardingConsts.AGE_0_17,
            OnboardingConsts.AGE_18_21,
            OnboardingConsts.AGE_22_35,
            OnboardingConsts.AGE_36_50,
            OnboardingConsts.AGE_50_PLUS
        )
        /**
         * Choice ids for the MOTIVATION list page.
         */
        private val MOTIVATIONS = listOf(
            OnboardingConsts.MOTIVATION_SKILLS,
            OnboardingConsts.MOTIVATION_TRAVELING,
            OnboardingConsts.MOTIVATION_EDUCATION,
            OnboardingConsts.MOTIVATION_BUSINESS,
            OnboardingConsts.MOTIVATION_COMMUNICATION
        )
        /**
         * Choice ids for the WAY_TO_LEARN list page.
         */
        private val WAYS_TO_LEARN = listOf(
            OnboardingConsts.WAY_TO_LEARN_COURSES,
            OnboardingConsts.WAY_TO_LEARN_BOOKS,
            OnboardingConsts.WAY_TO_LEARN_WORDS
        )
    }
}
