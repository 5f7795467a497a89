/*
 * Turns a flat JSON object into a Realm list of key/value pairs, one pair per member, kept in the
 * object's entry order.
 */
package com.alnetor.ewaapp.data.network.parsing

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmStringPair
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.realm.RealmList

import java.lang.reflect.Type

class RealmStringPairDeserializer : JsonDeserializer<RealmList<RealmStringPair>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): RealmList<RealmStringPair> {
        // Each value must be a primitive or asString throws; an empty object gives an empty list.
        return json.asJsonObject.entrySet().map { RealmStringPair(it.key, it.value.asString) }.toTypedArray().let { RealmList(*it) }
    }
}
