/*
 * Creates BottomNavigationBindings for Dagger by collecting eight dependencies, from the user
 * interactor and navigation coordinator to the audiobook control, deeplink manager and sub-session
 * feature, and passing them to the constructor. The constructor and create only store providers.
 * get resolves all of them at once and calls newInstance, so every get produces a new bindings
 * object wired to whatever those providers return at that moment. newInstance does the same
 * construction for callers that already hold the values.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.ui;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.session.subsession.SubSessionFeature;
import com.alnetor.ewaapp.testpackage.bottomnavigation.BottomNavigationCoordinator;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.DataCleanerFeature;
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.transformer.BottomNavigationTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomNavigationBindings_Factory implements Factory<BottomNavigationBindings> {
  /**
   * Fields follow the constructor's parameter order, and get resolves them in that same order.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<BottomNavigationCoordinator> coordinatorProvider;

  private final Provider<BottomNavigationTransformer> transformerProvider;

  private final Provider<BottomNavigationFeature> bottomNavigationFeatureProvider;

  private final Provider<AudiobookControl> audiobookControlProvider;

  private final Provider<DataCleanerFeature> dataCleanerFeatureProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<SubSessionFeature> subSessionFeatureProvider;

  /**
   * No provider is resolved or null-checked here, so a missing dependency shows up only when get
   * is called.
   */
  public BottomNavigationBindings_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<BottomNavigationCoordinator> coordinatorProvider,
      Provider<BottomNavigationTransformer> transformerProvider,
      Provider<BottomNavigationFeature> bottomNavigationFeatureProvider,
      Provider<AudiobookControl> audiobookControlProvider,
      Provider<DataCleanerFeature> dataCleanerFeatureProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<SubSessionFeature> subSessionFeatureProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.transformerProvider = transformerProvider;
    this.bottomNavigationFeatureProvider = bottomNavigationFeatureProvider;
    this.audiobookControlProvider = audiobookControlProvider;
    this.dataCleanerFeatureProvider = dataCleanerFeatureProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.subSessionFeatureProvider = subSessionFeatureProvider;
  }

  /**
   * BottomNavigationFragment_MembersInjector gives the fragment a Provider of
   * BottomNavigationBindings rather than an instance. If that provider is this factory, each get
   * the fragment makes builds a separate bindings object here.
   */
  @Override
  public BottomNavigationBindings get() {
    return newInstance(userInteractorProvider.get(), coordinatorProvider.get(), transformerProvider.get(), bottomNavigationFeatureProvider.get(), audiobookControlProvider.get(), dataCleanerFeatureProvider.get(), deeplinkManagerProvider.get(), subSessionFeatureProvider.get());
  }

  /**
   * Static equivalent of the constructor; it returns a new factory on every call.
   */
  public static BottomNavigationBindings_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<BottomNavigationCoordinator> coordinatorProvider,
      Provider<BottomNavigationTransformer> transformerProvider,
      Provider<BottomNavigationFeature> bottomNavigationFeatureProvider,
      Provider<AudiobookControl> audiobookControlProvider,
      Provider<DataCleanerFeature> dataCleanerFeatureProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<SubSessionFeature> subSessionFeatureProvider) {
    return new BottomNavigationBindings_Factory(userInteractorProvider, coordinatorProvider, transformerProvider, bottomNavigationFeatureProvider, audiobookControlProvider, dataCleanerFeatureProvider, deeplinkManagerProvider, subSessionFeatureProvider);
  }

  /**
   * Each parameter has a distinct type, so passing the arguments out of order fails to compile
   * instead of mis-wiring the bindings.
   */
  public static BottomNavigationBindings newInstance(UserInteractor userInteractor,
      BottomNavigationCoordinator coordinator, BottomNavigationTransformer transformer,
      BottomNavigationFeature bottomNavigationFeature, AudiobookControl audiobookControl,
      DataCleanerFeature dataCleanerFeature, DeeplinkManager deeplinkManager,
      SubSessionFeature subSessionFeature) {
    return new BottomNavigationBindings(userInteractor, coordinator, transformer, bottomNavigationFeature, audiobookControl, dataCleanerFeature, deeplinkManager, subSessionFeature);
  }
}
