/*
 * Declares the commands a settings presenter can send to its screen, from progress and error
 * display to opening other screens and dialogs. Each method's strategy annotation decides how the
 * paired view state queues the command when no screen is attached or when a screen reattaches.
 */
package com.alnetor.ewaapp.settings.presentation

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainSettingsView : MvpView {

    /**
     * Shown once on an attached view. If no view is attached, it waits, runs on the next attach
     * and is then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)


    /**
     * Only the latest list is kept, and it is replayed to every view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSettings(settingsItems: List<MainSettingsItem>)


    /**
     * This and the navigation commands below reach only the views attached at call time and are
     * never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openSubscriptionsScreen()


    @StateStrategyType(SkipStrategy::class)
    fun openSalesScreen()


    @StateStrategyType(SkipStrategy::class)
    fun showRateDialog()


    @StateStrategyType(SkipStrategy::class)
    fun openBrowserUrl(url: String)


    @StateStrategyType(SkipStrategy::class)
    fun openAuth(authWays : List<AuthServiceId>)


    @StateStrategyType(SkipStrategy::class)
    fun openChangePassword()


    @StateStrategyType(SkipStrategy::class)
    fun openNotificationTimePicker(hours: Int, minutes: Int)


    @StateStrategyType(SkipStrategy::class)
    fun openWordSet(countWords: List<Int>)


    @StateStrategyType(SkipStrategy::class)
    fun openChangeLanguageScreen()


    @StateStrategyType(SkipStrategy::class)
    fun openChooseLanguageToLearnScreen()


    @StateStrategyType(SkipStrategy::class)
    fun openTerms()


    @StateStrategyType(SkipStrategy::class)
    fun openPrivacyPolicy()


    @StateStrategyType(SkipStrategy::class)
    fun openCourseViewChooser()
}
