/*
 * Hosts the memento game's container fragment, building it with dependencies taken from the
 * application component through a custom FragmentFactory.
 */
package com.alnetor.ewaapp.games.memento

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.ui.base.BehaviorLanguageActivity
import com.alnetor.memento.di.MementoDependencies
import com.alnetor.memento.di.MementoRepositoryProvider
import com.alnetor.memento.presentation.container.MementoContainerFragment

internal class MementoContainerActivity : BehaviorLanguageActivity() {

    companion object {

        fun createIntent(context: Context) =
            Intent(context, MementoContainerActivity::class.java)

    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = EwaApp.appComponent
        // The factory is installed before super.onCreate because that call recreates saved
        // fragments through it; otherwise MementoContainerFragment would be built without its
        // constructor arguments.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(
                classLoader: ClassLoader,
                className: String
            ): Fragment {
                // Only MementoContainerFragment is built here; the same appComponent is cast to
                // both interfaces, and a component lacking either throws ClassCastException.
                return if (loadFragmentClass(classLoader, className) == MementoContainerFragment::class.java)
                    MementoContainerFragment(
                        mementoDependencies = appComponent as MementoDependencies,
                        mementoRepositoryProvider = appComponent as MementoRepositoryProvider
                    )
                else super.instantiate(classLoader, className)
            }
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_memento_container)

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.container, MementoContainerFragment::class.java, null)
                commit()
            }
        }
    }

}
