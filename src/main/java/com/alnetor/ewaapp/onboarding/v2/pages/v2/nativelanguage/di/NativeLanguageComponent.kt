/*
 * Builds the Dagger graph for the native-language page by combining the module's bindings with
 * what the parent graph supplies; create must run before inject fills the fragment.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.NativeLanguageFragment

import dagger.BindsInstance
import dagger.Component

@NativeLanguageScope
@Component(
	modules = [
		NativeLanguageModule::class
	],
	dependencies = [NativeLanguageDependencies::class]
)
interface NativeLanguageComponent {

	@Component.Factory
	interface Factory {
		/**
		 * The time capsule is bound as an instance, so anything in this graph can inject it by
		 * type.
		 */
		fun create(
			@BindsInstance timeCapsule: AndroidTimeCapsule,
			dependencies: NativeLanguageDependencies
		): NativeLanguageComponent
	}

	fun inject(fragment: NativeLanguageFragment)
}
