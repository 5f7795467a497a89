/*
 * Wires the library data layer by adding worker factories and migrations to sets and binding the
 * repository implementation to two interfaces. It also provides the proxied network API, the Room
 * database and its DAO. The migration set feeds the database builder, and the database yields the
 * DAO.
 */
package com.alnetor.library.di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.work.WorkerFactory
import com.alnetor.dagger2.PerFeature
import com.alnetor.ewa_core.utils.ApiErrorParserInvocationHandler
import com.alnetor.library.data.database.LibraryDatabase
import com.alnetor.library.data.database.dao.LibraryDao
import com.alnetor.library.data.database.migrations.Migration_1_2
import com.alnetor.library.data.network.api.LibraryApi
import com.alnetor.library.data.repository.LibraryRepositoryImpl
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.utils.LibrarySourcePageStoreImpl
import com.alnetor.library.utils.workers.BookUploadingWorker
import com.alnetor.library.utils.workers.RemoveUserBooksWithErrorsWorker
import com.alnetor.library.utils.workers.ToggleFavoritesWorker
import com.alnetor.library_domain.LibraryCleaner
import com.alnetor.library_domain.LibrarySourcePageStore
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.lang.reflect.Proxy
import retrofit2.Retrofit
import kotlin.jvm.JvmStatic

@Module
internal abstract class LibraryModule {

    /**
     * Each of the three worker factory bindings adds to a Set of WorkerFactory instead of
     * replacing the others.
     */
    @Binds
    @IntoSet
    abstract fun provideBookUploadingWorkerFactory(workerFactory: BookUploadingWorker.Factory): WorkerFactory

    @Binds
    @IntoSet
    abstract fun provideToggleFavoritesWorkerFactory(workerFactory: ToggleFavoritesWorker.Factory): WorkerFactory

    @Binds
    @IntoSet
    abstract fun provideRemoveUserBookWorkerFactory(workerFactory: RemoveUserBooksWithErrorsWorker.Factory): WorkerFactory

    /**
     * This joins the Migration set read by provideLibraryDatabase, so each further schema step
     * needs its own binding like this one.
     */
    @PerFeature
    @Binds
    @IntoSet
    abstract fun provideMigration_1_2(migration_1_2: Migration_1_2): Migration

    @PerFeature
    @Binds
    abstract fun provideLibraryRepository(libraryRepositoryImpl: LibraryRepositoryImpl): LibraryRepository

    /**
     * LibraryRepositoryImpl is bound to a second interface here, so cleaner callers receive the
     * repository implementation.
     */
    @PerFeature
    @Binds
    abstract fun provideLibraryCleaner(repository: LibraryRepositoryImpl): LibraryCleaner

    @PerFeature
    @Binds
    abstract fun provideLibrarySourcePageStore(store: LibrarySourcePageStoreImpl): LibrarySourcePageStore

    @Module
    companion object {

        // Wraps the Retrofit API so that failed calls go through the API error parser
        @PerFeature
        @Provides
        @JvmStatic
        fun provideLibraryApi(retrofit: Retrofit): LibraryApi {
            // The proxy lists LibraryApi as its only interface, so casting the result back to
            // LibraryApi succeeds.
            val impl = retrofit.create(LibraryApi::class.java)
            return Proxy.newProxyInstance(
                LibraryApi::class.java.classLoader,
                arrayOf(LibraryApi::class.java),
                ApiErrorParserInvocationHandler(impl)
            ) as LibraryApi
        }

        @PerFeature
        @Provides
        @JvmStatic
        fun provideLibraryDatabase(context: Context, migrations: Set<@JvmSuppressWildcards Migration>): LibraryDatabase =
            Room.databaseBuilder(context, LibraryDatabase::class.java, "LIBRARY_DATABASE")
                .addMigrations(*migrations.toTypedArray())
                .build()

        @PerFeature
        @Provides
        @JvmStatic
        fun provideLibraryDao(database: LibraryDatabase): LibraryDao =
            database.libraryDao
    }
}
