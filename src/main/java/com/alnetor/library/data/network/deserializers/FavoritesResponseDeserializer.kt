/*
 * Gson deserializer that builds a FavoritesApiResponse by walking result, then user, then
 * learningMaterials. It deserializes each entry's nested material object as a BookApiModel through
 * the shared context, so any adapters registered for BookApiModel still apply.
 */
package com.alnetor.library.data.network.deserializers

import com.alnetor.extensions.getAsJsonObject
import com.alnetor.library.data.network.models.BookApiModel
import com.alnetor.library.data.network.models.FavoritesApiResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FavoritesResponseDeserializer : JsonDeserializer<FavoritesApiResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FavoritesApiResponse {
        // mapNotNull drops entries whose material deserializes to null, so the list can be shorter
        // than learningMaterials.
        val favoritesApiModels = json
            .getAsJsonObject("result")
            .getAsJsonObject("user")
            .getAsJsonArray("learningMaterials")
            .mapNotNull { element ->
                context.deserialize<BookApiModel>(
                    element.getAsJsonObject("material"),
                    BookApiModel::class.java
                )
            }

        return FavoritesApiResponse(favoritesApiModels)
    }
}
