/*
 * Declares device-identity queries: language and local currency return synchronously, while
 * advertising, OAID, device, Firebase and installation ids arrive as RxJava Singles.
 */
package com.alnetor.ewa_core.utils.deviceInfo

import io.reactivex.Single

interface DeviceInfoUseCase {
    fun getDeviceLanguage(): String
    fun getAdvertisingId(): Single<String>
    fun getOaid(): Single<String>
    fun getDeviceId(): Single<String>
    fun getFirebaseId(): Single<String>
    fun getLocalCurrency(): String
    fun getFirebaseInstallationsId(): Single<String>
    fun substituteFakeDeviceId(fakeDeviceId: String?)
}
