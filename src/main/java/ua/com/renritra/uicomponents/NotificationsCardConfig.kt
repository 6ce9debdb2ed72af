package ua.com.renritra.uicomponents

object NotificationsCardConfig {
    /**
     * Max count of cards in cards stack
     */
    const val MAX_VISIBLE_BOTTOM_NOTIFICATIONS_CARD_COUNT = 3
}
