package app.mapping

import android.content.Context
import app.city2.User
import app.holiday.HolidayTheme
import ua.com.renritra.R
import ua.com.renritra.util.formatRiderRating

/**
 * The side menu's header for the signed-in user: corporate users show the company name (or the
 * first name when it is missing), others their first name with the rating.
 */
fun User.userDisplayName(context: Context): String? = when {
    corporate -> companyName ?: firstName
    firstName.isNullOrEmpty() -> formatRiderRating(context, rating)
    else -> context.getString(R.string.format_username_rating, firstName, formatRiderRating(context, rating))
}

/** The rating star after a private user's name; corporate users get none (0). */
fun User.userNameIconRes(): Int = if (corporate) 0 else R.drawable.ic_rating_star_grey

fun User.accountName(): Int =
    if (corporate) R.string.account_corporate_title else R.string.account_private_title

/** The account's avatar; no holiday avatar stands in the app, so every holiday state shows this one. */
fun User.userAvatarRes(holidayState: HolidayTheme): Int =
    if (corporate) R.drawable.ic_avatar_corporate else R.drawable.ic_avatar_personal

/**
 * The other account's avatar when switching is possible, the add-account icon otherwise.
 */
fun User.switchAccountRes(canSwitchAccount: Boolean): Int = when {
    corporate -> if (canSwitchAccount) R.drawable.ic_avatar_personal_unselected else R.drawable.ic_avatar_add_personal
    else -> if (canSwitchAccount) R.drawable.ic_avatar_corporate_unselected else R.drawable.ic_avatar_add_corp
}
