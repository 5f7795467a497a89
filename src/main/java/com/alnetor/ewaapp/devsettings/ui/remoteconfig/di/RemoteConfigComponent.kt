/*
 * Dagger component that injects RemoteConfigFragment. Its Factory builds it from
 * RemoteConfigDependencies and binds the given SourceType as an instance, so any injected class
 * can ask for that SourceType.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig.di

import com.alnetor.ewaapp.devsettings.ui.remoteconfig.RemoteConfigFragment
import com.alnetor.remoteconfig.SourceType
import dagger.BindsInstance
import dagger.Component

@RemoteConfigScope
@Component(dependencies = [RemoteConfigDependencies::class])
interface RemoteConfigComponent {
    fun inject(fragment: RemoteConfigFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: RemoteConfigDependencies,
            @BindsInstance configSourceType: SourceType
        ): RemoteConfigComponent
    }
}
