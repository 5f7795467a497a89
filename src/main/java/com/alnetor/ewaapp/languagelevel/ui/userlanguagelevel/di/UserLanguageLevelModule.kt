/*
 * Builds the screen's toolbar from the named parameters that UserLanguageLevelDependencies
 * supplies.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di

import com.alnetor.ewaapp.languagelevel.ui.components.Toolbar
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlin.jvm.JvmStatic

@Module
object UserLanguageLevelModule {

    /**
     * Scoped, so one component instance gives the same ToolbarImpl to every injection point.
     */
    @UserLanguageLevelScope
    @Provides
    @JvmStatic
    fun provideToolbar(
        @Named("UserLanguageLevelFragmentToolbarParameters") parameters: ToolbarImpl.Parameters
    ): Toolbar<*> = ToolbarImpl(parameters = parameters)

}
