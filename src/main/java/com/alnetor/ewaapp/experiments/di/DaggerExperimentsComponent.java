/*
 * Builds the object graph for the experiments feature. The Factory checks both inputs and then
 * constructs the component. The constructor runs initialize once, and initialize creates every
 * provider in dependency order. Providers wrapped in DoubleCheck.provider cache their first
 * result, so the database, the DAOs, the evaluator, the merge manager and the other wrapped
 * objects are built lazily, once per component, and then shared. Values flow from the context and
 * ExperimentsDependencies through the input sources and database storages into
 * ExperimentEvaluator, then into ValueMergeManager, and out through the three public provide
 * methods. No experiment object exists until one of those methods calls get.
 */
package com.alnetor.ewaapp.experiments.di;

import android.content.Context;

import com.alnetor.ewa_core.di.providers.ContextProvider;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.experiments.data.conditions.ExperimentConditionsFactory_Factory;
import com.alnetor.ewaapp.experiments.data.database.ExperimentsDatabase;
import com.alnetor.ewaapp.experiments.data.database.dao.ExperimentsDao;
import com.alnetor.ewaapp.experiments.data.database.dao.RawValuesDao;
import com.alnetor.ewaapp.experiments.data.database.dao.ToggleConfigSourceDao;
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentSource;
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentSource_Factory;
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager;
import com.alnetor.ewaapp.experiments.data.storage.ExperimentStorageImpl;
import com.alnetor.ewaapp.experiments.data.storage.ExperimentStorageImpl_Factory;
import com.alnetor.ewaapp.experiments.data.storage.RawValueStorageImpl;
import com.alnetor.ewaapp.experiments.data.storage.RawValueStorageImpl_Factory;
import com.alnetor.ewaapp.experiments.domain.OnboardingDetectorImpl;
import com.alnetor.ewaapp.experiments.domain.OnboardingDetectorImpl_Factory;
import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSource;
import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSourcesFeature;
import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSourcesFeature_Factory;
import com.alnetor.ewaapp.experiments.domain.configsource.ToggleConfigSourceStorage;
import com.alnetor.ewaapp.experiments.domain.evaluate.CustomExternalFactorEvaluator;
import com.alnetor.ewaapp.experiments.domain.evaluate.CustomExternalFactorEvaluator_Factory;
import com.alnetor.ewaapp.experiments.domain.evaluate.EvaluateExperimentPostAction;
import com.alnetor.ewaapp.experiments.domain.evaluate.EvaluateExperimentPostAction_Factory;
import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentEvaluator;
import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentEvaluator_Factory;
import com.alnetor.ewaapp.experiments.domain.evaluate.ExternalFactorEvaluator;
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSource;
import com.alnetor.ewaapp.experiments.domain.storage.ExperimentStorage;
import com.alnetor.ewaapp.experiments.domain.storage.RawValueStorage;
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager;
import com.alnetor.ewaapp.experiments.domain.values.ValueMergeManager;
import com.alnetor.ewaapp.experiments.domain.values.ValueMergeManager_Factory;
import com.alnetor.ewaapp.utils.appstate.AppStateManager;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

public final class DaggerExperimentsComponent implements ExperimentsComponent {
  private final DaggerExperimentsComponent experimentsComponent = this;

  /**
   * Adapts the ContextProvider argument. It is read by the local experiment source, the database
   * and the local experiments manager.
   */
  private Provider<Context> provideContextProvider;

  private Provider<InputSources> getInputSourcesProvider;

  private Provider<ExperimentsDao> provideExperimentsDaoProvider;

  private Provider<ExperimentsDatabase> provideDatabaseProvider;

  private Provider<RemoteConfigUseCase> provideCombineRemoteConfigProvider;

  private Provider<ExperimentManager> provideExperimentsManagerProvider;

  private Provider<ExperimentSource> bindLocalExperimentSourceProvider;

  private Provider<LocalExperimentSource> localExperimentSourceProvider;

  /**
   * Only the sources obtained from InputSources. setOfExperimentSourceProvider below adds the
   * local source to them.
   */
  private Provider<Set<ExperimentSource>> provideExperimentSourcesProvider;

  private Provider<Set<ExperimentSource>> setOfExperimentSourceProvider;

  private Provider<AppStateManager> getAppStateManagerProvider;

  private Provider<OnboardingDetectorImpl> onboardingDetectorImplProvider;

  private Provider<CustomExternalFactorEvaluator> customExternalFactorEvaluatorProvider;

  private Provider<ExternalFactorEvaluator> bindCustomExternalFactoryEvaluatorProvider;

  private Provider<Set<ExternalFactorEvaluator>> setOfExternalFactorEvaluatorProvider;

  private Provider<ExperimentStorageImpl> experimentStorageImplProvider;

  private Provider<ExperimentStorage> bindExperimentStorageProvider;

  private Provider<EventsLogger> getEvensLoggerProvider;

  private Provider<EvaluateExperimentPostAction> evaluateExperimentPostActionProvider;

  private Provider<LocalExperimentsManager> provideLocalExperimentsManagerProvider;

  private Provider<ExperimentEvaluator> experimentEvaluatorProvider;

  /**
   * Only the config sources obtained from InputSources. setOfConfigSourceProvider wraps them as a
   * multibound set.
   */
  private Provider<Set<ConfigSource>> provideConfigSourcesProvider;

  private Provider<Set<ConfigSource>> setOfConfigSourceProvider;

  private Provider<ToggleConfigSourceDao> provideToggleConfigSourceDaoProvider;

  private Provider<ToggleConfigSourceStorage> provideToggleConfigSourceStorageProvider;

  private Provider<ConfigSourcesFeature> configSourcesFeatureProvider;

  private Provider<RawValuesDao> provideRawValueDaoProvider;

  private Provider<RawValueStorageImpl> rawValueStorageImplProvider;

  private Provider<RawValueStorage> bindRawValueStorageProvider;

  private Provider<ValueMergeManager> valueMergeManagerProvider;

  /**
   * Private, so it is reached only through Factory.create, which has already rejected null
   * arguments.
   */
  private DaggerExperimentsComponent(ExperimentsDependencies experimentsDependenciesParam,
      ContextProvider contextProviderParam) {

    initialize(experimentsDependenciesParam, contextProviderParam);

  }

  /**
   * Each call returns a fresh Factory. Every component it creates runs its own initialize and
   * keeps its own cached instances, so nothing is shared between two components.
   */
  public static ExperimentsComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Each create call captures the field's current value, so a provider must be assigned before any
   * later line passes it on. For example, if the database line ran after the experiments DAO line,
   * the DAO factory would hold null and fail on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ExperimentsDependencies experimentsDependenciesParam,
      final ContextProvider contextProviderParam) {
    // These adapters call the supplied objects only when get is invoked, not during initialize.
    this.provideContextProvider = new com_alnetor_ewa_core_di_providers_ContextProvider_provideContext(contextProviderParam);
    this.getInputSourcesProvider = new com_alnetor_ewaapp_experiments_di_ExperimentsDependencies_getInputSources(experimentsDependenciesParam);
    // Cached, so InputSources is asked for experiment sources at most once per component.
    this.provideExperimentSourcesProvider = DoubleCheck.provider(ExperimentsModule_ProvideExperimentSourcesFactory.create(getInputSourcesProvider));
    this.localExperimentSourceProvider = LocalExperimentSource_Factory.create(provideContextProvider, ExperimentConditionsFactory_Factory.create());
    // The raw cast lets the LocalExperimentSource provider serve as an ExperimentSource. Caching
    // keeps one local source instance for this component.
    this.bindLocalExperimentSourceProvider = DoubleCheck.provider((Provider) localExperimentSourceProvider);
    // builder(1, 1) declares one single-value provider and one collection provider. If
    // InputSources yields two sources, the resulting set holds those two plus the local source.
    // The SetFactory itself does not cache; each get assembles a new set.
    this.setOfExperimentSourceProvider = SetFactory.<ExperimentSource>builder(1, 1).addCollectionProvider(provideExperimentSourcesProvider).addProvider(bindLocalExperimentSourceProvider).build();
    this.getAppStateManagerProvider = new com_alnetor_ewaapp_experiments_di_ExperimentsDependencies_getAppStateManager(experimentsDependenciesParam);
    // Unscoped. The detector is created only when the custom evaluator below is first built, and
    // that evaluator is cached.
    this.onboardingDetectorImplProvider = OnboardingDetectorImpl_Factory.create(getAppStateManagerProvider);
    this.customExternalFactorEvaluatorProvider = CustomExternalFactorEvaluator_Factory.create((Provider) onboardingDetectorImplProvider);
    this.bindCustomExternalFactoryEvaluatorProvider = DoubleCheck.provider((Provider) customExternalFactorEvaluatorProvider);
    // builder(1, 0) has one single-value provider and no collection provider, so the set always
    // contains exactly the custom evaluator.
    this.setOfExternalFactorEvaluatorProvider = SetFactory.<ExternalFactorEvaluator>builder(1, 0).addProvider(bindCustomExternalFactoryEvaluatorProvider).build();
    // Cached because three DAO providers below (experiments, toggle config source and raw values)
    // read from it. All of them get the same database instance.
    this.provideDatabaseProvider = DoubleCheck.provider(ExperimentsModule_ProvideDatabaseFactory.create(provideContextProvider));
    this.provideExperimentsDaoProvider = DoubleCheck.provider(ExperimentsModule_ProvideExperimentsDaoFactory.create(provideDatabaseProvider));
    this.experimentStorageImplProvider = ExperimentStorageImpl_Factory.create(provideExperimentsDaoProvider);
    this.bindExperimentStorageProvider = DoubleCheck.provider((Provider) experimentStorageImplProvider);
    // Goes to EvaluateExperimentPostAction, which is built when the evaluator is first created.
    this.getEvensLoggerProvider = new com_alnetor_ewaapp_experiments_di_ExperimentsDependencies_getEvensLogger(experimentsDependenciesParam);
    this.evaluateExperimentPostActionProvider = EvaluateExperimentPostAction_Factory.create(getEvensLoggerProvider);
    // Cached, so provideLocalExperimentsManager returns the same instance the evaluator receives.
    this.provideLocalExperimentsManagerProvider = DoubleCheck.provider(ExperimentsModule_ProvideLocalExperimentsManagerFactory.create(provideContextProvider));
    // Cached. ValueMergeManager and the ExperimentManager factory therefore share one evaluator,
    // along with its sets, storage and post action.
    this.experimentEvaluatorProvider = DoubleCheck.provider(ExperimentEvaluator_Factory.create(setOfExperimentSourceProvider, setOfExternalFactorEvaluatorProvider, bindExperimentStorageProvider, evaluateExperimentPostActionProvider, provideLocalExperimentsManagerProvider));
    this.provideConfigSourcesProvider = DoubleCheck.provider(ExperimentsModule_ProvideConfigSourcesFactory.create(getInputSourcesProvider));
    // builder(0, 1) takes no individual providers, so the set consists only of what InputSources
    // contributed.
    this.setOfConfigSourceProvider = SetFactory.<ConfigSource>builder(0, 1).addCollectionProvider(provideConfigSourcesProvider).build();
    this.provideToggleConfigSourceDaoProvider = DoubleCheck.provider(ExperimentsModule_ProvideToggleConfigSourceDaoFactory.create(provideDatabaseProvider));
    this.provideToggleConfigSourceStorageProvider = DoubleCheck.provider(ExperimentsModule_ProvideToggleConfigSourceStorageFactory.create(provideToggleConfigSourceDaoProvider));
    // Cached. The same feature instance goes both to ValueMergeManager and to the combined remote
    // config below.
    this.configSourcesFeatureProvider = DoubleCheck.provider(ConfigSourcesFeature_Factory.create(setOfConfigSourceProvider, provideToggleConfigSourceStorageProvider));
    this.provideRawValueDaoProvider = DoubleCheck.provider(ExperimentsModule_ProvideRawValueDaoFactory.create(provideDatabaseProvider));
    this.rawValueStorageImplProvider = RawValueStorageImpl_Factory.create(provideRawValueDaoProvider);
    this.bindRawValueStorageProvider = DoubleCheck.provider((Provider) rawValueStorageImplProvider);
    // ValueMergeManager combines the evaluator, the config sources feature and the raw value
    // storage. Its first get triggers the whole chain behind them.
    this.valueMergeManagerProvider = DoubleCheck.provider(ValueMergeManager_Factory.create(experimentEvaluatorProvider, configSourcesFeatureProvider, bindRawValueStorageProvider));
    this.provideCombineRemoteConfigProvider = DoubleCheck.provider(ExperimentsModule_ProvideCombineRemoteConfigFactory.create(valueMergeManagerProvider, configSourcesFeatureProvider));
    this.provideExperimentsManagerProvider = DoubleCheck.provider(ExperimentsModule_ProvideExperimentsManagerFactory.create(experimentEvaluatorProvider));
  }

  /**
   * The first call builds the merge manager, evaluator, database and config sources if they do not
   * exist yet. Later calls return the cached use case.
   */
  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return provideCombineRemoteConfigProvider.get();
  }

  @Override
  public LocalExperimentsManager provideLocalExperimentsManager() {
    return provideLocalExperimentsManagerProvider.get();
  }

  /**
   * Shares the cached evaluator with the remote config chain, whichever of the two public methods
   * is called first.
   */
  @Override
  public ExperimentManager provideExperimentManager() {
    return provideExperimentsManagerProvider.get();
  }

  /**
   * Adapts a component dependency into a Provider. It does not cache; each get asks the dependency
   * again. Its consumers here are cached, which limits how often that happens.
   */
  private static final class com_alnetor_ewa_core_di_providers_ContextProvider_provideContext implements Provider<Context> {
    private final ContextProvider contextProvider;

    com_alnetor_ewa_core_di_providers_ContextProvider_provideContext(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      // Throws NullPointerException if provideContext returns null, rather than letting null reach
      // the module methods.
      return Preconditions.checkNotNullFromComponent(contextProvider.provideContext());
    }
  }

  /**
   * Feeds both the experiment source set and the config source set. Each of those caches its own
   * result.
   */
  private static final class com_alnetor_ewaapp_experiments_di_ExperimentsDependencies_getInputSources implements Provider<InputSources> {
    private final ExperimentsDependencies experimentsDependencies;

    com_alnetor_ewaapp_experiments_di_ExperimentsDependencies_getInputSources(
        ExperimentsDependencies experimentsDependencies) {
      this.experimentsDependencies = experimentsDependencies;
    }

    @Override
    public InputSources get() {
      return Preconditions.checkNotNullFromComponent(experimentsDependencies.getInputSources());
    }
  }

  /**
   * Read only when the onboarding detector is built for the custom evaluator.
   */
  private static final class com_alnetor_ewaapp_experiments_di_ExperimentsDependencies_getAppStateManager implements Provider<AppStateManager> {
    private final ExperimentsDependencies experimentsDependencies;

    com_alnetor_ewaapp_experiments_di_ExperimentsDependencies_getAppStateManager(
        ExperimentsDependencies experimentsDependencies) {
      this.experimentsDependencies = experimentsDependencies;
    }

    @Override
    public AppStateManager get() {
      return Preconditions.checkNotNullFromComponent(experimentsDependencies.getAppStateManager());
    }
  }

  /**
   * Read only when EvaluateExperimentPostAction is built for the evaluator.
   */
  private static final class com_alnetor_ewaapp_experiments_di_ExperimentsDependencies_getEvensLogger implements Provider<EventsLogger> {
    private final ExperimentsDependencies experimentsDependencies;

    com_alnetor_ewaapp_experiments_di_ExperimentsDependencies_getEvensLogger(
        ExperimentsDependencies experimentsDependencies) {
      this.experimentsDependencies = experimentsDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(experimentsDependencies.getEvensLogger());
    }
  }

  /**
   * Stateless. It only validates its inputs and constructs a component.
   */
  private static final class Factory implements ExperimentsComponent.Factory {
    @Override
    public ExperimentsComponent create(ContextProvider contextProvider,
        ExperimentsDependencies experimentsDependencies) {
      // Both checks fail fast here, before initialize wires any provider to a null dependency.
      Preconditions.checkNotNull(contextProvider);
      Preconditions.checkNotNull(experimentsDependencies);
      // The constructor takes its arguments in the reverse order of create.
      return new DaggerExperimentsComponent(experimentsDependencies, contextProvider);
    }
  }
}
