/*
 * Writes the three injected fields of ChooseGameFragment. A caller either uses injectMembers,
 * which resolves the toolbar delegate factory and the ad helper from their providers at that
 * moment, or calls the static inject methods with values it already holds, as
 * DaggerChooseGameComponent does. The presenter is handed over as a provider rather than an
 * instance, so the fragment decides when to obtain it.
 */
package com.alnetor.ewaapp.games.choosegame;

import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ChooseGameFragment_MembersInjector implements MembersInjector<ChooseGameFragment> {
  /**
   * get() on this provider runs once per injectMembers call, and the fragment keeps the returned
   * factory.
   */
  private final Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  private final Provider<ChooseGamePresenter> presenterProvider;

  public ChooseGameFragment_MembersInjector(
      Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<ChooseGamePresenter> presenterProvider) {
    this.langToolbarDelegateFactoryProvider = langToolbarDelegateFactoryProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseGameFragment> create(
      Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<ChooseGamePresenter> presenterProvider) {
    return new ChooseGameFragment_MembersInjector(langToolbarDelegateFactoryProvider, adAnalyticsEventHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChooseGameFragment instance) {
    injectLangToolbarDelegateFactory(instance, langToolbarDelegateFactoryProvider.get());
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectLangToolbarDelegateFactory(ChooseGameFragment instance,
      Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory) {
    // This is a direct field write, so the fragment's field must stay visible to this package. Any
    // previous value is overwritten without checks, including with null.
    instance.langToolbarDelegateFactory = langToolbarDelegateFactory;
  }

  public static void injectAdAnalyticsEventHelper(ChooseGameFragment instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }

  public static void injectPresenterProvider(ChooseGameFragment instance,
      Provider<ChooseGamePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
