package com.alnetor.ewaapp.shell

import android.app.Application
import com.alnetor.ewaapp.experiments.data.conditions.ExperimentConditionsFactory
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The local experiments the app ships (LocalExperiments.json) are read, among them the chat
 * onboarding experiment that the launch uses to pick the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalExperimentsTest {

    @Test
    fun shippedLocalExperimentsAreRead() {
        val source = LocalExperimentSource(RuntimeEnvironment.getApplication(), ExperimentConditionsFactory())

        val experiments = source.getExperiments().blockingGet()

        val chat = experiments.single { it.key == "android_onboarding_chat_211014" }
        assertEquals("onboarding", chat.type)
        assertEquals(2, experiments.size)
    }
}
