package com.alnetor.remoteconfig

import java.util.Locale

/**
 * Locale.ROOT keeps the result the same on every device locale.
 */
fun InAppUpdateType.nameToLowerCase(): String =
    name.lowercase(Locale.ROOT)
