/*
 * Parses the EmbeddedLangs.json asset once, in the constructor, and returns that same parsed
 * object from every getLanguagesInfo call. A missing asset or malformed JSON makes construction
 * throw, so no instance is created.
 */
package com.alnetor.ewaapp.onboarding.chat.di

import android.content.Context
import com.alnetor.data.language.LanguageApi
import com.alnetor.data.language.LanguageInfoResponse
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.extensions.toSingle
import com.google.gson.Gson
import io.reactivex.Single
import kotlin.io.readText

// Serves language info from the bundled asset instead of the network
internal class EmbeddedLanguageApi(
    val context: Context
) : LanguageApi {
    /**
     * The type token keeps the generic arguments, so Gson builds a ResponseDataWrapper of
     * LanguageInfoResponse. use closes the reader after reading.
     */
    private val data: ResponseDataWrapper<LanguageInfoResponse> = Gson().fromJson(
        context.assets.open("EmbeddedLangs.json").reader().use { it.readText() },
        EmbeddedLanguageInfoTypeToken().type
    )

    override fun getLanguagesInfo(): Single<ResponseDataWrapper<LanguageInfoResponse>> {
        return data.toSingle()
    }
}
