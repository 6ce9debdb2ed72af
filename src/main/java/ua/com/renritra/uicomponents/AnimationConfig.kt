/*
 * Groups timing constants, in milliseconds, as compile-time values so they can be inlined where
 * used and referenced by other constants.
 */
package ua.com.renritra.uicomponents

object AnimationConfig {
    const val DEFAULT_POST_ANIM_DELAY = 250L
    const val UPDATE_RATE_VIEW_DELAY = 500L
    /**
     * Aliases the default post-animation delay, so changing that value (250 ms now) also changes
     * this one.
     */
    const val CLOSE_DRAWER_DELAY = DEFAULT_POST_ANIM_DELAY

    const val SHOW_RATE_APP_DIALOG_DELAY = 1000L
    const val START_CC_DELAY = 50L
    const val START_ACTIVITY_DELAY = 50L
    const val START_PROMO_ACTIVITY_DELAY = 500L
    const val START_DEEPLINK_ORDER_FLOW_DELAY = 1500L

    const val CALCULATE_BOTTOM_MAP_PADDING_DURATION = 400L
    const val CALCULATE_BOTTOM_MAP_PADDING_DURATION_LONG = 1000L
    const val SHOW_DOUBLE_BOTTOM_SHEET_DELAY = 700L
    const val ADD_BOTTOM_NOTIFICATION_DURATION = 225L
    const val MOVE_TO_BACK_STACK_BOTTOM_NOTIFICATION_DURATION = 200L

    const val CHANGE_SCREEN_TRANSITIONS_DURATION = 165L
    /** 165 * 3 = 495 ms. */
    const val CHANGE_SCREEN_TRANSITIONS_DURATION_LONG = CHANGE_SCREEN_TRANSITIONS_DURATION * 3
    const val CHANGE_SCREEN_TRANSITIONS_DURATION_SHORT = 100L

    /**
     * AnimationHelper uses this 220 ms for every non-quick alpha fade and for the elevation
     * reveal; the hide value below is used as the quick fade duration.
     */
    const val MORPH_CARD_SHOW_CONTENT_ALPHA_DURATION = 220L
    const val MORPH_CARD_HIDE_CONTENT_ALPHA_DURATION = 120L
    const val MORPH_CARD_CHANGE_CONTENT_DURATION = 135L
    const val QUICK_MORPH_CARD_CHANGE_CONTENT_DURATION = 110L
}
