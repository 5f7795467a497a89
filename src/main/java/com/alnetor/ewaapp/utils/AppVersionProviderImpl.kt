/*
 * Supplies a fixed app version string through AppVersionProvider.
 */
package com.alnetor.ewaapp.utils

import com.com.firebaseconfig.utils.AppVersionProvider

class AppVersionProviderImpl : AppVersionProvider {
    override fun provideAppVersion(): String {
        return "7.0.19"
    }
}
