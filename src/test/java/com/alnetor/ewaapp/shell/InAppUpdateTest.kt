/*
 * Drives the in-app update flow against Play Core's FakeAppUpdateManager. The app's config must
 * select the flexible type, then a signed-up user opens the main screen. The test accepts the
 * update and completes its download on the manager, and expects the restart dialog to reach
 * resumed.
 */
package com.alnetor.ewaapp.shell

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.utils.inappupdates.ui.InAppUpdateRestartDialog
import com.alnetor.remoteconfig.InAppUpdateType
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * With the stand-in's Play Store offering an update, a signed-up user's main screen starts the update flow of
 * the type the server's config sets (flexible); once the download completes, the restart dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {

    @Test
    fun finishedDownloadOpensRestartDialog() {
        // Set before the manager is created below.
        System.setProperty("play.updateAvailable", "true")
        val store = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()) as FakeAppUpdateManager
        // Waited for before the main screen is built, so the flow starts with the flexible type.
        assertTrue(StartApp.until { EwaApp.appComponent.remoteConfigUseCase.config().inAppUpdateType == InAppUpdateType.FLEXIBLE })
        StartApp.signUp("update${System.nanoTime()}@example.com")
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()

        assertTrue(StartApp.until { store.isConfirmationDialogVisible })
        // Acceptance comes first; the manager reaches a completed download only after it.
        store.userAcceptsUpdate()
        store.downloadCompletes()
        assertTrue(StartApp.until { StartApp.fragments(activity.supportFragmentManager).any { it is InAppUpdateRestartDialog && it.isResumed } })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
