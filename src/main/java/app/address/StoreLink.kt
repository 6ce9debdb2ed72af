/*
 * Describes contact channels, each with a label resource, an icon resource and store URLs for its
 * app. appUrl is a market: URI and webUrl is the Play Store web page for the same package id.
 */
package app.address

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.di2.DrawableIds
import app.di2.StringIds

sealed class StoreLink(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    val appUrl: String,
    val webUrl: String,
) {

    /**
     * The url given here is kept on the subclass and is separate from the base store URLs.
     */
    class ViberLink(val url: String)
        : StoreLink(StringIds.viberLabel, DrawableIds.viberIcon, "market://details?id=com.viber.voip",
                    "https://play.google.com/store/apps/details?id=com.viber.voip")

    class MessengerLink(val url: String)
        : StoreLink(StringIds.messengerLabel, DrawableIds.messengerIcon, "market://details?id=com.facebook.orca",
                    "https://play.google.com/store/apps/details?id=com.facebook.orca")

    class TelegramLink(val url: String)
        : StoreLink(StringIds.telegramLabel, DrawableIds.telegramIcon, "market://details?id=org.telegram.messenger",
                    "https://play.google.com/store/apps/details?id=org.telegram.messenger")

    /**
     * Holds a customer service number in place of a url.
     */
    class CustomerServiceLink(val customerServiceNumber: String)
        : StoreLink(StringIds.customerServiceLabel, DrawableIds.customerServiceIcon, "", "")

}
