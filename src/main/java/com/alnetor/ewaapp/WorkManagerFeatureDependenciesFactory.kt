/*
 * Builds the work-manager feature's dependencies from the application: an anonymous object
 * returning the given holder and the EwaApp instance as its context.
 */
package com.alnetor.ewaapp

import com.alnetor.module_injector.BaseDependencyHolder
import com.alnetor.workmanager.WorkManagerFeatureDependencies

internal class WorkManagerFeatureDependenciesFactory(
    private val app: EwaApp
) : (BaseDependencyHolder<WorkManagerFeatureDependencies>) -> WorkManagerFeatureDependencies {
    override fun invoke(holder: BaseDependencyHolder<WorkManagerFeatureDependencies>): WorkManagerFeatureDependencies {
        return object : WorkManagerFeatureDependencies {
            override val dependencyHolder = holder

            override val context = app
        }
    }
}
