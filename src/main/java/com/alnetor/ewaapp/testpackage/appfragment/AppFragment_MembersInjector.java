/*
 * Sets the four injectable fields on an AppFragment that already exists, instead of constructing
 * it. injectMembers reads every provider once and hands each value to a matching static setter.
 * Each setter writes a field of AppFragment directly, so those fields must stay visible to this
 * package. The setters can also be called on their own to set a single field.
 */
package com.alnetor.ewaapp.testpackage.appfragment;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.navigation.EwaRouter;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AppFragment_MembersInjector implements MembersInjector<AppFragment> {
  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<EwaRouter> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<AppCoordinator> appCoordinatorProvider;

  public AppFragment_MembersInjector(Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<EwaRouter> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<AppCoordinator> appCoordinatorProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
  }

  public static MembersInjector<AppFragment> create(
      Provider<DefaultFragmentFactory> fragmentFactoryProvider, Provider<EwaRouter> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<AppCoordinator> appCoordinatorProvider) {
    return new AppFragment_MembersInjector(fragmentFactoryProvider, routerProvider, navigatorHolderProvider, appCoordinatorProvider);
  }

  @Override
  public void injectMembers(AppFragment instance) {
    // The fields are set in a fixed order: fragment factory, router, navigator holder,
    // coordinator. Calling injectMembers again reads the providers afresh and overwrites all four
    // fields.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
  }

  public static void injectFragmentFactory(AppFragment instance,
      DefaultFragmentFactory fragmentFactory) {
    // This is a plain field write with no null check, so a null argument is stored as is.
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectRouter(AppFragment instance, EwaRouter router) {
    instance.router = router;
  }

  public static void injectNavigatorHolder(AppFragment instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectAppCoordinator(AppFragment instance, AppCoordinator appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }
}
