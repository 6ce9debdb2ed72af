/*
 * Lists the support contact channels. Each channel has a title string, an icon, a deep-link url, a
 * market link to the messenger's store page and the same page as an https link. The market and
 * browser links carry the same app id, giving a store-app route and a browser route to one
 * listing.
 */
package ua.com.renritra.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ua.com.renritra.R

enum class SupportSocialNetworkItem(
        @StringRes val title: Int,
        @DrawableRes val icon: Int,
        val url: String,
        val urlMarket: String,
        val urlBrowser: String) {

    Viber(
            R.string.custom_viber,
            R.drawable.ic_viber,
            url = "viber://pa?chatURI=examplesupport&context=/app?phone=",
            urlMarket = "market://details?id=com.viber.voip",
            urlBrowser = "https://play.google.com/store/apps/details?id=com.viber.voip"
    ),

    Facebook(
            R.string.custom_facebook,
            R.drawable.ic_facebook_messenger,
            url = "http://m.me/ExampleSupport",
            urlMarket = "market://details?id=com.facebook.orca",
            urlBrowser = "https://play.google.com/store/apps/details?id=com.facebook.orca"
    ),

    Telegram(
            R.string.custom_telegram,
            R.drawable.ic_telegram,
            url = "tg://resolve?domain=example_support_bot",
            urlMarket = "market://details?id=org.telegram.messenger",
            urlBrowser = "https://play.google.com/store/apps/details?id=org.telegram.messenger"
    ),

    /**
     * PhoneCall passes its three links by position as empty strings, while the other entries name
     * them.
     */
    PhoneCall(
            R.string.orders_call,
            R.drawable.ic_phone_dark,
            "",
            "",
            ""
    )
}
