/*
 * Exposes the app's install time and the time elapsed since then.
 */
package com.alnetor.ewaapp.utils.appinfo

import java.util.Date

interface AppInfoProvider {
    val getInstallTime: Date
    val timeAfterInstall: Long
}
