/*
 * Fills the injected fields of a BottomNavigationFragment. injectMembers takes the four stored
 * providers and sets the fragment's fields through the static inject methods, which write the
 * fields directly. Three fields receive resolved instances, but the bindings field receives the
 * provider itself, so the fragment decides when, and how often, to obtain a
 * BottomNavigationBindings.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.ui;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.ewaapp.testpackage.bottomnavigation.BottomNavigationCoordinator;
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomNavigationFragment_MembersInjector implements MembersInjector<BottomNavigationFragment> {
  /**
   * Passed to the fragment as it is; this injector never resolves it.
   */
  private final Provider<BottomNavigationBindings> bindingsProvider;

  private final Provider<BottomNavigationCoordinator> bottomNavigationCoordinatorProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<InAppUpdate> inAppUpdateProvider;

  public BottomNavigationFragment_MembersInjector(
      Provider<BottomNavigationBindings> bindingsProvider,
      Provider<BottomNavigationCoordinator> bottomNavigationCoordinatorProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<InAppUpdate> inAppUpdateProvider) {
    this.bindingsProvider = bindingsProvider;
    this.bottomNavigationCoordinatorProvider = bottomNavigationCoordinatorProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.inAppUpdateProvider = inAppUpdateProvider;
  }

  public static MembersInjector<BottomNavigationFragment> create(
      Provider<BottomNavigationBindings> bindingsProvider,
      Provider<BottomNavigationCoordinator> bottomNavigationCoordinatorProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<InAppUpdate> inAppUpdateProvider) {
    return new BottomNavigationFragment_MembersInjector(bindingsProvider, bottomNavigationCoordinatorProvider, fragmentFactoryProvider, inAppUpdateProvider);
  }

  /**
   * Fields are set in a fixed order: bindings provider, coordinator, fragment factory, then in-app
   * update. If a provider throws, the later fields stay unset.
   */
  @Override
  public void injectMembers(BottomNavigationFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
    injectBottomNavigationCoordinator(instance, bottomNavigationCoordinatorProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectInAppUpdate(instance, inAppUpdateProvider.get());
  }

  /**
   * Assigns straight to the field, so the fragment must expose bindingsProvider to code in this
   * package.
   */
  public static void injectBindingsProvider(BottomNavigationFragment instance,
      Provider<BottomNavigationBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectBottomNavigationCoordinator(BottomNavigationFragment instance,
      BottomNavigationCoordinator bottomNavigationCoordinator) {
    instance.bottomNavigationCoordinator = bottomNavigationCoordinator;
  }

  public static void injectFragmentFactory(BottomNavigationFragment instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * Like the other setters, this is a static entry point that sets one field without running the
   * full injection.
   */
  public static void injectInAppUpdate(BottomNavigationFragment instance, InAppUpdate inAppUpdate) {
    instance.inAppUpdate = inAppUpdate;
  }
}
