/*
 * Wires the dev-experiments screen. A DevExperimentsDependencies object supplies the
 * ExperimentManager, and DevExperimentsBindings is built from that manager plus a
 * DevExperimentsTransformer. Callers use factory().create(dependencies), then inject(fragment),
 * which gives the fragment the bindings provider. The providers are set up once during
 * construction, and the transformer and bindings are each cached per component, so every fragment
 * injected by one component shares the same bindings object.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments.di;

import com.alnetor.ewaapp.devsettings.ui.experiments.DevExperimentsBindings;
import com.alnetor.ewaapp.devsettings.ui.experiments.DevExperimentsBindings_Factory;
import com.alnetor.ewaapp.devsettings.ui.experiments.DevExperimentsFragment;
import com.alnetor.ewaapp.devsettings.ui.experiments.DevExperimentsFragment_MembersInjector;
import com.alnetor.ewaapp.devsettings.ui.experiments.DevExperimentsTransformer;
import com.alnetor.ewaapp.devsettings.ui.experiments.DevExperimentsTransformer_Factory;
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDevExperimentsComponent implements DevExperimentsComponent {
  private final DaggerDevExperimentsComponent devExperimentsComponent = this;

  private Provider<ExperimentManager> provideExperimentManagerProvider;

  private Provider<DevExperimentsTransformer> devExperimentsTransformerProvider;

  private Provider<DevExperimentsBindings> devExperimentsBindingsProvider;

  private DaggerDevExperimentsComponent(DevExperimentsDependencies devExperimentsDependencies) {

    initialize(devExperimentsDependencies);
  }

  public static DevExperimentsComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DevExperimentsDependencies devExperimentsDependencies) {
    // This provider does not cache: each get() asks the dependencies object again, so whether the
    // manager is shared depends on that object.
    this.provideExperimentManagerProvider = new ExperimentManagerProvider(devExperimentsDependencies);
    // DoubleCheck memoizes: the first get() creates the transformer, and later calls return that
    // same object for the life of this component.
    this.devExperimentsTransformerProvider = DoubleCheck.provider(DevExperimentsTransformer_Factory.create());
    // Both providers passed in must already be assigned on the lines above, otherwise this factory
    // would capture null. DoubleCheck then keeps a single bindings object per component.
    this.devExperimentsBindingsProvider = DoubleCheck.provider(DevExperimentsBindings_Factory.create(provideExperimentManagerProvider, devExperimentsTransformerProvider));
  }

  @Override
  public void inject(DevExperimentsFragment fragment) {
    injectDevExperimentsFragment(fragment);
  }

  private DevExperimentsFragment injectDevExperimentsFragment(DevExperimentsFragment instance) {
    // Passes the cached provider, so the manager and transformer are not fetched until the
    // fragment first calls get().
    DevExperimentsFragment_MembersInjector.injectBindingsProvider(instance, devExperimentsBindingsProvider);
    return instance;
  }

  private static final class Factory implements DevExperimentsComponent.Factory {
    @Override
    public DevExperimentsComponent create(DevExperimentsDependencies devExperimentsDependencies) {
      // A null dependencies object fails here at creation, not later on the first lookup of the
      // manager.
      Preconditions.checkNotNull(devExperimentsDependencies);
      return new DaggerDevExperimentsComponent(devExperimentsDependencies);
    }
  }

  private static final class ExperimentManagerProvider implements Provider<ExperimentManager> {
    private final DevExperimentsDependencies devExperimentsDependencies;

    ExperimentManagerProvider(DevExperimentsDependencies devExperimentsDependencies) {
      this.devExperimentsDependencies = devExperimentsDependencies;
    }

    @Override
    public ExperimentManager get() {
      // Throws a NullPointerException when the dependencies object returns a null manager.
      return Preconditions.checkNotNullFromComponent(devExperimentsDependencies.provideExperimentManager());
    }
  }
}
