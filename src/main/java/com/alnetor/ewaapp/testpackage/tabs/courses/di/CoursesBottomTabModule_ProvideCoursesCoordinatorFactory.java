/*
 * Supplies the courses tab's CoursesCoordinator to Dagger. Its six dependencies cover level tests,
 * remote config, the flow router, the user, deeplinks and an mvicore AndroidTimeCapsule. They are
 * held as providers, resolved on each get, and passed to
 * CoursesBottomTabModule.provideCoursesCoordinator through the static method of the same name.
 * That static method also rejects a null coordinator, so both paths share one null check.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses.di;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.courses.common.utils.LanguageLevelTestHelper;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.navigation.FlowRouter;
import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesBottomTabModule_ProvideCoursesCoordinatorFactory implements Factory<CoursesCoordinator> {
  /**
   * Fields keep the constructor's parameter order, which get follows when resolving them.
   */
  private final Provider<LanguageLevelTestHelper> languageLevelTestHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  public CoursesBottomTabModule_ProvideCoursesCoordinatorFactory(
      Provider<LanguageLevelTestHelper> languageLevelTestHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider) {
    this.languageLevelTestHelperProvider = languageLevelTestHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.timeCapsuleProvider = timeCapsuleProvider;
  }

  /**
   * Resolves all six providers in parameter order on every call, so nothing about the coordinator
   * is cached here. An exception from any provider ends the call before the module method runs.
   */
  @Override
  public CoursesCoordinator get() {
    return provideCoursesCoordinator(languageLevelTestHelperProvider.get(), remoteConfigHelperProvider.get(), flowRouterProvider.get(), userInteractorProvider.get(), deeplinkManagerProvider.get(), timeCapsuleProvider.get());
  }

  /**
   * Static equivalent of the constructor; it returns a new factory on each call.
   */
  public static CoursesBottomTabModule_ProvideCoursesCoordinatorFactory create(
      Provider<LanguageLevelTestHelper> languageLevelTestHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider) {
    return new CoursesBottomTabModule_ProvideCoursesCoordinatorFactory(languageLevelTestHelperProvider, remoteConfigHelperProvider, flowRouterProvider, userInteractorProvider, deeplinkManagerProvider, timeCapsuleProvider);
  }

  /**
   * Entry point for callers that already hold all six values; the arguments pass to the module
   * method unchanged.
   */
  public static CoursesCoordinator provideCoursesCoordinator(
      LanguageLevelTestHelper languageLevelTestHelper, RemoteConfigHelper remoteConfigHelper,
      FlowRouter flowRouter, UserInteractor userInteractor, DeeplinkManager deeplinkManager,
      AndroidTimeCapsule timeCapsule) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never yields a null coordinator.
    return Preconditions.checkNotNullFromProvides(CoursesBottomTabModule.provideCoursesCoordinator(languageLevelTestHelper, remoteConfigHelper, flowRouter, userInteractor, deeplinkManager, timeCapsule));
  }
}
