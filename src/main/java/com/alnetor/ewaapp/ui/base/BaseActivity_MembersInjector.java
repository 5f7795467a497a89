/*
 * Dagger MembersInjector that fills the three @Inject fields of a BaseActivity from their
 * providers. injectMembers takes one instance from each Provider per call and passes it to a
 * static setter. Each setter can also be called alone to set a single field.
 */
package com.alnetor.ewaapp.ui.base;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.presenters.StubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<StubPresenter> mPresenterProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public BaseActivity_MembersInjector(
      Provider<StubPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<StubPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new BaseActivity_MembersInjector(mPresenterProvider, mPreferencesManagerProvider, eventsLoggerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // BaseActivity.onResume and onPause dereference mPreferencesManager, and onResume may reach
    // the presenter, so injectMembers must run before the activity first resumes.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class is in
   * BaseActivity's package.
   */
  public static void injectMPresenter(BaseActivity instance, StubPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferencesManager(BaseActivity instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectEventsLogger(BaseActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
