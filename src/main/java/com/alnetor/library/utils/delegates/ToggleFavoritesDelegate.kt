/*
 * Schedules ToggleFavoritesWorker to set a material's favorite flag to the opposite of its current
 * value, once the network is connected. The work is unique per material id. Rapid toggles on one
 * material collapse into the latest request, while different materials run independently.
 */
package com.alnetor.library.utils.delegates

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.alnetor.library.utils.workers.ToggleFavoritesWorker
import com.alnetor.library_domain.entity.LibraryMaterial
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ToggleFavoritesDelegate @Inject constructor(
    private val workManager: WorkManager,
) {

    private val constraints = Constraints.Builder()
        .apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }
        .build()

    private val backoffPolicy = BackoffPolicy.LINEAR
    private val backoffDelay = 10_000L
    private val backoffTimeUnit = TimeUnit.MILLISECONDS

    fun toggleFavorites(material: LibraryMaterial) {
        val workerRequest = OneTimeWorkRequestBuilder<ToggleFavoritesWorker>()
            .apply {
                setBackoffCriteria(
                    backoffPolicy,
                    backoffDelay,
                    backoffTimeUnit
                )
                // The target value is computed from the snapshot passed in, so a material with
                // isFavorite=true sends false. The worker gets the id and the desired state.
                setInputData(
                    ToggleFavoritesWorker.createInputData(
                        material.id,
                        !material.isFavorite
                    )
                )
                setConstraints(constraints)
            }
            .build()

        // REPLACE cancels any pending or running request with the same id before enqueuing this
        // one. Only the newest desired state goes through.
        workManager.beginUniqueWork(
            material.id,
            ExistingWorkPolicy.REPLACE,
            workerRequest
        )
            .enqueue()
    }
}
