/*
 * Turns login navigation requests into AppCoordinator calls: one opens bottom navigation, and the
 * other opens the onboarding flow.
 */
package com.alnetor.ewaapp.prelogin.login

import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator

import javax.inject.Inject

class LoginCoordinator @Inject constructor(private val appCoordinator: AppCoordinator) {

    fun goToPostLoginZone() {
        appCoordinator.openBottomNavigation()
    }

    fun goToOnboarding() {
        appCoordinator.openOnboarding()
    }
}
