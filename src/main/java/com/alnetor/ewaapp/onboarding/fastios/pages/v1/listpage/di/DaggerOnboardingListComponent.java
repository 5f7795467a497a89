/*
 * Wires an OnboardingListFragment from an OnboardingListDependencies object supplied through the
 * nested Factory. inject builds a new presenter from the four dependencies and sets it on the
 * fragment through OnboardingListFragment_MembersInjector. The component keeps no presenter, so
 * each inject call constructs another one.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.di;

import com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.OnboardingListFragment;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.OnboardingListFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.OnboardingListPresenter;

import dagger.internal.Preconditions;

public final class DaggerOnboardingListComponent implements OnboardingListComponent {
  private final OnboardingListDependencies onboardingListDependencies;

  private final DaggerOnboardingListComponent onboardingListComponent = this;

  private DaggerOnboardingListComponent(OnboardingListDependencies onboardingListDependenciesParam) {
    this.onboardingListDependencies = onboardingListDependenciesParam;
  }

  /**
   * This is the only way to obtain the component, since its constructor is private.
   */
  public static OnboardingListComponent.Factory factory() {
    return new Factory();
  }

  private OnboardingListPresenter onboardingListPresenter() {
    // Each dependency getter is called here on every build. checkNotNullFromComponent throws if
    // any getter returns null, before the constructor runs.
    return new OnboardingListPresenter(Preconditions.checkNotNullFromComponent(onboardingListDependencies.provideOnboardingInteractor()), Preconditions.checkNotNullFromComponent(onboardingListDependencies.provideErrorHandler()), Preconditions.checkNotNullFromComponent(onboardingListDependencies.provideEventsLogger()), Preconditions.checkNotNullFromComponent(onboardingListDependencies.provideL10nResourcesProvider()));
  }

  @Override
  public void inject(OnboardingListFragment fragment) {
    injectOnboardingListFragment(fragment);
  }

  private OnboardingListFragment injectOnboardingListFragment(OnboardingListFragment instance) {
    OnboardingListFragment_MembersInjector.injectPresenter(instance, onboardingListPresenter());
    return instance;
  }

  private static final class Factory implements OnboardingListComponent.Factory {
    @Override
    public OnboardingListComponent create(OnboardingListDependencies onboardingListDependencies) {
      // A null dependencies object is rejected at creation rather than on the first inject.
      Preconditions.checkNotNull(onboardingListDependencies);
      return new DaggerOnboardingListComponent(onboardingListDependencies);
    }
  }
}
