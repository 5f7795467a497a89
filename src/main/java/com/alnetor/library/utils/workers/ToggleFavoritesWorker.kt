/*
 * Adds one material to favorites, or removes it, in a WorkManager job whose input comes from
 * createInputData, so callers must enqueue it with that Data for the keys to match. A missing id
 * fails the job outright, while a repository error asks WorkManager to retry.
 */
package com.alnetor.library.utils.workers

import android.content.Context
import androidx.work.Data
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.alnetor.extensions.toSingle
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.workmanager_domain.ChildWorkerFactory
import com.alnetor.workmanager_domain.workDataOf
import io.reactivex.Single
import javax.inject.Inject

class ToggleFavoritesWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val libraryRepository: LibraryRepository,
) : RxWorker(context, workerParameters) {

    class Factory @Inject constructor(
        private val libraryRepository: LibraryRepository,
    ) : ChildWorkerFactory<ToggleFavoritesWorker>(ToggleFavoritesWorker::class) {

        override fun create(appContext: Context, params: WorkerParameters): ToggleFavoritesWorker {
            return ToggleFavoritesWorker(appContext, params, libraryRepository)
        }
    }

    override fun createWork(): Single<Result> {
        // Without a material id there is nothing to retry with, so the job fails permanently.
        val id = inputData.getString(MATERIAL_ID) ?: return Result.failure().toSingle()
        // An absent flag defaults to false, which removes the material.
        val isAdd = inputData.getBoolean(ADD_TO_FAVORITES, false)
        return (if (isAdd) libraryRepository.addToFavorites(id)
        else libraryRepository.removeFromFavorites(id))
            .toSingleDefault(Result.success())
            .onErrorReturnItem(Result.retry())
    }

    companion object {

        private const val MATERIAL_ID = "MATERIAL_ID"
        private const val ADD_TO_FAVORITES = "ADD_TO_FAVORITES"

        /**
         * Pairs the id and direction under the keys createWork reads; for example, ("42", true)
         * yields a job that adds material 42.
         */
        fun createInputData(materialId: String, addToFavorites: Boolean): Data {
            return workDataOf(
                MATERIAL_ID to materialId,
                ADD_TO_FAVORITES to addToFavorites,
            )
        }
    }
}
