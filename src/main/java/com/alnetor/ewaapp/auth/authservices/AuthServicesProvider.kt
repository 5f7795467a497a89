/*
 * Creates the social sign-in services and filters the sign-in methods the app knows against a list
 * of available ones.
 */
package com.alnetor.ewaapp.auth.authservices

import android.app.Application
import com.alnetor.ewa_core.auth.AuthServiceId
import com.vk.sdk.VKSdk

object AuthServicesProvider {

    @JvmStatic
    fun initServicesFromApplication(application: Application) {
        // Run once from the Application, before the VK service's sign-in or result handling calls
        // into VKSdk.
        VKSdk.initialize(application)
    }

    @JvmStatic
    fun createAuthServices(): Map<AuthServiceId, AuthService> {
        // MANUAL has no entry in this map, so looking it up returns null.
        return mapOf(
            AuthServiceId.GOOGLE to GoogleAuthService(),
            AuthServiceId.FACEBOOK to FacebookAuthService(),
            AuthServiceId.VK to VKAuthService()
        )
    }

    @JvmStatic
    fun localAvailableServiceIds() = listOf(AuthServiceId.MANUAL, AuthServiceId.GOOGLE, AuthServiceId.FACEBOOK, AuthServiceId.VK)

    @JvmStatic
    fun mergeWithLocalServiceIds(available: List<AuthServiceId>): List<AuthServiceId>{
        // Keeps the local order and drops ids missing from available; for example, available [VK,
        // GOOGLE] gives [GOOGLE, VK].
        return localAvailableServiceIds().filter { available.contains(it) }

    }

}
