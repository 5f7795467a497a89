/*
 * Wraps a possibly null value in a non-null holder, empty by default.
 */
package com.alnetor.ewaapp.utils

data class Optional<T>(val value: T? = null)
