/*
 * Adapts the app's UserInteractor to the language toolbar's wrapper interface, forwarding profile
 * reads and language changes to it.
 */
package com.alnetor.ewaapp

import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.langtoolbar.interop.UserInteractorWrapper

import io.reactivex.Completable
import io.reactivex.Observable

internal class UserInteractorWrapperImpl : UserInteractorWrapper {

    /**
     * Fetched once at construction, so the app component must exist before this class is
     * instantiated.
     */
    private val userInteractor: UserInteractor = EwaApp.appComponent.userInteractor

    override val activeProfile: String
        get() = userInteractor.getUser().activeProfile

    /**
     * Emits the active profile of each cached user value.
     */
    override val activeProfileObservable: Observable<String>
        get() = userInteractor.getCacheUser()
            .map { it.activeProfile }
            .toObservable()

    override fun changeUserLanguageToLearn(languageCode: String): Completable =
        userInteractor.changeUserLanguageToLearn(languageCode)
}
