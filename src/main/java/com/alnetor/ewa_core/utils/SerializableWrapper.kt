/*
 * Boxes a Serializable value, so serializing the wrapper also serializes the wrapped value.
 */
package com.alnetor.ewa_core.utils

import java.io.Serializable

class SerializableWrapper<T : Serializable>(val wrapped: T) : Serializable
