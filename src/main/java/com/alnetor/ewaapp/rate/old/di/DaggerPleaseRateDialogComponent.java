/*
 * Builds a component that fills the fields of a PleaseRateDialog from a dependencies object the
 * caller supplies. Factory.create rejects null dependencies and stores them. Each inject call
 * fetches the rate app controller, the remote config use case and the events logger from those
 * dependencies again. Nothing is cached between calls.
 */
package com.alnetor.ewaapp.rate.old.di;

import com.alnetor.ewaapp.rate.old.PleaseRateDialog;
import com.alnetor.ewaapp.rate.old.PleaseRateDialog_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPleaseRateDialogComponent implements PleaseRateDialogComponent {
  private final DaggerPleaseRateDialogComponent pleaseRateDialogComponent = this;

  private final PleaseRateDialogDependencies pleaseRateDialogDependencies;

  private DaggerPleaseRateDialogComponent(
      PleaseRateDialogDependencies pleaseRateDialogDependenciesParam) {

    this.pleaseRateDialogDependencies = pleaseRateDialogDependenciesParam;
  }

  public static PleaseRateDialogComponent.Factory factory() {
    return new DaggerPleaseRateDialogComponent.Factory();
  }

  @Override
  public void inject(PleaseRateDialog fragment) {
    injectPleaseRateDialog(fragment);
  }

  /**
   * Fields are set in the order shown, and a null from the dependencies throws at that step. A
   * dialog that fails on the events logger keeps the two values already assigned.
   */
  private PleaseRateDialog injectPleaseRateDialog(PleaseRateDialog instance) {
    PleaseRateDialog_MembersInjector.injectRateAppController(instance, Preconditions.checkNotNullFromComponent(pleaseRateDialogDependencies.getRateAppController()));
    PleaseRateDialog_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNullFromComponent(pleaseRateDialogDependencies.getRemoteConfigUseCase()));
    PleaseRateDialog_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(pleaseRateDialogDependencies.getEventsLogger()));
    return instance;
  }

  private static final class Factory implements PleaseRateDialogComponent.Factory {
    @Override
    public PleaseRateDialogComponent create(PleaseRateDialogDependencies dependencies) {
      // This null check runs before construction, so the stored dependencies are never null when
      // inject reads them.
      Preconditions.checkNotNull(dependencies);
      return new DaggerPleaseRateDialogComponent(dependencies);
    }
  }
}
