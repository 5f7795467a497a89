package com.alnetor.ewaapp.utils

import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.utils.getPropertyByLangCodeAndProfile
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.remoteconfig.LanguageLevelTest
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.RemoteSubscriptionParams

import io.reactivex.Observable
import io.reactivex.Single

class RemoteConfigHelper(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val userInteractor: UserInteractor
) {
    /**
     * Each call takes only the first cached user; an empty source fails the Single.
     */
    private val userObservable: Observable<User> =
        userInteractor.cacheUser.toObservable()

    fun getSubscriptionParams(): Single<RemoteSubscriptionParams> =
        userObservable.firstOrError()
            .map { it ->
                with(remoteConfigUseCase.config()) {
                    getSubscriptionParamsByLangCode(
                        languageCode = it.languageCode,
                        activeProfile = it.activeProfile
                    )
                }
            }

    /**
     * Reads the current user and config synchronously on every call.
     */
    fun isRoadmapEnabled(): Boolean = with(remoteConfigUseCase.config()) {
        isRoadmapVisible(
            userInteractor.getUser().languageCode,
            userInteractor.getUser().activeProfile
        )
    }

    /**
     * False when no level-test entry matches the user's language and profile, or when it does not
     * list place.
     */
    fun isLanguageLevelTestEnabled(place: LanguageLevelTest.Place): Boolean =
        with(remoteConfigUseCase.config()) {
            languageLevelTest.getPropertyByLangCodeAndProfile(
                userInteractor.getUser().languageCode,
                userInteractor.getUser().activeProfile,
                null
            )?.let { it.places.contains(place) } ?: false
        }
}
