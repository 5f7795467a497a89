/*
 * OkHttp interceptor that rewrites each outgoing request with a common set of headers: content
 * type, timezone, platform and app version, session id, tracker ids, system language, device type
 * and the language to learn. Device identifiers (advertising id, open advertiser id, Firebase id
 * and installations id) are requested once at construction and stored in volatile fields as they
 * arrive. Each request reads whichever of them are set at that moment, so some requests may go out
 * without those headers.
 */
package com.alnetor.ewaapp.data.network.interceptors

import android.content.Context
import android.os.Build
import com.adjust.sdk.Adjust
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.utils.AppsFlyer
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.utils.NetworkUtils
import com.alnetor.extensions.exhaustive
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.util.Locale

class HeadersInterceptor(
    private val mAppVersion: String,
    private val mContext: Context,
    private val deviceInfoUseCase: DeviceInfoUseCase,
    private val preferencesManager: PreferencesManager
) : Interceptor {

    /**
     * Chosen once from the isTablet resource when the interceptor is built, and reused for every
     * request.
     */
    private val deviceTypeToken = if (mContext.resources.getBoolean(R.bool.isTablet))
        TABLET_TYPE else PHONE_TYPE

    @Volatile
    private var advertisingId: String? = null

    @Volatile
    private var firebaseId: String? = null

    @Volatile
    private var firebaseToken: String? = null

    @Volatile
    private var oaid: String? = null

    init {
        // Starts all four lookups once; a failed lookup is only logged and its field stays null,
        // so the matching header is never added by this instance.
        tryReadDeviceInfo()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Base headers come first, then the optional ids; header() replaces any existing value
        // with the same name, so a caller-set header with one of these names is overwritten.
        val builder = makeBaseBuilder(chain.request())

        tryAddAdvertisingId(builder)
        tryAddFirebaseId(builder)
        tryAddFirebaseToken(builder)

        return chain.proceed(builder.build())
    }

    private fun tryReadDeviceInfo() {
        deviceInfoUseCase.getAdvertisingId()
            .subscribe({
                advertisingId = it
                Timber.d("Success read advertisingId $it")
            }, {
                Timber.i(it, "Error reading advertisingId")
            })
            .exhaustive

        deviceInfoUseCase.getOaid()
            .subscribe({
                oaid = it
                Timber.d("Success read oaid $it")
            }, {
                Timber.i(it, "Error reading oaid")
            })
            .exhaustive

        deviceInfoUseCase.getFirebaseId()
            .subscribe({
                firebaseId = it
                Timber.d("Success read firebaseId $it")
            }, {
                Timber.i(it, "Error reading firebaseId")
            })
            .exhaustive

        deviceInfoUseCase.getFirebaseInstallationsId()
            .subscribe({
                firebaseToken = it
            }, {
                Timber.i(it, "Error reading firebaseInstallationsId")
            })
            .exhaustive
    }

    private fun makeBaseBuilder(request: Request): Request.Builder {
        val builder = request.newBuilder()

        builder.header("Accept", "application/json")

        // Checks the URI path case-insensitively, so both /api/user/books/5 and /api/User/Books/5
        // go out without the forced Content-Type.
        if (!request.url.toUri().path.contains(
                "user/books/",
                ignoreCase = true
            )
        ) {
            builder.header("Content-Type", "application/json")
        }

        val currentTimezone = NetworkUtils.getCurrentTimezone()

        builder.header("X-Timezone", currentTimezone)
            .header("X-Platform-Id", "4c875e0a-2ee4-4163-924f-7c95b99ee2e3")
            .header("X-Platform-Version", "Android ${Build.VERSION.RELEASE}")
            .header("X-Application-Version", "Android $mAppVersion")
            .header("X-Session-Id", preferencesManager.sessionId)
            .header("X-Tracker-Id-1", AppsFlyer.getAppsFlyerUID(mContext))

        // The tracker id is read on every request and left out while Adjust has none yet.
        val adid = Adjust.getAdid()
        if (adid != null) {
            builder.header("X-Tracker-Id-5", adid)
        }
        builder.header("X-System-Language", Locale.getDefault().language)
            .header("X-Device-Type", deviceTypeToken)
        // Accept-Language carries the stored language to learn, while the device locale goes in
        // X-System-Language (for example en); Accept-Language is omitted when no language to learn
        // is stored.
        preferencesManager.languageToLearn?.let { builder.header("Accept-Language", it) }
        return builder
    }

    private fun tryAddAdvertisingId(builder: Request.Builder) {
        advertisingId?.let {
            builder.header("X-Android-Advertiser-Id", it)
        }

        oaid?.let {
            builder.header("X-Open-Advertiser-Id", it)
        }
    }

    private fun tryAddFirebaseId(builder: Request.Builder) {
        firebaseId?.let {
            builder.header("X-Firebase-Id", it)
        }
    }

    /**
     * Sends the Firebase installations id, stored in firebaseToken, under X-Tracker-Id-6.
     */
    private fun tryAddFirebaseToken(builder: Request.Builder) =
        firebaseToken?.let {
            builder.header("X-Tracker-Id-6", it)
        }

    companion object {
        private const val PHONE_TYPE = "d249e485-263d-41d5-bef1-7b995b8d01b1"
        private const val TABLET_TYPE = "eab7b4d6-0fc3-4582-8e92-f197ab54c520"
    }
}
