/*
 * Supplies the feature-scoped factory function that the toolbar uses to obtain LangToolbarDelegate
 * instances.
 */
package com.alnetor.langtoolbar.di

import com.alnetor.dagger2.PerFeature
import com.alnetor.langtoolbar.interop.ComplexLanguageModelObservableProvider
import com.alnetor.langtoolbar.interop.LangSwitcherPositionProvider
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import com.alnetor.langtoolbar.ui.LangToolbarDelegateImpl
import dagger.Module
import dagger.Provides

@Module
object LangToolbarModule {
    @PerFeature
    @Provides
    @JvmStatic
    fun provideLangToolbarDelegateFactory(
        langSwitcherPositionProvider: LangSwitcherPositionProvider,
        complexLanguageModelObservableProvider: ComplexLanguageModelObservableProvider,
    ): () -> LangToolbarDelegate {
        // Returns a lambda rather than a delegate. Each call of it builds a fresh
        // LangToolbarDelegateImpl from the two providers, and only the lambda is held per feature
        // component.
        return { LangToolbarDelegateImpl(langSwitcherPositionProvider, complexLanguageModelObservableProvider) }
    }
}
