/*
 * Builds the Dagger graph for the interop activity from the outer dependencies and the launch
 * Bundle, and also serves as LanguageLevelDependencies for the container fragment.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop.di

import android.os.Bundle
import com.alnetor.ewaapp.languagelevel.ui.container.di.LanguageLevelDependencies
import com.alnetor.ewaapp.languagelevel.ui.interop.LanguageLevelTestInteropActivity
import dagger.BindsInstance
import dagger.Component

@LanguageLevelInteropScope
@Component(
    dependencies = [LanguageLevelInteropDependencies::class],
    modules = [LanguageLevelInteropModule::class],
)
interface LanguageLevelInteropComponent :
    LanguageLevelDependencies {

    @Component.Factory
    interface Factory {
        /**
         * Binding the Bundle makes it injectable, so the module can read the DISABLE_SKIP flag
         * from it.
         */
        fun create(
            dependencies: LanguageLevelInteropDependencies,
            @BindsInstance extra: Bundle,
        ): LanguageLevelInteropComponent
    }

    fun inject(activity: LanguageLevelTestInteropActivity)
}
