package com.alnetor.ewaapp.shell

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.domain.model.AvatarMan1
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.advertising.strategies.AdSettings
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.InterstitialConditionListener
import com.alnetor.ewaapp.advertising.strategies.rout.AdWordCraftRouter
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy

/**
 * A free user whose free duels are used up is offered a rewarded ad (the server's config turns duel
 * ads on); the ad is watched to its reward and the duel starts.
 * A wordcraft game whose interstitial is off by params, then whose reward step waits for the
 * cooldown, does not report the reward step as off by params.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Test
    fun aWatchedRewardedAdOpensTheDuel() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.signUp("ads${System.nanoTime()}@example.com")
        StartApp.await(EwaApp.appComponent.userInteractor.changeUserNameAndAvatar("Ann", AvatarMan1()).ignoreElement())
        // the duels this user may play before an ad are used up (the app's own context: the DI graph outlives a test's application)
        EwaApp.appComponent.context.getSharedPreferences("advertising_count_pref", Context.MODE_PRIVATE)
            .edit().putInt("AdDuelRouter", 0).commit()

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://games"), app, AppActivity::class.java)
        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        val list = { StartApp.fragments(activity.supportFragmentManager).firstOrNull { it is ChooseGameFragment && it.isVisible }
            ?.view?.findViewById<RecyclerView>(R.id.games_recycler_view)?.takeIf { it.childCount == 3 } }
        assertTrue(StartApp.until { list() != null })
        // the server's config, once applied, turns duel ads on
        assertTrue(StartApp.until { Advertising.adSettings.isAdDuelsGamesEnable })
        list()!!.getChildAt(1).findViewById<android.view.View>(R.id.play_button).performClick()

        val prompt = { StartApp.fragments(activity.supportFragmentManager).filterIsInstance<AdDialogueOfChoice>().firstOrNull() }
        assertTrue(StartApp.until { prompt()?.dialog?.isShowing == true })
        (prompt()!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertTrue(StartApp.until { shadowOf(app).peekNextStartedActivity()?.component?.className == DuelsGameActivity::class.java.name })
        assertTrue(StartApp.until { prompt() == null })
    }

    @Test
    @Config(application = Application::class)
    fun aCooldownSkipAfterAnInterstitialOffByParamsIsNotReportedAsOffByParams() {
        val calls = mutableListOf<String>()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConditionAdListener::class.java, InterstitialConditionListener::class.java)) { _, method, _ ->
            calls += method.name
            null
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Advertising.context = activity
        val router = AdWordCraftRouter(WeakReference(activity), listener as ConditionAdListener)
        router.interstitialConditionListener = listener as InterstitialConditionListener
        Advertising.adSettingsRuntime = { AdSettings(isAdvertisingEnable = true, isAdWordcraftGamesEnable = true, adAfterWordcraftGames = 1) }
        router.interstitialAdsOrSkip()
        assertEquals(listOf("adsInterstitialDisabledByParamsEvent", "skipInterstitialAds"), calls)

        calls.clear()
        Advertising.adSettingsRuntime = { AdSettings(isAdvertisingEnable = true, isAdWordcraftGamesEnable = true, adAfterWordcraftGames = 1, advettisingCooldown = -1) }
        router.showRewardedAdOrContent()
        assertEquals(listOf("showContent"), calls)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
