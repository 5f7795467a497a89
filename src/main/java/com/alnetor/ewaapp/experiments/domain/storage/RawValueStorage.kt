/*
 * Persists the flat key-to-value config that ValueMergeManager saves after each fetch and reads
 * when restoring.
 */
package com.alnetor.ewaapp.experiments.domain.storage

import io.reactivex.Completable
import io.reactivex.Single

interface RawValueStorage {

    fun rawValues(): Single<Map<String, String>>

    fun saveValues(rawValues: Map<String, String>): Completable
}
