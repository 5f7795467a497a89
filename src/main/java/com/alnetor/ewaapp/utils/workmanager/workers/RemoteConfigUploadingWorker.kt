package com.alnetor.ewaapp.utils.workmanager.workers

import android.content.Context
import android.content.SharedPreferences
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.extensions.retry
import com.alnetor.extensions.toSingle
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.workmanager_domain.ChildWorkerFactory
import io.reactivex.Single
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * Errors still left after retry(3, 1000) end the work as Result.failure() instead of propagating.
 */
class RemoteConfigUploadingWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val repository: UserRepository,
    private val remoteConfigUseCase: RemoteConfigUseCase,
) : RxWorker(context, workerParams) {

    companion object {
        private const val PREFERENCES = "remote_config_uploading_prefs"
        private const val REMOTE_CONFIG_HASH = "hash"
        private const val REMOTE_CONFIG_REVISION = "revision"
        private const val DEFAULT_REVISION = 1
    }

    class Factory @Inject constructor(
        private val repository: UserRepository,
        private val remoteConfigUseCase: RemoteConfigUseCase,
    ) : ChildWorkerFactory<RemoteConfigUploadingWorker>(
        workerClass = RemoteConfigUploadingWorker::class) {

        override fun create(
            appContext: Context,
            params: WorkerParameters
        ): RemoteConfigUploadingWorker {

            return RemoteConfigUploadingWorker(
                appContext,
                params,
                repository,
                remoteConfigUseCase
            )
        }
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    // Uploads the raw remote config only when it is non-empty and differs from the last uploaded one.
    override fun createWork(): Single<Result> =
        remoteConfigUseCase.isInitializedObservable()
            .filter { it }
            .firstOrError()
            .flatMap {
                // Read only after isInitializedObservable first emits true, so the config is never
                // taken before initialization.
                val rawConfig = remoteConfigUseCase.rawConfig
                if (rawConfig.isNotEmpty() && rawConfig.hashCode() != lastConfigHash) {
                    repository.uploadConfig(
                        revision,
                        LocalDateTime.now().toString(),
                        rawConfig
                    ).doOnComplete {
                        // Revision and hash are stored only after the upload completes, so a
                        // failed upload is retried with the same revision and is not marked as
                        // sent.
                        revision += 1
                        lastConfigHash = rawConfig.hashCode()
                    }
                        .toSingleDefault(Result.success())
                        .subscribeOn(backgroundScheduler)
                } else {
                    // An empty or unchanged config counts as success and is not sent again.
                    Result.success().toSingle()
                }
            }
            .retry(3, 1000)
            .onErrorReturnItem(Result.failure())

    /**
     * Kept in SharedPreferences so the last uploaded hash survives between worker runs.
     */
    private var lastConfigHash: Int
        get() = preferences.getInt(REMOTE_CONFIG_HASH, 0)
        set(value) = with(preferences.edit()) {
            putInt(REMOTE_CONFIG_HASH, value)
            apply()
        }

    /**
     * Starts at DEFAULT_REVISION and grows by one per successful upload: the first upload sends 1,
     * the next 2.
     */
    private var revision: Int
        get() = preferences.getInt(REMOTE_CONFIG_REVISION, DEFAULT_REVISION)
        set(value) = with(preferences.edit()) {
            putInt(REMOTE_CONFIG_REVISION, value)
            apply()
        }
}
