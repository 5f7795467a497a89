/*
 * Logs whether the Google Play Store and Google Play services are installed, with their versions,
 * for the Ewa flavor only. Both presence and version come from PackageManager.getPackageInfo,
 * called with the package names defined in PackageAnalyser.
 */
package com.alnetor.ewaapp.utils.packanalyser

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.pm.PackageInfoCompat

import com.alnetor.ewaapp.BuildHelper

import timber.log.Timber

class PackageAnalyserImpl(val context: Context) : PackageAnalyser {
    override fun analysisPackages() {
        if(BuildHelper.isFlavorEwa()) {
            if (googlePlayStoreExists()) {
                Timber.i("Google play store (${PackageAnalyser.Companion.GOOGLE_PLAY_STORE}), version: ${googlePlayStoreVersion()} " +
                        " is installed on the device")
            } else {
                Timber.w("Google play store (${PackageAnalyser.Companion.GOOGLE_PLAY_STORE}) is not installed on the device")
            }
            if (googleServiceExists()) {
                Timber.i("Google play services (${PackageAnalyser.Companion.GOOGLE_PLAY_SERVICES}), version: ${googleServiceVersion()} is installed on the device")
            } else {
                Timber.w("Google play services (${PackageAnalyser.Companion.GOOGLE_PLAY_SERVICES}) is not installed on the device")
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false; any other exception propagates to the caller.
     */
    override fun checkPackageToExists(pack: String) = try {
        context.packageManager.getPackageInfo(pack, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override fun googleServiceExists() = checkPackageToExists(PackageAnalyser.Companion.GOOGLE_PLAY_SERVICES)
    override fun googleServiceVersion() = getVersionByPackage(PackageAnalyser.Companion.GOOGLE_PLAY_SERVICES)

    override fun googlePlayStoreExists() = checkPackageToExists(PackageAnalyser.Companion.GOOGLE_PLAY_STORE)

    override fun googlePlayStoreVersion() = getVersionByPackage(PackageAnalyser.Companion.GOOGLE_PLAY_STORE)


    /**
     * Yields versionName followed by the long version code in brackets, e.g. "1.2(12)". Any
     * failure, including a missing package, gives null, and a null versionName is concatenated as
     * the text null.
     */
    private fun getVersionByPackage(packageName: String): String? {
        return runCatching {
            val version = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(packageName, 0))
            context.packageManager.getPackageInfo(packageName, 0).versionName + "(" + version + ")"
        }.getOrNull()
    }
}
