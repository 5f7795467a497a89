/*
 * Dagger component for the settings bottom tab, built by its factory from the parent-supplied
 * dependencies plus a time capsule. It injects the settings tab fragment, and because it extends
 * MainSettingsDependencies it can be passed wherever that interface is required.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewaapp.settings.di.MainSettingsDependencies
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsBottomTabFragment
import dagger.BindsInstance
import dagger.Component

@SettingsBottomTabScope
@Component(
    modules = [SettingsBottomTabModule::class],
    dependencies = [SettingsBottomTabDependencies::class])
interface SettingsBottomTabComponent : MainSettingsDependencies {

    fun inject(fragment: SettingsBottomTabFragment)

    @Component.Factory
    interface Factory {
        fun create(
                dependencies: SettingsBottomTabDependencies,
                @BindsInstance timeCapsule: AndroidTimeCapsule
        ): SettingsBottomTabComponent
    }

}
