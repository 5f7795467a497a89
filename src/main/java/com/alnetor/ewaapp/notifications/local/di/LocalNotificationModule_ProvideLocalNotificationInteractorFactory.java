/*
 * Provides the combined LocalNotificationInteractor, built by LocalNotificationModule from four
 * kind-specific interactors: exercise, onboarding, sale and regular. get() resolves the four
 * providers in that order and hands them to the module method, whose non-null result is returned.
 * Because every get() resolves all four again, the cost and identity of the result depend on how
 * those providers are bound.
 */
package com.alnetor.ewaapp.notifications.local.di;

import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor;
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_ProvideLocalNotificationInteractorFactory implements Factory<LocalNotificationInteractor> {
  /**
   * The four fields are stored in the same order as the module method's parameters: exercise,
   * onboarding, sale, regular.
   */
  private final Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider;

  private final Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider;

  private final Provider<LocalNotificationSaleInteractor> localNotificationSaleInteractorProvider;

  private final Provider<LocalNotificationRegularInteractor> localNotificationRegularInteractorProvider;

  /**
   * All four parameter types differ, so the compiler catches a mix-up between them.
   */
  public LocalNotificationModule_ProvideLocalNotificationInteractorFactory(
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider,
      Provider<LocalNotificationSaleInteractor> localNotificationSaleInteractorProvider,
      Provider<LocalNotificationRegularInteractor> localNotificationRegularInteractorProvider) {
    this.localNotificationExerciseInteractorProvider = localNotificationExerciseInteractorProvider;
    this.localNotificationOnboardingInteractorProvider = localNotificationOnboardingInteractorProvider;
    this.localNotificationSaleInteractorProvider = localNotificationSaleInteractorProvider;
    this.localNotificationRegularInteractorProvider = localNotificationRegularInteractorProvider;
  }

  @Override
  public LocalNotificationInteractor get() {
    // The order is exercise, onboarding, sale, regular; it differs from the order the receiver
    // injector uses, so keep it aligned with the module method when editing. If one provider
    // throws, the later ones are not asked.
    return provideLocalNotificationInteractor(localNotificationExerciseInteractorProvider.get(), localNotificationOnboardingInteractorProvider.get(), localNotificationSaleInteractorProvider.get(), localNotificationRegularInteractorProvider.get());
  }

  /**
   * Returns a new factory each call; the caller decides whether to share it.
   */
  public static LocalNotificationModule_ProvideLocalNotificationInteractorFactory create(
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider,
      Provider<LocalNotificationSaleInteractor> localNotificationSaleInteractorProvider,
      Provider<LocalNotificationRegularInteractor> localNotificationRegularInteractorProvider) {
    return new LocalNotificationModule_ProvideLocalNotificationInteractorFactory(localNotificationExerciseInteractorProvider, localNotificationOnboardingInteractorProvider, localNotificationSaleInteractorProvider, localNotificationRegularInteractorProvider);
  }

  /**
   * Static path for callers that already hold the four interactors; it forwards them unchanged to
   * the module object.
   */
  public static LocalNotificationInteractor provideLocalNotificationInteractor(
      LocalNotificationExerciseInteractor localNotificationExerciseInteractor,
      LocalNotificationOnboardingInteractor localNotificationOnboardingInteractor,
      LocalNotificationSaleInteractor localNotificationSaleInteractor,
      LocalNotificationRegularInteractor localNotificationRegularInteractor) {
    // checkNotNullFromProvides turns a null combined interactor into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(LocalNotificationModule.INSTANCE.provideLocalNotificationInteractor(localNotificationExerciseInteractor, localNotificationOnboardingInteractor, localNotificationSaleInteractor, localNotificationRegularInteractor));
  }
}
