package com.alnetor.ewaapp.devsettings.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.container.DevMenuActivity
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.presentation.lesson.presentation.dialogs.DialogLessonActivity
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

class DevNotificationsListFragment: Fragment() {

    @Inject
    lateinit var notificationExerciseInteractor: LocalNotificationExerciseInteractor

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take a new
     * subscription when the view is created again.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Injects the interactor before super.onCreate, and only when the host is a DevMenuActivity
     * with a non-null component. Otherwise the lateinit field stays unset, and reading it in
     * onViewCreated throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as? DevMenuActivity)?.component?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // No XML layout is used. The returned view is the RecyclerView itself, which onViewCreated
        // casts back.
        return RecyclerView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            layoutManager = LinearLayoutManager(requireContext())
            // Each tapped row opens DialogLessonActivity with its converted DialogExercise and
            // null as the third argument.
            adapter =DevNotificationsListAdapter { dialogExercise ->
                startActivity(DialogLessonActivity.newIntent(context, dialogExercise, null))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This cast holds only because onCreateView always returns a RecyclerView.
        val recyclerView = view as RecyclerView

        compositeDisposable.add(
            notificationExerciseInteractor.exercises
                .doFinally {
                    // doFinally hides the host's progress bar on success, error or disposal. The
                    // null checks skip this when the fragment is detached or the view is absent.
                    activity?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
                }
                .subscribe({ exercises ->
                if (exercises.isEmpty()) {
                    // An empty result leaves the adapter's current list untouched and only shows
                    // this toast.
                    Toast.makeText(requireContext(), "No exercises was cached! Please load some", Toast.LENGTH_LONG).show()
                } else {
                    (recyclerView.adapter as DevNotificationsListAdapter)
                        .exercises = exercises

                }
            }, { error ->
                Toast.makeText(requireContext(), "Somthing went wrong, check log for details", Toast.LENGTH_LONG).show()
                // The toast gives no detail, so the full error goes to the log.
                Timber.e(error)
            }))
    }

    override fun onDestroyView() {
        // Disposes the pending subscription so its callbacks cannot touch the destroyed
        // RecyclerView.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    companion object {

        /**
         * Exposed as a static method so Java callers can create the fragment.
         */
        @JvmStatic
        fun newInstance(): DevNotificationsListFragment {
            return DevNotificationsListFragment()
        }
    }
}
