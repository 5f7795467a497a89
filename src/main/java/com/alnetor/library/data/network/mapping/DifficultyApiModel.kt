package com.alnetor.library.data.network.mapping

import com.alnetor.library.data.network.models.DifficultyApiModel
import com.alnetor.library_domain.entity.Filter

/**
 * Maps a difficulty model to Filter.Difficulty by passing _id, value and name positionally.
 */
fun DifficultyApiModel.toEntity(): Filter.Difficulty =
    Filter.Difficulty(_id, value, name)
