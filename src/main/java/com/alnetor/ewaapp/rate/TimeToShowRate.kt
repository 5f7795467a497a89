/*
 * Decides whether to prompt for a review now by chaining the repository's checks. It records the
 * chosen day before emitting true, and every negative or empty step becomes false.
 */
package com.alnetor.ewaapp.rate

import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.extensions.toSingle
import io.reactivex.Single
import java.time.Instant
import javax.inject.Inject

class TimeToShowRate @Inject constructor(
    private val rateRepository: ShowRateRepository,
    installDateStorageHelper: InstallDateStorageHelper,
) {

    /**
     * The install time is read once, when this object is built.
     */
    private val installDate = Instant.ofEpochMilli(installDateStorageHelper.installedDate.time)

    fun checkNeedToShow(): Single<Boolean> {
        return rateRepository.needToShowRate()
            .filter { it }
            .flatMapSingleElement {
                rateRepository.getRateParams(installDate).flatMap { dateBeforeShow ->
                    shouldShownSpecificDay(dateBeforeShow).filter { it }
                        .flatMapSingleElement { rateRepository.saveDayOfTheShow(dateBeforeShow.toString()).toSingleDefault(true) }
                        .toSingle(false)
                }
            }
            .toSingle(false)
    }

    private fun shouldShownSpecificDay(dateBeforeShow: Long): Single<Boolean> =
        if (dateBeforeShow == -1L) {
            false.toSingle()
        } else {
            rateRepository.isRateShownOfThisDays(dateBeforeShow, true)
        }
}
