/*
 * Reads and writes Intent and Bundle extras under fixed string keys, so a sender's put helper and
 * a receiver's get helper must use the same key to match. It also builds SMS and dial intents for
 * a phone number. The put helpers return the same Intent or Bundle, so several puts can chain. The
 * IntentExtras object repeats some helpers as plain functions that take the Bundle or phone as an
 * argument.
 */
package app.extras

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.address.OrderOptions
import app.address.UIAddress

fun Intent.getCarClass() = getParcelableExtra<OrderOptions?>("CAR_CLASS")

/**
 * Returns -1 when no position was put, so callers can tell "not set" apart from position 0.
 */
fun Intent.getChangePosition(): Int = getIntExtra("CHANGE_POSITION", -1)

fun Intent.getAddRoutePoint(default: Boolean = false): Boolean = getBooleanExtra("IS_ADD_ROUTE_POINT", default)

fun Intent.isPreviewOrderFlow(): Boolean = getBooleanExtra("IS_PREVIEW_ORDER_FLOW", false)

fun Intent.isOpenFromMainScreen(): Boolean = getBooleanExtra("IS_OPEN_FROM_MAIN_SCREEN", false)

fun Intent.isStartRoutePoint(default: Boolean = false): Boolean = getBooleanExtra("IS_START_ROUTE_POINT", default)

fun Intent.putChangePosition(position : Int): Intent = putExtra("CHANGE_POSITION", position)

fun Intent.putAddRoutePoint(isAddRoutePoint: Boolean): Intent = putExtra("IS_ADD_ROUTE_POINT", isAddRoutePoint)

fun Intent.putOpenFromMainScreen(isOpenFromMainScreen: Boolean): Intent = putExtra("IS_OPEN_FROM_MAIN_SCREEN", isOpenFromMainScreen)

fun Intent.putStartRoutePoint(isStartScreen : Boolean): Intent = putExtra("IS_START_ROUTE_POINT", isStartScreen)

fun Intent.putPreviewOrderFlow(isPreviewOrderFlow: Boolean): Intent = putExtra("IS_PREVIEW_ORDER_FLOW", isPreviewOrderFlow)

/**
 * The address is not put directly on the Intent; it is nested in a new Bundle under "BUNDLE" at
 * MAP_ADDRESS. A receiver reads it by taking that Bundle and calling getMapAddress on it.
 */
fun Intent.putAddress(address: UIAddress): Intent = putExtra("BUNDLE", Bundle().putMapAddress(address))

fun Bundle.getStartPointRoute(): Boolean = getBoolean("KEY_START_POINT_ROUTE")

/**
 * The as? cast gives null when the key is absent or holds something other than a HashSet; the
 * String element type is not checked at runtime.
 */
fun Bundle.getHashSetExtra(key: String): HashSet<String>? = (getSerializable(key) as? HashSet<String>)

fun Bundle.putStartPointRoute(isStartPointRoute: Boolean): Bundle = apply { putBoolean("KEY_START_POINT_ROUTE", isStartPointRoute) }

/**
 * fromParts encodes the phone. The dial intent below pastes it raw into the URI, with only its
 * '#' escaped, so a service code is not cut at a URI fragment.
 */
fun createSmsIntent(phone: String): Intent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null))

fun createDialIntent(phone: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.replace("#", "%23")}"))

/** The file's helpers under the name the Java-style callers use (IntentExtras.getX(bundle)). */
object IntentExtras {
    fun getStartPointRoute(bundle: Bundle): Boolean = bundle.getStartPointRoute()
    fun putStartPointRoute(bundle: Bundle, isStartPointRoute: Boolean): Bundle = bundle.putStartPointRoute(isStartPointRoute)
    // The package-qualified name reaches the top-level function; an unqualified call here would
    // resolve to this member and call itself.
    fun createSmsIntent(phone: String): Intent = app.extras.createSmsIntent(phone)
    fun createDialIntent(phone: String): Intent = app.extras.createDialIntent(phone)
}
