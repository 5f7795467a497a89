package com.alnetor.ewa_core.utils.deviceInfo

import io.reactivex.Observable

/**
 * The device's advertising ids: Google's, and the OAID where there is one.
 */
interface AdvertisingIdUseCase {
    val advertisingId: Observable<String>
    val oaid: Observable<String>
}
