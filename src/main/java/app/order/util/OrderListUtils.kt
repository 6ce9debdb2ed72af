/*
 * Helpers for active ride-hailing orders and cancel responses. withOrderFallback turns every
 * request error into the given order, while handleArchivedOrderException recovers only the
 * already-archived error. Uid helpers cut a 33-character uid to 32 characters and drop dashes.
 * Notification rules are built from the order, kept when their check passes, then filtered against
 * a tag store.
 */
package app.order.util

import app.order4.NotificationKind
import ua.com.renritra.domain.util.error.ApiException
import app.network.errors.errorOrderAlreadyArchived
import app.network.errors.isErrorCode4496
import app.ride.AddCondition
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import notification3.NotificationTagStore
import ua.com.renritra.data.remote.rest.response.PutCancelOrderResponse
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.active.notification.mapRulesToNotifications

fun mapToStrings(list: List<AddCondition>): List<String> {
    return list.map { it.code }.toList()
}

/**
 * Any error, not only an ApiException, ends in a successful Single. Only when isErrorCode4496
 * holds is the order copied with isTechnicalHardOrder set.
 */
private fun onErrorReturnOrder(order: RideHailingActiveOrder, e: Throwable): SingleSource<out RideHailingActiveOrder>{
    return when(e is ApiException && e.isErrorCode4496()) {
        true -> return Single.just(order.copy(isTechnicalHardOrder = true))
        false -> Single.just(order)
    }
}

fun Single<RideHailingActiveOrder>.withOrderFallback(activeOrder: RideHailingActiveOrder): Single<RideHailingActiveOrder> {
    return this.onErrorResumeNext { e ->
        onErrorReturnOrder(activeOrder, e)
    }
}
/**
 * An "order already archived" error gives the order marked archived; any other error still fails.
 */
fun Single<RideHailingActiveOrder>.handleArchivedOrderException(activeOrder: RideHailingActiveOrder): Single<RideHailingActiveOrder> {
    return this.onErrorResumeNext { e ->
        if (e is ApiException && e.errorOrderAlreadyArchived()) Single.just(activeOrder.copy(isArchived = true)) else Single.error(e)
    }
}

fun PutCancelOrderResponse.isCanceled(): Boolean {
    return status == "canceled"
}

fun PutCancelOrderResponse.isRunning(): Boolean {
    return status == "running"
}

fun PutCancelOrderResponse.isArrived(): Boolean {
    return status == "arrived"
}

/**
 * A 32-character dashless uid is not short, while a 31-character one is.
 */
fun String.isShortUid(): Boolean {
    return this.length < 32
}

fun String.trimUid(): String {
    // Only a length of exactly 33 loses its last character, so 33 becomes 32; every other length
    // passes through unchanged.
    return if (this.length == 33) {
        this.substring(0, this.length - 1)
    } else {
        this
    }
}

/**
 * Trimming runs before dash removal, so the 33-length check sees the dashed form. A 36-character
 * dashed uid is not trimmed and ends at 32 characters.
 */
fun String.stripDashes(): String {
    return this.trimUid().replace("-", "")
}

/**
 * Falls back to UID when realOrderUid is null.
 */
val RideHailingActiveOrder.realOrderUidOrUid: String get() = realOrderUid ?: UID
/**
 * Yields the eta of the first route point, or null when the route, its points or the first point
 * is missing.
 */
val RideHailingActiveOrder.routeId
    get() = this.parameters.route?.routePoints?.firstOrNull()?.eta

fun RideHailingActiveOrder.getShowingRules(): List<NotificationKind> {
    val allRules = mapRulesToNotifications(this)

    // Keeps the entries whose key check passes for this order; their NotificationKind values come
    // back in the map's iteration order.
    val enabledRules = allRules.filter { rule ->
        rule.key.check(this)
    }

    return enabledRules.values.toList()
}

fun List<NotificationKind>.filterRules(
    id: String?,
    notificationTagStore: NotificationTagStore?
): List<NotificationKind> {
    // With a null store every rule is kept; otherwise a rule is dropped when the store holds its
    // class for this id.
    return this.filter { rule ->
        notificationTagStore == null || !notificationTagStore.contains(rule::class, id)
    }
}

/**
 * Java-style entry points to the uid helpers above, as their callers name them.
 */
object OrderListUtils {
    fun stripDashes(uid: String): String = uid.stripDashes()

    fun getRealOrUid(order: RideHailingActiveOrder): String = order.realOrderUidOrUid

    fun mapToStrings(list: List<AddCondition>): List<String> = app.order.util.mapToStrings(list)
}
