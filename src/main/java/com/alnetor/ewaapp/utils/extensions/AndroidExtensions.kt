/*
 * Extension functions and properties, exposed to Java as static methods of the class named here.
 * They wrap view visibility, inflation and animation, Realm lookups on the "_id" field,
 * Java-serialization deep copies, flavor-specific string resources, HTML links in a TextView, dp
 * conversion, the Play in-app review flow and grid-position checks. makeHtml relies on the private
 * makeLinkClickable to swap each URLSpan for a callback span. showInAppReview chains two
 * asynchronous Play tasks, so its callbacks run later, not inside the call.
 */
@file:JvmName("AndroidExtensions")

package com.alnetor.ewaapp.utils.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.utils.DebouncedClickListener
import com.alnetor.ewaapp.utils.android.listeners.OnQueryTextListenerImpl
import com.alnetor.recyclerview.IListItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import io.realm.Realm
import io.realm.RealmModel

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Locale

import kotlin.reflect.KClass

import timber.log.Timber

/**
 * These prefixes are prepended to a string's resource entry name to find a flavor-specific variant
 * in getFlavorStringRes.
 */
private const val CHINA_PREFIX = "china_"
private const val HUAWEI_PREFIX = "huawei_"

fun Context.toast(text: CharSequence) =
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

/**
 * With collapse true the view becomes GONE and gives up its layout space; with false it becomes
 * INVISIBLE and keeps it.
 */
fun View.hide(collapse: Boolean = true) {
    visibility = if (collapse) View.GONE else View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean, collapse: Boolean = true) {
    visibility = if (visible) View.VISIBLE else if (collapse) View.GONE else View.INVISIBLE
}

/**
 * With a null parent the root element's layout_ attributes from XML are not applied.
 */
fun Context.inflate(resId: Int) = LayoutInflater.from(this).inflate(resId, null)

/**
 * When attach is false the inflated view is returned, with layout params built for this parent.
 * When attach is true the parent itself is returned.
 */
fun ViewGroup.inflate(resId: Int, attach: Boolean = false) =
    LayoutInflater.from(context).inflate(resId, this, attach)

fun Toolbar.makeBackForActivity(activity: Activity, backIconId: Int = R.drawable.ic_arrow_back_gray) {
    setNavigationIcon(backIconId)
    setNavigationOnClickListener {
        activity.onBackPressed()
    }
}

fun Activity.goTo(clazz: KClass<out Activity>) = startActivity(Intent(this, clazz.java))

fun Context.color(colorId: Int) = ContextCompat.getColor(this, colorId)

/**
 * A null URL is turned into an empty string, so Glide always receives a String model rather than
 * null.
 */
fun ImageView.loadImage(imageUrl: String?) = Glide.with(context).load(imageUrl ?: "").into(this)

/**
 * Returns a managed object tied to this Realm instance, usable only while that instance is open
 * and on its thread.
 */
fun <E : RealmModel> Realm.getById(clazz: Class<E>, id: String): E? {
    return where(clazz).equalTo("_id", id).findFirst()
}

/**
 * copyFromRealm detaches the match, so the result stays readable after the Realm closes; returns
 * null when nothing matches.
 */
fun <E : RealmModel> Realm.getUnmanaged(clazz: Class<E>, id: String): E? {
    return where(clazz).equalTo("_id", id).findFirst()?.let {
        copyFromRealm(it)
    }
}

fun <E : RealmModel> Realm.getAsync(clazz: Class<E>, id: String): E? {
    // findFirstAsync returns at once with an object that may not be loaded yet; callers must check
    // isLoaded or listen for changes before reading fields.
    return where(clazz).equalTo("_id", id).findFirstAsync()
}

fun <E : RealmModel> Realm.getAsync(clazz: Class<E>): E? {
    return where(clazz).findFirstAsync()
}

/**
 * Returns the live results of rows whose "synced" field is false.
 */
fun <E : RealmModel> Realm.getUnSyncedRows(clazz: Class<E>): MutableCollection<E> {
    return where(clazz).equalTo("synced", false).findAll()
}

fun <T : Serializable> T.deepCopy(): T{
        // convert to bytearray
        val baos = ByteArrayOutputStream()
        // Every object reachable from this one must be Serializable, or writeObject throws
        // NotSerializableException.
        val oos = ObjectOutputStream(baos)
        oos.writeObject(this)
        // Closing flushes buffered data, so toByteArray afterwards holds the complete serialized
        // object.
        oos.close()

        // convert back to instance
        val bais = ByteArrayInputStream(baos.toByteArray())
        val ois = ObjectInputStream(bais)

        @Suppress("UNCHECKED_CAST")
        return ois.readObject() as T
}

@StringRes
fun Context.getFlavorStringRes(@StringRes stringRes: Int): Int {
    // China is checked first, so if both flavor checks were true the China prefix would win.
    val prefix = when {
        BuildHelper.isFlavorChina() -> CHINA_PREFIX
        BuildHelper.isFlavorHuawei() -> HUAWEI_PREFIX
        else -> null
    }

    // Example: for a resource named "title" in the Huawei flavor, "huawei_title" is looked up.
    // getIdentifier returns 0 when it is absent, and the original id is then used. Other flavors
    // get stringRes back unchanged.
    return prefix?.run {
        val stringName = resources.getResourceEntryName(stringRes)
        val id = resources.getIdentifier("$prefix$stringName", "string", packageName)
        if (id != 0) id else null
    } ?: stringRes
}

/**
 * getLocalizedStringRes returns its argument unchanged, so this currently equals a plain
 * getString.
 */
fun Context.getLocalizedStringValue(@StringRes stringRes: Int): String {
    return resources.getString(getLocalizedStringRes(stringRes))
}

/**
 * See [TextFormatter.bidiWrap]
 */
fun String.bidiWrap(): String {
    return TextFormatter.bidiWrap(this)
}

/**
 * The parsed HTML is copied into a SpannableStringBuilder so its spans can be replaced. Without
 * LinkMovementMethod, taps would never reach the ClickableSpans.
 */
fun TextView.makeHtml(@StringRes htmlStringRes: Int, onClickLink: (link: String) -> Unit) {
    val htmlText = resources.getString(htmlStringRes)
    val htmlString = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val strBuilder = SpannableStringBuilder(htmlString)
    val spans = strBuilder.getSpans(0, htmlString.length, URLSpan::class.java)
    for (span in spans) {
        makeLinkClickable(strBuilder, span, onClickLink)
    }

    linksClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    text = strBuilder
}

/**
 * The replacement span reuses the URLSpan's exact start, end and flags. Removing the URLSpan
 * leaves the callback as the only click handler on that range.
 */
private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, onClickLink: (link: String) -> Unit) {
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)

    val clickable = object : ClickableSpan() {
        override fun onClick(view: View) {
            val link = span.url
            onClickLink(link)
        }
    }
    strBuilder.setSpan(clickable, start, end, flags)
    strBuilder.removeSpan(span)
}

/**
 * The lambda runs from DebouncedClickListener.onDebouncedClick instead of on each raw click.
 */
fun View.debouncedClicks(listener: () -> Unit) {
    setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            listener()
        }
    })
}

/**
 * Returns true when EwaApp.instance is null, meaning the caller should stop. Timber is initialised
 * first, so the error can be logged.
 */
fun Any.handleInitializeThrowable(context: Context): Boolean {
    var isInitialised = true
    EwaApp.instance ?: run {
        isInitialised = false
        EwaApp.initTimber(context)
        Timber.e("Error initialising on ${javaClass.simpleName}. " +
                "ApplicationContext: ${context.applicationContext?.toString()}. " +
                "Package: ${context.packageName}. " +
                "EwaApp is null: ${EwaApp.instance == null}. " +
                "AppContext is EwaApp: ${context.applicationContext is EwaApp}")
    }

    return !isInitialised
}

/**
 * ObjectAnimator finds setAlpha by property name. Values are keyframes; a single value animates
 * from the current alpha.
 */
fun View.createAlphaAnimator(vararg values: Float): Animator = ObjectAnimator.ofFloat(
    this,
    "alpha",
    *values
)

fun View.createScaleXAnimator(vararg values: Float): Animator = ObjectAnimator.ofFloat(
    this,
    "scaleX",
    *values
)

fun View.createScaleYAnimator(vararg values: Float): Animator = ObjectAnimator.ofFloat(
    this,
    "scaleY",
    *values
)

/**
 * ofArgb blends each colour channel separately, which ofInt would not do; it drives
 * setTextColor(int).
 */
fun TextView.createTextColorAnimator(vararg values: Int): Animator = ObjectAnimator.ofArgb(
    this,
    "textColor",
    *values
)

fun View.createElevationAnimator(vararg values: Float): Animator = ObjectAnimator.ofFloat(
    this,
    "elevation",
    *values
)

/** {@link TextUtils#getLayoutDirectionFromLocale(Locale)}. */
val Locale.isRTL: Boolean get() = TextUtilsCompat.getLayoutDirectionFromLocale(this) == View.LAYOUT_DIRECTION_RTL

/**
 * Uses the system display density and adds 0.5 to round to nearest, e.g. 10f at density 2.625
 * gives 26.25 + 0.5 = 26.75, then 26.
 */
val Float.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Double.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Child 0 is taken as the menu view. A long-click listener that returns true consumes the press,
 * so the tooltip is not shown.
 */
fun BottomNavigationView.disableTooltip() {
    val bottomNavigationMenuView = getChildAt(0)
    if (bottomNavigationMenuView is ViewGroup) {
        for (j in 0 until bottomNavigationMenuView.childCount) {
            val button = bottomNavigationMenuView.getChildAt(j)
            button.setOnLongClickListener { true }
            button.isHapticFeedbackEnabled = false
        }
    }
}

fun Context.createReviewManager(): ReviewManager = ReviewManagerFactory.create(this)

/**
 *  Shows the in-app review flow.
 *  @param fallback - is called if error occurs on review preparation flow.
 *  Does not called on review flow cancellation or completion
 *  @param onComplete - is called when review flow completes successfully
 */
fun Activity.showInAppReview(fallback: () -> Unit = {}, onComplete: () -> Unit = {}) {
    // A new ReviewManager is created on every call.
    val manager = createReviewManager()

    val request = manager.requestReviewFlow()
    // fallback runs only when requesting the flow fails. onComplete runs whenever the launch task
    // completes, whatever its outcome.
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val reviewInfo = task.result
            manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener {
                onComplete()
            }
        } else {
            fallback()
        }
    }
}

inline fun SearchView.setOnQueryTextListener(block: OnQueryTextListenerImpl.() -> Unit) {
    val listener = OnQueryTextListenerImpl().apply(block)
    setOnQueryTextListener(listener)
}

fun equalsDiffCallback(areItemsTheSame: (oldItem: IListItem, newItem: IListItem) -> Boolean): DiffUtil.ItemCallback<IListItem> =
    object : EqualsDiffCallback() {
        // A true result from the supplied check wins. Otherwise EqualsDiffCallback's own
        // areItemsTheSame decides, so the two checks are OR-ed.
        override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean =
            areItemsTheSame(oldItem, newItem).takeIf { it } ?: super.areItemsTheSame(oldItem, newItem)
    }

/**
 * Called with an explicit type argument, this extension is chosen; the inner call resolves to the
 * member method, so there is no recursion. The cast is unchecked, so a wrong subtype fails at the
 * caller's use site.
 */
fun <T : Fragment> FragmentManager.findFragmentById(id: Int): T {
    @Suppress("UNCHECKED_CAST")
    return findFragmentById(id) as T
}

fun GridLayoutManager.isViewOnTopLine(position: Int): Boolean {
    // Each item takes at least one span, so positions at or beyond spanCount can never be on the
    // first line. Example: spanCount 3 and span sizes 2,2 give position 1 a sum of 4 > 3, so
    // false.
    if (position < 0 || position >= spanCount) return false

    var currentLineSize = 0
    for (i in 0..position) {
        currentLineSize += spanSizeLookup.getSpanSize(i)
        if (i == position && currentLineSize <= spanCount) return true
        if (i == position) return false
    }
    return false
}

fun GridLayoutManager.isViewOnBottomLine(position: Int): Boolean {
    // This mirrors isViewOnTopLine from the end: span sizes are summed from the last item back to
    // position, and the item counts as bottom-line while the sum fits in spanCount and it sits in
    // the same span group as the last item.
    if (position < itemCount - spanCount || position > itemCount - 1) return false

    // Example: 5 items, spanCount 3, sizes all 1, so the lines are [0,1,2] and [3,4]. Position 2
    // passes the range check and sums to 3, but it is in span group 0 while item 4 is in group 1,
    // so the result is false.
    var currentLineSize = 0
    for (i in itemCount - 1 downTo position) {
        currentLineSize += spanSizeLookup.getSpanSize(i)
        if (i == position && currentLineSize <= spanCount &&
            spanSizeLookup.getSpanGroupIndex(i, spanCount) == spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)
        ) return true
        if (i == position) return false
    }
    return false
}

/**
 * Reads the mode from the window's current LayoutParams.
 */
val Window.softInputMode: Int
    get() = this.getAttributes().softInputMode

// Returns the given resource id unchanged.
fun Context.getLocalizedStringRes(@StringRes stringRes: Int): Int {
    return stringRes
}
