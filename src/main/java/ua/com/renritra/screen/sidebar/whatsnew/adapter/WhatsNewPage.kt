/*
 * Lists the What's New pages; declaration order sets tab positions.
 */
package ua.com.renritra.screen.sidebar.whatsnew.adapter

enum class WhatsNewPage {
    PROMO,
    NOTIFS
}
