package intents

import android.content.Intent
import android.os.Bundle
import app.extras.isPreviewOrderFlow
import ua.com.renritra.util.bundle.BundleKeys

/**
 * Flags of an address search result. The start point flag is the one the autocomplete screen
 * puts on its result (putStartRoutePoint).
 */
private const val KEY_FINISH_POINT_SELECTION = "IS_FINISH_POINT_SELECTION"
private const val KEY_ROUTE_SELECTION = "IS_ROUTE_SELECTION"

fun Intent.isStartPointSelection(): Boolean = getBooleanExtra(BundleKeys.IS_START_ROUTE_POINT, false)

fun Intent.isFinishPointSelection(): Boolean = getBooleanExtra(KEY_FINISH_POINT_SELECTION, false)

fun Intent.isRouteSelection(): Boolean = getBooleanExtra(KEY_ROUTE_SELECTION, false)

/** A pick made for a new order (the search opened with isPreviewOrderFlow, as the main screen opens it) starts the order flow. */
fun Intent.isNewOrderFlow(): Boolean = isPreviewOrderFlow()

/**
 * Order pushes store the order uid under "oouid" (putOrderUid).
 */
fun Bundle.getNotificationOrderUid(): String? = getString("oouid")
