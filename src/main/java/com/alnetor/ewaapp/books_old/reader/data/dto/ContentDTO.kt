/*
 * Bundles nullable lists of words, replicas, heatmap entries and attributes with two integer
 * counts.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

data class ContentDTO (
    val words: List<BookWordDTO>?,
    val total: Int,
    val occurrences: Int,
    val replicas: List<AudioReplicaDTO>?,
    val heatmap: List<AudioHeatmapDTO>?,
    val contentAttributes: List<AttributeDTO>?,
)
