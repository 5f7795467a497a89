package com.alnetor.library_domain.interop

import com.alnetor.navigation.EwaRouter
import io.reactivex.Single

/**
 * Asking for an app rating after reading.
 */
interface LibraryRateController {
    fun canShowRate(): Single<Boolean>

    fun showRateDialog(router: EwaRouter)
}
