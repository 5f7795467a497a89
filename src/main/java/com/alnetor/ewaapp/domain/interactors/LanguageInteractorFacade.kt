/*
 * Resolves language data for the current user by joining UserInteractor's user streams with
 * LanguageUseCase's catalogue. Auth-way lookup takes one snapshot of the cached user and picks a
 * language. It serves the cached AvailableAuthWays when that entry's language matches; otherwise
 * it loads a new entry and stores it. The other streams resolve codes through getLanguagesByCodes,
 * which getLanguageByCode builds on.
 */
package com.alnetor.ewaapp.domain.interactors

import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.ComplexLanguageModel
import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.language.LanguageUseCase

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import timber.log.Timber

class LanguageInteractorFacade(
    private val userInteractor: UserInteractor,
    private val languageUseCase: LanguageUseCase
) {

    /**
     * Reused only while its language matches the current one, ignoring case; replaced on each
     * fresh load.
     */
    private var availableAuthWays: AvailableAuthWays? = null

    // Falls back to the device language when no real user is cached
    fun getAvailableAuthWays(): Single<AvailableAuthWays?> = userInteractor
        .getCacheUser()
        .firstOrError()
        .map {
            // A default user fails this check, and onErrorReturnItem turns that error, like any
            // upstream error, into the device language.
            check(!it.isDefault()) { "User doesn't exist" }
            it.languageCode
        }
        .onErrorReturnItem(Locale.getDefault().language)
        .flatMap { currentLanguage ->
            if (availableAuthWays?.language.equals(currentLanguage, ignoreCase = true)) {
                Single.just(availableAuthWays)
            } else {
                // Only the first catalogue emission is used; with no match, a manual-only default
                // is returned and cached like a found entry.
                languageUseCase.getAvailableAuthWays()
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .map {
                        it.find { it.language.equals(currentLanguage, ignoreCase = true) }
                            ?: createDefaultAvailableAuthWays(currentLanguage)
                    }
                    .doOnSuccess { availableAuthWays = it }
            }
        }

    fun getComplexLanguages(): Flowable<ComplexLanguageModel> {
        return userInteractor.getUserFlowable()
            .flatMap { user ->

                val userLanguageObservable = getLanguageByCode(user.languageCode)

                val languageToLearnObservable = getLanguageByCode(user.activeProfile)

                // Keeps supportedProfiles order, since the map is built in code order; unknown
                // codes are dropped.
                val supportedLanguagesToLearnObservable = userLanguageObservable.flatMap {
                    val supportedLearnLanguageCodes = it.supportedProfiles
                    getLanguagesByCodes(supportedLearnLanguageCodes)
                        .map { it.filterKeys(supportedLearnLanguageCodes::contains).values.toList() }
                }

                // zip pairs the nth emission of each stream, so a result waits until all three
                // have emitted. An unresolved code stalls its stream, because getLanguageByCode
                // filters out empty maps.
                Flowable.zip(
                    userLanguageObservable,
                    languageToLearnObservable,
                    supportedLanguagesToLearnObservable
                ) { userLanguage, languageToLearn, supportedLanguagesToLearn ->

                    val supportedLangsCodes = supportedLanguagesToLearn.map { it.code }

                    ComplexLanguageModel(
                        userLanguage,
                        languageToLearn,
                        supportedLanguagesToLearn.filter {
                            it.code in supportedLangsCodes
                        }
                    )
                }
            }
    }

    fun getUserSupportedLanguages(): Flowable<List<LanguageModel>> {
        // switchMap drops the previous code's catalogue subscription whenever the learning code
        // changes.
        return userInteractor.getUserLanguageToLearnCode()
            .switchMap { userLanguageToLearCode ->
                languageUseCase.getLanguages()
                    .map { langs ->
                        langs.filter { lang -> lang.containsSupportedProfile(userLanguageToLearCode) }
                    }
            }
    }

    fun refreshLanguages(): Flowable<List<LanguageModel>> {
        return languageUseCase.loadLanguages()
    }

    /**
     * A non-empty map here holds exactly one entry, keyed by the requested code.
     */
    private fun getLanguageByCode(code: String): Flowable<LanguageModel> =
        getLanguagesByCodes(listOf(code))
            .filter { it.isNotEmpty() }
            .map {
                try {
                    it.values.first()
                } catch (e: Throwable) {
                    Timber.e("Invalid language code: language code is $code")
                    throw e
                }
            }

    /**
     * Keys are the requested codes; each takes the first language equalsWithLanguage accepts.
     * Example: [en, xx] with only en matching gives one entry for en.
     */
    private fun getLanguagesByCodes(codes: List<String>): Flowable<Map<String, LanguageModel>> {
        return languageUseCase.getLanguages()
            .map { langs ->
                codes.mapNotNull { code ->
                    langs
                        .find { it.equalsWithLanguage(code) }
                        ?.let { code to it }
                }
                    .toMap()
            }
    }

    private fun createDefaultAvailableAuthWays(
        language: String
    ): AvailableAuthWays {
        return AvailableAuthWays(language, listOf(AuthServiceId.MANUAL))
    }
}
