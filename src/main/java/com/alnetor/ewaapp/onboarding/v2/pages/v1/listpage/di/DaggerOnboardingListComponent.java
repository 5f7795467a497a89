/*
 * Wires OnboardingListFragment for Dagger from an OnboardingListDependencies object supplied
 * through the nested Factory. The component holds only that object. Each inject call builds a
 * fresh OnboardingListPresenter from four dependency methods and assigns it through the fragment's
 * members injector.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.di;

import com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.OnboardingListFragment;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.OnboardingListFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.OnboardingListPresenter;

import dagger.internal.Preconditions;

public final class DaggerOnboardingListComponent implements OnboardingListComponent {
  private final DaggerOnboardingListComponent onboardingListComponent = this;

  private final OnboardingListDependencies onboardingListDependencies;

  private DaggerOnboardingListComponent(OnboardingListDependencies onboardingListDependenciesParam) {
    this.onboardingListDependencies = onboardingListDependenciesParam;
  }

  public static OnboardingListComponent.Factory factory() {
    return new Factory();
  }

  private OnboardingListPresenter onboardingListPresenter() {
    // Each dependency method's result is null-checked before the presenter constructor runs. A
    // null from the dependencies object therefore fails here with a component error, not later
    // inside the presenter.
    return new OnboardingListPresenter(Preconditions.checkNotNullFromComponent(onboardingListDependencies.provideOnboardingInteractor()), Preconditions.checkNotNullFromComponent(onboardingListDependencies.provideErrorHandler()), Preconditions.checkNotNullFromComponent(onboardingListDependencies.provideEventsLogger()), Preconditions.checkNotNullFromComponent(onboardingListDependencies.provideL10nResourcesProvider()));
  }

  @Override
  public void inject(OnboardingListFragment fragment) {
    injectOnboardingListFragment(fragment);
  }

  private OnboardingListFragment injectOnboardingListFragment(OnboardingListFragment instance) {
    // A new presenter is built for every injected fragment, so no presenter is shared between
    // fragments or across repeated inject calls.
    OnboardingListFragment_MembersInjector.injectPresenter(instance, onboardingListPresenter());
    return instance;
  }

  private static final class Factory implements OnboardingListComponent.Factory {
    @Override
    public OnboardingListComponent create(OnboardingListDependencies dependencies) {
      // Rejects a null dependencies object at creation, before any inject call can reach it.
      Preconditions.checkNotNull(dependencies);
      return new DaggerOnboardingListComponent(dependencies);
    }
  }
}
