/*
 * Converts network range models into domain LessonRange values, turning the minimum/maximum pair
 * into an IntRange and media URL strings into Uri objects.
 */
package com.alnetor.ewaapp.languagelevel.data.network.mapping

import android.net.Uri

import com.alnetor.ewaapp.languagelevel.data.network.models.LessonRangeApiResponse
import com.alnetor.ewaapp.languagelevel.domain.entity.LessonRange

/**
 * _id becomes the entity id. The image is the first media entry whose id equals imageId, and first
 * throws if none matches. minimum 0 and maximum 10 give 0..10, inclusive at both ends.
 */
fun LessonRangeApiResponse.toEntity() : LessonRange =
        LessonRange(
            id = _id,
            resultsRange = minimum..maximum,
            meanings = meanings.mapValues { (_, value) -> value.toEntity() },
            image = media.first { it.id == imageId }.toEntity(),
            lessonId = lessonId
        )

fun LessonRangeApiResponse.MeaningApiResponse.toEntity() : LessonRange.Meaning =
        LessonRange.Meaning(
            description = description,
            result = result
        )

/**
 * The size keys s, m, l and xl map to small, medium, large and xlarge.
 */
fun LessonRangeApiResponse.MediaApiResponse.toEntity() : LessonRange.Image =
        LessonRange.Image(
            small = Uri.parse(s),
            medium =  Uri.parse(m),
            large =  Uri.parse(l),
            xlarge =  Uri.parse(xl)
        )
