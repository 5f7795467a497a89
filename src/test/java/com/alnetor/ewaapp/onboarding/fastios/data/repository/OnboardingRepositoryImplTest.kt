/*
 * Checks that the onboarding model survives a restart through saved preferences. The repository
 * gets a real PreferencesManager and two proxies. The proxies answer only config, with the default
 * remote config, and throw on any other call. The test checks the first pages, sets an age answer,
 * moves to the AGE page and saves. A second repository reading the same preferences must then
 * restore that page, that answer and the same page order.
 */
package com.alnetor.ewaapp.onboarding.fastios.data.repository

import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.remoteconfig.RemoteConfig
import com.alnetor.remoteconfig.RemoteConfigUseCase
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The questionnaire pages are built in order, and a restarted
 * onboarding resumes at the saved page with the saved answers.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingRepositoryImplTest {

    /**
     * The proxy answers any method named config with RemoteConfig.defaultConfig. Any other call
     * throws UnsupportedOperationException with the method's name, so the test fails if the
     * repository uses that API.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == "config") RemoteConfig.defaultConfig else throw UnsupportedOperationException(method.name)
        } as T

    @Test
    fun resumesAtTheSavedPageWithTheSavedAnswers() {
        val preferences = PreferencesManager(RuntimeEnvironment.getApplication())
        val repository = OnboardingRepositoryImpl(preferences, unused<OnboardingApi>(), unused<RemoteConfigUseCase>())

        // A fresh install starts on WELCOME, followed by CHOOSE_LANGUAGE and LANGUAGE_TO_LEARN.
        val model = repository.getOnboardingModel().blockingGet()
        assertEquals(OnboardingPageId.WELCOME, model.currentPageId)
        assertEquals(
            listOf(OnboardingPageId.WELCOME, OnboardingPageId.CHOOSE_LANGUAGE, OnboardingPageId.LANGUAGE_TO_LEARN),
            model.getPages().take(3).map { it.id }
        )

        (model.getPageById(OnboardingPageId.AGE) as OnboardingListPage).updateCurrentValue("22-35")
        // The answer is set before moving the position, and both are saved together on the next
        // line.
        model.updateCurrentPositionByPageId(OnboardingPageId.AGE)
        repository.saveStateOnboarding(model)

        // A new repository shares only the preferences with the first, so everything it restores
        // comes from what was saved.
        val restored = OnboardingRepositoryImpl(preferences, unused<OnboardingApi>(), unused<RemoteConfigUseCase>())
            .getOnboardingModel().blockingGet()
        assertEquals(OnboardingPageId.AGE, restored.currentPageId)
        assertEquals("22-35", (restored.getPageById(OnboardingPageId.AGE) as OnboardingListPage).currentValue)
        // The restored model must keep the saved page order, not only the current page.
        assertEquals(model.getPages().map { it.id }, restored.getPages().map { it.id })
    }
}
