/*
 * Kotlin helpers for casting, date formatting, choosing a value by a condition, and adding pairs
 * to a map.
 */
package com.alnetor.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

inline fun <reified T> Any.unsafeCastTo(): T = this as T

/**
 * Returns the typed pair only when both elements match A and B. Otherwise it returns null.
 */
inline fun <reified A, reified B> Pair<*, *>.castPairTo(): Pair<A, B>? =
    if (first is A && second is B) {
        (first as A) to (second as B)
    } else {
        null
    }

inline fun <reified T> Any?.castTo(): T? = this as? T

fun Date.formatShort(): String = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)
    .format(time)

/**
 * Produces twelve digits, from a two-digit year down to seconds, always in GMT whatever the device
 * time zone is.
 */
fun Date.createTimestamp(): String =
    SimpleDateFormat("yyMMddHHmmss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }.format(this)

/**
 * Both candidate values are evaluated before the call, and the predicate is called once.
 */
fun <T> getValueByPredicate(predicate: () -> Boolean, left: T, right: T): T =
    if (predicate()) left else right

// The same on a predicate as receiver (a Boolean property reference: item::checked.getValueByPredicate(a, b))
@JvmName("getValueByReceiverPredicate")
fun <T> (() -> Boolean).getValueByPredicate(onTrue: T, onFalse: T): T = getValueByPredicate(this, onTrue, onFalse)

/**
 * map += key to value puts the entry and replaces any value already stored under that key.
 */
operator fun <K, V> MutableMap<K, V>.plusAssign(value: Pair<K, V>) {
    put(value)
}

fun <K, V> MutableMap<K, V>.put(vararg values: Pair<K, V>) = values.forEach {
    put(it.first, it.second) }

/**
 * Returns the receiver unchanged. Applied to a `when`, it makes that `when` an expression, so the
 * compiler requires every case to be covered.
 */
inline val <reified T> T.exhaustive
    get() = this

val String.Companion.empty
    get() = String()
