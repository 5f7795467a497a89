/*
 * Builds FirebaseExperiments from the raw config. Entries whose key starts with "experiment", in
 * any case, are written back to a JSON object and read again through ExperimentsDeserializer,
 * which is registered on a private Gson.
 */
package com.alnetor.remoteconfig

import com.alnetor.remoteconfig.deserializers.ExperimentsDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object RemoteConfigExperimentParser {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(FirebaseExperiments::class.java, ExperimentsDeserializer())
        .create()

    fun parseExperiments(params: Map<String, String>): FirebaseExperiments? {
        val experiments = params.filterKeys {
            it.startsWith(prefix = "experiment", ignoreCase = true)
        }
        @Suppress("TooGenericExceptionCaught")
        return if (experiments.isNotEmpty()) {
            // Any exception here gives null, the same result as having no experiment keys.
            try {
                gson.fromJson(gson.toJson(experiments), FirebaseExperiments::class.java)
            } catch (ignored: Exception) {
                null
            }
        } else {
            null
        }
    }
}
