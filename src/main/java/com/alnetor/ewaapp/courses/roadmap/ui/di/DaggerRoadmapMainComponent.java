/*
 * Builds the object graph for the roadmap screen and injects it into a RoadmapFragment. The nested
 * Factory checks the caller's RoadmapDependencies and toolbar-delegate function for null, then
 * builds the component, whose constructor runs initialize once to wire every provider. Some
 * providers forward each request to a RoadmapDependencies method. Others are wrapped in
 * DoubleCheck, so the feature, transformer, bindings and last-active-course provider are each
 * created at most once per component and shared by every fragment it injects. inject then writes
 * the bindings provider, the toolbar function and a new analytics middleware factory into the
 * fragment.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.courses.roadmap.analytics.RoadmapAnalyticsMiddleware;
import com.alnetor.ewaapp.courses.roadmap.analytics.RoadmapAnalyticsMiddleware_Factory;
import com.alnetor.ewaapp.courses.roadmap.analytics.RoadmapAnalyticsMiddleware_Factory_Impl;
import com.alnetor.ewaapp.courses.roadmap.domain.feature.RoadmapFeature;
import com.alnetor.ewaapp.courses.roadmap.domain.feature.RoadmapFeature_Factory;
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository;
import com.alnetor.ewaapp.courses.roadmap.ui.RoadmapBindings;
import com.alnetor.ewaapp.courses.roadmap.ui.RoadmapBindings_Factory;
import com.alnetor.ewaapp.courses.roadmap.ui.RoadmapFragment;
import com.alnetor.ewaapp.courses.roadmap.ui.RoadmapFragment_MembersInjector;
import com.alnetor.ewaapp.courses.roadmap.ui.transformer.RoadmapTransformer;
import com.alnetor.ewaapp.courses.roadmap.ui.transformer.RoadmapTransformer_Factory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.LastActiveCourseProvider;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.LastActiveCourseProvider_Factory;
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class DaggerRoadmapMainComponent implements RoadmapMainComponent {
  /**
   * Kept as a field because injectRoadmapFragment hands this same function to every fragment it
   * injects; the component itself never invokes it.
   */
  private final Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory;

  private final DaggerRoadmapMainComponent roadmapMainComponent = this;

  /**
   * Every Provider field is assigned only in initialize. Plain providers call RoadmapDependencies
   * again on every get, while DoubleCheck-wrapped ones return their first result for the lifetime
   * of this component.
   */
  private Provider<UserInteractor> userInteractorProvider;

  private Provider<AndroidTimeCapsule> androidTimeCapsuleProvider;

  private Provider<RoadmapRepository> roadmapRepositoryProvider;

  private Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private Provider<DeeplinkManager> deeplinkManagerProvider;

  private Provider<LastActiveCourseProvider> lastActiveCourseProvider;

  private Provider<RoadmapFeature> roadmapFeatureProvider;

  private Provider<RoadmapTransformer> roadmapTransformerProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<CoursesCoordinator> coursesCoordinatorProvider;

  private Provider<RoadmapBindings> roadmapBindingsProvider;

  private Provider<EventsLogger> eventsLoggerProvider;

  /**
   * Typed as the concrete factory class because initialize passes it to
   * RoadmapAnalyticsMiddleware_Factory_Impl.create, which takes that type.
   */
  private RoadmapAnalyticsMiddleware_Factory<Object, Object> roadmapAnalyticsMiddlewareProvider;

  private Provider<RoadmapAnalyticsMiddleware.Factory<Object, Object>> factoryProvider;

  /**
   * Private, so instances come only from Factory.create, which has already rejected null
   * arguments.
   */
  private DaggerRoadmapMainComponent(RoadmapDependencies roadmapDependenciesParam,
      Function0<? extends LangToolbarDelegate> langToolbarDelegateFactoryParam) {
    this.langToolbarDelegateFactory = langToolbarDelegateFactoryParam;
    initialize(roadmapDependenciesParam, langToolbarDelegateFactoryParam);
  }

  /**
   * Each call returns a new stateless Factory, and each create on it builds a separate component
   * with its own cached singletons.
   */
  public static RoadmapMainComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final RoadmapDependencies roadmapDependenciesParam,
      final Function0<? extends LangToolbarDelegate> langToolbarDelegateFactoryParam) {
    this.userInteractorProvider = new UserInteractorProvider(roadmapDependenciesParam);
    this.androidTimeCapsuleProvider = new AndroidTimeCapsuleProvider(roadmapDependenciesParam);
    this.roadmapRepositoryProvider = new RoadmapRepositoryProvider(roadmapDependenciesParam);
    this.courseProgressRepositoryProvider = new CourseProgressRepositoryProvider(roadmapDependenciesParam);
    this.deeplinkManagerProvider = new DeeplinkManagerProvider(roadmapDependenciesParam);
    // DoubleCheck makes every get return the same instance, created on first use with locking.
    // RoadmapFeature below therefore receives the same LastActiveCourseProvider as any other user
    // of this component.
    this.lastActiveCourseProvider = DoubleCheck.provider(LastActiveCourseProvider_Factory.create(deeplinkManagerProvider, courseProgressRepositoryProvider));
    this.roadmapFeatureProvider = DoubleCheck.provider(RoadmapFeature_Factory.create(androidTimeCapsuleProvider, roadmapRepositoryProvider, courseProgressRepositoryProvider, lastActiveCourseProvider));
    // The transformer takes no inputs here, yet it is still cached so that all bindings share one
    // instance.
    this.roadmapTransformerProvider = DoubleCheck.provider(RoadmapTransformer_Factory.create());
    this.errorHandlerProvider = new ErrorHandlerProvider(roadmapDependenciesParam);
    this.coursesCoordinatorProvider = new CoursesCoordinatorProvider(roadmapDependenciesParam);
    // The bindings depend on the cached feature and transformer plus three dependencies fetched on
    // demand. Because of the DoubleCheck wrapper, a second fragment injected by this component
    // gets the same RoadmapBindings.
    this.roadmapBindingsProvider = DoubleCheck.provider(RoadmapBindings_Factory.create(userInteractorProvider, roadmapFeatureProvider, roadmapTransformerProvider, errorHandlerProvider, coursesCoordinatorProvider));
    this.eventsLoggerProvider = new EventsLoggerProvider(roadmapDependenciesParam);
    // Not wrapped in DoubleCheck, so this provider builds a new middleware on each request.
    // DeeplinkManager and EventsLogger are fetched from the dependencies at that time.
    this.roadmapAnalyticsMiddlewareProvider = RoadmapAnalyticsMiddleware_Factory.create(deeplinkManagerProvider, eventsLoggerProvider);
    this.factoryProvider = RoadmapAnalyticsMiddleware_Factory_Impl.<Object, Object>create(roadmapAnalyticsMiddlewareProvider);
  }

  @Override
  public void inject(RoadmapFragment fragment) {
    injectRoadmapFragment(fragment);
  }

  /**
   * Returns the instance only to follow the injector pattern; inject ignores the result.
   */
  private RoadmapFragment injectRoadmapFragment(RoadmapFragment instance) {
    // The provider is passed instead of its value, so the bindings are not built until the
    // fragment calls get.
    RoadmapFragment_MembersInjector.injectBindingsProvider(instance, roadmapBindingsProvider);
    RoadmapFragment_MembersInjector.injectLangToolbarDelegateFactory(instance, langToolbarDelegateFactory);
    // get is called here at injection time, so each fragment receives the middleware factory that
    // exists when it is injected.
    RoadmapFragment_MembersInjector.injectMiddlewareFactory(instance, factoryProvider.get());
    return instance;
  }

  private static final class Factory implements RoadmapMainComponent.Factory {
    @Override
    public RoadmapMainComponent create(RoadmapDependencies dependencies,
        Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory) {
      // Rejecting nulls here makes a bad call fail when the component is created, not later on the
      // first get of some provider.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(langToolbarDelegateFactory);
      return new DaggerRoadmapMainComponent(dependencies, langToolbarDelegateFactory);
    }
  }

  /**
   * Each of these nested providers keeps the dependencies object and calls its matching provide
   * method on every get, without caching. Caching happens only where DoubleCheck wraps the
   * provider.
   */
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final RoadmapDependencies roadmapDependencies;

    UserInteractorProvider(RoadmapDependencies roadmapDependencies) {
      this.roadmapDependencies = roadmapDependencies;
    }

    @Override
    public UserInteractor get() {
      // A null return from the dependency method raises NullPointerException here and is never
      // passed to the consumer.
      return Preconditions.checkNotNullFromComponent(roadmapDependencies.provideUserInteractor());
    }
  }

  private static final class AndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final RoadmapDependencies roadmapDependencies;

    AndroidTimeCapsuleProvider(RoadmapDependencies roadmapDependencies) {
      this.roadmapDependencies = roadmapDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      return Preconditions.checkNotNullFromComponent(roadmapDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class RoadmapRepositoryProvider implements Provider<RoadmapRepository> {
    private final RoadmapDependencies roadmapDependencies;

    RoadmapRepositoryProvider(RoadmapDependencies roadmapDependencies) {
      this.roadmapDependencies = roadmapDependencies;
    }

    @Override
    public RoadmapRepository get() {
      return Preconditions.checkNotNullFromComponent(roadmapDependencies.provideRoadmapRepository());
    }
  }

  private static final class CourseProgressRepositoryProvider implements Provider<CourseProgressRepository> {
    private final RoadmapDependencies roadmapDependencies;

    CourseProgressRepositoryProvider(RoadmapDependencies roadmapDependencies) {
      this.roadmapDependencies = roadmapDependencies;
    }

    @Override
    public CourseProgressRepository get() {
      return Preconditions.checkNotNullFromComponent(roadmapDependencies.provideCourseProgressRepository());
    }
  }

  /**
   * DeeplinkManager is requested both by LastActiveCourseProvider and by the analytics middleware
   * provider.
   */
  private static final class DeeplinkManagerProvider implements Provider<DeeplinkManager> {
    private final RoadmapDependencies roadmapDependencies;

    DeeplinkManagerProvider(RoadmapDependencies roadmapDependencies) {
      this.roadmapDependencies = roadmapDependencies;
    }

    @Override
    public DeeplinkManager get() {
      return Preconditions.checkNotNullFromComponent(roadmapDependencies.provideDeeplinkManager());
    }
  }

  private static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final RoadmapDependencies roadmapDependencies;

    ErrorHandlerProvider(RoadmapDependencies roadmapDependencies) {
      this.roadmapDependencies = roadmapDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(roadmapDependencies.provideErrorHandler());
    }
  }

  /**
   * Only RoadmapBindings consumes this coordinator in this graph, and it is fetched when the
   * cached bindings are first built.
   */
  private static final class CoursesCoordinatorProvider implements Provider<CoursesCoordinator> {
    private final RoadmapDependencies roadmapDependencies;

    CoursesCoordinatorProvider(RoadmapDependencies roadmapDependencies) {
      this.roadmapDependencies = roadmapDependencies;
    }

    @Override
    public CoursesCoordinator get() {
      return Preconditions.checkNotNullFromComponent(roadmapDependencies.provideCoursesCoordinator());
    }
  }

  /**
   * The events logger is used only by the analytics middleware, so it is fetched each time a
   * middleware is created.
   */
  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final RoadmapDependencies roadmapDependencies;

    EventsLoggerProvider(RoadmapDependencies roadmapDependencies) {
      this.roadmapDependencies = roadmapDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(roadmapDependencies.provideEventsLogger());
    }
  }
}
