/*
 * Fills the five injected fields of a CoursesBottomTabFragment: its flow router, courses
 * coordinator, navigator holder, fragment factory and subscription contract. Every value is
 * resolved inside injectMembers, so the fragment receives concrete instances at a single point,
 * set in a fixed order.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.ewaapp.subscription.SubscriptionContract;
import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursesBottomTabFragment_MembersInjector implements MembersInjector<CoursesBottomTabFragment> {
  private final Provider<FlowRouter> routerProvider;

  private final Provider<CoursesCoordinator> coordinatorProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<SubscriptionContract> subscriptionContractProvider;

  public CoursesBottomTabFragment_MembersInjector(Provider<FlowRouter> routerProvider,
      Provider<CoursesCoordinator> coordinatorProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<SubscriptionContract> subscriptionContractProvider) {
    this.routerProvider = routerProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.subscriptionContractProvider = subscriptionContractProvider;
  }

  public static MembersInjector<CoursesBottomTabFragment> create(
      Provider<FlowRouter> routerProvider, Provider<CoursesCoordinator> coordinatorProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<SubscriptionContract> subscriptionContractProvider) {
    return new CoursesBottomTabFragment_MembersInjector(routerProvider, coordinatorProvider, navigatorHolderProvider, fragmentFactoryProvider, subscriptionContractProvider);
  }

  /**
   * Must run before the fragment reads any of these fields. For a fragment built on
   * NavigationFragment, that means before super.onCreate, which reads fragmentFactory, and before
   * onResume, which hands the navigator to navigatorHolder.
   */
  @Override
  public void injectMembers(CoursesBottomTabFragment instance) {
    // Resolution and assignment happen one field at a time, so if a later provider throws, the
    // earlier fields stay set.
    injectRouter(instance, routerProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectSubscriptionContract(instance, subscriptionContractProvider.get());
  }

  /**
   * Each static setter writes the field directly, so the field must be visible to this package.
   */
  public static void injectRouter(CoursesBottomTabFragment instance, FlowRouter router) {
    instance.router = router;
  }

  public static void injectCoordinator(CoursesBottomTabFragment instance,
      CoursesCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  /**
   * For navigation commands to reach this fragment, the holder set here must belong to the same
   * Cicerone as the router the commands are sent through.
   */
  public static void injectNavigatorHolder(CoursesBottomTabFragment instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectFragmentFactory(CoursesBottomTabFragment instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * SubscriptionContract is the type that CoursesBottomTabModule's provideLessonPreviewComponent
   * binding returns.
   */
  public static void injectSubscriptionContract(CoursesBottomTabFragment instance,
      SubscriptionContract subscriptionContract) {
    instance.subscriptionContract = subscriptionContract;
  }
}
