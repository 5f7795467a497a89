/*
 * Decides whether the language switcher is enabled, recomputing the decision for each distinct
 * language model after onCreate. It enables the switcher only when the position is ALL_TABS, or
 * COURSES while isOnCourses is true, and more than one language is supported. Each result goes
 * both to the optional callback and to langSwitcherEnabledObservable. isOnCourses is read only
 * when a model arrives, so changing it alone does not trigger a new decision. onDestroy drops the
 * callback and the subscription.
 */
package com.alnetor.langtoolbar.ui

import androidx.lifecycle.LifecycleOwner
import com.alnetor.langtoolbar.interop.ComplexLanguageModelObservableProvider
import com.alnetor.langtoolbar.interop.LangSwitcherPosition
import com.alnetor.langtoolbar.interop.LangSwitcherPositionProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class LangToolbarDelegateImpl(
    private val langSwitcherPositionProvider: LangSwitcherPositionProvider,
    private val complexLanguageModelObservableProvider: ComplexLanguageModelObservableProvider,
) : LangToolbarDelegate {

    override var callback: LangToolbarDelegateCallback? = null
    override var isOnCourses: Boolean = false

    private val disposables = CompositeDisposable()

    private val langSwitcherEnabledSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Subscribers receive only values emitted after they subscribe; serialize makes concurrent
     * onNext calls safe, and share multicasts one upstream subscription.
     */
    val langSwitcherEnabledObservable: Observable<Boolean> =
        langSwitcherEnabledSubject.serialize().share()

    override fun onCreate(owner: LifecycleOwner) {
        // retry resubscribes after any upstream error, so the decision keeps being made after a
        // failure.
        complexLanguageModelObservableProvider.provideComplexLanguageModelObservableProvider()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .retry()
            .subscribeBy {
                val langSwitcherPosition: LangSwitcherPosition? =
                    langSwitcherPositionProvider.provideLangSwitcherPosition()

                // A null position matches neither case, so the switcher is disabled.
                val enableByPosition =
                    langSwitcherPosition == LangSwitcherPosition.ALL_TABS ||
                            (langSwitcherPosition == LangSwitcherPosition.COURSES && isOnCourses)

                // With exactly one supported language this is false and the switcher is disabled.
                val enableByCoursesAvailability =
                    it.supportLanguagesToLearn.size > 1

                if (enableByPosition && enableByCoursesAvailability) {
                    callback?.enableLangSwitcher()
                    langSwitcherEnabledSubject.onNext(true)
                } else {
                    langSwitcherEnabledSubject.onNext(false)
                    callback?.disableLangSwitcher()
                }
            }.addTo(disposables)
    }


    override fun onDestroy(owner: LifecycleOwner) {
        this.callback = null
        // clear disposes the subscription but leaves the composite usable, so a later onCreate can
        // subscribe again.
        disposables.clear()
    }
}
