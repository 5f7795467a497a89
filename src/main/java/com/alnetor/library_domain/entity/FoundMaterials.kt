package com.alnetor.library_domain.entity

/**
 * One page of a catalog search; totalCount counts all the matches, not only this page.
 */
data class FoundMaterials<out T : LibraryMaterial>(
    val query: String?,
    val materials: List<T>,
    val totalCount: Int,
)
