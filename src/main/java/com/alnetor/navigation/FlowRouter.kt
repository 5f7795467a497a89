/*
 * Router for a nested flow that sends new-root, exit and root-forward calls to the app router
 * given to it.
 */
package com.alnetor.navigation

import com.github.terrakok.cicerone.Screen

class FlowRouter(private val appRouter: EwaRouter):EwaRouter() {
    
    fun newRootFlow(screen: Screen) {
        appRouter.newRootScreen(screen)
    }

    fun finishFlow() {
        appRouter.exit()
    }
    
    fun navigateToInRoot(screen: Screen) {
        appRouter.navigateTo(screen)
    }
}
