/*
 * Subclassing TypeToken captures the full generic type, letting Gson deserialize the embedded
 * language asset.
 */
package com.alnetor.ewaapp.onboarding.chat.di

import com.alnetor.data.language.LanguageInfoResponse
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.google.gson.reflect.TypeToken

internal class EmbeddedLanguageInfoTypeToken: TypeToken<ResponseDataWrapper<LanguageInfoResponse>>()
