/*
 * Kotlin helpers for WorkManager builders. oneTimeWorkRequestOf uses the reified worker type and
 * an optional builder block, and workDataOf puts each key-value pair into a Data builder in order.
 * The constraint helpers apply a block to Constraints.Builder, and the empty variant applies none.
 */
@file:JvmName("ExtensionsKt")

package com.alnetor.workmanager_domain

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import kotlin.Pair

// region OneTimeWorkRequestBuilder

inline fun <reified W : ListenableWorker> oneTimeWorkRequestOf(block: OneTimeWorkRequest.Builder.() -> Unit = {}) =
    OneTimeWorkRequest.Builder(W::class.java).apply(block).build()

// endregion

// region WorkDataBuilder

fun workDataOf(vararg values: Pair<String, Any?>) = Data.Builder()
    .apply {
        values.forEach { (key, value) ->
            put(key, value)
        }
    }
    .build()

// endregion

fun emptyTaskConstraints(): Constraints = taskConstraintsOf {  }

fun taskConstraintsOf(block: Constraints.Builder.() -> Unit) = Constraints.Builder().apply(block).build()
