/*
 * Holds the onboarding page model in a BehaviorSubject, loads it once when the object is built,
 * and republishes it as the user edits pages and moves between them. Loading fills the two
 * language pages from stored and device settings and sets the completion flags of pages before the
 * first emission. Moving forward saves the answer on the page being left, may add, fill or drop
 * the language-to-learn page, and drops the subscription page for premium users. On exit, empty
 * pages get repository defaults, user settings and onboarding data are synced, the visited steps
 * are logged, and the saved state is cleared.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain

import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.FacebookCompeteOnboardingEvent
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageChooseSelect
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageToLearnSelect
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.NavigationItem
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.NavigationState
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingValuePage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.getValueByPageId
import com.alnetor.ewaapp.onboarding.fastios.utils.languageCode
import com.alnetor.ewaapp.onboarding.fastios.utils.languageToLearnCode
import com.alnetor.ewaapp.utils.extensions.deepCopy
import com.alnetor.extensions.exhaustive
import com.alnetor.extensions.retry
import com.alnetor.extensions.toSingle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Locale

/**
 * Every change goes through the subject. changePage and changeCurrentPage change the live model in
 * place and emit it again, and observers get a deep copy of each emission.
 */
class OnboardingInteractor(
    private val onboardingRepository: OnboardingRepository,
    private val languageUseCase: LanguageUseCase,
    private val deviceInfoUseCase: DeviceInfoUseCase,
    private val eventsLogger: EventsLogger,
    private val userInteractor: UserInteractor
) {

    /**
     * Holds at most one current model. It stays empty until initOnboardingModel succeeds, and ends
     * in an error if loading fails before any model was pushed.
     */
    private val pagesModelSubject = BehaviorSubject.create<OnboardingModel>()
    /**
     * Returns the live shared instance, not a copy, so changes made through it reach every later
     * emission. It is null while loading is still running.
     */
    val pagesModel: OnboardingModel?
        get() = pagesModelSubject.value

    /**
     * Loading starts in the constructor and runs on a background scheduler, so callers can run
     * before any model exists.
     */
    init {
        initOnboardingModel()
    }

    /**
     * Replaces the current model with the given instance as it is.
     */
    fun updateOnboardingModel(onboardingModel: OnboardingModel) {
        pagesModelSubject.onNext(onboardingModel)
    }

    /**
     * serialize lets emissions from the computation and io threads reach observers one at a time.
     * The deep copy keeps observers from changing the shared model.
     */
    fun getCachedPageModelObservable(): Observable<OnboardingModel> =
        pagesModelSubject.serialize().map { it.deepCopy() }

    /**
     * Только при переходе на следующую страницу
     */
    fun updatePageModelOnNavigateForward(): Single<OnboardingModel> =
        pagesModelSubject.firstOrError()
            .flatMap { onboardingModel ->
                when (onboardingModel.currentPageId) {
                    // firstOrError takes the current model, so this fails if the subject has ended
                    // in an error. Choosing a language saves it, and updateLangToLearnPage may
                    // then reshape the next page.
                    OnboardingPageId.CHOOSE_LANGUAGE -> {
                        onboardingModel.languageCode()?.let { langCode ->
                            eventsLogger.trackEvent(OnboardingLanguageChooseSelect(langCode, automatically = false))

                            onboardingRepository.saveLanguage(langCode)
                        }
                        updateLangToLearnPage(onboardingModel)
                    }

                    // The logged event is a manual choice. saveLangToLearn stores the code only
                    // when one is set.
                    OnboardingPageId.LANGUAGE_TO_LEARN -> {
                        onboardingModel.languageToLearnCode()?.let { langCode ->
                            eventsLogger.trackEvent(OnboardingLanguageToLearnSelect(langCode, automatically = false))
                        }
                        saveLangToLearn(onboardingModel)
                        onboardingModel.toSingle()
                    }

                    // Only a derived mature-or-not flag is stored, not the selected age id.
                    OnboardingPageId.AGE -> {
                        saveUserAgeMature(onboardingModel)
                        onboardingModel.toSingle()
                    }

                    // The email is saved only when the page holds a value.
                    OnboardingPageId.LEAVE_EMAIL -> {
                        saveUserEmail(onboardingModel)
                        onboardingModel.toSingle()
                    }

                    else -> onboardingModel.toSingle()
                }
            }
            .flatMap { checkAndRemoveSubscriptionPage(it) }
            .doOnSuccess { pagesModelSubject.onNext(it) }

    /**
     * Back is always allowed. Next follows the current page's completion flag, and repeated equal
     * states are dropped so the UI only hears about changes.
     */
    fun getNavigationStateForCurrentPage(): Observable<NavigationState> =
        getCachedPageModelObservable()
            .map { NavigationState(allowToBack = true, allowToNext = it.currentPage.isCompleted) }
            .distinctUntilChanged()

    /**
     * Does nothing until the model has loaded. The page is replaced inside the live model and then
     * emitted again.
     */
    fun changePage(page: OnboardingPage) {
        pagesModel?.let {
            it.updatePage(page)
            pagesModelSubject.onNext(it)
        }
    }

    /**
     * Also persists the model, so the new position is stored in the repository before observers
     * hear of it.
     */
    fun changeCurrentPage(pageId: OnboardingPageId) {
        pagesModel?.let {
            it.updateCurrentPositionByPageId(pageId)
            onboardingRepository.saveStateOnboarding(it)
            pagesModelSubject.onNext(it)
        }
    }

    /**
     * Runs on io. Fills defaults, syncs user params, onboarding data and languages in that order,
     * logs the steps, rewrites the section and clears the saved state.
     */
    fun syncDataBeforeExitOnboarding(): Single<NavigationItem> =
        pagesModelSubject.firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMap { onboardingModel ->
                val defaultValueIds = onboardingRepository.getDefaultValuesForPages()
                // Pages that still have no value get the repository's default ids before anything
                // is sent.
                onboardingModel.substituteToEmptyValuePages(defaultValueIds)
                Single.just(onboardingModel)
            }
            .flatMap { onboardingModel ->
                onboardingModel.getValueByPageId(OnboardingPageId.LANGUAGE_LEVEL)?.let {
                    // The level is pushed only when the LANGUAGE_LEVEL page has a value. The
                    // Completable is turned back into the model so the chain continues.
                    userInteractor.putUserParams(mapOf("custom_onboarding_lang_level" to it))
                        .toSingle { onboardingModel }
                } ?: Single.just(onboardingModel)
            }
            .flatMap { onboardingModel ->
                onboardingRepository.syncOnboardingData(onboardingModel)
                    .flatMap { navigationItem ->
                        syncChooseLanguage(onboardingModel).toSingle { navigationItem }
                    }
                    .map { Pair(onboardingModel, it) }
            }
            .map { (onboardingModel, navItem) ->
                val completePageIds = onboardingModel.getPages().map { it.id }
                // Built from the pages left in the model, so removed pages are not listed. For
                // example, WELCOME and AGE give "signIn,ageRange".
                val steps = convertOnBoardingWhiteSteps(completePageIds)
                eventsLogger.trackEvent(FacebookCompeteOnboardingEvent(steps))
                navItem
            }
            .map {
                // Any other section passes through unchanged.
                if (it.section == "words") { //навигация - в книги
                    it.copy(
                        section = "courses"
                    )
                } else it
            }
            .doOnSuccess {
                // Runs only after every step has succeeded, so a failure keeps the saved state for
                // another try.
                onboardingRepository.clearSavedStateOnboarding()
            }

    /**
     * A fixed list that does not depend on the model.
     */
    fun getOnboardingRecommendationsLanguages(): List<String> =
        listOf("en")

    /**
     * Null when the model has not loaded or no language is set.
     */
    fun getChosenLanguageCode(): String? =
        pagesModel?.let { onboardingModel ->
            onboardingModel.languageCode()
        }

    /**
     * first throws if the chosen code is missing from the list, which fails the Single. The result
     * is the languages whose codes appear in the chosen language's supportedProfiles.
     */
    private fun getLanguageCodesToLearn(chosenLanguageCode: String): Single<List<LanguageModel>> =
        languageUseCase.getLanguages().firstOrError()
            .map { languages ->
                val currentLanguage = languages.first { it.code == chosenLanguageCode }
                languages.filter { currentLanguage.supportedProfiles.contains(it.code) }
            }

    /**
     * The order matters, because the to-learn merge reads the CHOOSE_LANGUAGE value that the first
     * step sets.
     */
    private fun updateOnboardingModelByLanguages(onboardingModel: OnboardingModel): Single<OnboardingModel> =
        mergeOnboardingModelWithLanguages(onboardingModel)
            .flatMap { mergeOnboardingModelWithLanguagesToLearn(it) }

    /**
     * If the model has no CHOOSE_LANGUAGE value page, it is returned unchanged.
     */
    private fun mergeOnboardingModelWithLanguages(onboardingModel: OnboardingModel): Single<OnboardingModel> {
        val page =
            onboardingModel.getPageById(OnboardingPageId.CHOOSE_LANGUAGE) as? OnboardingValuePage
                ?: return Single.just(onboardingModel)

        return languageUseCase.getLanguages().firstOrError()
            .map { languages ->

                //активный язык -> предустановка -> язык по умолчанию
                val chosenLanguageCode = page.savedValue
                    ?: onboardingRepository.getLanguageCode()
                    ?: languages.find { it.equalsWithLanguage(deviceInfoUseCase.getDeviceLanguage()) }?.code

                // The page counts as completed only when some code was found. With no saved value,
                // no stored code and no device match, the value is null and the page stays
                // incomplete.
                onboardingModel.updatePage(
                    page.copy(
                        savedValue = chosenLanguageCode,
                        isCompleted = chosenLanguageCode != null
                    )
                )

                onboardingModel
            }
    }

    /**
     * Both early returns leave the model unchanged: one when no language is chosen yet, the other
     * when there is no to-learn page.
     */
    private fun mergeOnboardingModelWithLanguagesToLearn(onboardingModel: OnboardingModel): Single<OnboardingModel> {
        val chosenLanguageCode =
            (onboardingModel.getPageById(OnboardingPageId.CHOOSE_LANGUAGE)
                    as? OnboardingValuePage)?.savedValue
                ?: return Single.just(onboardingModel)

        val pageLanguageToLearn =
            onboardingModel.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingValuePage
                ?: return Single.just(onboardingModel)

        var languageToLearnPage = pageLanguageToLearn

        return getLanguageCodesToLearn(chosenLanguageCode)
            .map { languageCodesToLearn ->
                languageToLearnPage = updateLangToLearnPageByLanguages(
                    languageCodesToLearn.map { it.code },
                    languageToLearnPage
                )
                // The filtered page replaces the one in the model.
                onboardingModel.updatePage(languageToLearnPage)
                onboardingModel
            }
    }

    /**
     * После выбора языка общения
     * Отфильтровать языки к изучению
     */
    private fun updateLangToLearnPage(onboardingModel: OnboardingModel): Single<OnboardingModel> {
        // This runs only while the user is leaving the language choice page.
        if (onboardingModel.currentPageId != OnboardingPageId.CHOOSE_LANGUAGE) {
            return Single.just(onboardingModel)
        }

        // With no language chosen, English is used to filter the list.
        val chosenLanguageCode =
            onboardingModel.languageCode() ?: SupportedLanguages.EN.code

        return getLanguageCodesToLearn(chosenLanguageCode)
            .subscribeOn(Schedulers.computation())
            .map { languageCodesToLearn ->

                if (chosenLanguageCode != SupportedLanguages.EN.code && languageCodesToLearn.size <= 1) {
                    // A non-English choice with at most one language to learn drops the page and
                    // picks the language itself. One candidate "fr" gives "fr", and none gives
                    // English. The choice is logged with true.
                    onboardingModel.removePageById(OnboardingPageId.LANGUAGE_TO_LEARN)
                    val defaultLanguageToLearnCode = languageCodesToLearn
                        .takeIf { it.size == 1 }
                        ?.first()
                        ?.code
                        ?: SupportedLanguages.EN.code

                    onboardingRepository.saveLanguageToLearnCode(defaultLanguageToLearnCode)
                    eventsLogger.trackEvent(
                        OnboardingLanguageToLearnSelect(
                            defaultLanguageToLearnCode,
                            true
                        )
                    )
                } else {
                    // This covers English, or a language with two or more options. The page is
                    // reused, or created and inserted if it was removed earlier.
                    val langToLearnPage =
                        onboardingModel.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN)
                            as? OnboardingValuePage ?: OnboardingValuePage(OnboardingPageId.LANGUAGE_TO_LEARN)
                                .also { onboardingModel.insertIfNotExist(it) }

                    onboardingModel.updatePage(
                        updateLangToLearnPageByLanguages(
                            languageCodesToLearn.map { it.code },
                            langToLearnPage
                        )
                    )
                }

                onboardingModel
            }
    }

    /**
     * Keeps the page value, or else the stored code, only while it is still allowed. A saved "de"
     * with the allowed list [en, fr] becomes null, and the page is incomplete.
     */
    private fun updateLangToLearnPageByLanguages(
        langCodesToLearn: List<String>,
        langToLearnPage: OnboardingValuePage
    ): OnboardingValuePage {
        val langCodeToLearn = (langToLearnPage.savedValue
            ?: onboardingRepository.getLanguageToLearnCode())
            ?.takeIf { it in langCodesToLearn }

        return langToLearnPage.copy(
            savedValue = langCodeToLearn,
            isCompleted = langCodeToLearn != null
        )
    }

    /**
     * Checks the user's subscription at the moment of the map, and removes SUBSCRIPTION only for
     * PREMIUM users.
     */
    private fun checkAndRemoveSubscriptionPage(onboardingModel: OnboardingModel): Single<OnboardingModel> =
        onboardingModel
            .toSingle()
            .map {
                if (it.containsPage(OnboardingPageId.SUBSCRIPTION)
                    && userInteractor.getUser().subscription == SubscriptionType.PREMIUM
                ) it.removePageById(OnboardingPageId.SUBSCRIPTION)
                it
            }

    /**
     * This touches only pages not yet completed, except calculating and loading. List pages are
     * rebuilt as incomplete, plain pages become completed, and value pages become completed unless
     * they are LANGUAGE_TO_LEARN.
     */
    private fun setupDefaultDoneForPages(onboardingModel: OnboardingModel): OnboardingModel =
        onboardingModel.apply {
            getPages().filterNot {
                it.isCompleted ||
                        listOf(
                            OnboardingPageId.PERSONAL_PROGRAM_CALCULATING,
                            OnboardingPageId.LOADING
                        ).contains(it.id)
            }.forEach { page ->
                updatePage(
                    when (page) {
                        is OnboardingListPage -> OnboardingListPage(
                            page.id,
                            false,
                            page.canSkip,
                            page.values,
                            page.currentValue
                        )
                        is OnboardingValuePage -> when (page.id) {
                            // The language to learn is never marked done here, so the user must
                            // pick one before going on.
                            OnboardingPageId.LANGUAGE_TO_LEARN -> page.copy(isCompleted = false)
                            else -> page.copy(isCompleted = true)
                        }
                        else -> OnboardingPage(page.id, true, page.canSkip)
                    }
                )
            }
        }

    /**
     * The fallback takes the first two lowercase letters of the device language, so "DE" gives
     * "de". The language to learn falls back to the stored code, then to English.
     */
    private fun syncChooseLanguage(onboardingModel: OnboardingModel): Completable {
        val languageCode = onboardingModel.languageCode()
            ?: deviceInfoUseCase.getDeviceLanguage().lowercase(Locale.getDefault()).take(2)
        val languageToLearnCode = onboardingModel.languageToLearnCode()
            ?: onboardingRepository.getLanguageToLearnCode()
            ?: SupportedLanguages.EN.code
        return userInteractor.changeUserLanguages(languageCode, languageToLearnCode)
    }

    /**
     * After retries, an error is logged. The subject ends in an error only if no model was pushed,
     * so later firstOrError calls fail instead of waiting.
     */
    private fun initOnboardingModel() {
        onboardingRepository
            .getOnboardingModel()
            .subscribeOn(Schedulers.computation())
            .flatMap(::updateOnboardingModelByLanguages)
            .map(::setupDefaultDoneForPages)
            .retry(3, 1000L)
            .subscribeBy(
                onError = {
                    Timber.e(it, "Init onboarding model failed")
                    if (!pagesModelSubject.hasValue()) pagesModelSubject.onError(it)
                },
                onSuccess = {
                    Timber.d(
                        "Initialized onboarding model. " +
                                "Pages: ${it.getPages().map { it.id }}, currentPage: ${it.currentPageId}"
                    )
                    pagesModelSubject.onNext(it)
                }
            ).exhaustive
    }

    /**
     * The flag is true only when the selected age id is among the repository's mature ids. With no
     * list page or no selection, the id is null.
     */
    private fun saveUserAgeMature(onboardingModel: OnboardingModel) {
        val selectedAgeId = (onboardingModel.getPageById(OnboardingPageId.AGE)
                as? OnboardingListPage)?.currentValue
        onboardingRepository.run {
            saveMatureAge(selectedAgeId in getMatureAgeValueIds())
        }
    }

    /**
     * Nothing is stored when no language to learn is set.
     */
    private fun saveLangToLearn(onboardingModel: OnboardingModel) {
        onboardingModel.languageToLearnCode()?.let { onboardingRepository.saveLanguageToLearnCode(it) }
    }

    /**
     * Only a LEAVE_EMAIL value page with a value is saved.
     */
    private fun saveUserEmail(onboardingModel: OnboardingModel) {
        (onboardingModel.getPageById(OnboardingPageId.LEAVE_EMAIL) as? OnboardingValuePage)?.savedValue?.let { userEmail ->
            onboardingRepository.saveUserEmail(userEmail)
        }
    }

    /**
     * Maps each page id to an analytics step name and joins them with commas. The when is an
     * expression, so every OnboardingPageId must have a name here or the code will not compile.
     */
    fun convertOnBoardingWhiteSteps(steps: List<OnboardingPageId>): String {
        return steps.joinToString(",") { id ->
            when (id) {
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
                OnboardingPageId.LOADING -> "loading"
            }
        }
    }
}
