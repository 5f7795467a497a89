/*
 * Keeps one duels game component in a process-wide singleton and creates it from the application
 * component on first request. Clear drops both the component and the injector. After a clear, the
 * next instance and getComponent calls build a fresh injector and component.
 */
package com.alnetor.ewaapp.games.duelsgame.di

import com.alnetor.ewa_core.di.network.providers.CertificatePinnerProvider
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider
import com.alnetor.ewaapp.EwaApp

class DuelsGameInjector private constructor() {

    private var componentInstance: DuelsGameComponent? = null


    companion object {
        private var injectorInstance: DuelsGameInjector? = null

        val instance: DuelsGameInjector
            get() {
                if (injectorInstance == null) {
                    injectorInstance = DuelsGameInjector()
                }

                return injectorInstance!!
            }

        fun clear() {
            if (injectorInstance != null) {
                with(injectorInstance!!){
                    // Nulling the component means that a caller still holding the old injector
                    // gets a newly built component, not the cleared one.
                    componentInstance = null
                }
                injectorInstance = null
            }
        }
    }

    fun getComponent(): DuelsGameComponent {
        if (componentInstance == null) {
            val applicationComponent = EwaApp.appComponent
            // The three casts throw ClassCastException if the application component does not
            // implement all three interfaces.
            componentInstance = DaggerDuelsGameComponent.factory()
                .create(
                    applicationComponent as DuelsGameDependencies,
                    applicationComponent as InterceptorProvider,
                    applicationComponent as CertificatePinnerProvider
                )
        }
        return this.componentInstance!!
    }
}
