/*
 * The Dagger component for login is built by its Factory from a LoginDependencies instance. It
 * injects LoginContainerFragment with LoginModule bindings inside LoginScope.
 */
package com.alnetor.ewaapp.prelogin.login.di

import com.alnetor.ewaapp.prelogin.login.presentation.LoginContainerFragment

import dagger.Component

@Component(modules = [LoginModule::class], dependencies = [LoginDependencies::class])
@LoginScope
interface LoginComponent {

    fun inject(loginContainerFragment: LoginContainerFragment)

    @Component.Factory
    interface Factory {
        fun create(deps: LoginDependencies): LoginComponent
    }
}
