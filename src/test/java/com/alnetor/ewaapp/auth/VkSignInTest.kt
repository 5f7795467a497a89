package com.alnetor.ewaapp.auth

import android.app.Activity
import android.content.Intent
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.auth.SocialSignInTest.Companion.anonymousSettings
import com.alnetor.ewaapp.auth.SocialSignInTest.Companion.choose
import com.alnetor.ewaapp.auth.SocialSignInTest.Companion.isAuthRow
import com.vk.sdk.VKAccessToken
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** VK sign-in (its own app: a sign-in from Settings restarts the app into the account). */
@RunWith(RobolectricTestRunner::class)
class VkSignInTest {
    companion object { @ClassRule @JvmField val server = StartApp.Server() }

    /** With VK (offered to a Russian speaker): VK's authorization screen keeps the account's token and answers OK; the row goes. */
    @Test
    fun vkSignInFromSettings() {
        val settings = anonymousSettings()
        val request = choose(settings, R.string.auth_dialog_vk)
        VKAccessToken.tokenFromParameters(mapOf(VKAccessToken.ACCESS_TOKEN to "vk-token", VKAccessToken.USER_ID to "42", VKAccessToken.EMAIL to "v@example.com")).save()
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        assertTrue(StartApp.until { EmailAuthTest.row(settings, isAuthRow) == null })
    }
}
