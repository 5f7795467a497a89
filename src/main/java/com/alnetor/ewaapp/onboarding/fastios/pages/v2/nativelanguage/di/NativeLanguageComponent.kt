/*
 * Dagger component for the native-language onboarding page, built from NativeLanguageModule and
 * NativeLanguageDependencies. Its factory creates the graph, and inject then fills the fragment's
 * fields.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.NativeLanguageFragment
import dagger.BindsInstance
import dagger.Component

@NativeLanguageScope
@Component(
    modules = [NativeLanguageModule::class],
    dependencies = [NativeLanguageDependencies::class]
)
interface NativeLanguageComponent {

    fun inject(fragment: NativeLanguageFragment)

    @Component.Factory
    interface Factory {
        // The time capsule becomes directly injectable, while deps contributes only its provide
        // methods.
        fun create(
            @BindsInstance timeCapsule: AndroidTimeCapsule,
            deps: NativeLanguageDependencies
        ): NativeLanguageComponent
    }
}
