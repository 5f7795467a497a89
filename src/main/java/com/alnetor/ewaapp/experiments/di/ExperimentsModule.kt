/*
 * Dagger bindings for the experiments feature: one Room database and its three DAOs, storage
 * wrappers over those DAOs, and the remote config use case built from a merge manager and a config
 * sources feature. Experiment and config sources arrive from the host through InputSources and are
 * poured into Dagger sets. The nested Abstract module adds the local experiment source to that set
 * and collects external factor evaluators the same way. Every binding except the onboarding
 * detector is scoped to the component, so one component instance shares one database and one copy
 * of each service.
 */
package com.alnetor.ewaapp.experiments.di

import android.content.Context
import androidx.room.Room
import com.alnetor.ewaapp.experiments.data.database.ExperimentsDatabase
import com.alnetor.ewaapp.experiments.data.database.MIGRATION_1_2
import com.alnetor.ewaapp.experiments.data.database.dao.ExperimentsDao
import com.alnetor.ewaapp.experiments.data.database.dao.RawValuesDao
import com.alnetor.ewaapp.experiments.data.database.dao.ToggleConfigSourceDao
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentSource
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManagerImpl
import com.alnetor.ewaapp.experiments.data.storage.ExperimentStorageImpl
import com.alnetor.ewaapp.experiments.data.storage.RawValueStorageImpl
import com.alnetor.ewaapp.experiments.data.storage.ToggleConfigSourceStorageImpl
import com.alnetor.ewaapp.experiments.domain.OnboardingDetector
import com.alnetor.ewaapp.experiments.domain.OnboardingDetectorImpl
import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSource
import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSourcesFeature
import com.alnetor.ewaapp.experiments.domain.configsource.ToggleConfigSourceStorage
import com.alnetor.ewaapp.experiments.domain.evaluate.CustomExternalFactorEvaluator
import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentEvaluator
import com.alnetor.ewaapp.experiments.domain.evaluate.ExternalFactorEvaluator
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSource
import com.alnetor.ewaapp.experiments.domain.storage.ExperimentStorage
import com.alnetor.ewaapp.experiments.domain.storage.RawValueStorage
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManagerImpl
import com.alnetor.ewaapp.experiments.domain.values.ValueMergeManager
import com.alnetor.ewaapp.experiments.domain.values.ValueStorageImpl
import com.alnetor.remoteconfig.RemoteConfigUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module(includes = [ExperimentsModule.Abstract::class])
object ExperimentsModule {

    @Provides
    @Singleton
    fun provideDatabase(context: Context): ExperimentsDatabase {
        // The database file name is fixed, and MIGRATION_1_2 lets an existing version 1 file
        // upgrade in place. If an upgrade path has no registered migration and no destructive
        // fallback is set, Room fails when the database is opened.
        return Room.databaseBuilder(context, ExperimentsDatabase::class.java, "EXPERIMENTS_DATABASE")
            .addMigrations(MIGRATION_1_2)
            .build()
    }

    /**
     * Each DAO comes from the singleton database, so all three DAOs work against the same database
     * instance.
     */
    @Provides
    @Singleton
    fun provideExperimentsDao(database: ExperimentsDatabase): ExperimentsDao {
        return database.experimentsDao
    }

    @Provides
    @Singleton
    fun provideRawValueDao(database: ExperimentsDatabase): RawValuesDao {
        return database.rawValuesDao
    }

    @Provides
    @Singleton
    fun provideToggleConfigSourceDao(database: ExperimentsDatabase): ToggleConfigSourceDao {
        return database.toggleConfigSourceDao
    }

    @Provides
    @Singleton
    @ElementsIntoSet
    fun provideExperimentSources(inputSources: InputSources): Set<@JvmSuppressWildcards ExperimentSource> {
        return inputSources.experimentSources
    }

    /**
     * This follows the same pattern for config sources. This module adds no other ConfigSource, so
     * from here the set holds only the host's sources.
     */
    @Provides
    @Singleton
    @ElementsIntoSet
    fun provideConfigSources(inputSources: InputSources): Set<@JvmSuppressWildcards ConfigSource> {
        return inputSources.configSources
    }

    @Provides
    @Singleton
    fun provideToggleConfigSourceStorage(dao: ToggleConfigSourceDao): ToggleConfigSourceStorage {
        return ToggleConfigSourceStorageImpl(dao)
    }

    /**
     * Callers asking for RemoteConfigUseCase get this ValueStorageImpl, built from the merge
     * manager and the config sources feature that Dagger resolves for it.
     */
    @Provides
    @Singleton
    fun provideCombineRemoteConfig(mergeManager: ValueMergeManager, configSourcesFeature: ConfigSourcesFeature): RemoteConfigUseCase {
        return ValueStorageImpl(mergeManager, configSourcesFeature)
    }

    @Provides
    @Singleton
    fun provideLocalExperimentsManager(context: Context): LocalExperimentsManager {
        return LocalExperimentsManagerImpl(context)
    }

    @Provides
    @Singleton
    fun provideExperimentsManager(experimentEvaluator: ExperimentEvaluator): ExperimentManager {
        return ExperimentManagerImpl(experimentEvaluator)
    }

    @Module
    interface Abstract {

        @Binds
        @Singleton
        fun bindExperimentStorage(impl: ExperimentStorageImpl): ExperimentStorage

        @Binds
        @Singleton
        fun bindRawValueStorage(impl: RawValueStorageImpl): RawValueStorage

        /**
         * Adds the local source to the same ExperimentSource set that the host's sources fill.
         */
        @Binds
        @Singleton
        @IntoSet
        fun bindLocalExperimentSource(impl: LocalExperimentSource): ExperimentSource

        /**
         * Contributes to Set<ExternalFactorEvaluator>, and it is the only contribution to that set
         * made in this module.
         */
        @Binds
        @Singleton
        @IntoSet
        fun bindCustomExternalFactoryEvaluator(impl: CustomExternalFactorEvaluator): ExternalFactorEvaluator

        /**
         * This binding is unscoped, so each injection gets a new OnboardingDetectorImpl. The
         * detector keeps no state besides the AppStateManager, so its answers always reflect the
         * current app state.
         */
        @Binds
        fun bindOnboardingDetector(impl: OnboardingDetectorImpl): OnboardingDetector

    }

}
