/*
 * Fills the injectable fields of a MainSettingsFragment from five providers. injectMembers
 * resolves four of them to instances immediately. For the presenter it stores the Provider itself,
 * so whoever holds the fragment's field decides when, and how often, a presenter is obtained. Each
 * static inject method writes exactly one field directly, so those fields must be non-private and
 * reachable from this package.
 */
package com.alnetor.ewaapp.settings.presentation;

import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewFragment;
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsCoordinator;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class MainSettingsFragment_MembersInjector implements MembersInjector<MainSettingsFragment> {
  private final Provider<AuthControllerUi> authControllerUiProvider;

  private final Provider<MainSettingsPresenter> presenterProvider;

  /**
   * The provider yields a Kotlin zero-argument function rather than a delegate; whoever holds that
   * function can call it to create a LangToolbarDelegate at the moment one is needed.
   */
  private final Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider;

  private final Provider<FragmentBuilder<CoursesViewFragment>> coursesViewBuilderProvider;

  private final Provider<SettingsCoordinator> coordinatorProvider;

  public MainSettingsFragment_MembersInjector(Provider<AuthControllerUi> authControllerUiProvider,
      Provider<MainSettingsPresenter> presenterProvider,
      Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider,
      Provider<FragmentBuilder<CoursesViewFragment>> coursesViewBuilderProvider,
      Provider<SettingsCoordinator> coordinatorProvider) {
    this.authControllerUiProvider = authControllerUiProvider;
    this.presenterProvider = presenterProvider;
    this.langToolbarDelegateFactoryProvider = langToolbarDelegateFactoryProvider;
    this.coursesViewBuilderProvider = coursesViewBuilderProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MainSettingsFragment> create(
      Provider<AuthControllerUi> authControllerUiProvider,
      Provider<MainSettingsPresenter> presenterProvider,
      Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider,
      Provider<FragmentBuilder<CoursesViewFragment>> coursesViewBuilderProvider,
      Provider<SettingsCoordinator> coordinatorProvider) {
    return new MainSettingsFragment_MembersInjector(authControllerUiProvider, presenterProvider, langToolbarDelegateFactoryProvider, coursesViewBuilderProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(MainSettingsFragment instance) {
    // Fields are assigned in this fixed order, and each get runs now, at injection time. If one
    // provider throws, every field after it stays unset.
    injectAuthControllerUi(instance, authControllerUiProvider.get());
    // Unlike the other four, this provider is passed unresolved, so no presenter is built during
    // injection. Each later get on it may return a new presenter or a shared one, depending on how
    // the provider is scoped.
    injectPresenterProvider(instance, presenterProvider);
    injectLangToolbarDelegateFactory(instance, langToolbarDelegateFactoryProvider.get());
    injectCoursesViewBuilder(instance, coursesViewBuilderProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Assigns without any null check, so a null argument simply leaves the fragment holding null in
   * that field.
   */
  public static void injectAuthControllerUi(MainSettingsFragment instance,
      AuthControllerUi authControllerUi) {
    instance.authControllerUi = authControllerUi;
  }

  public static void injectPresenterProvider(MainSettingsFragment instance,
      Provider<MainSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectLangToolbarDelegateFactory(MainSettingsFragment instance,
      Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory) {
    instance.langToolbarDelegateFactory = langToolbarDelegateFactory;
  }

  public static void injectCoursesViewBuilder(MainSettingsFragment instance,
      FragmentBuilder<CoursesViewFragment> coursesViewBuilder) {
    instance.coursesViewBuilder = coursesViewBuilder;
  }

  public static void injectCoordinator(MainSettingsFragment instance,
      SettingsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
