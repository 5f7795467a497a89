/*
 * Keeps the onboarding page model in a BehaviorSubject, loads it when constructed and re-emits it
 * whenever it changes. Loading reads the saved model, fills the choose-language and
 * language-to-learn pages from the language list, marks some pages as done, and emits the result.
 * Forward navigation reads the latest model, saves the current page's answer, reshapes the
 * language-to-learn and subscription pages, and emits again. Readers get deep copies, while
 * in-place edits to the shared instance are made under a lock on pagesModelSubject and followed by
 * an emission. On exit, empty pages are filled with defaults, the model and user languages are
 * synced, a completion event is logged and the saved state is cleared.
 */
package com.alnetor.ewaapp.onboarding.v2.domain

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
import com.alnetor.ewaapp.onboarding.v2.domain.entity.NavigationItem
import com.alnetor.ewaapp.onboarding.v2.domain.entity.NavigationState
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingValuePage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.getValueByPageId
import com.alnetor.ewaapp.onboarding.v2.utils.languageCode
import com.alnetor.ewaapp.onboarding.v2.utils.languageToLearnCode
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

/**
 * Loading starts in the init block, so right after construction there may be no model yet.
 * Subscribers to firstOrError-based calls wait for the first emission.
 */
class OnboardingInteractor(
    private val onboardingRepository: OnboardingRepository,
    private val languageUseCase: LanguageUseCase,
    private val deviceInfoUseCase: DeviceInfoUseCase,
    private val eventsLogger: EventsLogger,
    private val userInteractor: UserInteractor,
) {

    /**
     * Its current value is the live instance that changePage, changeCurrentPage and the navigation
     * chain mutate in place, so anything handed to observers is copied first.
     */
    private val pagesModelSubject = BehaviorSubject.create<OnboardingModel>()

    // All emissions go through this serialized view of pagesModelSubject.
    private val pagesModelEmitter = pagesModelSubject.toSerialized()

    /**
     * Null until initOnboardingModel emits, and stays null if loading ended in onError, since the
     * subject is then terminated without a value.
     */
    val pagesModel: OnboardingModel?
        get() = pagesModelSubject.value

    init {
        // Runs asynchronously on a computation thread, so the constructor returns before the model
        // is ready.
        initOnboardingModel()
    }

    /**
     * Replaces the whole model rather than editing it, so no lock is taken here.
     */
    fun updateOnboardingModel(onboardingModel: OnboardingModel) {
        pagesModelEmitter.onNext(onboardingModel)
    }

    /**
     * Each emission is deep-copied per subscriber, so UI code can never change the shared instance
     * by editing what it receives.
     */
    val cachedPageModelObservable: Observable<OnboardingModel> get() {
        // onNext is called from computation, io and caller threads, always through pagesModelEmitter.
        return pagesModelSubject
            .serialize()
            .map(OnboardingModel::deepCopy)
    }

    /**
     * Nothing runs until the Single is subscribed: the latest model is taken once, side effects
     * for its current page run, and the same instance, possibly edited, is emitted. The current
     * page id is read, not changed; moving position is done by changeCurrentPage.
     */
    fun updatePageModelOnNavigateForward(): Single<OnboardingModel> {
        return pagesModelSubject
            .firstOrError()
            .flatMap { onboardingModel ->
                when (onboardingModel.currentPageId) {
                    OnboardingPageId.CHOOSE_LANGUAGE -> {
                        // The chosen language is logged and saved before the language-to-learn
                        // page is rebuilt from it; with no chosen code nothing is saved, and
                        // updateLangToLearnPage falls back to EN.
                        onboardingModel.languageCode()?.let { langCode ->
                            eventsLogger.trackEvent(OnboardingLanguageChooseSelect(langCode, false))
                            onboardingRepository.saveLanguage(langCode)
                        }
                        updateLangToLearnPage(onboardingModel)
                    }
                    OnboardingPageId.LANGUAGE_TO_LEARN -> {
                        // The false flag marks a user's own pick, unlike the true sent when
                        // updateLangToLearnPage chooses the language itself.
                        onboardingModel.languageToLearnCode()?.let { langCode ->
                            eventsLogger.trackEvent(
                                OnboardingLanguageToLearnSelect(
                                    langCode,
                                    false
                                )
                            )
                        }
                        saveLangToLearn(onboardingModel)
                        onboardingModel.toSingle()
                    }
                    OnboardingPageId.AGE -> {
                        // The maturity flag is rewritten on every forward step from AGE.
                        saveUserAgeMature(onboardingModel)
                        onboardingModel.toSingle()
                    }
                    OnboardingPageId.LEAVE_EMAIL -> {
                        saveUserEmail(onboardingModel)
                        onboardingModel.toSingle()
                    }
                    else -> onboardingModel.toSingle()
                }
            }
            .flatMap(::checkAndRemoveSubscriptionPage)
            .doOnSuccess { pagesModelEmitter.onNext(it) }
    }

    /**
     * allowToBack is always true; allowToNext follows the current page's isCompleted, and
     * consecutive states that compare equal are dropped.
     */
    val navigationStateForCurrentPage: Observable<NavigationState> get() {
        return cachedPageModelObservable
            .map { onboardingModel ->
                NavigationState(
                    allowToBack = true,
                    allowToNext = onboardingModel.currentPage.isCompleted
                )
            }
            .distinctUntilChanged()
    }

    fun changePage(page: OnboardingPage) {
        // Does nothing before the model is loaded. The edit takes the same lock as
        // updateLangToLearnPage so the two never edit the pages at once.
        pagesModel?.apply {
            synchronized(pagesModelSubject) { updatePage(page) }
            pagesModelEmitter.onNext(this)
        }
    }

    fun changeCurrentPage(pageId: OnboardingPageId) {
        // Persists the model before emitting, so the saved state already carries the new position
        // when observers react.
        pagesModel?.apply {
            synchronized(pagesModelSubject) { updateCurrentPositionByPageId(pageId) }
            onboardingRepository.saveStateOnboarding(this)
            pagesModelEmitter.onNext(this)
        }
    }

    /**
     * Steps run strictly in order on an io thread, each waiting for the previous Single; any
     * failure skips the rest, including clearing the saved state.
     */
    fun syncDataBeforeExitOnboarding(): Single<NavigationItem> {
        return pagesModelSubject
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMap { model ->
                onboardingRepository.getDefaultValuesForPages().let(model::substituteToEmptyValuePages)

                Single.just(model)
            }
            .flatMap { model: OnboardingModel ->
                model.getValueByPageId(OnboardingPageId.LANGUAGE_LEVEL)
                    ?.let { languageLevel ->
                        userInteractor
                            .putUserParams(mapOf("custom_onboarding_lang_level" to languageLevel))
                            .toSingle { model }
                    }
                    ?: Single.just(model)
            }
            .flatMap { model ->
                onboardingRepository
                    .syncOnboardingData(model)
                    .flatMap { navItem -> syncChooseLanguage(model).toSingle { navItem } }
                    .map { model to it }
            }
            .map { (model, navItem) ->
                eventsLogger.trackEvent(
                    FacebookCompeteOnboardingEvent(
                        convertOnBoardingWhiteSteps(
                            model
                                .pages
                                .map { it.id }
                        )
                    )
                )
                navItem
            }
            // words section is redirected to courses
            .map {
                if (it.section == "words") {
                    // copy keeps every other field of the nav item.
                    it.copy(section = "courses")
                } else {
                    it
                }
            }
            .doOnSuccess {
                // Reached only when every step succeeded, so a failed exit keeps the saved state
                // for the next attempt.
                onboardingRepository.clearSavedStateOnboarding()
            }
    }

    val onboardingRecommendationsLanguages: List<String> get() {
        // Always the one-element list ["en"], whatever the model holds.
        return listOf("en")
    }

    val chosenLanguageCode: String? get() {
        // Null before loading or while no language is chosen.
        return pagesModel?.languageCode()
    }

    private fun getLanguageCodesToLearn(
        chosenLanguageCode: String
    ): Single<List<LanguageModel>> {
        // Takes the first language list, finds the chosen code in it and keeps those languages
        // whose code is in its supportedProfiles, in list order. first throws when the code is
        // absent, failing the Single. Example: chosen "ru" with supportedProfiles ["en", "de"]
        // yields the en and de entries.
        return languageUseCase
            .getLanguages()
            .firstOrError()
            .map { languages ->
                languages
                    .first { it.code == chosenLanguageCode }
                    .let { selectedLanguage ->
                        languages.filter { language ->
                            selectedLanguage
                                .supportedProfiles
                                .contains(language.code)
                        }
                    }
            }
    }

    /**
     * Choose-language must be merged first because the language-to-learn step reads that page's
     * savedValue.
     */
    private fun updateOnboardingModelByLanguages(onboardingModel: OnboardingModel) =
        mergeOnboardingModelWithLanguages(onboardingModel).flatMap {
            mergeOnboardingModelWithLanguagesToLearn(it)
        }

    private fun mergeOnboardingModelWithLanguages(
        onboardingModel: OnboardingModel,
    ): Single<OnboardingModel> {
        // Without a choose-language value page the model passes unchanged.
        return (onboardingModel.getPageById(OnboardingPageId.CHOOSE_LANGUAGE) as? OnboardingValuePage)
            ?.run {
                languageUseCase.getLanguages()
                    .firstOrError()
                    .map { languages ->
                        val chosenLanguageCode = this.savedValue
                            ?: onboardingRepository.getLanguageCode()
                            ?: languages.find {
                                it.equalsWithLanguage(deviceInfoUseCase.getDeviceLanguage())
                            }?.code
                        // The page is complete only when some code was found; a null keeps it
                        // incomplete so forward navigation stays blocked.
                        onboardingModel.updatePage(
                            this.copy(
                                savedValue = chosenLanguageCode,
                                isCompleted = chosenLanguageCode != null
                            )
                        )

                        onboardingModel
                    }
            } ?: Single.just(onboardingModel)
    }

    private fun mergeOnboardingModelWithLanguagesToLearn(onboardingModel: OnboardingModel): Single<OnboardingModel> {
        // Without a chosen language there is nothing to filter by, so the model is returned as is.
        val savedLanguageCode =
            (onboardingModel.getPageById(OnboardingPageId.CHOOSE_LANGUAGE) as? OnboardingValuePage)?.savedValue
                ?: return Single.just(onboardingModel)
        // Without a language-to-learn value page there is nothing to update.
        val langToLearnPage =
            (onboardingModel.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingValuePage)
                ?: return Single.just(onboardingModel)
        return getLanguageCodesToLearn(savedLanguageCode)
            .map { languages ->
                onboardingModel.updatePage(
                    langToLearnPage.updateLangToLearnPageByLanguages(languages.map { it.code })
                )
                onboardingModel
            }
    }

    private fun updateLangToLearnPage(onboardingModel: OnboardingModel): Single<OnboardingModel> {
        // Acts only while CHOOSE_LANGUAGE is current; other pages pass the model through.
        return if (onboardingModel.currentPageId == OnboardingPageId.CHOOSE_LANGUAGE) {
            val selectedLanguage = onboardingModel.languageCode() ?: SupportedLanguages.EN.code
            getLanguageCodesToLearn(selectedLanguage)
                .subscribeOn(Schedulers.computation())
                .map { languages -> synchronized(pagesModelSubject) {
                    // The page is kept for EN or when there is a real choice. Example: chosen "ru"
                    // with options [en, de] keeps it; one option [de] removes it and saves "de";
                    // no options removes it and saves EN.
                    if (selectedLanguage == SupportedLanguages.EN.code || languages.size > 1) {
                        val langToLearnPage =
                            (onboardingModel.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingValuePage)
                                ?: OnboardingValuePage(OnboardingPageId.LANGUAGE_TO_LEARN).apply(onboardingModel::insertIfNotExist)

                        langToLearnPage.updateLangToLearnPageByLanguages(languages.map { it.code })
                            .also(onboardingModel::updatePage)
                    } else {
                        onboardingModel.removePageById(OnboardingPageId.LANGUAGE_TO_LEARN)

                        // The repository gets the code directly because no page is left to hold
                        // it, and the event is flagged true as an automatic pick.
                        val defaultLanguageToLearnCode =
                            languages.takeIf { it.size == 1 }?.first()?.code
                                ?: SupportedLanguages.EN.code
                        onboardingRepository.saveLanguageToLearnCode(defaultLanguageToLearnCode)
                        eventsLogger.trackEvent(
                            OnboardingLanguageToLearnSelect(
                                defaultLanguageToLearnCode,
                                true
                            )
                        )
                    }

                    onboardingModel
                } }
        } else {
            Single.just(onboardingModel)
        }
    }

    // Keeps the saved language to learn only if it is among the available ones
    private fun OnboardingValuePage.updateLangToLearnPageByLanguages(langCodesToLearn: List<String>): OnboardingValuePage =
        (savedValue ?: onboardingRepository.getLanguageToLearnCode())
            ?.takeIf { langCodesToLearn.contains(it) }
            .run { copy(savedValue = this, isCompleted = this != null) }

    /**
     * Reads the user's subscription synchronously and edits the model in place.
     */
    private fun checkAndRemoveSubscriptionPage(model: OnboardingModel): Single<OnboardingModel> =
        model.toSingle().map { onboardingModel ->
            // Remove subscription page if user is premium
            if (onboardingModel.containsPage(OnboardingPageId.SUBSCRIPTION)
                && userInteractor.getUser().subscription == SubscriptionType.PREMIUM
            ) {
                onboardingModel.removePageById(OnboardingPageId.SUBSCRIPTION)
            }
            onboardingModel
        }

    /**
     * Touches only incomplete pages other than PERSONAL_PROGRAM_CALCULATING and LOADING: list
     * pages and the language-to-learn page stay incomplete, other value pages and plain pages
     * become complete. Example: incomplete MOTIVATION list page stays blocking, incomplete AGE
     * plain page turns done.
     */
    private fun setupDefaultDoneForPages(onboardingModel: OnboardingModel): OnboardingModel {
        onboardingModel.pages
            .filterNot {
                it.isCompleted || it.id in listOf(
                    OnboardingPageId.PERSONAL_PROGRAM_CALCULATING,
                    OnboardingPageId.LOADING
                )
            }
            .forEach { page ->
                val newPage = when (page) {
                    is OnboardingListPage -> {
                        // Rebuilt with the same values and canSkip, still not completed.
                        OnboardingListPage(page.id, false, page.canSkip, page.values, page.currentValue)
                    }
                    is OnboardingValuePage -> {
                        when (page.id) {
                            OnboardingPageId.LANGUAGE_TO_LEARN -> page.copy(isCompleted = false)
                            else -> page.copy(isCompleted = true)
                        }
                    }
                    else -> OnboardingPage(page.id, true, page.canSkip)
                }
                onboardingModel.updatePage(newPage)
            }
        return onboardingModel
    }

    /**
     * Native language falls back to the device language lowercased and cut to two characters, e.g.
     * "EN-us" gives "en"; the learning language falls back to the repository, then EN.
     */
    private fun syncChooseLanguage(onboardingModel: OnboardingModel): Completable =
        userInteractor.changeUserLanguages(
            onboardingModel.languageCode()
                ?: deviceInfoUseCase.getDeviceLanguage().toLowerCase().take(2),
            onboardingModel.languageToLearnCode()
                ?: onboardingRepository.getLanguageToLearnCode()
                ?: SupportedLanguages.EN.code

        )

    /**
     * Loads the saved model, fills the language pages, then marks default-complete pages. onNext
     * runs on a computation thread, so emissions go through the serialized pagesModelEmitter.
     */
    private fun initOnboardingModel() {
        // Language merging runs before default completion, so pages filled from stored languages
        // are already complete and are skipped by setupDefaultDoneForPages.
        onboardingRepository
            .getOnboardingModel()
            .subscribeOn(Schedulers.computation())
            .flatMap(::updateOnboardingModelByLanguages)
            .map(::setupDefaultDoneForPages)
            .retry(3, 1000L)
            .subscribeBy(
                onError = {
                    Timber.e(it, "Init onboarding model failed")
                    if (!pagesModelSubject.hasValue()) {
                        // An error is forwarded only if no model was ever emitted; it terminates
                        // the subject, so pending and later firstOrError calls fail.
                        pagesModelEmitter.onError(it)
                    }
                },
                onSuccess = {
                    Timber.d(
                        "Initialized onboarding model. " +
                            "Pages: ${it.pages.map { it.id }}, " +
                            "currentPage: ${it.currentPageId}"
                    )
                    pagesModelEmitter.onNext(it)

                }
            )
            .exhaustive
    }

    private fun saveUserAgeMature(onboardingModel: OnboardingModel) {
        val selectedValue = (onboardingModel.getPageById(OnboardingPageId.AGE) as? OnboardingListPage)?.currentValue
        // True only when the selected AGE value id is in the repository's list of mature ids.
        val isMature = onboardingRepository.getMatureAgeValueIds().contains(selectedValue)

        onboardingRepository.saveMatureAge(isMature)
    }

    private fun saveLangToLearn(onboardingModel: OnboardingModel) {
        // Saves only when the model holds a learning language; otherwise the stored one is left as
        // is.
        onboardingModel.languageToLearnCode()?.let {
            onboardingRepository.saveLanguageToLearnCode(it)
        }
    }

    private fun saveUserEmail(onboardingModel: OnboardingModel) {
        (onboardingModel.getPageById(OnboardingPageId.LEAVE_EMAIL) as? OnboardingValuePage)?.savedValue?.let {
            onboardingRepository.saveUserEmail(it)
        }
    }

    fun convertOnBoardingWhiteSteps(steps: List<OnboardingPageId>): String {
        // The when is an expression over every page id, so adding a constant to OnboardingPageId
        // breaks compilation until it is mapped here.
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
                OnboardingPageId.LOADING -> "loading"
            }
        }
    }
}
