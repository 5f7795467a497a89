/*
 * Dagger component built once from a SurveySampleDependencies object through its Factory, and used
 * to fill a SurveyLauncherFragment's fields. Creation fails at once if the dependencies object is
 * null. Each inject call asks the dependencies for fresh values rather than caching them. The
 * fragment exposed by getSurveyLauncherFragment comes from the module's static provider, not from
 * the dependencies.
 */
package com.alnetor.surveysample.di;

import androidx.fragment.app.Fragment;

import com.alnetor.surveysample.SurveyLauncherFragment;
import com.alnetor.surveysample.SurveyLauncherFragment_MembersInjector;
import com.alnetor.surveysample.SurveySampleDependencies;

import dagger.internal.Preconditions;

public final class DaggerSurveySampleComponent implements SurveySampleComponent {
  private final SurveySampleDependencies surveySampleDependencies;

  private final DaggerSurveySampleComponent surveySampleComponent = this;

  private DaggerSurveySampleComponent(SurveySampleDependencies surveySampleDependenciesParam) {
    this.surveySampleDependencies = surveySampleDependenciesParam;
  }

  public static SurveySampleComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public Fragment getSurveyLauncherFragment() {
    // Calls the module again on every request; nothing is cached here, so whether the same
    // Fragment comes back depends on the module.
    return SurveySampleModule_ProvideFragmentFactory.provideFragment();
  }

  @Override
  public void inject(SurveyLauncherFragment surveyLauncherFragment) {
    injectSurveyLauncherFragment(surveyLauncherFragment);
  }

  private SurveyLauncherFragment injectSurveyLauncherFragment(
      SurveyLauncherFragment instance) {
    // Each value is checked before it is assigned. If, for example, getRemoteConfigUseCase returns
    // null, a NullPointerException is thrown after the manager is set and before the screen
    // factory is set.
    SurveyLauncherFragment_MembersInjector.injectSurveyManager(instance, Preconditions.checkNotNullFromComponent(surveySampleDependencies.getSurveyManager()));
    SurveyLauncherFragment_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNullFromComponent(surveySampleDependencies.getRemoteConfigUseCase()));
    SurveyLauncherFragment_MembersInjector.injectSurveyScreenFactory(instance, Preconditions.checkNotNullFromComponent(surveySampleDependencies.getSurveyFragmentFactory()));
    return instance;
  }

  private static final class Factory implements SurveySampleComponent.Factory {
    @Override
    public SurveySampleComponent create(SurveySampleDependencies surveySampleDependencies) {
      // Rejects a null dependencies object at creation, not at the first injection.
      Preconditions.checkNotNull(surveySampleDependencies);
      return new DaggerSurveySampleComponent(surveySampleDependencies);
    }
  }
}
