/*
 * Fills the fields of an existing FastOnboardingFragment: two page factories, preferences, a
 * fragment factory, the RxBus, the bindings, the coordinator, the events logger and a presenter
 * provider. injectMembers resolves eight providers at injection time and assigns the results in
 * declaration order. The presenter provider is stored as is, so the fragment controls when a
 * presenter is made. Each static inject method writes exactly one field and can be called on its
 * own.
 */
package com.alnetor.ewaapp.onboarding.v2.presentation;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;
import com.alnetor.ewaapp.onboarding.v2.pages.PageFactory;
import com.alnetor.ewaapp.onboarding.v2.pages.PageFactory2;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastOnboardingFragment_MembersInjector implements MembersInjector<FastOnboardingFragment> {
  private final Provider<PageFactory> pageFactoryProvider;

  private final Provider<PageFactory2> pageFactory2Provider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<FastOnboardingBindings> bindingsProvider;

  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  /**
   * Kept unresolved. OnboardingPresenter_Factory.get() builds a new presenter on every call, so
   * when that factory backs this provider the fragment gets a fresh presenter each time it asks.
   */
  private final Provider<OnboardingPresenter> presenterProvider;

  public FastOnboardingFragment_MembersInjector(Provider<PageFactory> pageFactoryProvider,
      Provider<PageFactory2> pageFactory2Provider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider, Provider<RxBus> rxBusProvider,
      Provider<FastOnboardingBindings> bindingsProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<OnboardingPresenter> presenterProvider) {
    this.pageFactoryProvider = pageFactoryProvider;
    this.pageFactory2Provider = pageFactory2Provider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.rxBusProvider = rxBusProvider;
    this.bindingsProvider = bindingsProvider;
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only stores the nine providers. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<FastOnboardingFragment> create(
      Provider<PageFactory> pageFactoryProvider, Provider<PageFactory2> pageFactory2Provider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider, Provider<RxBus> rxBusProvider,
      Provider<FastOnboardingBindings> bindingsProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<OnboardingPresenter> presenterProvider) {
    return new FastOnboardingFragment_MembersInjector(pageFactoryProvider, pageFactory2Provider, preferencesManagerProvider, fragmentFactoryProvider, rxBusProvider, bindingsProvider, onboardingCoordinatorProvider, eventsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FastOnboardingFragment instance) {
    // Dependencies are fetched one by one at injection. If a provider throws, the fragment is left
    // partly injected: fields assigned by earlier lines stay set and later ones stay empty.
    injectPageFactory(instance, pageFactoryProvider.get());
    injectPageFactory2(instance, pageFactory2Provider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    // The bindings are resolved eagerly, unlike the presenter. When FastOnboardingBindings_Factory
    // backs this provider, every injection gives the fragment its own bindings object.
    injectBindings(instance, bindingsProvider.get());
    injectOnboardingCoordinator(instance, onboardingCoordinatorProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    // Passes the provider, not a presenter, so no presenter is built during injection.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPageFactory(FastOnboardingFragment instance, PageFactory pageFactory) {
    // The inject methods write fields directly, so those fields must be accessible from this
    // package. They are simply overwritten if injection runs twice.
    instance.pageFactory = pageFactory;
  }

  public static void injectPageFactory2(FastOnboardingFragment instance,
      PageFactory2 pageFactory2) {
    instance.pageFactory2 = pageFactory2;
  }

  public static void injectPreferencesManager(FastOnboardingFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectFragmentFactory(FastOnboardingFragment instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectRxBus(FastOnboardingFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectBindings(FastOnboardingFragment instance,
      FastOnboardingBindings bindings) {
    instance.bindings = bindings;
  }

  public static void injectOnboardingCoordinator(FastOnboardingFragment instance,
      OnboardingCoordinator onboardingCoordinator) {
    instance.onboardingCoordinator = onboardingCoordinator;
  }

  public static void injectEventsLogger(FastOnboardingFragment instance,
      EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPresenterProvider(FastOnboardingFragment instance,
      Provider<OnboardingPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
