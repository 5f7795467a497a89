package com.alnetor.ewaapp.languagelevel.data.network.mapping

import android.net.Uri

import com.alnetor.ewaapp.languagelevel.data.network.models.LessonRangeApiResponse
import com.alnetor.ewaapp.languagelevel.domain.entity.LessonRange

/**
 * first throws NoSuchElementException when no media entry has this imageId. range is inclusive:
 * minimum 3 and maximum 7 give 3..7.
 */
fun LessonRangeApiResponse.toEntity() : LessonRange =
        LessonRange(
            lessonId = _id,
            range = minimum..maximum,
            meanings = meanings.mapValues { (_, value) -> value.toEntity() },
            image = media.first { it.id == imageId }.toEntity(),
            familyLessonId = lessonId
        )

/**
 * The fields shift: description becomes key, and result becomes description.
 */
fun LessonRangeApiResponse.MeaningApiResponse.toEntity() : LessonRange.Meaning =
        LessonRange.Meaning(
            key = description,
            description = result
        )

fun LessonRangeApiResponse.MediaApiResponse.toEntity() : LessonRange.Image =
        LessonRange.Image(
            smallImageUrl = Uri.parse(s),
            mediumImageUrl =  Uri.parse(m),
            largeImageUrl =  Uri.parse(l),
            xLargeImageUrl =  Uri.parse(xl)
        )
