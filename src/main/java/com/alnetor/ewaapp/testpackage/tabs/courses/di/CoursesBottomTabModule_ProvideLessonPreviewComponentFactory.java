/*
 * Binds SubscriptionContract by passing a SaleInteractor to
 * CoursesBottomTabModule.provideLessonPreviewComponent. Each get resolves the sale interactor and
 * calls the module method again, and this factory caches nothing.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses.di;

import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.SubscriptionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is the same SubscriptionContract type that CoursesBottomTabFragment_MembersInjector assigns
 * to the fragment's subscriptionContract field.
 */
public final class CoursesBottomTabModule_ProvideLessonPreviewComponentFactory implements Factory<SubscriptionContract> {
  private final Provider<SaleInteractor> saleInteractorProvider;

  public CoursesBottomTabModule_ProvideLessonPreviewComponentFactory(
      Provider<SaleInteractor> saleInteractorProvider) {
    this.saleInteractorProvider = saleInteractorProvider;
  }

  @Override
  public SubscriptionContract get() {
    return provideLessonPreviewComponent(saleInteractorProvider.get());
  }

  public static CoursesBottomTabModule_ProvideLessonPreviewComponentFactory create(
      Provider<SaleInteractor> saleInteractorProvider) {
    return new CoursesBottomTabModule_ProvideLessonPreviewComponentFactory(saleInteractorProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so no null contract reaches
   * an injected field.
   */
  public static SubscriptionContract provideLessonPreviewComponent(SaleInteractor saleInteractor) {
    return Preconditions.checkNotNullFromProvides(CoursesBottomTabModule.provideLessonPreviewComponent(saleInteractor));
  }
}
