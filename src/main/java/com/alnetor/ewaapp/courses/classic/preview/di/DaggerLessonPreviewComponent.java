/*
 * Dagger component that injects LessonPreviewFragment from a LessonPreviewDependencies object
 * supplied when the component is created. factory() returns a nested Factory whose create rejects
 * a null dependencies object and then calls the private constructor. inject sets the fragment's
 * coordinator and a newly built presenter. Each dependency is fetched from the interface every
 * time it is used and is checked for null then.
 */
package com.alnetor.ewaapp.courses.classic.preview.di;

import com.alnetor.ewaapp.courses.classic.preview.LessonPreviewFragment;
import com.alnetor.ewaapp.courses.classic.preview.LessonPreviewFragment_MembersInjector;
import com.alnetor.ewaapp.courses.classic.preview.LessonPreviewPresenter;

import dagger.internal.Preconditions;

public final class DaggerLessonPreviewComponent implements LessonPreviewComponent {
  private final LessonPreviewDependencies lessonPreviewDependencies;

  private final DaggerLessonPreviewComponent lessonPreviewComponent = this;

  /**
   * Private, so instances come only through factory().create, which has already rejected a null
   * argument.
   */
  private DaggerLessonPreviewComponent(LessonPreviewDependencies lessonPreviewDependenciesParam) {
    this.lessonPreviewDependencies = lessonPreviewDependenciesParam;
  }

  public static LessonPreviewComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new presenter on every call with no caching. Each of the five arguments throws if its
   * dependency method returns null.
   */
  private LessonPreviewPresenter lessonPreviewPresenter() {
    // One inject call invokes provideCoursesCoordinator twice: once here for the presenter and
    // once for the fragment field. Both get the same object only if the dependencies
    // implementation returns the same instance each time.
    return new LessonPreviewPresenter(Preconditions.checkNotNullFromComponent(lessonPreviewDependencies.provideLessonWordsRepository()), Preconditions.checkNotNullFromComponent(lessonPreviewDependencies.provideErrorHandler()), Preconditions.checkNotNullFromComponent(lessonPreviewDependencies.provideL10nResourcesProvider()), Preconditions.checkNotNullFromComponent(lessonPreviewDependencies.provideCourseProgressRepository()), Preconditions.checkNotNullFromComponent(lessonPreviewDependencies.provideCoursesCoordinator()));
  }

  @Override
  public void inject(LessonPreviewFragment lessonPreview) {
    injectLessonPreviewFragment(lessonPreview);
  }

  private LessonPreviewFragment injectLessonPreviewFragment(LessonPreviewFragment instance) {
    // The coordinator is assigned before the presenter is built, so a null from any presenter
    // dependency fails after this field is already set.
    LessonPreviewFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(lessonPreviewDependencies.provideCoursesCoordinator()));
    LessonPreviewFragment_MembersInjector.injectPresenter(instance, lessonPreviewPresenter());
    return instance;
  }

  private static final class Factory implements LessonPreviewComponent.Factory {
    @Override
    public LessonPreviewComponent create(LessonPreviewDependencies lessonPreviewDependencies) {
      // Fails at creation time on a null dependencies object, instead of waiting until the first
      // inject.
      Preconditions.checkNotNull(lessonPreviewDependencies);
      return new DaggerLessonPreviewComponent(lessonPreviewDependencies);
    }
  }
}
