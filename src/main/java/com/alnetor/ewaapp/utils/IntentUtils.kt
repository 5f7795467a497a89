/*
 * Launches outside activities for email, text sharing, links, documents and the store listing.
 * Before starting, most paths ask the package manager whether any activity can handle the intent,
 * and show a toast instead when none can. Link and document opening go through
 * createIntentWithFilterCurrentApp, which removes this app's own activities from the candidates
 * and can turn the rest into a chooser. Intents carry FLAG_ACTIVITY_NEW_TASK, so callers may pass
 * a non-activity context.
 */
package com.alnetor.ewaapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.ui.BrowserActivity
import com.alnetor.ewaapp.utils.extensions.toast
import timber.log.Timber

object IntentUtils {

    fun trySendEmail(
        context: Context,
        address: String,
        subject: String
    ) {
        // A bare "mailto:" with ACTION_SENDTO limits the match to email apps. The recipient goes
        // in EXTRA_EMAIL as an array rather than in the URI.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        checkAndStart(context, intent, R.string.start_mail_error)
    }

    fun tryShare(context: Context, text: String) {
        val intent = Intent()
            .setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, text)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setType("text/plain")
        // If no app accepts plain-text sends, the user sees start_share_error and nothing starts.
        checkAndStart(context, intent, R.string.start_share_error)
    }

    fun tryOpenBrowser(context: Context, url: String) {
        try {
            // A null result means only this app's own activities matched, which leads to the
            // toast. Any throwable from parsing, querying or starting is logged and also shown as
            // the same toast.
            createIntentWithFilterCurrentApp(context, "Open with") {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }?.let { intent -> context.startActivity(intent) }
                ?: context.toast(context.getString(R.string.alert_something_went_wrong))
        } catch (e: Throwable) {
            Timber.e(e, "Failed to open browser with link: %s", url)
            context.toast(context.getString(R.string.alert_something_went_wrong))
        }
    }

    fun tryOpenDocument(context: Context, url: String) {
        try {
            val documentUri = Uri.parse(url)

            // In the China flavor, documents open in the in-app BrowserActivity instead of an
            // outside viewer.
            if (BuildHelper.isFlavorChina()) {
                val intent = BrowserActivity.createIntent(context, documentUri)
                checkAndStart(context, intent, R.string.alert_something_went_wrong)
            } else {
                createIntentWithFilterCurrentApp(context, "Open with") {
                    Intent(Intent.ACTION_VIEW, documentUri)
                }?.let { intent -> context.startActivity(intent) }
                    ?: context.toast(context.getString(R.string.alert_something_went_wrong))
            }
        } catch (e: Throwable) {
            Timber.e(e, "Failed to open document in browser with link: %s", url)
            context.toast(context.getString(R.string.alert_something_went_wrong))
        }
    }

    @Deprecated("use PlayStoreScreen()")
    @JvmStatic
    @JvmOverloads
    fun tryOpenPlayMarket(context: Context, pack: String = context.packageName) {
        val uri = Uri.parse(String.format("market://details?id=%s", pack))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen off the history stack once the user leaves it.
        // NEW_DOCUMENT opens it as its own task entry.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        if (checkIntent(context, intent)) {
            context.startActivity(intent)
        } else {
            // When no store app resolves the market URI, the web listing is opened through the
            // same filtered browser path.
            tryOpenBrowser(context, "http://play.google.com/store/apps/details?id=$pack")
        }
    }

    fun shareContent(context: Context) {
        val link = context.getString(R.string.share_link)
        // The share text resource is formatted with an empty argument, and the link is appended
        // after a space.
        val part1 = context.getString(R.string.addLearningMaterialVC_shareText, "")
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "$part1 $link")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "text/plain"
        }
        // Assigning flags replaces any earlier flags on the chooser with NEW_TASK only. The
        // chooser has no title.
        Intent.createChooser(intent, null).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        }
    }

    fun checkIntent(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        // Returns true when at least one activity matches.
        val list = packageManager.queryIntentActivities(intent, 0)
        return list.isNotEmpty()
    }

    /**
     * Starts the intent only when something resolves it. Otherwise it shows the given string
     * resource as a short toast.
     */
    private fun checkAndStart(context: Context, intent: Intent, errorRes: Int) {
        if (checkIntent(context, intent)) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, context.getString(errorRes), Toast.LENGTH_SHORT).show()
        }
    }

    private fun createIntentWithFilterCurrentApp(
        context: Context,
        chooserMessage: String,
        intentBuilder: () -> Intent
    ): Intent? {
        // The builder runs once here for the query, and again for each remaining target, so every
        // candidate gets its own fresh intent.
        val intent = intentBuilder()
        val currentAppPackage = context.packageName
        val packageManager = context.packageManager

        val activities = packageManager.queryIntentActivities(intent, 0)
        val activitiesWithoutCurrentApp = activities.filter {
            // Entries with a null activityInfo are dropped too, so they count as removed just like
            // this app's own activities.
            it.activityInfo != null && it.activityInfo.packageName != currentAppPackage
        }

        return when {
            // When nothing was filtered out, the original intent is returned unchanged and the
            // system resolves it.
            activitiesWithoutCurrentApp.size == activities.size -> intent

            // When every match was filtered out, null is returned so the caller can report the
            // failure.
            activitiesWithoutCurrentApp.isEmpty() -> null

            else -> {
                val items = activitiesWithoutCurrentApp.map {
                    intentBuilder()
                        .setClassName(
                            it.activityInfo.applicationInfo.packageName,
                            it.activityInfo.name
                        )
                        .setPackage(it.activityInfo.packageName)
                }
                // One remaining app gets an explicit intent. With several, the first becomes the
                // chooser's target and the rest go in EXTRA_INITIAL_INTENTS. For example, with
                // apps A, B and C, the chooser is built on A and lists B and C.
                if (items.size == 1) {
                    items.first()
                } else {
                    Intent.createChooser(items.first(), chooserMessage).apply {
                        putExtra(
                            Intent.EXTRA_INITIAL_INTENTS,
                            items.subList(1, items.size).toTypedArray()
                        )
                    }
                }
            }
        }
    }
}
