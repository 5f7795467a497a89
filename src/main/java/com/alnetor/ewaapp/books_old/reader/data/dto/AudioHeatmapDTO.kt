/*
 * Pairs a start and end range and its length with start and end times and a duration.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

data class AudioHeatmapDTO(
    val start: Long,
    val end: Long,
    val length: Long,
    val startTime: Long,
    val endTime: Long,
    val duration: Long
)
