package com.alnetor.ewaapp.shell

import androidx.work.WorkInfo
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.StartApp
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The first signed-up user has the applied remote config uploaded by its worker. A class of its own: the
 * config is set up once per process, at the first EwaApp start, which the worker waits for.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigUploadTest {

    @Test
    fun theFirstSignedUpUserUploadsTheRemoteConfig() {
        StartApp.signUp("config${System.nanoTime()}@example.com")

        // EwaAppBindings schedules the upload; the worker waits until the remote config is set up
        assertTrue(StartApp.until { EwaApp.appComponent.remoteConfigUseCase.isInited })
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundJobsTest.finish("remote_config_uploading"))
        val user = EwaApp.appComponent.userInteractor.loadUser().firstOrError().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("1", user.params["remoteConfig.revision"])
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
