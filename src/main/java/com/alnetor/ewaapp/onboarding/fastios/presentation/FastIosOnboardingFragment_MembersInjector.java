/*
 * Injects FastIosOnboardingFragment's fields from nine providers. injectMembers handles the
 * presenter unlike the rest: the fragment receives presenterProvider itself, so it can obtain an
 * OnboardingPresenter later. The other eight providers are resolved at once, in a fixed order, and
 * their values are written to the fragment's fields. Each static inject method writes one field
 * and can be called on its own, so a single dependency can be set without the whole injector.
 * Because this package assigns the fields directly, they must stay non-private in the fragment.
 */
package com.alnetor.ewaapp.onboarding.fastios.presentation;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;
import com.alnetor.ewaapp.onboarding.fastios.pages.PageFactory;
import com.alnetor.ewaapp.onboarding.fastios.pages.PageFactory2;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastIosOnboardingFragment_MembersInjector implements MembersInjector<FastIosOnboardingFragment> {
  /**
   * Kept as a Provider and handed over unresolved, unlike every other field here.
   */
  private final Provider<OnboardingPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<PageFactory> pageFactoryProvider;

  private final Provider<PageFactory2> pageFactory2Provider;

  /**
   * Source of the FastIosOnboardingBindings, which its own factory builds from an
   * OnboardingFeature and an OnboardingInteractor.
   */
  private final Provider<FastIosOnboardingBindings> bindingsProvider;

  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  /**
   * Stores all nine providers without calling any of them; nothing is resolved until injectMembers
   * runs.
   */
  public FastIosOnboardingFragment_MembersInjector(
      Provider<OnboardingPresenter> presenterProvider, Provider<RxBus> rxBusProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<PageFactory> pageFactoryProvider, Provider<PageFactory2> pageFactory2Provider,
      Provider<FastIosOnboardingBindings> bindingsProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.pageFactoryProvider = pageFactoryProvider;
    this.pageFactory2Provider = pageFactory2Provider;
    this.bindingsProvider = bindingsProvider;
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
  }

  public static MembersInjector<FastIosOnboardingFragment> create(
      Provider<OnboardingPresenter> presenterProvider, Provider<RxBus> rxBusProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<PageFactory> pageFactoryProvider, Provider<PageFactory2> pageFactory2Provider,
      Provider<FastIosOnboardingBindings> bindingsProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider) {
    return new FastIosOnboardingFragment_MembersInjector(presenterProvider, rxBusProvider, preferencesManagerProvider, eventsLoggerProvider, fragmentFactoryProvider, pageFactoryProvider, pageFactory2Provider, bindingsProvider, onboardingCoordinatorProvider);
  }

  @Override
  public void injectMembers(FastIosOnboardingFragment instance) {
    // The presenter provider goes first and is never called here, so injection does not build an
    // OnboardingPresenter or its dependencies.
    injectPresenterProvider(instance, presenterProvider);
    // From here each provider's get runs in field order; if one throws, the fragment keeps the
    // earlier fields set and the later ones untouched.
    injectRxBus(instance, rxBusProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectPageFactory(instance, pageFactoryProvider.get());
    injectPageFactory2(instance, pageFactory2Provider.get());
    // Unlike NativeLanguageFragment, which receives a provider, this fragment receives one
    // resolved bindings object.
    injectBindings(instance, bindingsProvider.get());
    injectOnboardingCoordinator(instance, onboardingCoordinatorProvider.get());
  }

  public static void injectPresenterProvider(FastIosOnboardingFragment instance,
      Provider<OnboardingPresenter> presenterProvider) {
    // Stores the Provider unchanged; any later call to get on it is left to the fragment.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRxBus(FastIosOnboardingFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPreferencesManager(FastIosOnboardingFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectEventsLogger(FastIosOnboardingFragment instance,
      EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectFragmentFactory(FastIosOnboardingFragment instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectPageFactory(FastIosOnboardingFragment instance, PageFactory pageFactory) {
    instance.pageFactory = pageFactory;
  }

  public static void injectPageFactory2(FastIosOnboardingFragment instance,
      PageFactory2 pageFactory2) {
    instance.pageFactory2 = pageFactory2;
  }

  public static void injectBindings(FastIosOnboardingFragment instance,
      FastIosOnboardingBindings bindings) {
    // Overwrites whatever bindings the field held, so a second call replaces the object.
    instance.bindings = bindings;
  }

  public static void injectOnboardingCoordinator(FastIosOnboardingFragment instance,
      OnboardingCoordinator onboardingCoordinator) {
    instance.onboardingCoordinator = onboardingCoordinator;
  }
}
