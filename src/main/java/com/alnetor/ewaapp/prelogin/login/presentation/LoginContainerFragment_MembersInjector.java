/*
 * Sets the four injected fields of a LoginContainerFragment from Dagger providers. The
 * constructor, or the create factory, stores one provider per dependency; injectMembers then asks
 * each provider for a value and hands it to the matching static inject method, which writes
 * straight into the fragment's field. The static methods can also be called on their own to set a
 * single field. Because they assign fields directly, those fields in LoginContainerFragment must
 * stay non-private and visible from this package.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider;
import com.alnetor.ewaapp.prelogin.login.LoginCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginContainerFragment_MembersInjector
    implements MembersInjector<LoginContainerFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<OnboardingVersionProvider> mOnboardingVersionProvider;

  private final Provider<LoginCoordinator> loginCoordinatorProvider;

  public LoginContainerFragment_MembersInjector(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<OnboardingVersionProvider> mOnboardingVersionProvider,
      Provider<LoginCoordinator> loginCoordinatorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.mOnboardingVersionProvider = mOnboardingVersionProvider;
    this.loginCoordinatorProvider = loginCoordinatorProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<LoginContainerFragment> create(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<OnboardingVersionProvider> mOnboardingVersionProvider,
      Provider<LoginCoordinator> loginCoordinatorProvider) {
    return new LoginContainerFragment_MembersInjector(
        mPresenterProvider,
        mEventsLoggerProvider,
        mOnboardingVersionProvider,
        loginCoordinatorProvider);
  }

  /**
   * Calls get on each provider once per injection, in this order: presenter, events logger,
   * onboarding provider, coordinator. Nothing is cached here, so injecting the same fragment twice
   * asks every provider again.
   */
  @Override
  public void injectMembers(LoginContainerFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMEventsLogger(instance, mEventsLoggerProvider.get());
    injectMOnboardingVersionProvider(instance, mOnboardingVersionProvider.get());
    injectLoginCoordinator(instance, loginCoordinatorProvider.get());
  }

  public static void injectMPresenter(LoginContainerFragment instance, LoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMEventsLogger(
      LoginContainerFragment instance, EventsLogger mEventsLogger) {
    instance.mEventsLogger = mEventsLogger;
  }

  public static void injectMOnboardingVersionProvider(
      LoginContainerFragment instance, OnboardingVersionProvider mOnboardingVersionProvider) {
    instance.mOnboardingVersionProvider = mOnboardingVersionProvider;
  }

  public static void injectLoginCoordinator(
      LoginContainerFragment instance, LoginCoordinator loginCoordinator) {
    instance.loginCoordinator = loginCoordinator;
  }
}
