/*
 * Builds WordsCoordinator objects from a time capsule, a FlowRouter, a DeeplinkManager and a
 * UserInteractor. get() takes one value from each provider and passes them in constructor order to
 * newInstance, which calls the constructor. The static newInstance serves callers that already
 * hold the four values. Nothing is cached, so each get() yields a new coordinator and asks all
 * four providers again.
 */
package com.alnetor.ewaapp.testpackage.tabs.words;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.navigation.FlowRouter;
import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsCoordinator_Factory implements Factory<WordsCoordinator> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public WordsCoordinator_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public WordsCoordinator get() {
    // A null from any provider is passed to the constructor as is; this factory adds no null check
    // of its own.
    return newInstance(timeCapsuleProvider.get(), flowRouterProvider.get(), deeplinkManagerProvider.get(), userInteractorProvider.get());
  }

  public static WordsCoordinator_Factory create(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new WordsCoordinator_Factory(timeCapsuleProvider, flowRouterProvider, deeplinkManagerProvider, userInteractorProvider);
  }

  public static WordsCoordinator newInstance(AndroidTimeCapsule timeCapsule, FlowRouter flowRouter,
      DeeplinkManager deeplinkManager, UserInteractor userInteractor) {
    return new WordsCoordinator(timeCapsule, flowRouter, deeplinkManager, userInteractor);
  }
}
