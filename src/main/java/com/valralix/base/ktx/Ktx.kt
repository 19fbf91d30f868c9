/*
 * Shared helpers, most of which wrap an Android or library call with a fallback so callers can
 * skip null checks. Empty toast text shows nothing, a failed JSON parse gives an empty object, a
 * missing intent extra gives a default, and a failed image load falls back to an error image. Both
 * loadImage overloads end in the private load, so they share its options and error handling.
 */
package com.valralix.base.ktx

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.valralix.base.utils.BaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun toast(msg: CharSequence?) {
    // Uses the application context, so it works without an Activity. Null or empty text shows
    // nothing.
    if (!msg.isNullOrEmpty()) Toast.makeText(BaseApp.appContext, msg, Toast.LENGTH_SHORT).show()
}

/** A message a user can read: the server's for an ApiException. */
fun Throwable.format(): String = message ?: javaClass.simpleName

/**
 * null becomes an empty string; anything else becomes its toString().
 */
fun Any?.getNotNull(): String = this?.toString() ?: ""

fun md5(text: String, upperCase: Boolean): String {
    // Hashes the string's UTF-8 bytes. Each of the 16 digest bytes becomes two lowercase hex
    // digits, 32 characters in all, with negative bytes formatted as unsigned.
    val hex = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    // uppercase changes only a to f, so both forms hold the same digest.
    return if (upperCase) hex.uppercase() else hex
}

/**
 * Any exception while parsing, or a null result, gives a new empty JSONObject, so the result is
 * never null.
 */
fun String?.toJSONObject(): JSONObject = runCatching { JSON.parseObject(this) }.getOrNull() ?: JSONObject()

/**
 * Suspends the caller while block runs on the main dispatcher, then returns block's result.
 */
suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/** [text] with [range] (end exclusive) drawn in [color] and calling [block] when tapped. */
fun toClickSpan(text: String, range: IntRange, color: Int, underline: Boolean, block: () -> Unit): CharSequence =
    SpannableString(text).apply {
        // range.last is used as the exclusive end: 2..5 marks characters 2, 3 and 4. Taps reach
        // onClick only in a TextView that uses a LinkMovementMethod.
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = block()
            // super isn't called, so this color and underline setting replace ClickableSpan's link
            // styling.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** An Activity's intent extra under [key] (the property's name when null), null when absent. */
fun <T> intentExtra(key: String? = null): ReadWriteProperty<Activity, T?> = IntentExtra(key, null)

/** An Activity's intent extra under [key] (the property's name when null), [default] when absent. */
fun <T> intentExtra(key: String? = null, default: T): ReadWriteProperty<Activity, T> = IntentExtra(key, default)

/**
 * Backs both intentExtra forms; for the nullable form, default is null.
 */
private class IntentExtra<T>(private val key: String?, private val default: T) : ReadWriteProperty<Activity, T> {
    // The cast to T is unchecked, so a wrong type fails where the value is used. A missing extra
    // or a null value gives default: a missing Int extra with default 0 reads 0.
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        thisRef.intent?.extras?.get(key ?: property.name) as T? ?: default

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        // Writes into the current intent's extras under the same key getValue reads. bundleOf
        // throws for a value type that a Bundle can't hold.
        thisRef.intent.putExtras(bundleOf((key ?: property.name) to value))
    }
}

/**
 * A single shared centre-crop option set that both loadImage overloads use unless the caller
 * passes its own.
 */
val defaultImageOptions: RequestOptions = RequestOptions().centerCrop()

/**
 * Ties the request to the fragment's lifecycle and has no error image.
 */
fun ImageView.loadImage(fragment: Fragment, url: Any?, options: RequestOptions = defaultImageOptions) =
    load(Glide.with(fragment), url, options, null)

/** Loads [url] (or [src]) with Glide; [errorImage] shows when it is missing or fails. */
fun ImageView.loadImage(
    context: Context? = null,
    url: Any? = null,
    options: RequestOptions = defaultImageOptions,
    activity: Activity? = null,
    src: Any? = null,
    errorImage: Any? = null
) = load(Glide.with(activity ?: context ?: this.context), url ?: src, options, errorImage)

private fun ImageView.load(glide: RequestManager, model: Any?, options: RequestOptions, errorImage: Any?) {
    // The error image is loaded with the same options as the main one, so both are centre-cropped
    // by default.
    glide.load(model).apply(options).error(glide.load(errorImage).apply(options)).into(this)
}
