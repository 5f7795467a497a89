/*
 * Assembles the in-app-update dialog wiring from one InAppUpdateDependencies object and injects it
 * into InAppUpdateRestartDialog. factory().create checks the dependencies for null and constructs
 * the component. Its initialize wraps three dependency methods in small Provider adapters and
 * feeds them to the InAppUpdateDialogBinding factory. inject then hands the dialog that binding
 * provider itself rather than a built binding.
 */
package com.alnetor.ewaapp.utils.inappupdates.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdate;
import com.alnetor.ewaapp.utils.inappupdates.ui.InAppUpdateDialogBinding;
import com.alnetor.ewaapp.utils.inappupdates.ui.InAppUpdateDialogBinding_Factory;
import com.alnetor.ewaapp.utils.inappupdates.ui.InAppUpdateRestartDialog;
import com.alnetor.ewaapp.utils.inappupdates.ui.InAppUpdateRestartDialog_MembersInjector;
import com.alnetor.remoteconfig.InAppUpdateType;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerInAppUpdateComponent implements InAppUpdateComponent {
  private final DaggerInAppUpdateComponent inAppUpdateComponent = this;

  private Provider<InAppUpdate> provideGoogleInAppUpdateProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<InAppUpdateType> provideInAppUpdateTypeProvider;

  private Provider<InAppUpdateDialogBinding> inAppUpdateDialogBindingProvider;

  private DaggerInAppUpdateComponent(InAppUpdateDependencies inAppUpdateDependenciesParam) {

    initialize(inAppUpdateDependenciesParam);
  }

  public static InAppUpdateComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final InAppUpdateDependencies inAppUpdateDependenciesParam) {
    this.provideGoogleInAppUpdateProvider = new ProvideGoogleInAppUpdateProvider(inAppUpdateDependenciesParam);
    this.provideEventsLoggerProvider = new ProvideEventsLoggerProvider(inAppUpdateDependenciesParam);
    this.provideInAppUpdateTypeProvider = new ProvideInAppUpdateTypeProvider(inAppUpdateDependenciesParam);
    // No DoubleCheck here, so the binding provider is unscoped. Every get on it builds a new
    // InAppUpdateDialogBinding and queries the update, logger and type from the dependencies
    // again.
    this.inAppUpdateDialogBindingProvider = InAppUpdateDialogBinding_Factory.create(provideGoogleInAppUpdateProvider, provideEventsLoggerProvider, provideInAppUpdateTypeProvider);
  }

  @Override
  public void inject(InAppUpdateRestartDialog inAppUpdateRestartDialog) {
    injectInAppUpdateRestartDialog(inAppUpdateRestartDialog);
  }

  private InAppUpdateRestartDialog injectInAppUpdateRestartDialog(
      InAppUpdateRestartDialog instance) {
    // Stores the provider, not an instance, in the dialog's field, so no binding exists until the
    // dialog calls get on it.
    InAppUpdateRestartDialog_MembersInjector.injectBindingsProvider(instance, inAppUpdateDialogBindingProvider);
    return instance;
  }

  private static final class Factory implements InAppUpdateComponent.Factory {
    @Override
    public InAppUpdateComponent create(InAppUpdateDependencies inAppUpdateDependenciesParam) {
      // A null dependencies object throws here instead of surfacing later as a failure inside one
      // of the provider adapters.
      Preconditions.checkNotNull(inAppUpdateDependenciesParam);
      return new DaggerInAppUpdateComponent(inAppUpdateDependenciesParam);
    }
  }

  private static final class ProvideGoogleInAppUpdateProvider implements Provider<InAppUpdate> {
    private final InAppUpdateDependencies inAppUpdateDependencies;

    ProvideGoogleInAppUpdateProvider(InAppUpdateDependencies inAppUpdateDependencies) {
      this.inAppUpdateDependencies = inAppUpdateDependencies;
    }

    @Override
    public InAppUpdate get() {
      // Throws as soon as the dependencies return a null InAppUpdate, at the moment a binding asks
      // for it.
      return Preconditions.checkNotNullFromComponent(inAppUpdateDependencies.provideGoogleInAppUpdate());
    }
  }

  private static final class ProvideEventsLoggerProvider implements Provider<EventsLogger> {
    private final InAppUpdateDependencies inAppUpdateDependencies;

    ProvideEventsLoggerProvider(InAppUpdateDependencies inAppUpdateDependencies) {
      this.inAppUpdateDependencies = inAppUpdateDependencies;
    }

    @Override
    public EventsLogger get() {
      // Same null check as the InAppUpdate adapter, applied to the events logger each time a
      // binding is built.
      return Preconditions.checkNotNullFromComponent(inAppUpdateDependencies.provideEventsLogger());
    }
  }

  private static final class ProvideInAppUpdateTypeProvider implements Provider<InAppUpdateType> {
    private final InAppUpdateDependencies inAppUpdateDependencies;

    ProvideInAppUpdateTypeProvider(InAppUpdateDependencies inAppUpdateDependencies) {
      this.inAppUpdateDependencies = inAppUpdateDependencies;
    }

    @Override
    public InAppUpdateType get() {
      // Unlike the other two adapters, this one returns the update type without a null check, so a
      // null InAppUpdateType reaches the binding as is.
      return inAppUpdateDependencies.provideInAppUpdateType();
    }
  }
}
