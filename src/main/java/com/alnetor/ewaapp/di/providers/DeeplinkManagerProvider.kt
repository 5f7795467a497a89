package com.alnetor.ewaapp.di.providers

import com.alnetor.deeplinks_domain.DeeplinkManager

/**
 * Hands the app graph the deeplink manager of the deeplinks feature.
 */
fun interface DeeplinkManagerProvider {

    fun provideDeeplinkManager(): DeeplinkManager

}
