package com.alnetor.ewaapp.advertising.banners

import android.content.Context

object BannersCommon {
    // Installs from a store get the production ad unit, everything else the test unit
    fun getBannerId(context: Context): String {
        // Null when the package manager or installer is unknown, which selects the second id.
        val marketSource = context.packageManager?.getInstallerPackageName(context.packageName)
        return if (marketSource != null) {
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        } else {
            "ca-app-pub-3940256099942544/6300978111"
        }
    }

}
