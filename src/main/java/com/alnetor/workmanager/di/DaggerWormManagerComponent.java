/*
 * Component for the work manager feature. It passes a Context, taken from
 * WorkManagerFeatureDependencies, into the module's WorkManager factory and exposes the resulting
 * WorkManager and a DelegatingWorkerFactory. All providers are built once in initialize during
 * construction. Both exposed objects are wrapped in DoubleCheck, so each is created on first
 * request and the same instance is returned for the life of this component. The Context is not
 * cached separately; it is read from the dependencies only when the WorkManager provider needs it,
 * and DoubleCheck limits that to the first creation.
 */
package com.alnetor.workmanager.di;

import android.content.Context;

import androidx.work.DelegatingWorkerFactory;
import androidx.work.WorkManager;

import com.alnetor.workmanager.WorkManagerFeatureDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWormManagerComponent implements WormManagerComponent {
  private Provider<Context> getContextProvider;

  private Provider<WorkManager> provideWorkManagerProvider;

  private Provider<DelegatingWorkerFactory> provideWorkManagerFactoryProvider;

  private final DaggerWormManagerComponent wormManagerComponent = this;

  private DaggerWormManagerComponent(WorkManagerFeatureDependencies workManagerFeatureDependenciesParam) {

    initialize(workManagerFeatureDependenciesParam);

  }

  public static WormManagerComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final WorkManagerFeatureDependencies workManagerFeatureDependenciesParam) {
    // Wraps the dependencies so the Context is requested lazily, when the WorkManager is first
    // built rather than during construction.
    this.getContextProvider = new com_alnetor_workmanager_WorkManagerFeatureDependencies_getContext(workManagerFeatureDependenciesParam);
    // This must come after the context provider is assigned, because that provider is passed in
    // here.
    this.provideWorkManagerProvider = DoubleCheck.provider(WorkManagerModule_ProvideWorkManagerFactory.create(getContextProvider));
    // Needs no input, so it does not depend on the Context provider.
    this.provideWorkManagerFactoryProvider = DoubleCheck.provider(WorkManagerModule_ProvideWorkManagerFactoryFactory.create());
  }

  @Override
  public WorkManager getWorkManager() {
    return provideWorkManagerProvider.get();
  }

  @Override
  public DelegatingWorkerFactory getDelegatingWorkerFactory() {
    return provideWorkManagerFactoryProvider.get();
  }

  private static final class com_alnetor_workmanager_WorkManagerFeatureDependencies_getContext implements Provider<Context> {
    private final WorkManagerFeatureDependencies workManagerFeatureDependencies;

    com_alnetor_workmanager_WorkManagerFeatureDependencies_getContext(WorkManagerFeatureDependencies workManagerFeatureDependencies) {
      this.workManagerFeatureDependencies = workManagerFeatureDependencies;
    }

    @Override
    public Context get() {
      // A null Context surfaces here as a NullPointerException on the first getWorkManager call,
      // not when the component is created.
      return Preconditions.checkNotNullFromComponent(workManagerFeatureDependencies.getContext());
    }
  }

  private static final class Factory implements WormManagerComponent.Factory {
    @Override
    public WormManagerComponent create(WorkManagerFeatureDependencies workManagerFeatureDependencies) {
      Preconditions.checkNotNull(workManagerFeatureDependencies);
      return new DaggerWormManagerComponent(workManagerFeatureDependencies);
    }
  }
}
