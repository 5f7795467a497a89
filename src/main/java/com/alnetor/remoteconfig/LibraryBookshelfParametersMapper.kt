package com.alnetor.remoteconfig

internal object LibraryBookshelfParametersMapper :
    (LibraryBookshelfResponse) -> LibraryBookshelfParameters by(::toDomain)

/**
 * Fields copy across unchanged; ids becomes libraryIds.
 */
private fun toDomain(response: LibraryBookshelfResponse) = response.let {
    LibraryBookshelfParameters(
        enabled = it.enabled,
        libraryIds = it.ids
    )
}
