/*
 * Decides whether an app-rating prompt may appear and shows it. canShowRate picks a rule from the
 * review script: MULTIPLE_SHOW defers to timeToShowRate, and any other script allows each variant
 * only once. That once-only rule reads the comma-separated variant list that increaseShownRate
 * writes to preferences, so it holds only for variants passed to increaseShownRate. A stored
 * rating above zero, or the China or Huawei flavor, blocks every variant except DEBUG. Both
 * showRateDialog overloads pick the dialog class from requestReviewVersion; any other version
 * shows nothing.
 */
package com.alnetor.ewaapp.rate

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.rate.newdialog.RateDialogFragment
import com.alnetor.ewaapp.rate.old.PleaseRateDialog
import com.alnetor.extensions.toSingle
import com.alnetor.navigation.DialogScreen
import com.alnetor.navigation.EwaRouter
import com.alnetor.remoteconfig.RateReviewScript
import com.alnetor.remoteconfig.RequestReviewVersion
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RateAppControllerImpl(
    private val userInteractor: UserInteractor,
    private val preferencesManager: PreferencesManager,
    private val timeToShowRate: TimeToShowRate,
    private val requestReviewVersion: RequestReviewVersion,
    private val requestReviewScript: RateReviewScript,
    private val googleReviewPopup: Boolean,
) : RateAppController {

    /**
     * Not cached: every read or write goes through userInteractor.
     */
    override var rate: Int
        get() = userInteractor.getUserRatingAboutApp()
        set(value) = userInteractor.setUserRatingAboutApp(value)

    /**
     * The rules are checked in order, so DEBUG is allowed even when a rating exists or the flavor
     * would block the prompt.
     */
    override fun canShowRate(rateVariant: RateVariant): Single<Boolean> =
        Single.just(requestReviewScript)
            .flatMap {
                when (it) {
                    RateReviewScript.MULTIPLE_SHOW -> {
                        when {
                            rateVariant == RateVariant.DEBUG -> true.toSingle()
                            rate > 0 -> false.toSingle()
                            BuildHelper.isFlavorChina() -> false.toSingle()
                            BuildHelper.isFlavorHuawei() -> false.toSingle()
                            // Only a rating of zero or less reaches here. The timer check runs on
                            // the io scheduler, and its result arrives on the main thread.
                            rate <= 0 -> timeToShowRate.checkNeedToShow()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                            else -> false.toSingle()
                        }
                    }
                    else -> {
                        when {
                            rateVariant == RateVariant.DEBUG -> true.toSingle()
                            rate > 0 -> false.toSingle()
                            BuildHelper.isFlavorChina() -> false.toSingle()
                            BuildHelper.isFlavorHuawei() -> false.toSingle()
                            else -> {
                                try {
                                    // Example: with "LESSON_RESULT,AFTER_READER" stored,
                                    // AFTER_READER gives false and AFTER_GAME_DUEL gives true.
                                    preferencesManager.getShownRateData()
                                        .split(',')
                                        .map { name -> RateVariant.valueOf(name) }
                                        .contains(rateVariant)
                                        .not()
                                        .toSingle()
                                } catch (ignore: Throwable) {
                                    // If reading or parsing fails, for example when a stored name
                                    // is not a RateVariant, the prompt is allowed.
                                    true.toSingle()
                                }
                            }
                        }
                    }
                }
            }

    override fun increaseShownRate(rateVariant: RateVariant) {
        // DEBUG is never recorded, which matches canShowRate always allowing it.
        if (rateVariant == RateVariant.DEBUG) {
            return
        }
        val shownRateVariants = try {
            preferencesManager.getShownRateData()
                .split(',')
                .map { name -> RateVariant.valueOf(name) }
                .toMutableSet()
        } catch (ignore: Throwable) {
            // Data that cannot be parsed is dropped, so only the new variant is saved and earlier
            // entries are lost.
            mutableSetOf()
        }
        shownRateVariants.add(rateVariant)
        // The set drops duplicates. Example: "LESSON_RESULT" plus AFTER_READER saves
        // "LESSON_RESULT,AFTER_READER", the form canShowRate parses.
        preferencesManager.setShownRateData(shownRateVariants.joinToString(",") { it.name })
    }

    override fun showRateDialog(
        fragmentManager: FragmentManager,
        rateVariant: RateVariant
    ) {
        // A commit after the state is saved would throw IllegalStateException, so the dialog is
        // skipped instead.
        if (fragmentManager.isStateSaved) {
            return
        }
        when (requestReviewVersion) {
            RequestReviewVersion.EWA_LAPTOP -> {
                fragmentManager.beginTransaction().apply {
                    // The fragment is added with a null tag, so nothing stops a second copy being
                    // added.
                    add(PleaseRateDialog::class.java,
                        PleaseRateDialog.createArguments(rateVariant, requestReviewScript),
                        null
                    )
                    commit()
                }
            }
            RequestReviewVersion.EWA_CAT -> {
                fragmentManager.beginTransaction().apply {
                    // These keys are the only names the dialog's arguments are stored under.
                    add(RateDialogFragment::class.java,
                        bundleOf(
                            "rate_variant" to rateVariant,
                            "review_script" to requestReviewScript,
                            "google_review_popup" to googleReviewPopup,
                        ),
                        null
                    )
                    commit()
                }
            }
            else -> {}
        }
    }

    override fun showRateDialog(router: EwaRouter, rateVariant: RateVariant) {
        when (requestReviewVersion) {
            RequestReviewVersion.EWA_LAPTOP -> {
                router.showDialog(
                    DialogScreen { fragmentFactory: FragmentFactory ->
                        val arguments = PleaseRateDialog.createArguments(rateVariant, requestReviewScript)
                        // The router's FragmentFactory creates the fragment, so any custom factory
                        // it holds is used.
                        val fragment: Fragment = fragmentFactory.instantiate(
                            PleaseRateDialog::class.java.classLoader!!,
                            PleaseRateDialog::class.java.name
                        )
                        // createArguments may return null; the fragment then keeps the arguments
                        // it was created with.
                        if (arguments != null) {
                            fragment.arguments = arguments
                        }
                        // The cast assumes the created class is a DialogFragment; if it is not, it
                        // throws ClassCastException.
                        fragment as DialogFragment
                    }
                )
            }
            RequestReviewVersion.EWA_CAT -> {
                router.showDialog(
                    DialogScreen { fragmentFactory: FragmentFactory ->
                        val arguments = bundleOf(
                            "rate_variant" to rateVariant,
                            "review_script" to requestReviewScript,
                            "google_review_popup" to googleReviewPopup,
                        )
                        val fragment: Fragment = fragmentFactory.instantiate(
                            RateDialogFragment::class.java.classLoader!!,
                            RateDialogFragment::class.java.name
                        )
                        // Unlike the EWA_LAPTOP branch, this bundle is never null, so it is always
                        // set.
                        fragment.arguments = arguments
                        fragment as DialogFragment
                    }
                )
            }
            else -> {}
        }
    }
}
