/*
 * Turns each RemoteConfig from a stream into a fragment ViewState that holds one adapter item per
 * declared field. invoke wraps the source and moves to the io scheduler, where createItems reads
 * every field by reflection and turns its value into JSON with one shared pretty-printing Gson. It
 * then switches back to the Android main thread, so the view gets each state there. Each item
 * keeps the full JSON as rawValue and a copy cut to 200 characters as its shown value.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.RemoteConfigFragment
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.adapter.models.RemoteConfigAdapterItem
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.di.RemoteConfigScope
import com.alnetor.extensions.empty
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import com.alnetor.remoteconfig.RemoteConfig
import com.google.gson.GsonBuilder
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@RemoteConfigScope
class RemoteConfigTransformer @Inject constructor() : Connector<RemoteConfig, RemoteConfigFragment.ViewState> {
    /**
     * Pretty printing makes rawValue indented, multi-line JSON, and the same instance is reused
     * for every field of every state.
     */
    private val gson = GsonBuilder().setPrettyPrinting().create()

    override fun invoke(states: ObservableSource<out RemoteConfig>): ObservableSource<RemoteConfigFragment.ViewState> {
        return states
            .wrap()
            .observeOn(Schedulers.io())
            .map { state ->
                RemoteConfigFragment.ViewState(items = createItems(state))
            }
            .observeOn(AndroidSchedulers.mainThread())
    }


    // Lists every declared field of the config as a pretty-printed JSON item, skipping companion fields
    private fun createItems(remoteConfig: RemoteConfig): List<IListItem> {
        val list = ArrayList<IListItem>()
        for (field in remoteConfig.javaClass.declaredFields) {
            val key = field.name
            if (key.contains("companion", ignoreCase = true)) continue

            // Declared fields are usually private, and without this call field.get throws
            // IllegalAccessException.
            field.isAccessible = true

            val value = field.get(remoteConfig)

            // A null field value gives null here and is then replaced by String.empty, so every
            // field that isn't skipped still gives an item.
            var json = value?.let { gson.toJson(value) }

            if (json == null) {
                json = String.empty
            }

            // The title drops everything from the first '$' on, so a field named "timeout$x" shows
            // as "timeout". A 350-character JSON shows its first 200 characters while rawValue
            // keeps all 350.
            list.add(
                RemoteConfigAdapterItem(
                    title = field.name.substringBefore('$'),
                    value = if (json.length < 200) json else json.substring(0, 200),
                    rawValue = json,
                )
            )
        }
        return list
    }
}
