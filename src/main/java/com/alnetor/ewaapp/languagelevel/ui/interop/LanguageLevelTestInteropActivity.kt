/*
 * Hosts the language-level container fragment inside an activity. It builds the interop Dagger
 * component from the app component and the intent extras, then injects the bindings and the
 * fragment factory. It adds the fragment only on first creation. Commands passed to
 * commandConsumer end the activity, either by opening a lesson or by finishing.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.languagelevel.ui.container.LanguageLevelContainerFragment
import com.alnetor.ewaapp.languagelevel.ui.interop.di.DaggerLanguageLevelInteropComponent
import com.alnetor.ewaapp.languagelevel.ui.interop.di.LanguageLevelInteropDependencies
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.ui.base.BehaviorLanguageActivity
import com.alnetor.extensions.exhaustive
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LanguageLevelTestInteropActivity : BehaviorLanguageActivity() {

    companion object {
        const val DISABLE_SKIP = "DISABLE_SKIP"
    }

    @Inject
    lateinit var bindings: LanguageLevelTestInteropBindings

    @Inject
    lateinit var fragmentFactory: DefaultFragmentFactory

    /**
     * The when is used as an expression ending in exhaustive, so each Command subtype needs its
     * own branch.
     */
    val commandConsumer = Consumer<Command> { command ->
        when (command) {
            is Command.OpenLesson -> {
                startActivity(
                    Screens.Courses.LessonScreen(
                        command.lessonId,
                        false
                    ).createIntent(this)
                )
                // Finishing after starting the lesson removes this screen from the back stack.
                finish()
            }
            is Command.SkipTest -> {
                finish()
            }
        }.exhaustive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val factory = DaggerLanguageLevelInteropComponent
            .factory()
        // This throws ClassCastException if the app component does not implement
        // LanguageLevelInteropDependencies.
        val appComponent = EwaApp.appComponent as LanguageLevelInteropDependencies
        // Missing extras become an empty bundle, so the component always receives a non-null
        // Bundle.
        val extras = intent.extras ?: bundleOf()
        factory
            .create(appComponent, extras)
            .inject(this)
        // The fragment factory has to be set before super.onCreate restores fragments
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // On recreation the fragment manager restores the existing container, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace<LanguageLevelContainerFragment>(R.id.container)
            }
        }
        bindings.attachTo(this)

    }

    sealed class Command {
        data class OpenLesson(val lessonId: String): Command()
        object SkipTest :Command()
    }

}
