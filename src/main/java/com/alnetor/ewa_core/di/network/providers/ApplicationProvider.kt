/*
 * Aggregate contract that lets one implementation supply context, networking, Retrofit, language
 * and pinning dependencies together.
 */
package com.alnetor.ewa_core.di.network.providers

import com.alnetor.ewa_core.di.providers.ContextProvider
import com.alnetor.ewa_core.language.LanguageProvider

interface ApplicationProvider :
    ContextProvider,
    OkHttpProvider,
    InterceptorProvider,
    RetrofitProvider,
    RetrofitDependenciesProvider,
    LanguageProvider,
    CertificatePinnerProvider
