package com.alnetor.remoteconfig

internal object LibraryBookshelfParametersMapper :
    (LibraryBookshelfResponse) -> LibraryBookshelfParameters by(::toDomain)

/**
 * Fields copy across unchanged.
 */
private fun toDomain(response: LibraryBookshelfResponse) = response.let {
    LibraryBookshelfParameters(
        enabled = it.enabled,
        ids = it.ids
    )
}
