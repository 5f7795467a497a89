/*
 * Dagger component for the duels game scope. It builds its graph from DuelsGameModule and three
 * dependency interfaces supplied from outside. It injects the duels activity and three fragments.
 * It also implements the share and rate dialog dependency interfaces, so it can supply their
 * bindings. The Factory must receive all three dependency objects at creation.
 */
package com.alnetor.ewaapp.games.duelsgame.di

import com.alnetor.ewa_core.di.network.providers.CertificatePinnerProvider
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelFragment
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelFragment
import com.alnetor.ewaapp.rate.newdialog.di.RateDialogDependencies
import com.alnetor.ewaapp.rate.old.di.PleaseRateDialogDependencies
import com.alnetor.share.di.ShareDependencies
import dagger.Component

@DuelsGameScope
@Component(
    dependencies = [DuelsGameDependencies::class, InterceptorProvider::class, CertificatePinnerProvider::class],
    modules = [DuelsGameModule::class])
interface DuelsGameComponent : ShareDependencies, RateDialogDependencies, PleaseRateDialogDependencies {

    fun inject(duelsGameActivity: DuelsGameActivity)
    fun inject(duelSearchFragment: SearchDuelFragment)
    fun inject(challengeDuelFragment: ChallengeDuelFragment)
    fun inject(resultDuelFragment: ResultDuelFragment)

    @Component.Factory
    interface Factory {
        // DuelsGameInjector passes the same application component, cast to each of the three
        // interfaces.
        fun create(
            dependencies : DuelsGameDependencies,
            interceptorProvider: InterceptorProvider,
            certificatePinnerProvider: CertificatePinnerProvider,
        ) : DuelsGameComponent
    }
}
