/*
 * Filters a map of share targets down to those whose app package is installed, using
 * PackageManager lookups. Because the result is a LinkedHashMap, it keeps the input's iteration
 * order.
 */
package com.alnetor.share

import android.content.pm.PackageManager

import com.alnetor.share.socialnetworks.ShareTypes

import java.util.LinkedHashMap

class PackageCheckerExist(private val packageManager: PackageManager) {

    // Keeps entries whose app is installed; LINK is always kept.
    fun filterExistPackages(shareableContent: Map<ShareTypes, ShareableContent>): Map<ShareTypes, ShareableContent> {
        val map: MutableMap<ShareTypes, ShareableContent> = LinkedHashMap()
        for (entry in shareableContent) {
            if (appInstalledOrNot(entry.key.packageName) ||
                    entry.key == ShareTypes.LINK) {
                map[entry.key] = entry.value
            }
        }
        return map
    }

    /**
     * Treats a package as installed when getPackageInfo returns without NameNotFoundException. Any
     * other exception propagates to the caller.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        var app_installed: Boolean
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }

        return app_installed
    }
}
