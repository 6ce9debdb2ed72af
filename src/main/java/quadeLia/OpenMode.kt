package quadeLia

/**
 * The tabs of the free rides screen, in tab order (PromoPagerAdapter indexes values()).
 */
enum class OpenMode {
    MY_PROMOCODES,
    INVITE_FRIEND
}
