package com.alnetor.ewaapp.games.duelsgame.presentation

import android.os.Bundle
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelFragment
import com.alnetor.ewaapp.ui.base.BehaviorLanguageMvpActivity
import javax.inject.Inject

/**
 * Hosts the duel screens (search, challenge, result), which replace each other in one container.
 * The duel component lives until this activity finishes.
 */
class DuelsGameActivity : BehaviorLanguageMvpActivity() {

    @Inject
    lateinit var defaultFragmentFactory: DefaultFragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        DuelsGameInjector.instance.getComponent().inject(this)
        // Set before super.onCreate, which restores the share and rate dialogs through it.
        supportFragmentManager.fragmentFactory = defaultFragmentFactory
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duels_game)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SearchDuelFragment())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            DuelsGameInjector.clear()
        }
    }
}
