/*
 * Lists what the host must supply for the language toolbar feature to be built: six collaborators
 * covering the user, language model data, analytics, switcher position, icons and error codes.
 */
package com.alnetor.langtoolbar

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.langtoolbar.interop.ComplexLanguageModelObservableProvider
import com.alnetor.langtoolbar.interop.ErrorCodeProvider
import com.alnetor.langtoolbar.interop.LangSwitcherPositionProvider
import com.alnetor.langtoolbar.interop.LanguageIconProvider
import com.alnetor.langtoolbar.interop.UserInteractorWrapper
import com.alnetor.module_injector.BaseFeatureDependencies

/**
 * An instance of this interface is what LangToolbarComponentHolder passes to the component
 * factory's create call.
 */
interface LangToolbarDependencies : BaseFeatureDependencies {
    val userInteractorWrapper: UserInteractorWrapper
    val complexLanguageModelObservableProvider: ComplexLanguageModelObservableProvider
    val eventsLogger: EventLoggerOverall
    val langSwitcherPositionProvider: LangSwitcherPositionProvider
    val languageIconProvider: LanguageIconProvider
    val errorCodeProvider: ErrorCodeProvider
}
