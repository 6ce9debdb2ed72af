/*
 * Builds Android intents for dialing, SMS, plain-text sharing and support email, and resets an
 * existing intent in place. The feedback builders share buildEmailSignature, which fills a
 * localized footer template with the app version and package, the OS release, the device model and
 * the current time. The user-data variants append phone, email and city lines through one private
 * helper. None of these functions starts an activity, so launching them and handling
 * ActivityNotFoundException is left to callers.
 */
package ua.com.renritra.util

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import java.util.Calendar
import java.util.Formatter
import timber.log.Timber
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.user.User

/**
 * Messages callers can show when no app can handle the matching intent.
 */
const val SHARE_INTENT_ERROR = "There are no share applications installed."
const val SENT_EMAIL_INTENT_ERROR = "There are no email applications installed."
const val OPEN_MARKET_INTENT_ERROR = "There are no browsers installed."
const val EVRIVEL_PLAY_MARKET_URL: String = "https://play.google.com/store/apps/details?id=ua.com.renritra"

/**
 * An unescaped '#' in a tel: URI would be parsed as a fragment and cut the number short, so
 * "*100#" becomes "tel:*100%23".
 */
fun callIntent(phone: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.replace("#", "%23")}"))

/**
 * Empties the extras, action, data and flags so the same Intent object can be reused without stale
 * content from an earlier use.
 */
fun Intent.clear() {
    replaceExtras(Bundle())
    action = ""
    data = null
    flags = 0
}

/**
 * ACTION_SEND with type text/plain lets any app that accepts plain text receive the message.
 */
fun shareIntent(extraText: String): Intent = Intent().apply {
    action = Intent.ACTION_SEND
    putExtra(Intent.EXTRA_TEXT, extraText)
    type = "text/plain"
}

@Throws(ActivityNotFoundException::class)
fun sendFeedbackIntent(context: Context, subject: String, orderUid: String? = null, driverInfo: String? = null): Intent {
    // ACTION_SENDTO with mailto data restricts resolution to email clients.
    return Intent(Intent.ACTION_SENDTO).apply {
        putExtra(Intent.EXTRA_SUBJECT, subject)
        val text = buildEmailSignature(context)
        // The order and driver lines are added only when both values are present; if either is
        // null, the body is the signature alone.
        putExtra(Intent.EXTRA_TEXT, if (orderUid != null && driverInfo != null)
            "${text}OrderUID: $orderUid\nDriverLocation: $driverInfo" else text)
        data = Uri.parse("mailto:support@mail.example")
    }
}

/**
 * The template's format specifiers take the header, OS info, model and Date in that order, and a
 * mismatched specifier makes Formatter throw at format time.
 */
@SuppressLint("StringFormatMatches")
fun buildEmailSignature(context: Context): String {
    // The header reads "<versionName> (ua.com.renritra)" and falls back to "-" if the package
    // lookup fails.
    val header = try {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        "${pInfo.versionName} (${context.packageName})"
    } catch (e: PackageManager.NameNotFoundException) {
        Timber.e("buildEmailSignature")
        "-"
    }
    val template = context.getStringL(R.string.footer_template_user_response_email)
    val formatter = Formatter()
    val email = formatter.format(template, header, getDeviceVersionInfo(), Build.MODEL, Calendar.getInstance().time).toString()
    // A Formatter with no destination writes to an internal StringBuilder, so the text is read
    // with toString before closing.
    formatter.close()
    return email
}

fun getDeviceVersionInfo(): String {
    return if (Build.VERSION.RELEASE != null) "Android ${Build.VERSION.RELEASE}" else "Android";
}


@Throws(ActivityNotFoundException::class)
fun sendFeedbackIntentWithUserData(context: Context, subject: String, user: User, city: City): Intent =
    feedbackIntent(context, subject, user.phone, user.email, city.name, city.id)

/**
 * The parameters are Any? so both User/City model pairs can share this helper; string templates
 * render null as "null", for example "User Phone: null".
 */
private fun feedbackIntent(context: Context, subject: String, phone: Any?, email: Any?, cityName: Any?, cityId: Any?): Intent {
    var body = buildEmailSignature(context)
    body += "User Phone: $phone\n"
    body += "User Email: $email\n"
    body += "City: $cityName, id=$cityId\n"

    return Intent(Intent.ACTION_SENDTO).apply {
        type = "message/rfc822"
        data = Uri.parse("mailto:")
        // The recipient is passed in EXTRA_EMAIL because the mailto URI carries no address.
        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }
}

/**
 * Uri.fromParts encodes the number as the scheme-specific part, so special characters are escaped
 * without manual replacement.
 */
fun smsIntent(phone: String): Intent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null))

/**
 * The same support mail for the current version's user and city (app.city2), which
 * ActivityNavigator sends.
 */
@Throws(ActivityNotFoundException::class)
fun sendFeedbackIntentWithUserData(context: Context, subject: String, user: app.city2.User, city: app.city2.City): Intent =
    feedbackIntent(context, subject, user.phone, user.email, city.name, city.id)
