/*
 * The states of the rating UI: hidden, or shown as pending, skipped, dismissed, or rated at one of
 * three levels.
 */
package app.order.ui

sealed class RatingState {
    object Hidden : RatingState()

    sealed class Shown : RatingState() {
        object Pending : Shown()
        object Skipped : Shown()
        object Dismissed : Shown()

        sealed class Rated : Shown() {
            object Poor : Rated()
            object Average : Rated()
            object Excellent : Rated()
        }
    }
}
