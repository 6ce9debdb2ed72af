/*
 * Maps ratings, place aliases, flow modes, toggle states and ride counts to color, drawable and
 * string resources, or to formatted hint text.
 */
package app.ui

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.address.OrderFlowMode
import app.di2.ColorResources
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings
import route.model.SavedPlace

@ColorRes
fun Int.getRatingColor(): Int {
    // Ranges are inclusive: 3 gives ratingHigh, 4 gives ratingMid, and 8 or any negative value
    // falls to ratingLow.
    when (this) {
        in 0..3 -> return ColorResources.ratingHigh
        in 4..7 -> return ColorResources.ratingMid
        else -> return ColorResources.ratingLow
    }
}

@ColorRes
fun Int.getRatingTextColor(): Int {
    return when (this) {
        in 0..3 -> ColorResources.ratingHighText
        in 4..7 -> ColorResources.ratingMidText
        else -> ColorResources.ratingLowText
    }
}

@DrawableRes
fun getPlaceIcon(placeAlias: String): Int {
    // The match is exact and case-sensitive, so any other alias, such as "Home", gets the default
    // icon.
    return when (placeAlias) {
        "work_unspecified" -> DrawableIds.workUnspecifiedIcon
        "home" -> DrawableIds.homeIcon
        "work" -> DrawableIds.workIcon
        "home_unspecified" -> DrawableIds.homeUnspecifiedIcon
        else -> DrawableIds.defaultPlaceIcon
    }
}

@StringRes
fun getFlowStateTitle(flowState: OrderFlowMode): Int {
    return if (flowState == OrderFlowMode.CONTINUE_ORDER_FLOW) {
        StringIds.continueOrderTitle
    } else {
        StringIds.startOrderTitle
    }
}

/**
 * Zero rides gives an empty hint. Any other count, negatives included, fills the rides format with
 * the promo label followed by the count, for example the label and 3.
 */
fun getPromoCodeHint(context: Context, rides: Int): String =
    if (rides == 0) {
        ""
    } else {
        String.format(
            context.getString(StringIds.promoCodeHintRides),
            LocalizedStrings.get(context, StringIds.promoCodeLabel),
            rides
        )
    }

@DrawableRes
fun Boolean.getToggleIcon(): Int {
    return if (this) DrawableIds.toggleOn else DrawableIds.toggleOff
}

@DrawableRes
fun getFavoriteIcon(favoriteAddress: SavedPlace): Int =
    getPlaceIcon(favoriteAddress.placeAlias)
