/*
 * Declares how callers check, record and show the app-rating prompt for a RateVariant, and read or
 * write the user's stored rating.
 */
package com.alnetor.ewaapp.rate

import androidx.fragment.app.FragmentManager
import com.alnetor.navigation.EwaRouter
import io.reactivex.Single

interface RateAppController {

    fun canShowRate(
        rateVariant: RateVariant
    ): Single<Boolean>

    var rate: Int

    fun increaseShownRate(rateVariant: RateVariant)

    fun showRateDialog(
        fragmentManager: FragmentManager,
        rateVariant: RateVariant
    )

    /**
     * Same dialog choice as the overload above, shown through the router.
     */
    fun showRateDialog(
        router: EwaRouter,
        rateVariant: RateVariant
    )
}
