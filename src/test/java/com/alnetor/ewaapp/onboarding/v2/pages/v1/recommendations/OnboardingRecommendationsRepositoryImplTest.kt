/*
 * Reads a canned JSON reply with Gson into the API's wrapper type and serves it from a dynamic
 * proxy that stands in for OnboardingApi. The repository is then run against that proxy, and the
 * mapped model is checked.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnboardingRecommendationsResponse
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.data.OnboardingRecommendationsRepositoryImpl
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The server's GET onboarding reply becomes the lessons and books shown, each with its xl
 * image, and the lesson keeps its course for opening it.
 */
class OnboardingRecommendationsRepositoryImplTest {

    /**
     * The reply holds one book and one lesson. Every image carries all four sizes, and only the xl
     * value differs per item, so the asserts show that the xl size is the one mapped.
     */
    private val reply = """{"result":{"recommendations":{
        "books":[{"_id":"b1","title":"Book","authorName":"Author","image":{"_id":"i","s":"s","m":"m","l":"l","xl":"xl-b1"}}],
        "lessons":[{"_id":"l1","courseId":"c1","title":"Hello!","image":{"_id":"i","s":"s","m":"m","l":"l","xl":"xl-l1"}}]}}}"""

    @Test
    fun serverReplyBecomesTheRecommendations() {
        val response: ResponseDataWrapper<OnboardingRecommendationsResponse> = Gson().fromJson(
            reply, object : TypeToken<ResponseDataWrapper<OnboardingRecommendationsResponse>>() {}.type
        )
        // Whichever interface method the repository calls gets the same Single back. The handler
        // asserts that the call passed exactly the language and level, in that order, so the
        // recommendation type never reaches the server.
        val api = Proxy.newProxyInstance(OnboardingApi::class.java.classLoader, arrayOf(OnboardingApi::class.java)) { _, _, args ->
            assertEquals(listOf("en", "beginner"), args.toList())
            Single.just(response)
        } as OnboardingApi

        val model = OnboardingRecommendationsRepositoryImpl(api)
            .getOnboardingRecommendations("en", "beginner", OnboardingRecommendationsType.BOOKS)
            .blockingGet()

        assertEquals("xl-b1", model.books.single().imageUrl)
        assertEquals("Author", model.books.single().author)
        assertEquals(listOf("c1", "l1", "xl-l1"), model.lessons.single().let { listOf(it.courseId, it.id, it.imageUrl) })
        // The selected type is not in the reply; it comes from the argument given to the
        // repository.
        assertEquals(OnboardingRecommendationsType.BOOKS, model.selectedRecommendation)
    }
}
