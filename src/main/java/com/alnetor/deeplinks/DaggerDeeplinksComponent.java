/*
 * Assembles the deeplink object graph from a DeeplinksFeatureDependencies and exposes a single
 * DeeplinkManager. Callers go through factory().create, which rejects null dependencies and then
 * runs initialize. initialize wires Providers in dependency order: a Context provider over the
 * dependencies, then fourteen scheme providers each wrapped in DoubleCheck, then a Set of those
 * schemes, then UrlSchemeFactory, SchemeParser and DeeplinkManagerImpl. getDeeplinkManager reads
 * the final DoubleCheck-wrapped provider, so repeated calls on one component return the same
 * manager.
 */
package com.alnetor.deeplinks;

import android.content.Context;

import com.alnetor.deeplinks_domain.BaseUrlScheme;
import com.alnetor.deeplinks_domain.DeeplinkManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeeplinksComponent implements DeeplinksComponent {
  // This provider is unscoped and builds a new DeeplinkManagerImpl on each get. Within this class
  // it is read only through provideDeeplinkManagerProvider, which caches the first result.
  private Provider<DeeplinkManagerImpl> deeplinkManagerImplProvider;

  private final DaggerDeeplinksComponent deeplinksComponent = this;

  // Asks the feature dependencies for the Context on every get, not once at construction.
  private Provider<Context> getContextProvider;

  private Provider<BaseUrlScheme> provideCourseDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideCoursesDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideLearnOrAddWordsDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideBooksDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideProgressDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideWordsDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideGamesDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideSettingsDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideSubscriptionsDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideLibraryCollectionDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideLibraryBookDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideLibraryReadBookDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideCourseLessonDeepLinkUrlProvider;

  private Provider<BaseUrlScheme> provideRepeatWordsDeepLinkUrlProvider;

  private Provider<SchemeParser> schemeParserProvider;

  private Provider<UrlSchemeFactory> urlSchemeFactoryProvider;

  // Its elements come from the DoubleCheck-wrapped scheme providers, so each get sees the same
  // fourteen scheme objects.
  private Provider<Set<BaseUrlScheme>> setOfBaseUrlSchemeProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private DaggerDeeplinksComponent(DeeplinksFeatureDependencies deeplinksFeatureDependenciesParam) {

    initialize(deeplinksFeatureDependenciesParam);
  }

  public static DeeplinksComponent.Factory factory() {
    return new Factory();
  }

  // The order of these assignments matters because each factory captures the Provider reference it
  // receives at creation. For example, creating urlSchemeFactoryProvider before
  // setOfBaseUrlSchemeProvider is assigned would capture null and fail on first use.
  private void initialize(final DeeplinksFeatureDependencies deeplinksFeatureDependenciesParam) {
    this.getContextProvider = new ContextProvider(deeplinksFeatureDependenciesParam);
    this.provideCourseDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideCourseDeepLinkUrlFactory.create());
    this.provideCoursesDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideCoursesDeepLinkUrlFactory.create());
    this.provideLearnOrAddWordsDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideLearnOrAddWordsDeepLinkUrlFactory.create());
    this.provideBooksDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideBooksDeepLinkUrlFactory.create());
    this.provideProgressDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideProgressDeepLinkUrlFactory.create());
    this.provideWordsDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideWordsDeepLinkUrlFactory.create());
    this.provideGamesDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideGamesDeepLinkUrlFactory.create());
    this.provideSettingsDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideSettingsDeepLinkUrlFactory.create());
    this.provideSubscriptionsDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideSubscriptionsDeepLinkUrlFactory.create());
    this.provideLibraryCollectionDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideLibraryCollectionDeepLinkUrlFactory.create());
    this.provideLibraryBookDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideLibraryBookDeepLinkUrlFactory.create());
    this.provideLibraryReadBookDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideLibraryReadBookDeepLinkUrlFactory.create());
    this.provideCourseLessonDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideCourseLessonDeepLinkUrlFactory.create());
    this.provideRepeatWordsDeepLinkUrlProvider = DoubleCheck.provider(DeeplinksModule_ProvideRepeatWordsDeepLinkUrlFactory.create());
    // builder(14, 0) sizes the builder for 14 single-element providers and no collection
    // providers, which matches the 14 addProvider calls. A new scheme needs its own field,
    // provider and addProvider entry here, with the count kept in step.
    this.setOfBaseUrlSchemeProvider = SetFactory.<BaseUrlScheme>builder(14, 0).addProvider(provideCourseDeepLinkUrlProvider).addProvider(provideCoursesDeepLinkUrlProvider).addProvider(provideLearnOrAddWordsDeepLinkUrlProvider).addProvider(provideBooksDeepLinkUrlProvider).addProvider(provideProgressDeepLinkUrlProvider).addProvider(provideWordsDeepLinkUrlProvider).addProvider(provideGamesDeepLinkUrlProvider).addProvider(provideSettingsDeepLinkUrlProvider).addProvider(provideSubscriptionsDeepLinkUrlProvider).addProvider(provideLibraryCollectionDeepLinkUrlProvider).addProvider(provideLibraryBookDeepLinkUrlProvider).addProvider(provideLibraryReadBookDeepLinkUrlProvider).addProvider(provideCourseLessonDeepLinkUrlProvider).addProvider(provideRepeatWordsDeepLinkUrlProvider).build();
    // DoubleCheck builds the UrlSchemeFactory lazily on the first get and then reuses it, so one
    // component holds exactly one instance.
    this.urlSchemeFactoryProvider = DoubleCheck.provider(UrlSchemeFactory_Factory.create(setOfBaseUrlSchemeProvider));
    // The SchemeParser is cached the same way and shares the single UrlSchemeFactory above.
    this.schemeParserProvider = DoubleCheck.provider(SchemeParser_Factory.create(urlSchemeFactoryProvider));
    this.deeplinkManagerImplProvider = DeeplinkManagerImpl_Factory.create(getContextProvider, schemeParserProvider);
    // The raw Provider cast lets a Provider of DeeplinkManagerImpl stand in for a Provider of
    // DeeplinkManager. The class-level unchecked and rawtypes suppression keeps this from warning.
    // DoubleCheck then makes the manager a per-component singleton.
    this.provideDeeplinkManagerProvider = DoubleCheck.provider((Provider) deeplinkManagerImplProvider);
  }

  @Override
  public DeeplinkManager getDeeplinkManager() {
    return provideDeeplinkManagerProvider.get();
  }

  private static final class Factory implements DeeplinksComponent.Factory {
    @Override
    public DeeplinksComponent create(DeeplinksFeatureDependencies deeplinksFeatureDependencies) {
      // A null argument throws NullPointerException here, before any provider is wired.
      Preconditions.checkNotNull(deeplinksFeatureDependencies);
      return new DaggerDeeplinksComponent(deeplinksFeatureDependencies);
    }
  }

  private static final class ContextProvider implements Provider<Context> {
    private final DeeplinksFeatureDependencies deeplinksFeatureDependencies;

    ContextProvider(DeeplinksFeatureDependencies deeplinksFeatureDependencies) {
      this.deeplinksFeatureDependencies = deeplinksFeatureDependencies;
    }

    @Override
    public Context get() {
      // checkNotNullFromComponent throws NullPointerException if getContext returns null. This
      // surfaces when the Context is first needed, not when the component is created.
      return Preconditions.checkNotNullFromComponent(deeplinksFeatureDependencies.getContext());
    }
  }
}
