/*
 * Shimmers a view only while status is LOADING, stopping it for any other status.
 */
@file:JvmName("ShimmerUtilKt")

package ua.com.renritra.util

import ua.com.renritra.domain.models.common.Status
import ua.com.renritra.uicomponents.views.ShimmerView

fun ShimmerView.shimmerByStatus(status: Status) {
    if (status == Status.LOADING)
        startShimmering()
    else
        stopShimmering()
}
