/*
 * Contract for checking whether packages are installed and for reading their versions, with the
 * package names of Google Play services and the Play Store.
 */
package com.alnetor.ewaapp.utils.packanalyser

interface PackageAnalyser {
    companion object {
        const val GOOGLE_PLAY_SERVICES = "com.google.android.gms"
        const val GOOGLE_PLAY_STORE = "com.android.vending"
    }
    fun googleServiceExists(): Boolean
    fun googleServiceVersion(): String?
    fun googlePlayStoreExists(): Boolean
    fun googlePlayStoreVersion(): String?
    fun checkPackageToExists(pack: String): Boolean
    fun analysisPackages()
}
