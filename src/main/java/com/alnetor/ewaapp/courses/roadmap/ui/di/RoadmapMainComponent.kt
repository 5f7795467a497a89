/*
 * Declares the roadmap fragment's injection graph, built from the host dependencies and a
 * caller-supplied delegate factory function.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.di

import com.alnetor.ewaapp.courses.roadmap.ui.RoadmapFragment
import com.alnetor.langtoolbar.ui.LangToolbarDelegate

import dagger.BindsInstance
import dagger.Component

@RoadmapMainScope
@Component(
    modules = [
        RoadmapMainModule::class
    ],
    dependencies = [
        RoadmapDependencies::class
    ]
)
interface RoadmapMainComponent {

    fun inject(fragment: RoadmapFragment)

    @Component.Factory
    interface Factory {

        fun create(
            dependencies: RoadmapDependencies,
            @BindsInstance langToolbarDelegateFactory: () -> LangToolbarDelegate
        ): RoadmapMainComponent
    }
}
