/*
 * Declares the per-screen Dagger graph for the courses bottom tab. It combines
 * CoursesBottomTabModule and CoursesModule with the host-supplied CoursesBottomTabDependencies,
 * and injects the tab fragment and two course fragments. It also acts as the dependency source for
 * the lesson preview and roadmap screens.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.dagger2.PerScreen
import com.alnetor.ewaapp.courses.classic.details.CourseDetailFragment
import com.alnetor.ewaapp.courses.classic.di.CoursesModule
import com.alnetor.ewaapp.courses.classic.main.MainCoursesFragment
import com.alnetor.ewaapp.courses.classic.preview.di.LessonPreviewDependencies
import com.alnetor.ewaapp.courses.roadmap.ui.di.RoadmapDependencies
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesBottomTabFragment
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import dagger.BindsInstance
import dagger.Component

@PerScreen
@Component(
    modules = [
        CoursesBottomTabModule::class,
        CoursesModule::class
    ],
    dependencies = [
        CoursesBottomTabDependencies::class
    ]
)
/**
 * Extending these two interfaces lets the module pass this component itself to
 * LessonPreviewBuilder and to RoadmapFragment's factory, so this graph must be able to satisfy
 * their provision methods.
 */
interface CoursesBottomTabComponent : LessonPreviewDependencies, RoadmapDependencies {

    fun inject(fragment: CoursesBottomTabFragment)
    fun inject(fragment: MainCoursesFragment)
    fun inject(fragment: CourseDetailFragment)

    @Component.Factory
    interface Factory {
        // The time capsule and the toolbar factory become graph bindings, and
        // provideCoursesCoordinator takes the time capsule from here.
        fun create(
            dependencies: CoursesBottomTabDependencies,
            @BindsInstance timeCapsule: AndroidTimeCapsule,
            @BindsInstance toolbarDelegateFactory: () -> (LangToolbarDelegate)
        ): CoursesBottomTabComponent
    }
}
