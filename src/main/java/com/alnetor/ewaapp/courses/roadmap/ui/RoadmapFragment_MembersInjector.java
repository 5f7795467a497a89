/*
 * Fills the injectable fields of a RoadmapFragment: a Provider of RoadmapBindings, a Function0
 * that yields a LangToolbarDelegate, and a RoadmapAnalyticsMiddleware.Factory typed with Object.
 * The static inject methods assign each field directly, so those fields must be visible from this
 * package. The fields stay unset until injectMembers runs, so it has to be called before the
 * fragment reads them. Each static inject method can also be used on its own to set a single
 * field.
 */
package com.alnetor.ewaapp.courses.roadmap.ui;

import com.alnetor.ewaapp.courses.roadmap.analytics.RoadmapAnalyticsMiddleware;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class RoadmapFragment_MembersInjector implements MembersInjector<RoadmapFragment> {
  private final Provider<RoadmapBindings> bindingsProvider;

  private final Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider;

  private final Provider<RoadmapAnalyticsMiddleware.Factory<Object, Object>> middlewareFactoryProvider;

  public RoadmapFragment_MembersInjector(Provider<RoadmapBindings> bindingsProvider,
      Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider,
      Provider<RoadmapAnalyticsMiddleware.Factory<Object, Object>> middlewareFactoryProvider) {
    this.bindingsProvider = bindingsProvider;
    this.langToolbarDelegateFactoryProvider = langToolbarDelegateFactoryProvider;
    this.middlewareFactoryProvider = middlewareFactoryProvider;
  }

  public static MembersInjector<RoadmapFragment> create(
      Provider<RoadmapBindings> bindingsProvider,
      Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider,
      Provider<RoadmapAnalyticsMiddleware.Factory<Object, Object>> middlewareFactoryProvider) {
    return new RoadmapFragment_MembersInjector(bindingsProvider, langToolbarDelegateFactoryProvider, middlewareFactoryProvider);
  }

  @Override
  public void injectMembers(RoadmapFragment instance) {
    // The bindings provider is stored as it is, not resolved, so the fragment controls when and
    // how often RoadmapBindings are built.
    injectBindingsProvider(instance, bindingsProvider);
    // The other two providers are resolved once here, and the fragment keeps the resulting objects
    // rather than their providers.
    injectLangToolbarDelegateFactory(instance, langToolbarDelegateFactoryProvider.get());
    injectMiddlewareFactory(instance, middlewareFactoryProvider.get());
  }

  public static void injectBindingsProvider(RoadmapFragment instance,
      Provider<RoadmapBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectLangToolbarDelegateFactory(RoadmapFragment instance,
      Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory) {
    instance.langToolbarDelegateFactory = langToolbarDelegateFactory;
  }

  /**
   * The Object type arguments match the field's declared type, so the middlewares this factory
   * creates are typed with Object.
   */
  public static void injectMiddlewareFactory(RoadmapFragment instance,
      RoadmapAnalyticsMiddleware.Factory<Object, Object> middlewareFactory) {
    instance.middlewareFactory = middlewareFactory;
  }
}
