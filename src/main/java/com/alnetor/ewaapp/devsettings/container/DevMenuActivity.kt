/*
 * Hosts the developer settings screen in an edge-to-edge activity. A lazily built Dagger component
 * also supplies the rate dialog factory. That factory has to be installed before super.onCreate,
 * so that fragments the framework restores are built through it.
 */
package com.alnetor.ewaapp.devsettings.container

import android.os.Bundle
import android.view.View

import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.di.DaggerDevSettingsComponent
import com.alnetor.ewaapp.devsettings.di.DevSettingsComponent
import com.alnetor.ewaapp.devsettings.di.DevSettingsDependencies
import com.alnetor.ewaapp.devsettings.ui.settings.DevSettingsFragment
import com.alnetor.ewaapp.rate.old.PleaseRateDialogFactory
import com.alnetor.ewaapp.rate.old.di.PleaseRateDialogDependencies

import dev.chrisbanes.insetter.applyInsetter

import moxy.MvpAppCompatActivity

class DevMenuActivity : MvpAppCompatActivity() {

    /**
     * Built on first access; the cast throws if the app component does not implement
     * DevSettingsDependencies.
     */
    val component: DevSettingsComponent by lazy {
        DaggerDevSettingsComponent.factory().create(
            EwaApp.appComponent as DevSettingsDependencies
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = DefaultFragmentFactory(
            setOf(PleaseRateDialogFactory.createFactory(component as PleaseRateDialogDependencies) )
        )
        super.onCreate(savedInstanceState)
        // Lets content draw under the system bars, and the insetter below pads the container back
        // by the status bar and keyboard heights.
        window?.decorView?.systemUiVisibility  = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(R.layout.activity_dev_settings)
        findViewById<View>(R.id.container).applyInsetter {
            type(ime = true, statusBars = true) {
                padding(top = true, bottom = true)
            }
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, DevSettingsFragment.newInstance())
                .commit()
        }
    }
}
