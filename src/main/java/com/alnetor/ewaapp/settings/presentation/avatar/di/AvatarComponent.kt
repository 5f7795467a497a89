/*
 * Builds the avatar-selection Dagger graph from AvatarModule and the supplied AvatarDependencies,
 * then injects SelectAvatarFragment.
 */
package com.alnetor.ewaapp.settings.presentation.avatar.di

import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment

import dagger.Component

@AvatarScope
@Component(modules = [AvatarModule::class], dependencies = [AvatarDependencies::class])
interface AvatarComponent {
    @Component.Factory
    interface Factory {
        /**
         * The dependencies passed here provide the presenter's user interactor and error handler.
         */
        fun create(avatarDependencies: AvatarDependencies): AvatarComponent
    }

    fun inject(avatarFragment: SelectAvatarFragment)
}
