/*
 * Holds event names for the share info and checklist screens, plus source labels that record where
 * a flow was opened.
 */
package ua.com.renritra.data.analytics.events

object PoolEvents {

    /**
     * The SOURCE_ values name an origin and are separate from the screen event names below.
     */
    const val SOURCE_MAIN_BUTTON = "Request Button"
    const val SOURCE_ICON = "Share Icon"
    const val SOURCE_ORDER = "order"
    const val SOURCE_CANCEL = "cancel"

    const val SHARE_INFO_SCREEN = "Share Info screen"

    const val SHARE_INFO_SCREEN_CLOSED = "Share Info screen closed"

    const val SHARE_CHECKLIST_SCREEN = "Share checklist screen"

    const val SHARE_CHECKLIST_SCREEN_CLOSED = "Share checklist screen closed"
}
