/*
 * Holds one lazily built WordCraftComponent in a process-wide holder, so the activity and the
 * dialog share the same scoped objects until clear() discards both the holder and its component.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di

import com.alnetor.ewa_core.di.network.providers.CertificatePinnerProvider
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider
import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider
import com.alnetor.ewaapp.EwaApp

class WordCraftInjector private constructor() {

    companion object {
        private var sharedInstance: WordCraftInjector? = null
        fun getInstance(): WordCraftInjector {
            if (sharedInstance == null) {
                sharedInstance = WordCraftInjector()
            }
            return sharedInstance!!
        }

        /**
         * Nulls the component first, so any holder reference still kept elsewhere builds a fresh
         * graph on its next getComponent call.
         */
        fun clear() {
            sharedInstance?.let {
                it.componentValue = null
            }
            sharedInstance = null
        }
    }

    private var componentValue: WordCraftComponent? = null

    fun getComponent(): WordCraftComponent {
        if (componentValue == null) {
            val appComponent = EwaApp.appComponent
            // Each cast throws ClassCastException if the application component does not implement
            // that interface.
            componentValue = DaggerWordCraftComponent.factory().create(
                appComponent as WordCraftDependencies,
                appComponent as InterceptorProvider,
                appComponent as RetrofitDependenciesProvider,
                appComponent as CertificatePinnerProvider,
            )
        }

        return componentValue!!
    }

}
