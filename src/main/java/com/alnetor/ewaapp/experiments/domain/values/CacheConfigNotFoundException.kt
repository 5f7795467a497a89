/*
 * Raised by ValueMergeManager.restoreCacheConfig when both memory and storage hold no values.
 */
package com.alnetor.ewaapp.experiments.domain.values

internal class CacheConfigNotFoundException(message: String) : RuntimeException(message)
