package com.alnetor.ewaapp.analytics.smartlook

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder
import com.alnetor.extensions.toSingle
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.random.Random

class SmartlookAvailabilityService constructor(context: Context) {

    companion object {
        private val SMARTLOOK_ENABLE = booleanPreferencesKey("SMARTLOOK_ENABLE")

    }

    private val dataStore = RxPreferenceDataStoreBuilder(context, "smartlook_availability")
        .build()

    /**
     * When the key is missing, a value is generated and written. The write makes data() emit again
     * with the stored value, so the same value can arrive twice.
     */
    val smartlookEnable: Flowable<Boolean> = dataStore.data()
        .switchMap {
            (it[SMARTLOOK_ENABLE]?.let { enable -> Flowable.just(enable) } ?: generateStartEnable().toFlowable())
        }
        .subscribeOn(Schedulers.io())

    /**
     * Blocks the calling thread until the first value arrives. It is read once per instance, so
     * setEnable changes only take effect for later instances.
     */
    val isSmartlookEnableInCurrentSession by lazy { smartlookEnable.blockingFirst() }

    fun setEnable(smartlookEnable: Boolean): Completable = dataStore.updateDataAsync { prefsIn ->
        val mutablePreferences = prefsIn.toMutablePreferences()
        mutablePreferences[SMARTLOOK_ENABLE] = smartlookEnable
        mutablePreferences.toSingle()
    }.ignoreElement().subscribeOn(Schedulers.io())

    // No stored value yet: enable with a 1 in 200 chance and persist the result
    private fun generateStartEnable(): Single<Boolean> =
        (Random.nextInt(200) == 0)
            .let { setEnable(it).toSingleDefault(it) }
}
