package com.alnetor.deeplinks_domain.deeplinkurls

import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.UrlScheme
import java.util.regex.Pattern

/**
 * Binds BaseUrlScheme to the library collection pattern and exposes argument 0 as the collection
 * id.
 */
class LibraryCollectionDeepLinkUrl: BaseUrlScheme() {
    override val pattern: Pattern = UrlScheme.LIBRARY_COLLECTION_PATTERN
    /**
     * Throws IllegalStateException when argument 0 is null.
     */
    val collectionId get() = checkNotNull(getArgument(0))
}
