package com.alnetor.library.data.network.models

import com.alnetor.library.data.network.deserializers.FavoritesResponseDeserializer
import com.google.gson.annotations.JsonAdapter

/**
 * The favorite materials out of the "me" payload.
 */
@JsonAdapter(FavoritesResponseDeserializer::class)
data class FavoritesApiResponse(
    val favorites: List<BookApiModel>?
)
