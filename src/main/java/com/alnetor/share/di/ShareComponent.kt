/*
 * Dagger component for one share session. It takes its Context from ShareDependencies and builds
 * its bindings from ShareModule, scoped so each binding has one instance per component. Its
 * factory binds the activity, the content map keyed by ShareTypes and the analytic params as
 * instances. From then on, ShareDialogFragment gets injected and ShareContentService is exposed.
 */
package com.alnetor.share.di

import android.app.Activity
import com.alnetor.share.ShareableContent
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.socialnetworks.ShareTypes
import com.alnetor.share.ui.ShareDialogFragment
import dagger.BindsInstance
import dagger.Component

@ShareContentScope
@Component(
        dependencies = [ShareDependencies::class],
        modules = [ShareModule::class]
)
internal interface ShareComponent : ShareServiceProvider {
    fun inject(dialog: ShareDialogFragment)

    @Component.Factory
    interface Factory {
        // Each call creates a new component, so scoped objects are not shared between calls.
        fun create(
                deps: ShareDependencies,
                @BindsInstance activity: Activity,
                @BindsInstance shareContent: Map<ShareTypes, ShareableContent>,
                @BindsInstance shareParams: ShareAnalyticParams)
                : ShareComponent
    }
}
