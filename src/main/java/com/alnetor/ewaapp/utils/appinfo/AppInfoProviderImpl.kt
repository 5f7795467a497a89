/*
 * Provides the stored install time and the milliseconds elapsed since it.
 */
package com.alnetor.ewaapp.utils.appinfo

import com.alnetor.ewaapp.analytics.InstallDateStorageHelper

import java.util.Date

import kotlin.math.max

class AppInfoProviderImpl(
    installDateStorageHelper: InstallDateStorageHelper
) : AppInfoProvider {

    /**
     * Read from storage on first access, then reused.
     */
    override val getInstallTime: Date by lazy {
        installDateStorageHelper.getInstalledDateTime()
    }

    /**
     * Clamped at 0 if the clock is behind the install time.
     */
    override val timeAfterInstall: Long
        get() = max(0L, System.currentTimeMillis() - getInstallTime.time)
}
