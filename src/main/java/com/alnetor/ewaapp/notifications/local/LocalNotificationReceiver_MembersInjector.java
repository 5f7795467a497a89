/*
 * Fills five interactor fields of a LocalNotificationReceiver instance that already exists. The
 * constructor stores one provider per field. injectMembers then resolves each provider at call
 * time and hands the value to a static helper that assigns the matching field. Each helper can
 * also be called on its own to set a single field.
 */
package com.alnetor.ewaapp.notifications.local;

import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor;
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalNotificationReceiver_MembersInjector implements MembersInjector<LocalNotificationReceiver> {
  /**
   * Every provider here is read only inside injectMembers and never at construction, so building
   * this injector resolves nothing.
   */
  private final Provider<LocalNotificationRegularInteractor> notificationRegularInteractorProvider;

  private final Provider<LocalNotificationSaleInteractor> notificationSaleInteractorProvider;

  private final Provider<LocalNotificationOnboardingInteractor> onboardingInteractorProvider;

  private final Provider<LocalNotificationExerciseInteractor> exerciseInteractorProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  /**
   * All five parameter types differ, so passing the providers in the wrong order fails to compile.
   */
  public LocalNotificationReceiver_MembersInjector(
      Provider<LocalNotificationRegularInteractor> notificationRegularInteractorProvider,
      Provider<LocalNotificationSaleInteractor> notificationSaleInteractorProvider,
      Provider<LocalNotificationOnboardingInteractor> onboardingInteractorProvider,
      Provider<LocalNotificationExerciseInteractor> exerciseInteractorProvider,
      Provider<SaleInteractor> saleInteractorProvider) {
    this.notificationRegularInteractorProvider = notificationRegularInteractorProvider;
    this.notificationSaleInteractorProvider = notificationSaleInteractorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.exerciseInteractorProvider = exerciseInteractorProvider;
    this.saleInteractorProvider = saleInteractorProvider;
  }

  public static MembersInjector<LocalNotificationReceiver> create(
      Provider<LocalNotificationRegularInteractor> notificationRegularInteractorProvider,
      Provider<LocalNotificationSaleInteractor> notificationSaleInteractorProvider,
      Provider<LocalNotificationOnboardingInteractor> onboardingInteractorProvider,
      Provider<LocalNotificationExerciseInteractor> exerciseInteractorProvider,
      Provider<SaleInteractor> saleInteractorProvider) {
    // Builds a new injector on every call; nothing is cached between calls.
    return new LocalNotificationReceiver_MembersInjector(notificationRegularInteractorProvider, notificationSaleInteractorProvider, onboardingInteractorProvider, exerciseInteractorProvider, saleInteractorProvider);
  }

  @Override
  public void injectMembers(LocalNotificationReceiver instance) {
    injectNotificationRegularInteractor(instance, notificationRegularInteractorProvider.get());
    injectNotificationSaleInteractor(instance, notificationSaleInteractorProvider.get());
    injectOnboardingInteractor(instance, onboardingInteractorProvider.get());
    injectExerciseInteractor(instance, exerciseInteractorProvider.get());
    injectSaleInteractor(instance, saleInteractorProvider.get());
  }

  /**
   * Each helper overwrites its field with whatever it is given; no check on the value is made
   * here.
   */
  public static void injectNotificationRegularInteractor(LocalNotificationReceiver instance,
      LocalNotificationRegularInteractor notificationRegularInteractor) {
    instance.notificationRegularInteractor = notificationRegularInteractor;
  }

  public static void injectNotificationSaleInteractor(LocalNotificationReceiver instance,
      LocalNotificationSaleInteractor notificationSaleInteractor) {
    instance.notificationSaleInteractor = notificationSaleInteractor;
  }

  public static void injectOnboardingInteractor(LocalNotificationReceiver instance,
      LocalNotificationOnboardingInteractor onboardingInteractor) {
    instance.onboardingInteractor = onboardingInteractor;
  }

  public static void injectExerciseInteractor(LocalNotificationReceiver instance,
      LocalNotificationExerciseInteractor exerciseInteractor) {
    instance.exerciseInteractor = exerciseInteractor;
  }

  /**
   * SaleInteractor is a different type from LocalNotificationSaleInteractor, so the receiver holds
   * both in separate fields.
   */
  public static void injectSaleInteractor(LocalNotificationReceiver instance,
      SaleInteractor saleInteractor) {
    instance.saleInteractor = saleInteractor;
  }
}
