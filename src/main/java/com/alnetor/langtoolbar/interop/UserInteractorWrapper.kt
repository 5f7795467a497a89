/*
 * Exposes the active profile as a stream and as a value, plus a Completable language change.
 */
package com.alnetor.langtoolbar.interop

import io.reactivex.Completable
import io.reactivex.Observable

interface UserInteractorWrapper {
    val activeProfileObservable: Observable<String>
    val activeProfile: String
    fun changeUserLanguageToLearn(languageCode: String): Completable
}
