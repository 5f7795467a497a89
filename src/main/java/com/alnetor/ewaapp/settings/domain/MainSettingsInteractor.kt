/*
 * Serves the settings screen's user, language and auth-way data, and forwards two setting changes
 * to the user interactor. For adult content and word set, the first setter call builds a
 * subscription on a subject. That subscription debounces 400 ms on the io scheduler, skips a value
 * equal to the previous one and sends the rest onward; later calls only emit. An error nulls that
 * subscription's field so the next call rebuilds it, and dispose() clears both the same way.
 */
package com.alnetor.ewaapp.settings.domain

import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.domain.UserSettings
import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.ComplexLanguageModel
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MainSettingsInteractor(
    private val userInteractor : UserInteractor,
    private val languageInteractor: LanguageInteractorFacade) {

    private var changeEnableAdultContentDisposable: Disposable? = null
    private var changeWordsSetDisposable: Disposable? = null
    private val changeEnableAdultContentSubject = PublishSubject.create<Boolean>()
    private val changeWordsSetSubject = PublishSubject.create<Int>()

    fun dispose() {
        changeEnableAdultContentDisposable?.dispose()
        changeEnableAdultContentDisposable = null
        changeWordsSetDisposable?.dispose()
        changeWordsSetDisposable = null
    }

    fun getUser(): Flowable<User> {
        return userInteractor.loadUser()
    }

    fun getComplexLanguages(): Flowable<ComplexLanguageModel> {
        return languageInteractor.getComplexLanguages()
    }

    fun getAvailableAuthWays(): Single<AvailableAuthWays> {
        // checkNotNull turns a null result into an IllegalStateException, so the Single fails
        // rather than emitting null.
        return languageInteractor.getAvailableAuthWays().map { checkNotNull(it) }
    }

    fun enableAdultContent(enable: Boolean) {
        // The null check keeps one live chain per subject; a rebuilt chain also resets
        // distinctUntilChanged, so a value equal to the last one sent goes through again.
        if (changeEnableAdultContentDisposable == null) {
            changeEnableAdultContentDisposable =
                changeEnableAdultContentSubject
                    .debounce(400, TimeUnit.MILLISECONDS, Schedulers.io())
                    .distinctUntilChanged()
                    .flatMap {
                        userInteractor.enableAdultContent(it).toObservable()
                    }
                    .subscribe(
                        {
                            Timber.d("Enable user adult content: ${it.adultContent}")
                        },
                        {
                            Timber.e(it,"Error update user adult content")
                            changeEnableAdultContentDisposable = null
                        })
        }
        // The subject replays nothing, so emitting after subscribing matters; calls of true,
        // false, true within 400 ms deliver only the last true.
        changeEnableAdultContentSubject.onNext(enable)
    }

    fun setWordsSet(countWords: Int) {
        if (changeWordsSetDisposable == null) {
            changeWordsSetDisposable =
                changeWordsSetSubject
                    .debounce(400, TimeUnit.MILLISECONDS, Schedulers.io())
                    .distinctUntilChanged()
                    .flatMap {
                        userInteractor.setWordSet(it).toObservable()
                    }
                    .subscribe(
                        {
                            Timber.d("Update user word set: ${it.setCount}")
                        },
                        {
                            Timber.e(it,"Error update user word set")
                            changeWordsSetDisposable = null
                        })
        }
        // Same debounce as adult content: calls of 10 then 20 within 400 ms send only 20.
        changeWordsSetSubject.onNext(countWords)
    }

    fun getUserRatingAboutApp(): Int = userInteractor.getUserRatingAboutApp()

    fun saveUserRatingAboutApp(userRating: Int){
        userInteractor.setUserRatingAboutApp(userRating)
    }
}
