/*
 * Wires the choose-game object graph from a caller-supplied ChooseGameDependencies and a toolbar
 * delegate factory, and injects ChooseGameFragment. factory() returns a Factory whose create
 * rejects null arguments and builds the component; the constructor stores both and runs
 * initialize, which links providers in dependency order. Values taken from the dependencies are
 * fetched afresh on every get. The games provider, user flowable, game restriction and presenter
 * are wrapped in DoubleCheck, so each is built at most once per component instance and the
 * fragment sees one presenter for the life of the component.
 */
package com.alnetor.ewaapp.games.choosegame.di;

import android.content.Context;

import com.alnetor.commonui.games.restrictions.GameRestriction;
import com.alnetor.commonui.games.restrictions.RestrictionCounter;
import com.alnetor.commonui.games.restrictions.RestrictionCounter_Factory;
import com.alnetor.commonui.games.restrictions.RestrictionCounter_GameTypeAssistedFactory_Impl;
import com.alnetor.ewa_core.domain.User;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment;
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment_MembersInjector;
import com.alnetor.ewaapp.games.choosegame.ChooseGamePresenter;
import com.alnetor.ewaapp.games.choosegame.GamesProvider;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;
import com.alnetor.navigation.FlowRouter;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class DaggerChooseGameComponent implements ChooseGameComponent {
  private final DaggerChooseGameComponent chooseGameComponent = this;

  /**
   * These provider fields are assigned only in initialize, so they are null until the constructor
   * finishes.
   */
  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<GamesProvider> provideGameProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Flowable<User>> provideUserFlowableProvider;

  /**
   * This one is not wrapped in DoubleCheck, so this component does not cache it. It feeds only the
   * assisted factory below.
   */
  private RestrictionCounter_Factory restrictionCounterProvider;

  private Provider<RestrictionCounter.GameTypeAssistedFactory> gameTypeAssistedFactoryProvider;

  private Provider<GameRestriction> provideGameRestrictionProvider;

  private Provider<FlowRouter> provideFlowRouterProvider;

  private Provider<ChooseGamePresenter> providePresenterProvider;

  /**
   * Kept for adAnalyticsEventHelper, which asks the dependencies for the events logger directly
   * instead of going through provideEventsLoggerProvider.
   */
  private final ChooseGameDependencies chooseGameDependencies;

  private final Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory;

  /**
   * The constructor is private, so construction goes through Factory.create, where both arguments
   * are checked for null first.
   */
  private DaggerChooseGameComponent(ChooseGameDependencies chooseGameDependenciesParam,
      Function0<? extends LangToolbarDelegate> langToolbarDelegateFactoryParam) {
    this.langToolbarDelegateFactory = langToolbarDelegateFactoryParam;
    this.chooseGameDependencies = chooseGameDependenciesParam;
    initialize(chooseGameDependenciesParam, langToolbarDelegateFactoryParam);
  }

  public static ChooseGameComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new helper on every call, so each injection gets its own instance. A null events
   * logger from the dependencies throws instead of reaching the helper.
   */
  private AdAnalyticsEventHelper adAnalyticsEventHelper() {
    return new AdAnalyticsEventHelper(Preconditions.checkNotNullFromComponent(chooseGameDependencies.provideEventsLogger()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChooseGameDependencies chooseGameDependenciesParam,
      final Function0<? extends LangToolbarDelegate> langToolbarDelegateFactoryParam) {
    // Order matters here. Each provider must be assigned before a later line passes it to create,
    // because create captures the field's current value, and a field read too early would still be
    // null.
    this.provideUserInteractorProvider = new UserInteractorProvider(chooseGameDependenciesParam);
    this.provideErrorHandlerProvider = new ErrorHandlerProvider(chooseGameDependenciesParam);
    this.provideEventsLoggerProvider = new EventsLoggerProvider(chooseGameDependenciesParam);
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(chooseGameDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(chooseGameDependenciesParam);
    // DoubleCheck makes this a lazy single-instance provider for this component: the first get()
    // builds the GamesProvider, and later calls return that same object.
    this.provideGameProvider = DoubleCheck.provider(ChooseGameModule_ProvideGameProviderFactory.create(provideUserInteractorProvider, provideRemoteConfigUseCaseProvider));
    this.provideContextProvider = new ContextProvider(chooseGameDependenciesParam);
    this.provideUserFlowableProvider = DoubleCheck.provider(ChooseGameModule_ProvideUserFlowableFactory.create(provideUserInteractorProvider));
    // The user flowable provider passed here is the cached one, so every counter built from this
    // factory reads the same Flowable instance.
    this.restrictionCounterProvider = RestrictionCounter_Factory.create(provideContextProvider, provideUserFlowableProvider, provideRemoteConfigUseCaseProvider);
    this.gameTypeAssistedFactoryProvider = RestrictionCounter_GameTypeAssistedFactory_Impl.create(restrictionCounterProvider);
    this.provideGameRestrictionProvider = DoubleCheck.provider(ChooseGameModule_ProvideGameRestrictionFactory.create(provideUserInteractorProvider, gameTypeAssistedFactoryProvider));
    this.provideFlowRouterProvider = new FlowRouterProvider(chooseGameDependenciesParam);
    // This line is assigned last because it needs all seven providers above to be set already. The
    // DoubleCheck wrapper holds one presenter per component.
    this.providePresenterProvider = DoubleCheck.provider(ChooseGameModule_ProvidePresenterFactory.create(provideUserInteractorProvider, provideErrorHandlerProvider, provideEventsLoggerProvider, providePreferencesManagerProvider, provideGameProvider, provideGameRestrictionProvider, provideFlowRouterProvider));
  }

  @Override
  public void inject(ChooseGameFragment fragment) {
    injectChooseGameFragment(fragment);
  }

  /**
   * Writes the three fragment fields through the injector's static methods, so no injector object
   * is created. The presenter is passed as the cached provider itself: the fragment gets the
   * presenter lazily, and repeated injections by this component share it.
   */
  private ChooseGameFragment injectChooseGameFragment(ChooseGameFragment instance) {
    ChooseGameFragment_MembersInjector.injectLangToolbarDelegateFactory(instance, langToolbarDelegateFactory);
    ChooseGameFragment_MembersInjector.injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelper());
    ChooseGameFragment_MembersInjector.injectPresenterProvider(instance, providePresenterProvider);
    return instance;
  }

  /**
   * This is the only way to construct the component. Both null checks run before any provider is
   * created, so a missing argument fails at creation rather than at first use.
   */
  private static final class Factory implements ChooseGameComponent.Factory {
    @Override
    public ChooseGameComponent create(ChooseGameDependencies dependencies,
        Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory) {
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(langToolbarDelegateFactory);
      return new DaggerChooseGameComponent(dependencies, langToolbarDelegateFactory);
    }
  }

  /**
   * Each adapter class from here down forwards get() to the matching ChooseGameDependencies method
   * with no caching, so sharing of instances is left to the dependencies object. A null return
   * throws.
   */
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final ChooseGameDependencies chooseGameDependencies;

    UserInteractorProvider(ChooseGameDependencies chooseGameDependencies) {
      this.chooseGameDependencies = chooseGameDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(chooseGameDependencies.provideUserInteractor());
    }
  }

  private static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final ChooseGameDependencies chooseGameDependencies;

    ErrorHandlerProvider(ChooseGameDependencies chooseGameDependencies) {
      this.chooseGameDependencies = chooseGameDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(chooseGameDependencies.provideErrorHandler());
    }
  }

  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final ChooseGameDependencies chooseGameDependencies;

    EventsLoggerProvider(ChooseGameDependencies chooseGameDependencies) {
      this.chooseGameDependencies = chooseGameDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(chooseGameDependencies.provideEventsLogger());
    }
  }

  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final ChooseGameDependencies chooseGameDependencies;

    PreferencesManagerProvider(ChooseGameDependencies chooseGameDependencies) {
      this.chooseGameDependencies = chooseGameDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(chooseGameDependencies.providePreferencesManager());
    }
  }

  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final ChooseGameDependencies chooseGameDependencies;

    RemoteConfigUseCaseProvider(ChooseGameDependencies chooseGameDependencies) {
      this.chooseGameDependencies = chooseGameDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(chooseGameDependencies.provideRemoteConfigUseCase());
    }
  }

  /**
   * Within this component, the Context is consumed only by the restriction counter factory.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final ChooseGameDependencies chooseGameDependencies;

    ContextProvider(ChooseGameDependencies chooseGameDependencies) {
      this.chooseGameDependencies = chooseGameDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(chooseGameDependencies.provideContext());
    }
  }

  /**
   * Supplies the router to the presenter factory, so it is resolved only when the presenter is
   * first built.
   */
  private static final class FlowRouterProvider implements Provider<FlowRouter> {
    private final ChooseGameDependencies chooseGameDependencies;

    FlowRouterProvider(ChooseGameDependencies chooseGameDependencies) {
      this.chooseGameDependencies = chooseGameDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNullFromComponent(chooseGameDependencies.provideFlowRouter());
    }
  }
}
