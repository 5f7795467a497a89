/*
 * Defines the Dagger graph for the word-craft game. It takes app-level services and network pieces
 * from four dependency interfaces, builds everything else from WordCraftModule, and injects the
 * game activity and the finish dialog. It also extends the share and rate dialog dependency
 * interfaces, which is what lets WordCraftModule cast the component to them when it builds dialog
 * factories.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di

import com.alnetor.ewa_core.di.network.providers.CertificatePinnerProvider
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider
import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.FinishWordCraftDialog
import com.alnetor.ewaapp.rate.newdialog.di.RateDialogDependencies
import com.alnetor.ewaapp.rate.old.di.PleaseRateDialogDependencies
import com.alnetor.share.di.ShareDependencies
import dagger.Component

@WordCraftScope
@Component(
    dependencies = [
        WordCraftDependencies::class,
        InterceptorProvider::class,
        RetrofitDependenciesProvider::class,
        CertificatePinnerProvider::class
    ],
    modules = [WordCraftModule::class]
)
interface WordCraftComponent : ShareDependencies, RateDialogDependencies, PleaseRateDialogDependencies {

    fun inject(wordCraftActivity: WordCraftActivity)
    fun inject(wordCraftActivity: FinishWordCraftDialog)

    /**
     * All four arguments are required, and WordCraftInjector passes the same application component
     * for each of them.
     */
    @Component.Factory
    interface Factory {
        fun create(
            dependencies: WordCraftDependencies,
            interceptorProvider: InterceptorProvider,
            retrofitDependenciesProvider: RetrofitDependenciesProvider,
            certificatePinnerProvider: CertificatePinnerProvider
        ): WordCraftComponent
    }
}
