/*
 * Dagger component for the user language-level screen. Its factory takes the outside dependencies,
 * and inject fills the fragment from them and from the scoped module.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di

import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.UserLanguageLevelFragment
import dagger.Component

@UserLanguageLevelScope
@Component(
    modules = [UserLanguageLevelModule::class],
    dependencies = [UserLanguageLevelDependencies::class]
)
interface UserLanguageLevelComponent {

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: UserLanguageLevelDependencies
        ): UserLanguageLevelComponent
    }

    fun inject(fragment: UserLanguageLevelFragment)

}
