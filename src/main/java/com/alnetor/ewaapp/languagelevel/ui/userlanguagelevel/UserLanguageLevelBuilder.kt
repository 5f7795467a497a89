/*
 * Builds the user-language-level fragment, handing the given dependencies to its constructor on
 * every build call.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di.UserLanguageLevelDependencies

class UserLanguageLevelBuilder(private val dependencies: UserLanguageLevelDependencies) : FragmentBuilder<UserLanguageLevelFragment>(UserLanguageLevelFragment::class) {
    override fun build(): UserLanguageLevelFragment = UserLanguageLevelFragment(dependencies)
}
