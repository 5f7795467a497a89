/*
 * Maps the system-language interface to its implementation for this page's component.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.di

import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProviderImpl

import dagger.Binds
import dagger.Module

@Module
interface NativeLanguageModule {

	/**
	 * Because this binding is scoped, one instance is shared per component.
	 */
	@NativeLanguageScope
	@Binds
	fun bindSystemLanguageProvider(impl: SystemLanguageProviderImpl): SystemLanguageProvider
}
