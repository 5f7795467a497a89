/*
 * Supplies the language toolbar module with dependencies pulled from the app component. Calling
 * invoke wraps AppComponentHolder's api in a DependencyHolder1. Its builder lambda creates an
 * anonymous LangToolbarDependencies that keeps a reference back to the holder, and invoke returns
 * that holder's dependencies.
 */
package com.alnetor.ewaapp

import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.di.AppComponentFeatureApi
import com.alnetor.ewaapp.di.AppComponentHolder
import com.alnetor.langtoolbar.LangToolbarDependencies
import com.alnetor.langtoolbar.interop.ComplexLanguageModelObservableProvider
import com.alnetor.langtoolbar.interop.ErrorCodeProvider
import com.alnetor.langtoolbar.interop.LangSwitcherPosition
import com.alnetor.langtoolbar.interop.LangSwitcherPositionProvider
import com.alnetor.langtoolbar.interop.LanguageIconProvider
import com.alnetor.langtoolbar.interop.UserInteractorWrapper
import com.alnetor.module_injector.BaseDependencyHolder
import com.alnetor.module_injector.DependencyHolder1
import com.alnetor.remoteconfig.ProfileSwitcherPosition

internal object LangToolbarDependenciesProvider : () -> LangToolbarDependencies {

    override fun invoke(): LangToolbarDependencies {
        return DependencyHolder1(AppComponentHolder.get()) { holder: BaseDependencyHolder<LangToolbarDependencies>,
                                                             _: AppComponentFeatureApi ->
            object : LangToolbarDependencies {
                // Read once, when the dependencies object is created, unlike the providers below,
                // which query the app component each time they are called.
                override val eventsLogger: EventsLogger = EwaApp.appComponent.provideEventsLogger()

                override val complexLanguageModelObservableProvider: ComplexLanguageModelObservableProvider =
                    ComplexLanguageModelObservableProvider {
                        EwaApp.appComponent
                            .languageInteractorFacade
                            .getComplexLanguages()
                            .toObservable()
                    }

                override val userInteractorWrapper: UserInteractorWrapper = UserInteractorWrapperImpl()

                override val languageIconProvider: LanguageIconProvider = LanguageIconProvider { languageCode ->
                    SupportedLanguages.getIconByCode(languageCode)
                }

                // Returns whatever code() reports for the given error.
                override val errorCodeProvider: ErrorCodeProvider = ErrorCodeProvider { error ->
                    error.code()
                }

                // Reads remote config on every call, so the position follows the latest config.
                // Each remote value maps to the toolbar value of the same name, and any new
                // ProfileSwitcherPosition constant needs its own branch here.
                override val langSwitcherPositionProvider: LangSwitcherPositionProvider = LangSwitcherPositionProvider {
                    when (EwaApp.appComponent.remoteConfigUseCase.config().profileSwitcherPosition) {
                        ProfileSwitcherPosition.ALL_TABS -> LangSwitcherPosition.ALL_TABS
                        ProfileSwitcherPosition.COURSES -> LangSwitcherPosition.COURSES
                        ProfileSwitcherPosition.HIDDEN -> LangSwitcherPosition.HIDDEN
                    }
                }

                // Points back to the holder passed into the builder lambda, which ties these
                // dependencies to the holder that created them.
                override val dependencyHolder: BaseDependencyHolder<LangToolbarDependencies> = holder
            }
        }.dependencies
    }
}
