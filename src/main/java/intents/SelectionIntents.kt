package intents

import android.content.Intent
import android.os.Bundle
import app.extras.getAddRoutePoint
import app.extras.isOpenFromMainScreen
import app.extras.isPreviewOrderFlow
import ua.com.renritra.util.bundle.BundleKeys

/**
 * Flags of an address search result, as the autocomplete screen puts them on its result
 * (AutocompleteActivity.finishWithAddress): the start point flag (putStartRoutePoint), a finish
 * point picked with the Default action, which replaces the route's last point (putAddRoutePoint),
 * and a search opened from the main screen (putOpenFromMainScreen).
 */
fun Intent.isStartPointSelection(): Boolean = getBooleanExtra(BundleKeys.IS_START_ROUTE_POINT, false)

fun Intent.isFinishPointSelection(): Boolean = getAddRoutePoint()

fun Intent.isRouteSelection(): Boolean = isOpenFromMainScreen()

/** A pick made for a new order (the search opened with isPreviewOrderFlow, as the main screen opens it) starts the order flow. */
fun Intent.isNewOrderFlow(): Boolean = isPreviewOrderFlow()

/**
 * Order pushes store the order uid under "oouid" (putOrderUid).
 */
fun Bundle.getNotificationOrderUid(): String? = getString("oouid")
