/*
 * Turns a User into sidebar and account-screen text and resource ids, branching each time on the
 * corporate flag. Corporate users get the company name and corporate icons. Private users get
 * their first name with a rider rating and personal icons.
 */
@file:JvmName("UserUtilKt")

package ua.com.renritra.util

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.domain.models.user.User

fun User.getName(context: Context): String? {
    return if (corporate) {
        // Falls back to firstName when companyName is null, so the result can still be null.
        companyName ?: firstName
    } else {
        toSidebarStr(context)
    }
}

fun User.getDrawableEnd(): Int {
    // Corporate users get 0 instead of a drawable id.
    return if (corporate) 0 else R.drawable.ic_rating_star_grey
}

fun User.getAccountTitle(): Int {
    return if (corporate) {
        R.string.account_corporate_title
    } else {
        R.string.account_private_title
    }
}

fun User.getSidebarAvatar(): Int {
    return if (corporate) R.drawable.ic_avatar_corporate else R.drawable.ic_avatar_personal
}

fun User.getAccountSwitchIcon(canAccountSwitch: Boolean): Int {
    return when {
        // The icon shows the other account type: unselected when switching is possible, or an add
        // icon when it is not.
        corporate -> when {
            canAccountSwitch -> R.drawable.ic_avatar_personal_unselected
            else -> R.drawable.ic_avatar_add_personal
        }
        else -> when {
            canAccountSwitch -> R.drawable.ic_avatar_corporate_unselected
            else -> R.drawable.ic_avatar_add_corp
        }
    }
}

fun User.toSidebarStr(context: Context) = when {
        // A null or empty first name leaves only the formatted rating.
        firstName.isNullOrEmpty() -> formatRiderRating(context, rating)
        else -> context.getString(R.string.format_username_rating,
                firstName, formatRiderRating(context, rating)
        )
}
