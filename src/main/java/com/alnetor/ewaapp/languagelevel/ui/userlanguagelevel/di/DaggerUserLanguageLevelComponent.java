/*
 * Builds the object graph for the user language level screen from one
 * UserLanguageLevelDependencies object. factory().create rejects a null dependencies object, then
 * the constructor runs initialize, which creates every provider in dependency order. Small adapter
 * classes forward each external dependency and throw if it returns null. The toolbar, transformer,
 * user feature and bindings are wrapped in DoubleCheck, so each is built at most once per
 * component instance. inject then puts the resolved toolbar and the bindings provider into the
 * fragment.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature;
import com.alnetor.ewaapp.languagelevel.domain.feature.UserLanguageLevelFeature;
import com.alnetor.ewaapp.languagelevel.domain.feature.UserLanguageLevelFeature_Factory;
import com.alnetor.ewaapp.languagelevel.domain.provider.LanguageLevelTestProvider;
import com.alnetor.ewaapp.languagelevel.domain.provider.LanguageLevelTestProvider_Factory;
import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback;
import com.alnetor.ewaapp.languagelevel.ui.components.Toolbar;
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl;
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.UserLanguageLevelBindings;
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.UserLanguageLevelBindings_Factory;
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.UserLanguageLevelFragment;
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.UserLanguageLevelFragment_MembersInjector;
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.transformer.UserLanguageLevelTransformer;
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.transformer.UserLanguageLevelTransformer_Factory;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserLanguageLevelComponent implements UserLanguageLevelComponent {
  // All provider fields are assigned exactly once, in initialize, and never change afterwards.
  private Provider<ToolbarImpl.Parameters> provideUserLanguageLevelFragmentToolbarParametersProvider;

  private Provider<Toolbar<?>> provideToolbarProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<UserLanguageLevelTransformer> userLanguageLevelTransformerProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<LanguageLevelTestProvider> languageLevelTestProvider;

  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  private Provider<UserLanguageLevelFeature> userLanguageLevelFeatureProvider;

  private Provider<LanguageLevelFeature> provideLanguageLevelFeatureProvider;

  private Provider<SkipClicksCallback> provideSkipClicksCallbackProvider;

  private Provider<UserLanguageLevelBindings> userLanguageLevelBindingsProvider;

  // Private, so the only way to create a component is through Factory.create, which null-checks
  // the dependencies first.
  private DaggerUserLanguageLevelComponent(
      UserLanguageLevelDependencies userLanguageLevelDependenciesParam) {

    initialize(userLanguageLevelDependenciesParam);
  }

  // Returns a new stateless Factory on each call; every create on it yields an independent
  // component with its own cached singletons.
  public static UserLanguageLevelComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final UserLanguageLevelDependencies userLanguageLevelDependenciesParam) {
    // Order matters here: each create call receives the current value of earlier fields, so moving
    // a line above the one that assigns a field it uses would pass null and fail when that
    // provider is called.
    this.provideUserLanguageLevelFragmentToolbarParametersProvider = new ToolbarParametersProvider(userLanguageLevelDependenciesParam);
    // DoubleCheck caches the first Toolbar it builds, so every injection through this component
    // gets the same toolbar.
    this.provideToolbarProvider = DoubleCheck.provider(UserLanguageLevelModule_ProvideToolbarFactory.create(provideUserLanguageLevelFragmentToolbarParametersProvider));
    this.provideL10nResourcesProvider = new L10nResourcesDependencyProvider(userLanguageLevelDependenciesParam);
    // The transformer is cached per component and built from the localisation resources supplied
    // by the dependencies.
    this.userLanguageLevelTransformerProvider = DoubleCheck.provider(UserLanguageLevelTransformer_Factory.create(provideL10nResourcesProvider));
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(userLanguageLevelDependenciesParam);
    this.provideUserInteractorProvider = new UserInteractorProvider(userLanguageLevelDependenciesParam);
    // Not wrapped in DoubleCheck, so this provider is not cached by the component; the feature and
    // the bindings factories each call it separately.
    this.languageLevelTestProvider = LanguageLevelTestProvider_Factory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider);
    this.provideAndroidTimeCapsuleProvider = new AndroidTimeCapsuleProvider(userLanguageLevelDependenciesParam);
    // The user feature is cached and built from the test provider and the time capsule that the
    // dependencies supply.
    this.userLanguageLevelFeatureProvider = DoubleCheck.provider(UserLanguageLevelFeature_Factory.create(languageLevelTestProvider, provideAndroidTimeCapsuleProvider));
    this.provideLanguageLevelFeatureProvider = new LanguageLevelFeatureProvider(userLanguageLevelDependenciesParam);
    this.provideSkipClicksCallbackProvider = new SkipClicksCallbackProvider(userLanguageLevelDependenciesParam);
    // Cached, so although the fragment receives a provider, every get() on it returns the same
    // bindings for this component.
    this.userLanguageLevelBindingsProvider = DoubleCheck.provider(UserLanguageLevelBindings_Factory.create(userLanguageLevelTransformerProvider, userLanguageLevelFeatureProvider, provideLanguageLevelFeatureProvider, languageLevelTestProvider, provideSkipClicksCallbackProvider));
  }

  @Override
  public void inject(UserLanguageLevelFragment fragment) {
    // Delegates to the private helper and ignores the instance it returns.
    injectUserLanguageLevelFragment(fragment);
  }

  // Resolving the toolbar here builds it on the first injection, while the bindings stay lazy
  // until the fragment calls get() on the provider.
  private UserLanguageLevelFragment injectUserLanguageLevelFragment(
      UserLanguageLevelFragment instance) {
    UserLanguageLevelFragment_MembersInjector.injectToolbar(instance, provideToolbarProvider.get());
    UserLanguageLevelFragment_MembersInjector.injectBindingsProvider(instance, userLanguageLevelBindingsProvider);
    return instance;
  }

  private static final class Factory implements UserLanguageLevelComponent.Factory {
    @Override
    public UserLanguageLevelComponent create(
        UserLanguageLevelDependencies userLanguageLevelDependenciesParam) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument, so a component
      // is never built without its dependencies.
      Preconditions.checkNotNull(userLanguageLevelDependenciesParam);
      return new DaggerUserLanguageLevelComponent(userLanguageLevelDependenciesParam);
    }
  }

  // This adapter and the six like it follow the same pattern: each get() calls the matching method
  // on the dependencies object again, with no caching of its own.
  private static final class ToolbarParametersProvider implements Provider<ToolbarImpl.Parameters> {
    private final UserLanguageLevelDependencies userLanguageLevelDependencies;

    ToolbarParametersProvider(UserLanguageLevelDependencies userLanguageLevelDependencies) {
      this.userLanguageLevelDependencies = userLanguageLevelDependencies;
    }

    @Override
    public ToolbarImpl.Parameters get() {
      // checkNotNullFromComponent throws NullPointerException if the dependencies return null,
      // which surfaces the fault at the point of use.
      return Preconditions.checkNotNullFromComponent(userLanguageLevelDependencies.provideUserLanguageLevelFragmentToolbarParameters());
    }
  }

  private static final class L10nResourcesDependencyProvider implements Provider<L10nResourcesProvider> {
    private final UserLanguageLevelDependencies userLanguageLevelDependencies;

    L10nResourcesDependencyProvider(UserLanguageLevelDependencies userLanguageLevelDependencies) {
      this.userLanguageLevelDependencies = userLanguageLevelDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      // Feeds the transformer, which is cached, so after the first build this method is not called
      // again through that path.
      return Preconditions.checkNotNullFromComponent(userLanguageLevelDependencies.provideL10nResourcesProvider());
    }
  }

  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final UserLanguageLevelDependencies userLanguageLevelDependencies;

    RemoteConfigUseCaseProvider(UserLanguageLevelDependencies userLanguageLevelDependencies) {
      this.userLanguageLevelDependencies = userLanguageLevelDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      // Reached only through the uncached test provider, so it may be called once for each
      // LanguageLevelTestProvider that gets built.
      return Preconditions.checkNotNullFromComponent(userLanguageLevelDependencies.provideRemoteConfigUseCase());
    }
  }

  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final UserLanguageLevelDependencies userLanguageLevelDependencies;

    UserInteractorProvider(UserLanguageLevelDependencies userLanguageLevelDependencies) {
      this.userLanguageLevelDependencies = userLanguageLevelDependencies;
    }

    @Override
    public UserInteractor get() {
      // Used together with the remote config use case to build each LanguageLevelTestProvider.
      return Preconditions.checkNotNullFromComponent(userLanguageLevelDependencies.provideUserInteractor());
    }
  }

  private static final class AndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final UserLanguageLevelDependencies userLanguageLevelDependencies;

    AndroidTimeCapsuleProvider(UserLanguageLevelDependencies userLanguageLevelDependencies) {
      this.userLanguageLevelDependencies = userLanguageLevelDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      // Consumed only by the cached user feature.
      return Preconditions.checkNotNullFromComponent(userLanguageLevelDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class LanguageLevelFeatureProvider implements Provider<LanguageLevelFeature> {
    private final UserLanguageLevelDependencies userLanguageLevelDependencies;

    LanguageLevelFeatureProvider(UserLanguageLevelDependencies userLanguageLevelDependencies) {
      this.userLanguageLevelDependencies = userLanguageLevelDependencies;
    }

    @Override
    public LanguageLevelFeature get() {
      // Passed straight into the bindings, so this external instance is used as is rather than
      // built by this component.
      return Preconditions.checkNotNullFromComponent(userLanguageLevelDependencies.provideLanguageLevelFeature());
    }
  }

  private static final class SkipClicksCallbackProvider implements Provider<SkipClicksCallback> {
    private final UserLanguageLevelDependencies userLanguageLevelDependencies;

    SkipClicksCallbackProvider(UserLanguageLevelDependencies userLanguageLevelDependencies) {
      this.userLanguageLevelDependencies = userLanguageLevelDependencies;
    }

    @Override
    public SkipClicksCallback get() {
      // The callback likewise comes from outside and is consumed only by the bindings.
      return Preconditions.checkNotNullFromComponent(userLanguageLevelDependencies.provideSkipClicksCallback());
    }
  }
}
