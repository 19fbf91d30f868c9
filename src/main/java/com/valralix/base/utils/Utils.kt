/*
 * General helpers for views, numbers, dates and lifecycles. Click handling keeps one weakly keyed
 * record of each view's last accepted tap, so quick repeats are dropped. The delay and repeat
 * helpers run on the owner's lifecycleScope and stop with it. register builds a one-shot
 * activity-result launcher that unregisters itself. parseDateAuto first tries epoch milliseconds,
 * then a fixed list of patterns.
 */
package com.valralix.base.utils

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

const val CLICK_INTERVAL = 500L
/**
 * Weak keys let a detached view be collected along with its entry. The map is written only from
 * click listeners, which run on the main thread.
 */
private val lastClicks = WeakHashMap<View, Long>()

/** Runs [block] on a click, but not again within [CLICK_INTERVAL] ms on the same view. */
@Suppress("UNCHECKED_CAST")
infix fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[it]
        // Example: after a tap at 1000 ms, a tap at 1300 ms is dropped (300 < 500). A tap at 1600
        // ms runs and becomes the new last tap. Dropped taps do not move the timestamp.
        if (last != null && now - last < CLICK_INTERVAL) return@setOnClickListener
        lastClicks[it] = now
        block(it as T)
    }
}

/**
 * One block is shared across the views, but each view keeps its own debounce time.
 */
fun List<View>.click(block: (View) -> Unit) = forEach { it.click(block) }

/** A click with a short press animation. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickAnim(block: (T) -> Unit) {
    setOnClickListener {
        // The 80 ms shrink and 80 ms spring-back run alongside block, which is called at once
        // rather than after the animation. No debounce applies here.
        it.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80)
            .withEndAction { it.animate().scaleX(1f).scaleY(1f).setDuration(80).start() }.start()
        block(it as T)
    }
}

/**
 * Gives the getter the explicit JVM name intDp for Java callers.
 */
@get:JvmName("intDp")
val Int.dp: Int get() = getDp(this)

/**
 * Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28. Uses the system
 * display metrics, not the app's resources.
 */
fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** A number read from anything: 0 when null or not a number. */
fun Any?.getInt(): Int = when (this) {
    is Number -> toInt()
    else -> this?.toString()?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: 0
}

/**
 * Goes through getInt: " 3 " gives 3, "3.7" gives 3 by the double path, and "abc" or null gives 0.
 */
val String?.int: Int get() = getInt()

/**
 * On null, throws IllegalArgumentException instead of the NullPointerException that !! would
 * throw.
 */
fun <T> T?.requireNotNull(): T = this ?: throw IllegalArgumentException("Required value was null.")

inline fun String?.requireNotEmpty(lazyMessage: () -> Any): String {
    // Empty counts the same as null, but a blank string such as a single space passes.
    if (isNullOrEmpty()) throw IllegalArgumentException(lazyMessage().toString())
    return this
}

/** Draws [activity] under a transparent status bar; [hasGoodContrast] gives dark icons for light screens. */
@Suppress("DEPRECATION")
fun immerseStatus(activity: Activity, hasGoodContrast: Boolean = false) {
    activity.window.statusBarColor = Color.TRANSPARENT
    // These flags let content extend under the status bar while keeping insets stable. The light
    // flag switches the status bar icons to dark.
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or (if (hasGoodContrast) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0)
}

fun LifecycleOwner.repeatOnResume(block: suspend CoroutineScope.() -> Unit) {
    // repeatOnLifecycle starts block on each resume and cancels it on pause, until the owner is
    // destroyed.
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, block) }
}

fun delayDo(owner: LifecycleOwner, delayMillis: Long, block: () -> Unit) {
    owner.lifecycleScope.launch {
        // The delay suspends without blocking. If the owner is destroyed first, the scope is
        // cancelled and block does not run.
        delay(delayMillis)
        block()
    }
}

/**
 * The JvmName keeps this receiver form from clashing on the JVM with the top-level delayDo, which
 * has the same parameters.
 */
@JvmName("delayDoOn")
fun LifecycleOwner.delayDo(delayMillis: Long, block: () -> Unit) = delayDo(this, delayMillis, block)

/** Registers [contract] now (after the activity started) and unregisters once the result came. */
fun <I, O> ComponentActivity.register(contract: ActivityResultContract<I, O>, callback: (O) -> Unit): ActivityResultLauncher<I> {
    // lateinit lets the callback refer to the launcher that is still being created.
    lateinit var launcher: ActivityResultLauncher<I>
    // The nanosecond clock gives each registration its own key, so an earlier launcher is not
    // replaced. Registering on the registry directly, rather than through
    // registerForActivityResult, is what allows this after the activity has started.
    launcher = activityResultRegistry.register("register${SystemClock.elapsedRealtimeNanos()}", contract) {
        // Unregistering before the callback makes the launcher single-use; it cannot be launched
        // again after a result.
        launcher.unregister()
        callback(it)
    }
    return launcher
}

/**
 * Order matters: patterns with a time come before date-only ones. A date-only pattern would
 * otherwise accept a full timestamp and drop its time.
 */
private val datePatterns = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd")

/** A date in any of the server's forms (or epoch milliseconds); null when none fits. */
fun String.parseDateAuto(): Date? {
    // An all-digit string is read as epoch milliseconds before any pattern is tried. This check
    // runs on the untrimmed string.
    toLongOrNull()?.let { return Date(it) }
    for (p in datePatterns) {
        // A new formatter is made for each pattern and call, since SimpleDateFormat is not
        // thread-safe. Strict mode rejects values such as month 13.
        val f = SimpleDateFormat(p, Locale.US).apply { isLenient = false }
        // A successful parse returns from the whole function. A ParseException is swallowed and
        // the next pattern is tried. parse(String) ignores trailing text, which is why the pattern
        // order matters.
        runCatching { return f.parse(trim()) }
    }
    return null
}

/**
 * Formats with the device locale, unlike parsing, which always uses US.
 */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
