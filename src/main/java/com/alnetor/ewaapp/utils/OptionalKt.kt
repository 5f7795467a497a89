/*
 * Adds an extension that wraps any receiver, including null, in an Optional.
 */
@file:JvmName("OptionalKt")

package com.alnetor.ewaapp.utils

fun <T> T.asOptional(): Optional<T> = Optional(this)
