/*
 * Wires the interop scope in Dagger. Both click callback interfaces resolve to the single scoped
 * bindings instance, so clicks from any screen reach one relay. Named toolbar parameters decide
 * whether each screen shows its skip button. The container fragment builder is added to a set of
 * fragment builders and gets the component as its dependencies.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop.di

import android.os.Bundle
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.languagelevel.domain.provider.LanguageLevelTestProvider
import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl
import com.alnetor.ewaapp.languagelevel.ui.container.LanguageLevelContainerFragmentBuilder
import com.alnetor.ewaapp.languagelevel.ui.interop.LanguageLevelTestInteropBindings
import com.alnetor.ewaapp.languagelevel.ui.result.StartLearningClicksCallback
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import kotlin.jvm.JvmStatic

@Module
abstract class LanguageLevelInteropModule {

    /**
     * Both binds point at the same scoped instance, which the activity also binds.
     */
    @LanguageLevelInteropScope
    @Binds
    abstract fun provideSkipClicksCallback(impl: LanguageLevelTestInteropBindings): SkipClicksCallback

    @LanguageLevelInteropScope
    @Binds
    abstract fun provideStartLearningClicksCallback(impl: LanguageLevelTestInteropBindings): StartLearningClicksCallback

    @Module
    companion object {

        /**
         * Because && binds more loosely than the elvis operator, this evaluates as not-disabled &&
         * (canSkip ?: false). If DISABLE_SKIP is true the result is false, and a missing key
         * counts as false. If the provider returns null the result is false, and canSkip = true
         * gives true.
         */
        @LanguageLevelInteropScope
        @Provides
        @Named("WelcomeFragmentToolbarParameters")
        @JvmStatic
        fun provideWelcomeFragmentToolbarParameters(
            extra: Bundle,
            languageLevelTestProvider: LanguageLevelTestProvider,
        ): ToolbarImpl.Parameters {
            return ToolbarImpl.Parameters(
                // The test is only queried when skipping is not disabled by the extra
                isButtonVisible = !extra.getBoolean("DISABLE_SKIP") &&
                    languageLevelTestProvider.get()?.canSkip ?: false,
            )
        }

        /**
         * The user-level screen never shows the toolbar button.
         */
        @LanguageLevelInteropScope
        @Provides
        @Named("UserLanguageLevelFragmentToolbarParameters")
        @JvmStatic
        fun provideUserLanguageLevelFragmentToolbarParameters(): ToolbarImpl.Parameters =
            ToolbarImpl.Parameters(isButtonVisible = false)

        /**
         * Passing the component works because it extends LanguageLevelDependencies.
         */
        @LanguageLevelInteropScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideLanguageLevelContainerFragmentBuilder(
            component: LanguageLevelInteropComponent,
        ): FragmentBuilder<*> =
            LanguageLevelContainerFragmentBuilder(dependencies = component)
    }
}
