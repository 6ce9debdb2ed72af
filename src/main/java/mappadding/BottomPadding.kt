package mappadding

/**
 * The map's bottom padding in pixels, so the camera keeps the route above a bottom sheet.
 */
data class BottomPadding(val padding: Int, val animate: Boolean = true)
