/*
 * Dagger Factory for LibraryCoordinator. It keeps eight providers: the AndroidTimeCapsule, the
 * flow router, the deeplink manager, the survey manager, the rate controller, a function that
 * turns a SurveyInPlace into a FragmentScreen, the source page store and the reader screen
 * provider. get() resolves all eight in that order and passes them to newInstance, which calls the
 * constructor. create builds the factory from the same providers. The argument order in
 * newInstance has to match LibraryCoordinator's constructor, because the arguments are passed by
 * position.
 */
package com.alnetor.library.ui.container;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.library_domain.LibrarySourcePageStore;
import com.alnetor.library_domain.interop.LibraryRateController;
import com.alnetor.library_domain.interop.ReaderScreenProvider;
import com.alnetor.navigation.FlowRouter;
import com.alnetor.survey_core.SurveyManager;
import com.alnetor.survey_core.entity.SurveyInPlace;
import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class LibraryCoordinator_Factory implements Factory<LibraryCoordinator> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<FlowRouter> routerProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  private final Provider<LibraryRateController> libraryRateControllerProvider;

  /**
   * Supplies a function rather than a screen, so the coordinator can build a survey screen for
   * whichever SurveyInPlace it is given.
   */
  private final Provider<Function1<SurveyInPlace, FragmentScreen>> surveyScreenFactoryProvider;

  private final Provider<LibrarySourcePageStore> librarySourcePageStoreProvider;

  private final Provider<ReaderScreenProvider> readerScreenProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public LibraryCoordinator_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<FlowRouter> routerProvider, Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<LibraryRateController> libraryRateControllerProvider,
      Provider<Function1<SurveyInPlace, FragmentScreen>> surveyScreenFactoryProvider,
      Provider<LibrarySourcePageStore> librarySourcePageStoreProvider,
      Provider<ReaderScreenProvider> readerScreenProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.routerProvider = routerProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.libraryRateControllerProvider = libraryRateControllerProvider;
    this.surveyScreenFactoryProvider = surveyScreenFactoryProvider;
    this.librarySourcePageStoreProvider = librarySourcePageStoreProvider;
    this.readerScreenProvider = readerScreenProvider;
  }

  @Override
  public LibraryCoordinator get() {
    // Every call resolves each of the eight providers and builds a fresh LibraryCoordinator; any
    // single instance across calls can only come from how the providers are scoped.
    return newInstance(timeCapsuleProvider.get(), routerProvider.get(), deeplinkManagerProvider.get(), surveyManagerProvider.get(), libraryRateControllerProvider.get(), surveyScreenFactoryProvider.get(), librarySourcePageStoreProvider.get(), readerScreenProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static LibraryCoordinator_Factory create(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<FlowRouter> routerProvider, Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<LibraryRateController> libraryRateControllerProvider,
      Provider<Function1<SurveyInPlace, FragmentScreen>> surveyScreenFactoryProvider,
      Provider<LibrarySourcePageStore> librarySourcePageStoreProvider,
      Provider<ReaderScreenProvider> readerScreenProvider) {
    return new LibraryCoordinator_Factory(timeCapsuleProvider, routerProvider, deeplinkManagerProvider, surveyManagerProvider, libraryRateControllerProvider, surveyScreenFactoryProvider, librarySourcePageStoreProvider, readerScreenProvider);
  }

  /**
   * Builds the coordinator from instances that are already resolved, bypassing the providers
   * entirely.
   */
  public static LibraryCoordinator newInstance(AndroidTimeCapsule timeCapsule, FlowRouter router,
      DeeplinkManager deeplinkManager, SurveyManager surveyManager,
      LibraryRateController libraryRateController,
      Function1<SurveyInPlace, FragmentScreen> surveyScreenFactory,
      LibrarySourcePageStore librarySourcePageStore, ReaderScreenProvider readerScreenProvider) {
    return new LibraryCoordinator(timeCapsule, router, deeplinkManager, surveyManager, libraryRateController, surveyScreenFactory, librarySourcePageStore, readerScreenProvider);
  }
}
