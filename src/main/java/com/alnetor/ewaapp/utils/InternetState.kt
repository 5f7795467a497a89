/*
 * Publishes whether the device has a network as an RxJava Observable of Boolean. Each subscription
 * to the source registers a network callback and keeps a set of the networks it has reported as
 * available. Losing one emits whether any remain, and gaining one emits true. After registering,
 * it emits a first value from the active network's transports. The callback is unregistered when
 * the subscription is cancelled.
 */
package com.alnetor.ewaapp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import io.reactivex.Observable

class InternetState(private val context: Context) {

    private val source: Observable<Boolean> = Observable.create { emitter ->
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        if (manager == null) {
            // Without a ConnectivityManager, the stream completes without emitting any value.
            emitter.onComplete()
            return@create
        }

        val availableNetworks = mutableSetOf<Network>()

        val requestCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                availableNetworks.remove(network)
                emitter.onNext(availableNetworks.isNotEmpty())
            }

            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                emitter.onNext(true)
            }
        }

        manager.registerNetworkCallback(NetworkRequest.Builder().build(), requestCallback)

        // Unregistering here ties the callback's lifetime to the subscription.
        emitter.setCancellable {
            manager.unregisterNetworkCallback(requestCallback)
        }

        // The first value is true only when the active network uses cellular or Wi-Fi. No active
        // network gives null capabilities and so false. An active network that is neither cellular
        // nor Wi-Fi also starts at false, but onAvailable may still emit true for it.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities == null) {
            emitter.onNext(false)
        } else {
            emitter.onNext(
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            )
        }
    }

    /**
     * Each call builds a new share() wrapper. Subscribers of one returned Observable share a
     * single registration, but separate calls each register their own.
     */
    fun getObservable(): Observable<Boolean> =
        source.share()

}
