/*
 * Builds the object graph for the chat onboarding sync screen. The nested factory rejects a null
 * dependencies object and constructs the component, which stores that object and sets up its
 * providers once in initialize. OnboardingFeature and EventsLogger are fetched from the
 * dependencies on every get, while SyncTransformer and ChatOnboardingSyncBindings are wrapped in
 * DoubleCheck, so each component instance creates them at most once and then reuses them. inject
 * gives a fragment the onboarding coordinator and the bindings provider itself rather than a
 * bindings instance, so the bindings are not built until the fragment asks for them.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.sync.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.chat.ui.sync.ChatOnboardingSyncBindings;
import com.alnetor.ewaapp.onboarding.chat.ui.sync.ChatOnboardingSyncBindings_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.sync.ChatOnboardingSyncFragment;
import com.alnetor.ewaapp.onboarding.chat.ui.sync.ChatOnboardingSyncFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.chat.ui.sync.transformer.SyncTransformer;
import com.alnetor.ewaapp.onboarding.chat.ui.sync.transformer.SyncTransformer_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatOnboardingSyncComponent implements ChatOnboardingSyncComponent {
  private final ChatOnboardingSyncDependencies chatOnboardingSyncDependencies;

  private final DaggerChatOnboardingSyncComponent chatOnboardingSyncComponent = this;

  private Provider<OnboardingFeature> provideOnboardingFeatureProvider;

  private Provider<SyncTransformer> syncTransformerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<ChatOnboardingSyncBindings> chatOnboardingSyncBindingsProvider;

  private DaggerChatOnboardingSyncComponent(
      ChatOnboardingSyncDependencies chatOnboardingSyncDependenciesParam) {

    // The stored dependencies are read again on every inject call to fetch the onboarding
    // coordinator, which has no provider of its own.
    this.chatOnboardingSyncDependencies = chatOnboardingSyncDependenciesParam;
    initialize(chatOnboardingSyncDependenciesParam);
  }

  public static ChatOnboardingSyncComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChatOnboardingSyncDependencies chatOnboardingSyncDependenciesParam) {
    // This provider does not cache, so each get asks the dependencies again.
    this.provideOnboardingFeatureProvider = new OnboardingFeatureProvider(chatOnboardingSyncDependenciesParam);
    // DoubleCheck caches the first transformer, giving one SyncTransformer per component instance.
    this.syncTransformerProvider = DoubleCheck.provider(SyncTransformer_Factory.create());
    this.provideEventsLoggerProvider = new EventsLoggerProvider(chatOnboardingSyncDependenciesParam);
    // This must come after the three assignments above, because create captures those provider
    // references as they are at this moment; any provider still unset here would be captured as
    // null.
    this.chatOnboardingSyncBindingsProvider = DoubleCheck.provider(ChatOnboardingSyncBindings_Factory.create(provideOnboardingFeatureProvider, syncTransformerProvider, provideEventsLoggerProvider));
  }

  @Override
  public void inject(ChatOnboardingSyncFragment fragment) {
    injectChatOnboardingSyncFragment(fragment);
  }

  private ChatOnboardingSyncFragment injectChatOnboardingSyncFragment(
      ChatOnboardingSyncFragment instance) {
    // The coordinator is resolved once per inject call, and a null from the dependencies throws a
    // NullPointerException here.
    ChatOnboardingSyncFragment_MembersInjector.injectOnboardingCoordinator(instance, Preconditions.checkNotNullFromComponent(chatOnboardingSyncDependencies.onboardingCoordinator()));
    // The fragment receives the cached DoubleCheck provider, so every get on it within this
    // component returns the same bindings.
    ChatOnboardingSyncFragment_MembersInjector.injectBindingsProvider(instance, chatOnboardingSyncBindingsProvider);
    return instance;
  }

  private static final class Factory implements ChatOnboardingSyncComponent.Factory {
    @Override
    public ChatOnboardingSyncComponent create(
        ChatOnboardingSyncDependencies chatOnboardingSyncDependenciesParam) {
      // A null dependencies object fails here, before any provider can capture it.
      Preconditions.checkNotNull(chatOnboardingSyncDependenciesParam);
      return new DaggerChatOnboardingSyncComponent(chatOnboardingSyncDependenciesParam);
    }
  }

  private static final class OnboardingFeatureProvider implements Provider<OnboardingFeature> {
    private final ChatOnboardingSyncDependencies chatOnboardingSyncDependencies;

    OnboardingFeatureProvider(ChatOnboardingSyncDependencies chatOnboardingSyncDependencies) {
      this.chatOnboardingSyncDependencies = chatOnboardingSyncDependencies;
    }

    @Override
    public OnboardingFeature get() {
      // A null from the dependencies surfaces here as a NullPointerException, which happens when
      // the bindings are first created.
      return Preconditions.checkNotNullFromComponent(chatOnboardingSyncDependencies.provideOnboardingFeature());
    }
  }

  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final ChatOnboardingSyncDependencies chatOnboardingSyncDependencies;

    EventsLoggerProvider(ChatOnboardingSyncDependencies chatOnboardingSyncDependencies) {
      this.chatOnboardingSyncDependencies = chatOnboardingSyncDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingSyncDependencies.provideEventsLogger());
    }
  }
}
