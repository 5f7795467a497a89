/*
 * Fills the activity's injected fields from providers in one pass. injectMembers first sets the
 * three base-class fields through BaseActivity_MembersInjector. It then sets the activity's own
 * seven through the static inject methods, which assign the fields directly and so need them
 * non-private and in this package. Each provider is asked once per injection; nothing is cached
 * here.
 */
package com.alnetor.ewaapp.ui.activities;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.presenters.StubPresenter;
import com.alnetor.ewaapp.ui.base.BaseActivity_MembersInjector;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningFinishedActivity_MembersInjector implements MembersInjector<LearningFinishedActivity> {
  private final Provider<StubPresenter> mPresenterProvider;

  /**
   * Fills the base class's mPreferencesManager; mPreferencesManagerProvider2 fills the activity's
   * own field of the same name, which hides the base one, so both need a value.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<DictionaryInteractor> mInteractorProvider;

  private final Provider<ApiClient> mApiClientProvider;

  /**
   * Same type as mPreferencesManagerProvider, so swapping the two arguments compiles and silently
   * swaps which field each value lands in.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider2;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  private final Provider<FieldsHelper> mFieldsHelperProvider;

  /**
   * Arguments follow the field order: three base-class providers, then the seven for the activity.
   */
  public LearningFinishedActivity_MembersInjector(Provider<StubPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DictionaryInteractor> mInteractorProvider, Provider<ApiClient> mApiClientProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider2,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<FieldsHelper> mFieldsHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.mInteractorProvider = mInteractorProvider;
    this.mApiClientProvider = mApiClientProvider;
    this.mPreferencesManagerProvider2 = mPreferencesManagerProvider2;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
    this.mFieldsHelperProvider = mFieldsHelperProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards them.
   */
  public static MembersInjector<LearningFinishedActivity> create(
      Provider<StubPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DictionaryInteractor> mInteractorProvider, Provider<ApiClient> mApiClientProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider2,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<FieldsHelper> mFieldsHelperProvider) {
    return new LearningFinishedActivity_MembersInjector(mPresenterProvider, mPreferencesManagerProvider, eventsLoggerProvider, mInteractorProvider, mApiClientProvider, mPreferencesManagerProvider2, adAnalyticsEventHelperProvider, userInteractorProvider, installDateStorageHelperProvider, mFieldsHelperProvider);
  }

  /**
   * Calls every get() on the calling thread; a provider that throws leaves the earlier fields set
   * and the later ones unset.
   */
  @Override
  public void injectMembers(LearningFinishedActivity instance) {
    // Base-class fields are set through BaseActivity_MembersInjector's static methods, since that
    // class sits in another package; all three are set before any of the activity's own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    injectMInteractor(instance, mInteractorProvider.get());
    injectMApiClient(instance, mApiClientProvider.get());
    // Writes the activity's own mPreferencesManager; the one set by the base injector above is the
    // base class's field of the same name.
    injectMPreferencesManager(instance, mPreferencesManagerProvider2.get());
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectInstallDateStorageHelper(instance, installDateStorageHelperProvider.get());
    injectMFieldsHelper(instance, mFieldsHelperProvider.get());
  }

  /**
   * Each of these static setters assigns one field with no checks, so a null argument is stored as
   * is.
   */
  public static void injectMInteractor(LearningFinishedActivity instance,
      DictionaryInteractor mInteractor) {
    instance.mInteractor = mInteractor;
  }

  public static void injectMApiClient(LearningFinishedActivity instance, ApiClient mApiClient) {
    instance.mApiClient = mApiClient;
  }

  public static void injectMPreferencesManager(LearningFinishedActivity instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectAdAnalyticsEventHelper(LearningFinishedActivity instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }

  public static void injectUserInteractor(LearningFinishedActivity instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectInstallDateStorageHelper(LearningFinishedActivity instance,
      InstallDateStorageHelper installDateStorageHelper) {
    instance.installDateStorageHelper = installDateStorageHelper;
  }

  public static void injectMFieldsHelper(LearningFinishedActivity instance,
      FieldsHelper mFieldsHelper) {
    instance.mFieldsHelper = mFieldsHelper;
  }
}
