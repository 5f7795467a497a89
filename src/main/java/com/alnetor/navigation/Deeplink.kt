/*
 * Wraps a link string in a serializable inline type, distinct from plain String.
 */
package com.alnetor.navigation

import java.io.Serializable

@JvmInline
value class Deeplink(val deeplink: String): Serializable
