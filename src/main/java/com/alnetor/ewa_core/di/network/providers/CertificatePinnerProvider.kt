/*
 * Exposes an OkHttp CertificatePinner together with an OkHttpTrustMaker to dependent components.
 */
package com.alnetor.ewa_core.di.network.providers

import com.alnetor.ewa_core.network.OkHttpTrustMaker
import okhttp3.CertificatePinner

interface CertificatePinnerProvider {
    fun provideCertificatePinner(): CertificatePinner
    fun provideOkHttpTrustMaker(): OkHttpTrustMaker
}
