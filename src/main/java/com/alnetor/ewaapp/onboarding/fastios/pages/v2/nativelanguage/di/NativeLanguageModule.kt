/*
 * Supplies the page's SystemLanguageProvider by binding it to SystemLanguageProviderImpl.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di

import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProviderImpl
import dagger.Binds
import dagger.Module

@Module
interface NativeLanguageModule {

    /**
     * Scoped, so one component instance reuses a single provider.
     */
    @NativeLanguageScope
    @Binds
    fun bindSystemLanguageProvider(systemLanguageProviderImpl: SystemLanguageProviderImpl): SystemLanguageProvider
}
